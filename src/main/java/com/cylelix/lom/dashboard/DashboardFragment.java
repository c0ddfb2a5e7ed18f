/*
 * Shows a paged dashboard. A ViewPager is fed by DashboardFragmentPagerAdapter, with a circle page
 * indicator, theme colours from configuration, and a close button that posts a pop navigation
 * event. Some pages are reported to analytics when selected. An optional page key is read from the
 * arguments in onCreate and used at the end of onCreateView to open on that page. Views are bound
 * in onCreateView and unbound in onDestroyView.
 */
package com.cylelix.lom.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.utils.analytics.GATracker;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.viewpagerindicator.CirclePageIndicator;

import de.greenrobot.event.EventBus;

public class DashboardFragment extends Fragment {

    private final static String CLOSE_BUTTON_IMAGE_NAME = "ui/buttons/button_close.png";
    /**
     * This is the bundle key that carries the page key from newInstance(String) to onCreate.
     */
    private static final String ARG_PAGE_KEY = "arg_page_key";

    @Bind(R.id.view_pager)
    protected ViewPager viewPager;

    @Bind(R.id.baseline)
    protected View baselineView;

    @Bind(R.id.page_support_layout)
    protected FrameLayout pageControlSupportLayout;

    @Bind(R.id.close_button)
    protected ImageButton closeButton;

    @Bind(R.id.indicator)
    protected CirclePageIndicator pageIndicator;

    private DashboardFragmentPagerAdapter adapter;

    /**
     * It stays null when the fragment is made with the no-argument newInstance, and then the pager
     * opens on its first page.
     */
    private String openingPageKey;

    // Mandatory empty constructor
    public DashboardFragment() {
    }

    public static DashboardFragment newInstance() {
        DashboardFragment fragment = new DashboardFragment();
        return fragment;
    }

    /**
     * The key is stored in arguments rather than a field, so it survives the fragment being
     * recreated by the system.
     */
    public static DashboardFragment newInstance(String pageKey) {
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_KEY, pageKey);
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without a page key.
        if (this.getArguments() != null) {
            openingPageKey = this.getArguments().getString(ARG_PAGE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, view);
        // The pages are fragments nested inside this one, so they are managed by the child
        // fragment manager.
        adapter = new DashboardFragmentPagerAdapter(this.getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setBackgroundColor(Color.TRANSPARENT);
        // This must follow setAdapter, because the indicator reads the pager's adapter.
        pageIndicator.setViewPager(viewPager);

        view.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("dashboard.header.background"));

        baselineView.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("dashboard.baseline"));

        pageControlSupportLayout.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("dashboard.bullet.background"));
        pageIndicator.setFillColor(ConfigurationManager.sharedInstance().colorForKey("dashboard.bullet.current"));
        pageIndicator.setPageColor(ConfigurationManager.sharedInstance().colorForKey("dashboard.bullet.other"));

        closeButton.setImageDrawable(AssetsManager.sharedInstance().imageForFile(CLOSE_BUTTON_IMAGE_NAME));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only posts a pop event on the default bus.
                EventBus.getDefault().post(NavigationEvent.popNavigationEvent());
            }
        });

        /* Track google analytics */
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                DashboardFragmentPagerAdapter pagerAdapter = ((DashboardFragmentPagerAdapter) viewPager.getAdapter());
                // The position indexes the same configuration list the adapter builds its pages
                // from.
                Object fragmentConfig = pagerAdapter.getDashboardConfiguration().get(position);

                // Only plain string entries are tracked; map entries such as text pages send
                // nothing.
                if (fragmentConfig.getClass() == String.class) {

                    // Keys other than these three, such as "progress" or "settings", are not
                    // reported.
                    switch (fragmentConfig.toString()) {
                        case "disclaimer":
                            GATracker.sharedInstance().view("Disclaimer");
                            break;
                        case "about":
                            GATracker.sharedInstance().view("About");
                            break;
                        case "contact":
                            GATracker.sharedInstance().view("Contact");
                            break;
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The listener is added first, so jumping to a page other than 0 reports it too. An
        // unknown key maps to 0, and the pager stays on its first page.
        if (openingPageKey != null) {
            int position = adapter.getIndexForDashboardPage(openingPageKey);
            viewPager.setCurrentItem(position, false);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so they must not be used after this point.
        ButterKnife.unbind(this);
    }

}
