/*
 * Login screen variant where the user types a single authentication code. configureStyle reads a
 * help URL from the application configuration, and whether it is empty decides both whether the
 * help button shows and how a failed login is reported. login() checks the field, shows a
 * processing alert, blocks input and hands the code to LoginManager. The outcome is handled by the
 * two onEvent overrides, which restore input and hide the processing alert before reacting. On
 * success, a welcome dialog must be confirmed before the parent's success handling runs.
 */
package com.cylelix.lom.login;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cylelix.framework.utils.AlertsUtils;
import com.cylelix.framework.utils.UIUtils;
import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.events.login.UserLoginFailedEvent;
import com.cylelix.lom.events.login.UserLoginSuccessEvent;
import com.cylelix.lom.players.browser.InAppBrowserActivity;
import com.cylelix.lom.utils.LoginManager;

import java.util.HashMap;
import java.util.Map;

public class LoginScormFragment extends LoginFragment{

    /**
     * Asset path loaded through AssetsManager only when a help URL is configured.
     */
    private static final String HELP_IMAGE = "ui/buttons/button_help.png";

    @Bind(R.id.help_button) protected ImageButton helpButton;

    /**
     * Set in configureStyle; when null or empty, the help button is gone, help() does nothing and
     * a failed login shows a plain alert.
     */
    private String helpURL;

    public static LoginScormFragment newInstance(){
        LoginScormFragment loginFragment = new LoginScormFragment();
        return loginFragment;
    }

    /**
     * Back stack tag, the simple class name "LoginScormFragment".
     */
    public static String backStackCode(){
        return LoginScormFragment.class.getSimpleName();
    }

    @Override
    protected int getLayoutResource(){
        return R.layout.fragment_login_scorm;
    }

    @Override
    protected void configureStyle(){
        super.configureStyle();
        // ValuesUtils turns the raw value stored under "scormHelpURL" into a string before the
        // emptiness check below.
        this.helpURL = ValuesUtils.stringFromObject(configuration.valueForApplicationConfigurationKey("scormHelpURL"));
        if(TextUtils.isEmpty(helpURL)){
            // GONE also removes the button from layout, so it takes no space.
            helpButton.setVisibility(View.GONE);
        }
        else {
            helpButton.setImageDrawable(AssetsManager.sharedInstance().imageForFile(HELP_IMAGE));
        }

        loginEditText.setHint(localization.localizedString("LoginViewController.code.placeholder"));
        // Pressing Done on the soft keyboard submits like the login button; other IME actions
        // return false so the system handles them.
        loginEditText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event){
                boolean handled = false;
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    UIUtils.hideSoftKeyboard(loginEditText);
                    login();
                    handled = true;
                }
                return handled;
            }
        });
    }


    @Override
    @OnClick(R.id.login_button) public void login(){
        // Only emptiness is checked, and the code is sent exactly as typed; for example, a code of
        // only spaces passes.
        if(userCredentialsValid()){
            UIUtils.hideSoftKeyboard(loginEditText);
            AlertsUtils.sharedInstance().showProcessing(getContext(), localization.localizedString("globals.loading"));
            // Input stays blocked until one of the onEvent handlers re-enables it.
            UIUtils.disableUserInteraction(getActivity());
            LoginManager.sharedInstance().logUserWithAuthenticationCode(loginEditText.getText().toString());
        }
        else {
            // On an empty field the alert is already shown by userCredentialsValid; this adds a
            // 400 ms vibration.
            UIUtils.vibrate(getContext(), 400L);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Clearing on every resume means a previously entered code is never shown when the user
        // comes back to this screen.
        this.loginEditText.setText("");
    }

    @Override
    public void onPause(){
        // Stops pending posts of the inherited changeImage runnable while the fragment is paused.
        handler.removeCallbacks(changeImage);
        UIUtils.hideSoftKeyboard(loginEditText);
        super.onPause();
    }

    /**
     * Shows the missing-code alert itself, so callers only have to act on false.
     */
    private boolean userCredentialsValid(){
        boolean valid = true;
        if(TextUtils.isEmpty(loginEditText.getText().toString())){
            AlertsUtils.sharedInstance().showAlertInfo(getContext(), localization.localizedString("LoginViewController.codeMissing.message"));
            valid = false;
        }
        return valid;
    }

    @Override
    public void onEvent(final UserLoginSuccessEvent event){
        UIUtils.enableUserInteraction(getActivity());
        AlertsUtils.sharedInstance().hideProcessing();
        // The welcome text's LOGIN placeholder is replaced with the current user's login.
        Map<String, String> placeholders = new HashMap<String, String>();
        placeholders.put("LOGIN", User.currentUser().getLogin());
        String message = localization.localizedStringWithPlaceholders("LoginViewController.welcome.message", placeholders);
        // Continue shows processing again, blocks input and then runs the parent's success
        // handling; Cancel clears the field and keeps the user on this screen.
        AlertsUtils.sharedInstance().showYesNoAlert(getActivity(), localization.localizedString("globals.info"), message, localization.localizedString("globals.continue"), new AlertsUtils.Action(){
            @Override
            public void executeAction(){
                AlertsUtils.sharedInstance().showProcessing(getActivity(), localization.localizedString("globals.loading"));
                UIUtils.disableUserInteraction(getActivity());
                // The qualified super is needed because inside the anonymous Action a plain super
                // would refer to Action's superclass.
                LoginScormFragment.super.onEvent(event);
            }
        }, localization.localizedString("globals.cancel"), new AlertsUtils.Action(){
            @Override
            public void executeAction(){
                loginEditText.setText("");
                UIUtils.enableUserInteraction(getActivity());
            }
        });
    }

    /**
     * Vibrates for 400 ms and restores input before reporting the wrong code.
     */
    @Override
    public void onEvent(UserLoginFailedEvent event){
        UIUtils.vibrate(getContext(), 400L);
        UIUtils.enableUserInteraction(getActivity());
        AlertsUtils.sharedInstance().hideProcessing();
        if(TextUtils.isEmpty(helpURL)){
            AlertsUtils.sharedInstance().showAlertInfo(getContext(), localization.localizedString("LoginViewController.wrongCode.message"));
        }
        else {
            // With a help URL, the dialog offers OK, which does nothing more, and Help, which
            // opens the help page.
            AlertsUtils.sharedInstance().showYesNoAlert(getActivity(), localization.localizedString("globals.info"), localization.localizedString("LoginViewController.wrongCode.message"), localization.localizedString("globals.ok"), null, localization.localizedString("globals.help"), new AlertsUtils.Action(){
                @Override
                public void executeAction(){
                    help();
                }
            });
        }
    }

    /**
     * The guard also covers the failure dialog's Help action; the page opens in the in-app browser
     * titled with the localized "globals.help".
     */
    @OnClick(R.id.help_button) public void help(){
        if(!TextUtils.isEmpty(helpURL)){
            startActivity(InAppBrowserActivity.getIntent(getContext(), helpURL, localization.localizedString("globals.help")));
        }
    }

}
