/*
 * Login screen: it rotates background images, checks the entered login and password, then walks
 * the user through login, content update and progress sync before handing off to the hosting
 * LoginActivity. onCreateView binds the views, and onViewCreated loads the localization and
 * configuration singletons before configureStyle, which needs them. Events from the shared
 * EventBus drive each later stage, and the fragment receives them only between onStart and onStop.
 * One Handler schedules the slideshow from onResume and cancels it in onPause. The
 * forgotten-password dialog sends a reset request through ServerConnection and reports the
 * server's answer in an alert.
 */
package com.cylelix.lom.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.galrora.colorUtils.ColorUtils;
import com.squareup.okhttp.Response;
import com.cylelix.framework.utils.AlertsUtils;
import com.cylelix.framework.utils.UIUtils;
import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.LoginActivity;
import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.dataUpdate.UpdateManager;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.events.UpdateEvent;
import com.cylelix.lom.events.login.UserLoginCompletedEvent;
import com.cylelix.lom.events.login.UserLoginFailedEvent;
import com.cylelix.lom.events.login.UserLoginSuccessEvent;
import com.cylelix.lom.events.login.UserProgressionSyncFailedEvent;
import com.cylelix.lom.events.login.UserProgressionSyncedEvent;
import com.cylelix.lom.serverConnection.ServerConnection;
import com.cylelix.lom.serverConnection.ServerConnectionRequest;
import com.cylelix.lom.serverConnection.ServerURLBuilder;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestErrorAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestFinallyAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestSuccessAction;
import com.cylelix.lom.utils.LoginManager;
import com.cylelix.lom.utils.Utils;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

public class LoginFragment extends Fragment {

    /**
     * Key read from the "response" object of the reset-password reply to get the address the reset
     * was sent to.
     */
    public static final String EMAIL_KEY = "email";

    @Bind(R.id.background_image_view)
    protected ImageView backgroundImageView;

    @Bind(R.id.banner_logo_image_view)
    protected ImageView bannerLogoImageView;

    @Bind(R.id.title_text_view)
    protected TextView titleTextView;

    @Bind(R.id.login_edit_text)
    protected EditText loginEditText;

    @Nullable
    @Bind(R.id.password_edit_text)
    protected EditText passwordEditText;

    @Nullable
    @Bind(R.id.forgotten_password_text_view)
    protected TextView forgottenPasswordTextView;

    @Bind(R.id.login_button)
    protected Button loginButton;


    /**
     * Asset file names from the "loginImages" configuration key; the first one is shown at startup
     * and the slideshow cycles through the rest.
     */
    protected List<String> loginImages;

    /**
     * Index into loginImages of the image currently shown. configureStyle resets it to 0 and the
     * slideshow wraps it modulo the list size.
     */
    protected int currentIndex;

    /**
     * Posts changeImage with a delay; onPause removes pending posts through this same handler.
     */
    protected final Handler handler = new Handler();
    protected Runnable changeImage;
    /**
     * Kept in a field so every slideshow tick within one resume shares one listener and its
     * remembered last drawable.
     */
    protected CrossFadeListener listener;

    protected LocalizationManager localization;
    protected ConfigurationManager configuration;


    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Back-stack name; it is the simple class name, so it is the same for every instance.
     */
    public static String backStackCode() {
        return LoginFragment.class.getSimpleName();
    }


    /* Lifecycle */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from getLayoutResource so a subclass can swap it. attachToRoot is false
        // because the fragment manager adds the view to the container itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These must be set before configureStyle, which reads localization for every label.
        localization = LocalizationManager.sharedInstance();
        configuration = ConfigurationManager.sharedInstance();

        configureStyle();
    }

    protected void configureStyle(){

        // An empty list gives a plain white background; otherwise the first image is shown at
        // once, which matches currentIndex 0.
        loginImages = (List<String>)ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("loginImages");
        currentIndex = 0;
        if(loginImages.isEmpty()) {
            backgroundImageView.setBackgroundColor(Color.WHITE);
        }
        else {
            AssetsManager.sharedInstance().setImageFromFile(loginImages.get(0), backgroundImageView, false, false);
        }

        bannerLogoImageView.setImageDrawable(AssetsManager.sharedInstance()
                .imageForFile("ui/banner/top_banner.png"));


        // A single drawable is used for both the login and password fields: white fill, 8 dp
        // corner radius and a 1 dp lightgrey border.
        GradientDrawable drawableDefault = new GradientDrawable();
        drawableDefault.setColor(Color.WHITE);
        drawableDefault.setCornerRadius(Utils.dpToPixel(getActivity(), 8));
        drawableDefault.setStroke(Utils.dpToPixel(getActivity(), 1), ColorUtils.representedColor("lightgrey"));

        loginEditText.setBackgroundDrawable(drawableDefault);

        titleTextView.setText(localization.localizedString("LoginViewController.title"));

        loginEditText.setHint(localization.localizedString("LoginViewController.login.placeholder"));

        ConfigurationManager.sharedInstance()
                .configureTextView(titleTextView, "login.title.text", "bigTitle", "login.title.text");

        ConfigurationManager.sharedInstance()
                .configureButton(loginButton, localization.localizedString("LoginViewController.login.caption"), "login.button");

        // The password field is optional. When it exists, the keyboard's Done action hides the
        // keyboard and runs the same login path as the button.
        if(passwordEditText!=null && passwordEditText != null) {
            passwordEditText.setBackgroundDrawable(drawableDefault);
            passwordEditText.setHint(localization.localizedString("LoginViewController.password.placeholder"));

            ConfigurationManager.sharedInstance()
                    .configureTextView(passwordEditText, "login.fields.text", "body", "login.fields.text");

            passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning false for any other action leaves it to the default editor
                    // handling.
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        UIUtils.hideSoftKeyboard(passwordEditText);
                        login();
                        handled = true;
                    }
                    return handled;
                }
            });

        }

        if(forgottenPasswordTextView != null) {
            // The text view is shown only when the forgottenPasswordEnabled configuration value is
            // true. GONE also removes the space it would take.
            boolean isPasswordForgottenEnabled = ValuesUtils.booleanFromObject(ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("forgottenPasswordEnabled"));
            ConfigurationManager.sharedInstance()
                    .configureTextView(forgottenPasswordTextView, "login.title.text", "body", "LoginViewController.forgottenPassword.button.title");
            forgottenPasswordTextView.setText(localization.localizedString("LoginViewController.forgottenPassword.button.title"));
            forgottenPasswordTextView.setVisibility(isPasswordForgottenEnabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits the onEvent handlers to the time the
        // fragment is started.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The slideshow is restarted on every resume, and onPause cancels it.
        animateBackgroundImage();
    }

    @Override
    public void onPause() {
        // Cancels the pending slideshow tick so no image loads into the view while paused.
        handler.removeCallbacks(changeImage);
        if( passwordEditText != null ){
            UIUtils.hideSoftKeyboard(passwordEditText);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /* Utils */

    protected int getLayoutResource() {
        return R.layout.fragment_login;
    }

    private void animateBackgroundImage(){
        // The slideshow needs at least two images; with one or none the background stays fixed.
        // Each resume creates a new runnable and listener, so the cross-fade starts again from
        // whatever the view shows.
        if( loginImages!=null && loginImages.size() >=2  ) {
            listener = new CrossFadeListener();
            changeImage = new Runnable() {
                @Override
                public void run() {
                    // Advances and wraps: with 3 images the index goes 1, 2, 0, 1, and so on.
                    currentIndex = (currentIndex + 1) % loginImages.size();
                    // The load is sized to the view and uses the view's current drawable as
                    // placeholder, so nothing blanks while loading. The listener then cross-fades
                    // to the new image.
                    Glide.with(backgroundImageView.getContext())
                            .load(AssetsManager.sharedInstance().assetsFilePath(loginImages.get(currentIndex)))
                            .override(backgroundImageView.getWidth(), backgroundImageView.getHeight())
                            .listener(listener)
                            .placeholder(backgroundImageView.getDrawable())
                            .centerCrop()
                            .into(backgroundImageView);

                    // The runnable reschedules itself every 4000 ms until onPause removes it.
                    handler.postDelayed(this, 4000);
                }
            };
            handler.postDelayed(changeImage, 4000);
        }
    }

    /* Event Handlers */

    @OnClick(R.id.login_button)
    public void login(){
        // On valid input the processing indicator stays up and interaction stays disabled until a
        // failure or sync event below resets them. The result comes back through the onEvent
        // handlers.
        if (userCredentialsValid()) {
            AlertsUtils.sharedInstance().showProcessing(getContext(), localization.localizedString("globals.loading"));
            UIUtils.disableUserInteraction(getActivity());
            LoginManager.sharedInstance().logUser(this.loginEditText.getText().toString(), this.passwordEditText.getText().toString());
        }
        else {
            // No alert is added here, because userCredentialsValid has already shown one; only the
            // 400 ms vibration comes from this branch.
            UIUtils.vibrate(getContext(), 400);
        }
    }

    /**
     * The login is checked before the password, so only the first missing field is reported.
     * TextUtils.isEmpty tests only for zero length, so whitespace counts as filled.
     */
    private boolean userCredentialsValid() {
        boolean valid = false;
        if (TextUtils.isEmpty(this.loginEditText.getText().toString())) {
            AlertsUtils.sharedInstance().showAlertInfo(getContext(), localization.localizedString("LoginViewController.loginMissing.message"));
        }
        else if (TextUtils.isEmpty(this.passwordEditText.getText().toString())) {
            AlertsUtils.sharedInstance().showAlertInfo(getContext(), localization.localizedString("LoginViewController.passwordMissing.message"));
        }
        else {
            valid = true;
        }

        return valid;
    }

    public void showUpdateMode(boolean animated) {

    }

    public void showLoginMode(boolean animated) {

    }


    /* Events */

    public void onEvent(UserLoginFailedEvent event) {
        UIUtils.vibrate(getContext(), 400);
        AlertsUtils.sharedInstance().showAlertInfo(getContext(), event.reason);
        UIUtils.enableUserInteraction(getActivity());
        AlertsUtils.sharedInstance().hideProcessing();
    }

    /**
     * The processing indicator is left showing; the next stage arrives as an UpdateEvent.
     */
    public void onEvent(UserLoginSuccessEvent event) {
        UpdateManager.sharedInstance().startUpdateProcessForTraining(Training.currentTraining());
    }

    /**
     * Last step of a successful login: it clears the busy state, posts UserLoginCompletedEvent,
     * then navigates. The cast requires the host activity to be a LoginActivity.
     */
    public void onEvent(UserProgressionSyncedEvent event) {
        AlertsUtils.sharedInstance().hideProcessing();
        UIUtils.enableUserInteraction(getActivity());
        EventBus.getDefault().post(new UserLoginCompletedEvent());
        ((LoginActivity) getActivity()).goToIntroduction();
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Yes retries the progress sync; No
     * calls showLoginMode.
     */
    public void onEvent(UserProgressionSyncFailedEvent event) {
        AlertsUtils.sharedInstance().hideProcessing();
        UIUtils.enableUserInteraction(getActivity());

        new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setTitle(localization.localizedString("globals.info"))
                .setMessage(localization.localizedString("LoginViewController.networkError.message"))
                .setPositiveButton(localization.localizedString("globals.yes"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadLearnerProgression();
                    }
                })
                .setNegativeButton(localization.localizedString("globals.no"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoginMode(true);
                    }
                })
                .create()
                .show();
    }

    /**
     * Moves the login flow through the update stage. A started update shows the download message.
     * No update or a finished update moves on to the progress sync. An available update is
     * completed through UpdateManager. Failures go to handleUpdateFailureEvent, and other types
     * are ignored.
     */
    public void onEvent(UpdateEvent event) {
        switch (event.getEventType()) {
            case UpdateStarted:
                AlertsUtils.sharedInstance().showProcessing(getContext(), localization.localizedString("LoginViewController.downloadingUpdate.message"));
                showUpdateMode(true);
                break;
            case NoUpdateAvailable:
            case UpdateCompleted:
                loadLearnerProgression();
                break;
            case UpdateAvailable:
                UpdateManager.sharedInstance().completePendingTrainingUpdate();
                break;
            case UpdateDidFail:
                handleUpdateFailureEvent(event);
                break;
            default:
                break;
        }
    }

    /**
     * Every failure reason clears the busy state, but only FileDownload and NetworkError show an
     * alert, and both use the same network-error message.
     */
    public void handleUpdateFailureEvent(UpdateEvent updateManagerEvent) {
        AlertsUtils.sharedInstance().hideProcessing();
        UIUtils.enableUserInteraction(getActivity());

        switch (updateManagerEvent.getReason())
        {
            case FileDownload:
                AlertsUtils.sharedInstance().showAlertError(getActivity(), LocalizationManager.sharedInstance().localizedString("LoginViewController.networkError.message"));
                break;
            case NetworkError:
                AlertsUtils.sharedInstance().showAlertError(getActivity(), LocalizationManager.sharedInstance().localizedString("LoginViewController.networkError.message"));
                break;
        }
    }

    /**
     * Swaps the indicator message. The sync result arrives as UserProgressionSyncedEvent or
     * UserProgressionSyncFailedEvent.
     */
    private void loadLearnerProgression() {
        AlertsUtils.sharedInstance().showProcessing(getContext(), localization.localizedString("LoginViewController.progressDataSyncing.message"));
        LoginManager.sharedInstance().loadLearnerProgressData();
    }

    /**
     * notifyIncorrectLogin also calls this with null; the view argument is not read.
     */
    @Nullable
    @OnClick(R.id.forgotten_password_text_view)
    public void askForCredentials(View view) {

        // The view is inflated without a parent because the dialog takes it through setView.
        final View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_textview_input, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(LocalizationManager.sharedInstance().localizedString("LoginViewController.popup.credentials.title"))
                .setMessage(LocalizationManager.sharedInstance().localizedString("LoginViewController.popup.credentials.message"))
                .setNegativeButton(LocalizationManager.sharedInstance().localizedString("globals.cancel"), null)
                .setView(contentView);

        final TextView inputView = (TextView) contentView.findViewById(R.id.dialog_textview_input_textview);

        builder.setPositiveButton(LocalizationManager.sharedInstance().localizedString("globals.ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Empty input opens notifyIncorrectLogin, whose OK reopens this dialog. This
                // repeats until the user enters something or cancels.
                if (inputView.getText().length() == 0) {
                    notifyIncorrectLogin();
                }
                else {
                    resetCredentials(inputView.getText().toString());
                }
            }
        });

        builder.create().show();
    }

    private void notifyIncorrectLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(LocalizationManager.sharedInstance().localizedString("globals.info"))
                .setMessage(LocalizationManager.sharedInstance().localizedString("LoginViewController.credentialEmpty.message"))
                .setNegativeButton(LocalizationManager.sharedInstance().localizedString("globals.cancel"), null)
                .setPositiveButton(LocalizationManager.sharedInstance().localizedString("globals.ok"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        askForCredentials(null);
                    }
                });

        builder.create().show();
    }

    private void resetCredentials(String login) {
        // The login is URL-encoded into the query string, and the POST body is empty.
        ServerConnectionRequest request = ServerConnection.requestPOST(ServerURLBuilder.serverURL("user/reset/password", "login=" + Uri.encode(login)), "");
        request.setSuccessAction(new ServerConnectionRequestSuccessAction() {
            @Override
            public void execute(ServerConnectionRequest request, JSONObject jsonData, Response response) {
                // An alert appears only when the reply has a "response" object. If the email key
                // is missing, the exception is caught and the message is shown without an address.
                JSONObject responseData = jsonData.optJSONObject("response");

                if (responseData != null) {
                    String emailAddress = "";
                    try {
                        emailAddress = responseData.getString(EMAIL_KEY);
                    }
                    catch (Exception e) { e.printStackTrace(); }

                    String message = LocalizationManager.sharedInstance().localizedString("LoginViewController.resetCredentials.message") + " " + emailAddress;

                    AlertsUtils.sharedInstance().showAlertInfo(getActivity(), message);
                }
            }
        });

        request.setErrorAction(new ServerConnectionRequestErrorAction() {
            @Override
            public void execute(ServerConnectionRequest request, Response response, String responseString, Exception exception) {
                // A 404 reply means the login is unknown. Any other error, including one with no
                // response at all, gets the generic network message.
                if (null != response && response.code() == 404) {
                    AlertsUtils.sharedInstance().showAlertInfo(getActivity(), LocalizationManager.sharedInstance().localizedString("LoginViewController.userNotFound.message"));
                } else {
                    AlertsUtils.sharedInstance().showAlertError(getActivity(), LocalizationManager.sharedInstance().localizedString("globals.standard.network.error.message"));
                }
            }
        });

        request.setFinallyAction(new ServerConnectionRequestFinallyAction() {
            @Override
            public void execute(ServerConnectionRequest request) {

            }
        });
        // The request is queued on the shared connection, and the actions set above run when it
        // finishes.
        ServerConnection.sharedInstance().addServerRequest(request);
    }

    /* Glide Cross-Fade Listener */

    private static class CrossFadeListener implements RequestListener<String, GlideDrawable> {

        /**
         * Drawable that the next fade starts from; it is updated to each newly loaded image.
         */
        Drawable last = null;

        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                   boolean isFirstResource) {
            // Returning false lets Glide handle the failure in its usual way.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                       boolean isFromMemoryCache, boolean isFirstResource) {
            ImageViewTarget<GlideDrawable> imageTarget = (ImageViewTarget<GlideDrawable>) target;
            Drawable current = imageTarget.getCurrentDrawable();

            // On the first load there is no previous image, so the target's current drawable, the
            // placeholder, becomes the start of the fade.
            if( last == null)
                last = current;

            // Fades from the previous image to the new one over 1000 ms. Cross-fade mode fades the
            // old layer out while the new one fades in.
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{last, resource});
            transitionDrawable.setCrossFadeEnabled(true);
            transitionDrawable.startTransition(1000);
            imageTarget.setDrawable(transitionDrawable);

            last = resource;
            // Returning true tells Glide the listener has already set the drawable, so the target
            // is not set again.
            return true;
        }
    }
}
