/*
 * Base class for the introduction pages. Each constructor calls init, which inflates the
 * subclass's getLayout into this RelativeLayout and binds imageView. configure reads a background
 * image name and a color string from the card map and applies both to imageView. transformPage
 * turns the pager's scroll position into calls to the subclass's entered or exited animation.
 */
package com.cylelix.lom.introduction;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galrora.colorUtils.ColorUtils;
import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.R;

import java.util.Map;

public abstract class IntroductionPageView extends RelativeLayout implements IntroductionPageFragment.IntroductionPageView, ViewPagerAnimatorTransform.AnimatorListener {

    private static final String BACKGROUND_IMAGE_KEY = "backgroundImage";
    private static final String BACKGROUND_COLOR_KEY = "backgroundColor";

    @Bind(R.id.image) ImageView imageView;
    protected String backgroundImage;
    protected String backgroundColor;


    public IntroductionPageView(Context context) {
        super(context);
        // init runs inside the superclass constructor, before any subclass field initializers. So
        // getLayout and any overriding init must not rely on state that a subclass constructor
        // sets.
        init(context);
    }

    public IntroductionPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IntroductionPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        inflate(context, getLayout(), this);
        ButterKnife.bind(this);
    }


    // IntroductionPageView

    @Override
    public void configure(Map<String, Object> configurationData) {

        backgroundImage = ValuesUtils.stringFromObject(configurationData.get(BACKGROUND_IMAGE_KEY));
        backgroundColor = ValuesUtils.stringFromObject(configurationData.get(BACKGROUND_COLOR_KEY));

        if (!TextUtils.isEmpty(backgroundImage)) {
            // The name is resolved inside the app's assets folder: "intro.png" loads the asset
            // intro.png, scaled with centerCrop to fill the view.
            final String uri = "file:///android_asset/" + backgroundImage;
            Glide.with(imageView.getContext())
                    .load(uri)
                    .centerCrop()
                    .into(imageView);
        }
        // A missing or empty color resets the background to transparent instead of keeping an
        // earlier color.
        if (TextUtils.isEmpty(backgroundColor)) {
            imageView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            imageView.setBackgroundColor(ColorUtils.representedColor(backgroundColor));
        }
    }


    // ViewPagerAnimatorTransform.AnimatorListener

    @Override
    public void transformPage(View page, float position) {
        // Position 0 means the page is fully shown. For example, 0.25 calls
        // animateViewEntered(0.75), -0.25 calls animateViewExited(0.25), and a position of
        // magnitude 2 or more does nothing.
        if ((position >= 2) || (position <= -2)) {
            // not visible
        } else if (position < 0) {
			animateViewExited(Math.abs(position));
        } else {
			animateViewEntered(1 - position);
        }
    }


    // Abstract methods

    public abstract int getLayout();
    protected abstract void animateViewEntered(float positionOffset);
    protected abstract void animateViewExited(float positionOffset);

}
