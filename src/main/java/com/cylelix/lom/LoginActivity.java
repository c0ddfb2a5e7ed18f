package com.cylelix.lom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.cylelix.framework.platform.PlatformUtils;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.types.LoginMethod;
import com.cylelix.lom.introduction.IntroductionActivity;
import com.cylelix.lom.introduction.IntroductionFragment;
import com.cylelix.lom.login.LoginFragment;
import com.cylelix.lom.login.LoginScormFragment;

/**
 * Hosts the login screen of the configured login method: login and password, or a single access
 * code (Scorm). Once the user is logged in and the progression synced, the login fragment calls
 * goToIntroduction.
 */
public class LoginActivity extends AppCompatActivity
{
    private static final String ARG_LOGIN_METHOD = "arg_login_method";

    public static Intent getIntent(Context context, LoginMethod loginMethod)
    {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(ARG_LOGIN_METHOD, loginMethod.getKey());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // After a configuration change the fragment manager restores the login fragment itself.
        if (savedInstanceState == null)
        {
            LoginMethod loginMethod = LoginMethod.loginMethodFromString(getIntent().getStringExtra(ARG_LOGIN_METHOD));
            Fragment loginFragment;
            String tag;
            if (loginMethod == LoginMethod.Scorm)
            {
                loginFragment = LoginScormFragment.newInstance();
                tag = LoginScormFragment.backStackCode();
            }
            else
            {
                loginFragment = LoginFragment.newInstance();
                tag = LoginFragment.backStackCode();
            }
            // Not on the back stack, so Back leaves the activity instead of showing an empty screen.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_fragment_container_view, loginFragment, tag)
                    .commit();
        }
    }

    /**
     * Same rule as the splash screen once a user is logged in: the introduction is shown on the
     * first launch when the application has one, the home screen otherwise. The login screen is
     * removed from the back stack.
     */
    public void goToIntroduction()
    {
        if (AssetsManager.sharedInstance().fileExists(IntroductionFragment.INTRODUCTION_FILE)
                && PlatformUtils.isFirstLaunch(this.getApplicationContext()))
        {
            startActivity(IntroductionActivity.getIntent(this));
        }
        else
        {
            startActivity(MainActivity.getIntent(this));
        }
        finish();
    }
}
