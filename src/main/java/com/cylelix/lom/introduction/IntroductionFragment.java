/*
 * Shows a paged introduction whose background, logo and pages come from a JSON file in the app
 * assets. onCreateView inflates and binds the views and parses that file into a map.
 * onActivityCreated then hands the map to the pager adapter, colours the page indicator from
 * ConfigurationManager, and sets the background and logo. The logo starts small and shifted down,
 * then grows and slides back to its laid-out place as the user swipes from the second-to-last page
 * to the last. onCreateView must run first, because onActivityCreated uses the parsed map and the
 * bound views.
 */
package com.cylelix.lom.introduction;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.framework.utils.UIUtils;
import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Map;

import org.json.JSONObject;

public class IntroductionFragment extends Fragment {
    private static final String BACKGROUND_KEY = "backgroundImage";
    private static final String LOGO_KEY = "logo";
    /**
     * Sentinels at -1 until the deferred block in configureLogo measures them. Being static, they
     * are shared by every instance of this fragment and keep their values after it is destroyed.
     */
    private static int TRANSLATION_Y_GAP = -1;
    private static float RATIO = -1;

    public static final String INTRODUCTION_FILE = "data/introduction_configuration.json";

    @Bind(R.id.view_pager) ViewPager viewPager;
    @Bind(R.id.background_image_view) ImageView backgroundImageView;
    @Bind(R.id.logo) ImageView logoImageView;
    @Bind(R.id.view_pager_indicator) CirclePageIndicator viewPagerIndicator;

    protected FragmentStatePagerAdapter adapter;
    /**
     * Parsed from INTRODUCTION_FILE; stays null if reading or parsing fails, since the exception
     * is only printed.
     */
    protected Map<String, Object> configurationData;

    public static IntroductionFragment newInstance() {
        return new IntroductionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_introduction, container, false);
        // Must come before anything touches the annotated fields, which are null until bound.
        ButterKnife.bind(this, view);
        try {
            String data = FileUtils.stringContent(AssetsManager.sharedInstance().inputStreamForFile(INTRODUCTION_FILE));
            JSONObject jsonObject = new JSONObject(data);
            // The result is cast to a map of top-level keys; the background, the logo and the data
            // handed to the adapter are all read from it.
            configurationData = (Map<String, Object>) JSONUtils.jsonObjectToJavaObject(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new IntroductionPagerAdapter(configurationData, getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPagerIndicator.setViewPager(viewPager);
        viewPagerIndicator.setFillColor(ConfigurationManager.sharedInstance().colorForKey("coaching.bullet.current"));
        viewPagerIndicator.setPageColor(ConfigurationManager.sharedInstance().colorForKey("coaching.bullet.other"));
        // Keeps up to ten pages on each side of the current one alive, so pages are not rebuilt
        // during swipes.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setPageTransformer(false, new ViewPagerAnimatorTransform());

        // The listener goes on the indicator, not the pager: setViewPager makes the indicator the
        // pager's own listener, and the indicator forwards callbacks to this one.
        viewPagerIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only the swipe from the second-to-last page to the last drives the logo. With
                // five pages that is position 3, with positionOffset rising from 0 to 1.
                if (position == adapter.getCount() - 2) {
                    animateLogo(positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        String backgroundImageName = ValuesUtils.stringFromObject(configurationData.get(BACKGROUND_KEY));
        if (!TextUtils.isEmpty(backgroundImageName)) {
            AssetsManager.sharedInstance().setImageFromFile(backgroundImageName, backgroundImageView, false);
        }
        configureLogo();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields so the fragment no longer holds views after they are torn
        // down.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    private void configureLogo() {
        String logoImageName = ValuesUtils.stringFromObject(configurationData.get(LOGO_KEY));
        final Drawable logo = AssetsManager.sharedInstance().imageForFile(logoImageName);
        // Intrinsic size is read now so the deferred block can keep the logo's aspect ratio.
        final int originalLogoWidth = logo.getIntrinsicWidth();
        final int originalLogoHeight = logo.getIntrinsicHeight();


        // Deferred through postOnPreDraw because the block reads the pager's height and the logo
        // view's top, which only have real values after layout.
        UIUtils.postOnPreDraw(viewPager, new Runnable() {
            @Override
            public void run() {
                int logoWidth = getResources().getDimensionPixelSize(R.dimen.introduction_logo_width);
                int logoDoubbledWidth = logoWidth * 2;
                int logoHeight = originalLogoHeight * logoWidth / originalLogoWidth;

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) logoImageView.getLayoutParams();
                // The view is laid out at twice the target width and then scaled by RATIO. For
                // example, logoWidth 100 with a 200x80 drawable gives a 200x80 view, logoHeight 40
                // and RATIO 0.5.
                lp.width = logoDoubbledWidth;
                lp.height = originalLogoHeight * logoDoubbledWidth / originalLogoWidth;
                logoImageView.setLayoutParams(lp);
                logoImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                logoImageView.setImageDrawable(logo);
                int marginBottom = getResources().getDimensionPixelSize(R.dimen.introduction_logo_bottom_margin);
                // Vertical offset from the pager height minus the bottom margin, the scaled logo
                // height and the view's top; for example 1000 - 50 - 40 - 100 = 810.
                TRANSLATION_Y_GAP = viewPager.getHeight() - marginBottom - logoHeight - logoImageView.getTop();
                // Always 0.5, because the view width is exactly twice logoWidth.
                RATIO = logoWidth * 1.0f / logoDoubbledWidth * 1.0f;
                // Duration 0 applies the small, shifted starting pose at once.
                logoImageView.animate().scaleX(RATIO).scaleY(RATIO).translationY(TRANSLATION_Y_GAP).setDuration(0).start();
            }
        });
    }

    private void animateLogo(float positionOffset) {
        // Skips the animation until the deferred measurement has run, so a swipe before that never
        // uses the -1 sentinel.
        if (TRANSLATION_Y_GAP != -1) {
            // At offset 0 the logo keeps its starting pose. At offset 1 the translation reaches 0
            // and the scale reaches 2 × RATIO = 1, the full laid-out size; halfway, the scale is
            // 0.75 and the logo has moved half the gap.
            logoImageView.setTranslationY(TRANSLATION_Y_GAP - TRANSLATION_Y_GAP * positionOffset);
            logoImageView.setScaleX(RATIO + RATIO * positionOffset);
            logoImageView.setScaleY(RATIO + RATIO * positionOffset);
        }
    }
}
