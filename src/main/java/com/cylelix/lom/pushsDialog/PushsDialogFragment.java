/*
 * Shows a list of push messages as a full-screen popup fragment with a swipeable pager of message
 * pages and a dot indicator. The creator first passes the messages through showPushsMessages and a
 * listener through setDismissListener, then adds the fragment. onCreateView styles the views from
 * configuration and asset lookups, and onViewCreated hands the message list to the pager adapter.
 * Taps on the content or the close button lead to dismissPopup, which notifies the listener once
 * and pops the activity's back stack.
 */
package com.cylelix.lom.pushsDialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.utils.Utils;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;
import java.util.Map;

public class PushsDialogFragment extends Fragment
{

    private static final String PUSH_IMAGE_NAME = "ui/popup/notifications.png";
    private static final String CLOSE_IMAGE_NAME = "ui/buttons/button_close.png";

    /**
     * Set true only once the pager has been filled, and cleared on the first dismissal, so
     * repeated taps or calls dismiss only once.
     */
    private boolean popupDisplayed;

    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Message maps read by the pager adapter. This must be set before onViewCreated runs, because
     * the adapter is built from whatever this holds at that moment.
     */
    private List<Map<String, Object>> pushs;

    @Bind(R.id.background_image_view)
    protected ImageView backgroundImageView;

    @Bind(R.id.content_layout)
    protected View contentView;

    @Bind(R.id.close_button)
    protected ImageButton closeButton;

    @Bind(R.id.notification_image_view)
    protected ImageView imageView;

    @Bind(R.id.view_pager)
    protected ViewPager viewPager;

    @Bind(R.id.indicator)
    protected CirclePageIndicator pagerIndicator;

    /**
     * Takes no arguments. The messages are passed later through showPushsMessages rather than
     * through a Bundle.
     */
    public static PushsDialogFragment newInstance()
    {
        PushsDialogFragment fragment = new PushsDialogFragment();
        return fragment;
    }

    public PushsDialogFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Kept when the activity is recreated (a rotation), with the messages and the dismiss
        // listener that only its creator hands in.
        setRetainInstance(true);
        // Starts hidden until the view exists, so dismissPopup does nothing before onViewCreated.
        popupDisplayed = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view =  inflater.inflate(R.layout.fragment_pushs_dialog, container, false);
        // Must run before any bound field is used below, because the fields stay null until it
        // does.
        ButterKnife.bind(this, view);

        closeButton.setImageDrawable(AssetsManager.sharedInstance().imageForFile(CLOSE_IMAGE_NAME));

        backgroundImageView.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("pushPopup.background"));
        // The configured radius is in dp and is converted to pixels for the current screen before
        // it becomes the corner radius of the content background.
        int radiusPx = Utils.dpToPixel(getActivity(), ConfigurationManager.sharedInstance().integerForKey("pushPopup.content.radius"));
        GradientDrawable contentViewDrawable = new GradientDrawable();
        contentViewDrawable.setColor(ConfigurationManager.sharedInstance().colorForKey("pushPopup.content.color"));
        contentViewDrawable.setCornerRadius(radiusPx);
        contentView.setBackgroundDrawable(contentViewDrawable);

        pagerIndicator.setFillColor(ConfigurationManager.sharedInstance().colorForKey("dashboard.bullet.current"));
        pagerIndicator.setPageColor(ConfigurationManager.sharedInstance().colorForKey("dashboard.bullet.other"));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        imageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(PUSH_IMAGE_NAME));

        // The child fragment manager is used because the message pages are nested inside this
        // fragment.
        viewPager.setAdapter(new PushsDialogFragmentPagerAdapter(getChildFragmentManager(), pushs));
        viewPager.setBackgroundColor(Color.TRANSPARENT);
        // The indicator is attached after the adapter is set, so it reads the final page count.
        pagerIndicator.setViewPager(viewPager);

        // Only from here on can dismissPopup act.
        popupDisplayed = true;
    }

    @OnClick({R.id.content_layout, R.id.close_button})
    protected void dismiss()
    {
        dismissPopup();
    }

    public void showPushsMessages(List<Map<String, Object>> pushs)
    {
        this.pushs = pushs;
    }

    /**
     * Clears the flag before notifying the listener, so a call made from inside the listener does
     * not run twice. The listener gets null because no DialogInterface exists here. Popping the
     * back stack removes the top entry of the activity's fragment manager.
     */
    public void dismissPopup()
    {
        if(popupDisplayed)
        {
            popupDisplayed = false;

            if(dismissListener != null)
            {
                dismissListener.onDismiss(null);
            }
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener)
    {
        dismissListener = listener;
    }
}
