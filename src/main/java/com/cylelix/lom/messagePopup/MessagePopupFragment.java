/*
 * Shows a message popup whose colors and corner radius come from ConfigurationManager. The caller
 * passes the text and an optional image to showMessage before the view is created. onViewCreated
 * then renders the text with one of two registered markup parsers, chosen by whether an image is
 * present. Tapping the content calls dismissMessage, which notifies the optional listener and
 * posts a pop navigation event on the default EventBus. popupDisplayed links these steps, so
 * dismissal acts only after the view has been shown and only once per showing.
 */
package com.cylelix.lom.messagePopup;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.lom.R;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.utils.Utils;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import de.greenrobot.event.EventBus;

public class MessagePopupFragment extends Fragment{

    @Bind(R.id.background_image_view) protected ImageView background;
    @Bind(R.id.content_layout) protected View contentView;
    @Bind(R.id.help_image_view) protected ImageView helpImageView;
    @Bind(R.id.message_text_view) protected TextView messageTextView;

    private MarkupParser defaultParser;
    /**
     * Used when no image is given, in which case the help image view is hidden.
     */
    private MarkupParser noImageParser;

    /**
     * Null means no image; it decides both the parser and whether the help image is visible.
     */
    private Drawable image;
    private String message;

    /**
     * False until onViewCreated and reset on dismissal, so repeated taps or calls post only one
     * pop event.
     */
    private boolean popupDisplayed;

    private DialogInterface.OnDismissListener dismissListener;

    public static MessagePopupFragment newInstance(){
        MessagePopupFragment fragment = new MessagePopupFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Kept when the activity is recreated (a rotation), with the message and the dismiss
        // listener that only its creator hands in.
        setRetainInstance(true);
        // A retained instance skips onCreate when its activity is recreated, so the flag is not
        // reset then.
        popupDisplayed = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_message_popup, container, false);
        ButterKnife.bind(this, view);

        background.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("messagePopup.background"));

        // The radius is configured in dp and converted to pixels for the drawable.
        int radiusPx = Utils.dpToPixel(getActivity(), ConfigurationManager.sharedInstance().integerForKey("messagePopup.content.radius"));
        GradientDrawable contentViewDrawable = new GradientDrawable();
        contentViewDrawable.setColor(ConfigurationManager.sharedInstance().colorForKey("messagePopup.content.color"));
        contentViewDrawable.setCornerRadius(radiusPx);
        contentView.setBackgroundDrawable(contentViewDrawable);

        messageTextView.setTextColor(ConfigurationManager.sharedInstance().colorForKey("messagePopup.text"));
        defaultParser = MarkupParserManager.registeredMarkupParser("messagePopupParser");
        noImageParser = MarkupParserManager.registeredMarkupParser("messagePopupNoImageParser");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Depends on showMessage having run before the view was created; the message is passed on
        // as stored, even if null.
        if(image != null){
            ConfigurationManager.sharedInstance().configureTextViewWithParser(messageTextView, message, defaultParser);
            helpImageView.setImageDrawable(image);
        }
        else {
            ConfigurationManager.sharedInstance().configureTextViewWithParser(messageTextView, message, noImageParser);
            helpImageView.setVisibility(View.GONE);
        }

        popupDisplayed = true;
    }

    @OnClick(R.id.content_layout) protected void dismiss(){
        dismissMessage();
    }

    /**
     * Only stores the values, which take effect the next time the view is created, not on a view
     * already showing.
     */
    public void showMessage(String message, Drawable image){
        this.message = message;
        this.image = image;
    }

    public void dismissMessage(){
        if(popupDisplayed){
            popupDisplayed = false;
            if(dismissListener != null){
                // There is no dialog here, so the listener receives null and must not rely on its
                // argument.
                dismissListener.onDismiss(null);
            }
            EventBus.getDefault().post(NavigationEvent.popNavigationEvent());
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener){
        this.dismissListener = listener;
    }

}
