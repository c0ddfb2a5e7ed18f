/*
 * Shows a contact screen: a list of blocks read from a JSON asset, three action buttons and a
 * rocket image that flies once up the screen. onCreateView binds the views and fills the list from
 * contactsBlocks. It labels and styles the buttons through the localization and configuration
 * managers, and hides each button with its gap when its application setting is missing or
 * unusable. Clicks only post events on the default EventBus. The first time the fragment becomes
 * visible, the rocket flies along a random path, and its image is redrawn rotated to match that
 * path.
 */
package com.cylelix.lom.dashboard.contact;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.blocksList.BlocksList;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.events.IntentEvent;
import com.cylelix.lom.utils.Utils;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ContactFragment extends Fragment {

    /**
     * Flight time in milliseconds, passed to setDuration.
     */
    private static final long ROCKET_ANIMATION_DURATION = 2000;

    private static final String ROCKET_FILE_NAME = "ui/contact/tom_rocket.png";
    private static final String CONTACT_FILE = "data/contact.json";
    public static final String ContactFragment_DASHBOARD_KEY = "contact";

    @Bind(R.id.fragment_about_contact_us_button)
    protected Button contactButton;
    @Bind(R.id.fragment_about_view_gap_contact)
    protected View contactGap;

    @Bind(R.id.fragment_about_rate_button)
    protected Button rateButton;
    @Bind(R.id.fragment_about_view_gap_rate)
    protected View rateGap;

    @Bind(R.id.fragment_about_share_button)
    protected Button shareButton;
    @Bind(R.id.fragment_about_view_gap_share)
    protected View shareGap;

    @Bind(R.id.fragment_about_rocket_image_view)
    protected ImageView rocketImageView;

    @Bind(R.id.blocks_list)
    protected BlocksList blocksList;

    /**
     * Set when the flight starts, so later visibility changes do not replay it; each new fragment
     * instance starts with it false.
     */
    private boolean rocketAnimationPlayed = false;

    public static ContactFragment newInstance() {
        ContactFragment fragment = new ContactFragment();
        return fragment;
    }

    public ContactFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        ButterKnife.bind(this, view);

        // contactsBlocks returns null on any failure, so configureWithBlocks then receives null
        // rather than an empty list.
        blocksList.configureWithBlocks(getActivity(), contactsBlocks(), 0);

        view.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("contact.background"));

        // All three buttons share the contact.button style key and differ only in their localized
        // titles.
        ConfigurationManager.sharedInstance().configureButton(contactButton, LocalizationManager.sharedInstance().localizedString("ContactViewController.contact.button"), "contact.button");
        ConfigurationManager.sharedInstance().configureButton(shareButton, LocalizationManager.sharedInstance().localizedString("ContactViewController.share.button"), "contact.button");
        ConfigurationManager.sharedInstance().configureButton(rateButton, LocalizationManager.sharedInstance().localizedString("ContactViewController.rate.button"), "contact.button");

        // A missing or empty mail.contact value hides the button together with its gap, so no
        // spacer remains where it was.
        if (ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("mail.contact") == null ||
                ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("mail.contact").toString().length() == 0) {
            this.contactButton.setVisibility(View.GONE);
            this.contactGap.setVisibility(View.GONE);
        }

        if (ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("sharingApplicationURL") == null ||
                ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("sharingApplicationURL").toString().length() == 0) {
            this.shareButton.setVisibility(View.GONE);
            this.shareGap.setVisibility(View.GONE);
        }

        // The rating count must parse as an integer above zero: 5 keeps the button, while 0 or a
        // negative value hides it; a non-numeric value makes Integer.parseInt throw here.
        if (ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("applicationRatingStartsCount") == null ||
                Integer.parseInt(ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("applicationRatingStartsCount").toString()) <= 0) {
            this.rateButton.setVisibility(View.GONE);
            this.rateGap.setVisibility(View.GONE);
        }

        return view;
    }

    private List<BlockInterface> contactsBlocks() {
        List<BlockInterface> blocks = null;

        String fileContent;
        List<Map<String, Object>> loadedBlocks;

        try {
            fileContent = FileUtils.stringContent(AssetsManager.sharedInstance().inputStreamForFile(CONTACT_FILE));
            loadedBlocks = (ArrayList<Map<String, Object>>) JSONUtils.jsonObjectToJavaObject(new JSONArray(fileContent));

            MarkupParser parser = MarkupParserManager.registeredMarkupParser("contactParser");

            blocks = new ArrayList<>();
            for (Map<String, Object> map : loadedBlocks) {
                BlockElement block = BlockElement.blockElementFromMap(map, parser);
                blocks.add(block);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Unlike the about screen, any failure here yields null, even if some blocks had
            // already been added.
            blocks = null;
        }

        return  blocks;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The isVisible check matters because this hint can arrive while no view is shown, and
        // buildAnimation reads the view sizes.
        if (this.isVisible() && !rocketAnimationPlayed) {
            executeAnimation();
        }
    }

    @OnClick(R.id.fragment_about_contact_us_button)
    protected void contactButtonClick()
    {
        // Nothing is launched here; whatever subscribes to IntentEvent acts on the event type.
        EventBus.getDefault().post(new IntentEvent(IntentEvent.IntentEventType.SendContactMail));
    }

    @OnClick(R.id.fragment_about_share_button)
    protected void shareButtonClick()
    {
        EventBus.getDefault().post(new IntentEvent(IntentEvent.IntentEventType.ShareApplication));
    }

    @OnClick(R.id.fragment_about_rate_button)
    protected void rateButtonClick()
    {
        EventBus.getDefault().post(new IntentEvent(IntentEvent.IntentEventType.RateApplication));
    }

    private void executeAnimation() {
        Animation rocketAnimation = this.buildAnimation();

        rocketAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The flag is set only when the flight actually starts, so an animation that never
                // starts does not count as played.
                rocketImageView.setVisibility(View.VISIBLE);
                rocketAnimationPlayed = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The rocket is hidden again once the flight ends.
                rocketImageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        rocketImageView.startAnimation(rocketAnimation);
    }

    private Animation buildAnimation() {

        // The values are pixel offsets from where the image view is laid out: the rocket starts
        // one fragment height down and ends one rocket height above.
        float startY = getView().getHeight();
        float endY = -rocketImageView.getHeight();

        // This leaves a 20 pixel margin on each side: with a 1080 wide view and a 200 wide rocket,
        // availableWidth is 840 and x falls between 20 and 860.
        float availableWidth = getView().getWidth() - 40.0f - rocketImageView.getWidth();

        float startX = (float) Math.random() * availableWidth + 20.0f;
        float endX = (float) Math.random() * availableWidth + 20.0f;

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, startX, Animation.ABSOLUTE, endX, Animation.ABSOLUTE, startY, Animation.ABSOLUTE, endY);

        translateAnimation.setInterpolator(new AccelerateInterpolator(0.5f));
        translateAnimation.setDuration(ROCKET_ANIMATION_DURATION);

        // Point the rocket along its flight path
        float rotationAngle = (float)(Math.atan2(startY - endY, startX - endX) - Math.PI/2);
        // atan2 of the rise over the leftward run, minus a quarter turn, measures the path from
        // vertical: a straight climb (startX equal to endX) gives 0, and drifting right gives a
        // positive angle, which Canvas.rotate turns clockwise.
        this.updateRocketImageForRotation(rotationAngle);
        return translateAnimation;
    }

    private void updateRocketImageForRotation(float angle) {
        InputStream rocketStream = AssetsManager.sharedInstance().inputStreamForFile(ROCKET_FILE_NAME);
        Bitmap bmpOriginal;
        try {
            bmpOriginal = BitmapFactory.decodeStream(rocketStream);
        } finally {
            // The stream is closed whether or not decoding succeeds.
            try {
                rocketStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The asset's pixels are treated as extra-high density.
        bmpOriginal.setDensity(DisplayMetrics.DENSITY_XHIGH);

        Bitmap bmResult = Bitmap.createBitmap(Utils.dpToPixel(this.getActivity(), bmpOriginal.getWidth()), Utils.dpToPixel(this.getActivity(), bmpOriginal.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(bmResult);

        // The canvas pivots about the centre of the source bitmap before drawing it at the origin,
        // so the rocket turns in place.
        tempCanvas.rotate((float)Math.toDegrees(angle), bmpOriginal.getWidth() / 2, bmpOriginal.getHeight() / 2);
        tempCanvas.drawBitmap(bmpOriginal, 0, 0, null);

        // A fresh image is set every time an animation is built, so the rotation matches the
        // newest path.
        rocketImageView.setImageBitmap(bmResult);
    }
}
