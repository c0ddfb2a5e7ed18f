/*
 * Shows a splash screen, then routes the user to login, introduction or the main screen. onCreate
 * inflates the layout, binds it with ButterKnife, colours it from configuration, records the
 * launch and schedules splashscreenCompleted after Consts.SPLASHSCREEN_TIME_DURATION. Separately,
 * onStart runs an asynchronous Play licensing check; in its dontAllow callback, any reason other
 * than Policy.RETRY shows a dialog that sends the user to the app's store page. The timer and the
 * licence check run independently, so the activity may already be finishing when a licence
 * response arrives, which is why each callback first checks isFinishing.
 */
package com.cylelix.lom;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.cylelix.framework.platform.PlatformUtils;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.introduction.IntroductionActivity;
import com.cylelix.lom.utils.Consts;
import com.cylelix.lom.utils.LoginManager;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

/**
 * This activity allow to do any kind of treatment for start of application (credentials, licence, ...)
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Injected by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @Bind(R.id.layout) FrameLayout layout;
    /**
     * A new checker replaces this one each time onStart runs checkLicence.
     */
    private LicenseChecker licenceChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This must come after setContentView, because the view with id R.id.layout only exists
        // once the content is inflated, and layout is used immediately below.
        ButterKnife.bind(this);

        int backgroundColor = ConfigurationManager.sharedInstance().colorForKey("splashscreen.background");
        layout.setBackgroundColor(backgroundColor);
        PlatformUtils.registerLaunch(this.getApplicationContext());

        // Posting to the layout runs splashscreenCompleted on the UI thread after the delay, once
        // for each onCreate.
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                splashscreenCompleted();
            }
        }, Consts.SPLASHSCREEN_TIME_DURATION);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this activity starts a fresh licence check.
        checkLicence();
    }

    /**
     * Splashscreen is completed
     */
    private void splashscreenCompleted() {
        // The login screen takes priority over the introduction: if login is required and no user
        // is logged in, LoginActivity opens even on a first launch.
        if (!LoginManager.sharedInstance().userLogged() && LoginManager.sharedInstance().loginRequired()) {
            startActivity(LoginActivity.getIntent(this, LoginManager.sharedInstance().loginMethod()));
        } else {
            // The introduction opens only when both conditions hold, the introduction
            // configuration asset exists and this is the first launch; if either fails,
            // MainActivity opens.
            if (AssetsManager.sharedInstance().fileExists("data/introduction_configuration.json")
                    && PlatformUtils.isFirstLaunch(this.getApplicationContext())) {
                startActivity(IntroductionActivity.getIntent(this));
            } else {
                startActivity(MainActivity.getIntent(this));
            }
        }
        // Finishing here removes the splash screen from the back stack, so pressing back on the
        // next screen does not return to it.
        finish();
    }

    /**
     * Allow to check if licence is valid for the current application
     */
    private void checkLicence() {
        // Construct the LicenseChecker with a Policy.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        licenceChecker = new LicenseChecker(
                this, new ServerManagedPolicy(this,
                new AESObfuscator(ApplicationConfiguration.SALT, getPackageName(), deviceId)),
                "YOUR_BASE64_PUBLIC_KEY"
        );
        // checkAccess returns at once and delivers its result to a callback off the UI thread, so
        // each callback hops back with runOnUiThread before touching the activity.
        licenceChecker.checkAccess(new LicenseCheckerCallback() {
            @Override
            public void allow(int reason) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            // Don't update UI if Activity is finishing.
                            return;
                        }
                    }
                });
            }

            @Override
            public void dontAllow(final int reason) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The splash timer may already have finished this activity before the
                        // licence server replies, and showing a dialog then would be useless.
                        if (isFinishing()) {
                            // Don't update UI if Activity is finishing.
                            return;
                        }
                        // Policy.RETRY means the licence could not be confirmed for now, for
                        // example without a network, so no dialog is shown; every other refusal
                        // shows one.
                        if (reason != Policy.RETRY) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                            builder.setTitle(LocalizationManager.sharedInstance().localizedString("globals.info"))
                                    .setMessage(LocalizationManager.sharedInstance().localizedString("MainActivity.licenceNotFound.message"))
                                    .setPositiveButton(LocalizationManager.sharedInstance().localizedString("globals.ok"),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    // The store app is tried first, and if no activity
                                                    // handles that intent, the store page is opened in a
                                                    // browser instead.
                                                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                                    try {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                    } catch (ActivityNotFoundException anfe) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                                                    }
                                                }
                                            }
                                    );
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                });
            }

            @Override
            public void applicationError(int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            // Don't update UI if Activity is finishing.
                            return;
                        }
                    }
                });
            }
        });
    }
}
