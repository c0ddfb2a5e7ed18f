/*
 * Hosts a root fragment container and a modal container, and turns event-bus messages into
 * navigation: onCreate seeds the root with the home fragment and registers with EventBus, and
 * every posted event reaches onEventMainThread, which dispatches navigation, media and intent
 * events to private handlers. While the activity is stopped only the latest event is kept, and
 * onResume replays it once running is true. onResume also checks server access, resets tips and
 * alarms, requests new push notifications and shows queued messages when the home fragment is
 * visible. A 401 from the access check or a LogoutEvent leads to logOutUser, which clears the
 * session and hands over to the login screen.
 */
package com.cylelix.lom;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.badlogic.gdx.backends.android.SequenceGdxFragment;
import com.squareup.okhttp.Response;
import com.cylelix.framework.utils.AlertsUtils;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.dashboard.DashboardFragment;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.CoachingToolbox;
import com.cylelix.lom.data.model.impl.Learner;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.data.types.CoachingType;
import com.cylelix.lom.data.types.SequenceType;
import com.cylelix.lom.events.IntentEvent;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.events.login.LogoutEvent;
import com.cylelix.lom.events.login.UserLoggedOutEvent;
import com.cylelix.lom.login.LoginFragment;
import com.cylelix.lom.players.image.GalleryActivity;
import com.cylelix.lom.players.video.VideoPlayerActivity;
import com.cylelix.lom.serverConnection.ServerConnection;
import com.cylelix.lom.serverConnection.ServerConnectionRequest;
import com.cylelix.lom.serverConnection.ServerURLBuilder;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestErrorAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestSuccessAction;
import com.cylelix.lom.singleTraining.home.HomeFragment;
import com.cylelix.lom.utils.LoginManager;
import com.cylelix.lom.utils.Utils;
import com.cylelix.lom.utils.analytics.GATracker;
import com.cylelix.lom.utils.factories.CoachingFragmentFactory;
import com.cylelix.lom.utils.factories.SequenceFragmentFactory;
import com.cylelix.lom.utils.localization.LocalizationManager;
import com.cylelix.lom.utils.messages.MessageDescription;
import com.cylelix.lom.utils.messages.MessageDescriptionPush;
import com.cylelix.lom.utils.messages.MessageQueue;
import com.cylelix.lom.utils.notifications.NotificationManager;
import com.cylelix.lom.utils.notifications.TipsManager;
import com.cylelix.lom.utils.notifications.TrainingPathNotificationsManager;
import com.cylelix.lom.utils.openUrl.OpenUrlManager;
import com.cylelix.lom.utils.sharingManager.SharingManager;
import com.cylelix.lom.utils.unlockConditionManager.UnlockConditionManager;

import de.greenrobot.event.EventBus;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Implements HomeFragment.Listener to toggle the dashboard button, and
 * SequenceGdxFragment.Callbacks, whose exit callback does nothing here.
 */
public class MainActivity extends PushWooshActivity implements HomeFragment.Listener, SequenceGdxFragment.Callbacks
{
    @Bind(R.id.banner_logo_image_view)
    protected ImageView bannerLogoImageView;

    @Bind(R.id.dashboard_button)
    protected ImageButton dashboardButton;

    /**
     * True between onResume and onStop; while false, onEventMainThread stores events instead of
     * acting on them.
     */
    private boolean running;
    /**
     * Holds only the most recent event received while stopped: two navigation pushes during a stop
     * leave only the second, which onResume replays.
     */
    private Object lastReceivedEvent;

    public static final String OPEN_DASHBOARD_IMAGE_NAME = "ui/buttons/button_dashboard.png";

    /**
     * CLEAR_TOP brings an existing MainActivity in the task forward and removes the activities
     * above it, rather than stacking a second copy.
     */
    public static Intent getIntent(Context context)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        bannerLogoImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile("ui/banner/top_banner.png"));
        dashboardButton.setImageDrawable(AssetsManager.sharedInstance().imageForFile(OPEN_DASHBOARD_IMAGE_NAME));

        // Runs only on a fresh start, because after recreation the fragment manager restores its
        // own back stack and adding again would duplicate the home fragment. This makes home the
        // first back stack entry, which onBackPressed relies on.
        if(savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_fragment_container_view, HomeFragment.newInstance())
                    .addToBackStack(HomeFragment.backStackCode())
                    .commit();

        // Registered for the activity's whole life, paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Utils.checkDLC(this);
        // May log the user out later, from the request's error action.
        checkAccess();
        // Set before the replay below so the stored event is dispatched rather than stored again.
        running = true;
        if(lastReceivedEvent != null)
        {
            onEventMainThread(lastReceivedEvent);
            lastReceivedEvent = null;
        }


        // Alarms are cancelled while the activity is visible; onStop registers tips and
        // training-path notifications anew.
        NotificationManager.sharedInstance().cancelAllAlarms();
        TipsManager.sharedInstance().refreshTips();
        retrieveLastPushs();

        // Does nothing unless the home fragment fills the root container.
        displayQueuedMessages();
    }

    /**
     * Called by the click listener the view binder attaches for this annotation; the posted push
     * event comes back through onEventMainThread to handleNavigationEvent.
     */
    @OnClick(R.id.dashboard_button)
    public void showDashboard()
    {
        GATracker.sharedInstance().view("Dashboard");
        EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(DashboardFragment.newInstance()));
    }

    /**
     * Because the parameter is Object, EventBus calls this on the main thread for every event
     * type; events matching none of the checks, such as the UserLoggedOutEvent posted by
     * logOutUser, are ignored. The checks are independent ifs, so an event matching several types
     * runs each matching handler.
     */
    public void onEventMainThread(Object event)
    {
        if(!running){
            lastReceivedEvent = event;
        }
        else{
            if(event instanceof  NavigationEvent)
                handleNavigationEvent((NavigationEvent) event);
            if(event instanceof VideoPlayerActivity.ShowVideoEvent)
                handleShowVideoEvent((VideoPlayerActivity.ShowVideoEvent) event);
            if(event instanceof GalleryActivity.ShowImageEvent)
                handleShowImageEvent((GalleryActivity.ShowImageEvent) event);
            if(event instanceof IntentEvent)
                handleIntentEvent((IntentEvent) event);
        }
    }

    private void handleShowVideoEvent(VideoPlayerActivity.ShowVideoEvent event) {
        Intent intent = VideoPlayerActivity.getIntent(this, event.videoUri);
        startActivity(intent);
    }

    private void handleShowImageEvent(GalleryActivity.ShowImageEvent event) {
        Intent intent = GalleryActivity.getIntent(this, event.file);
        startActivity(intent);
    }

    /**
     * Looks only at the root container, so a modal shown over the home fragment still counts as
     * home for canDisplayMessage.
     */
    private Fragment getCurrentFragment(){
        return getSupportFragmentManager().findFragmentById(R.id.root_fragment_container_view);
    }


    /**
     * Push and Sequence replace the root container's content and Modal fills the modal container;
     * each adds a back stack entry under the event's code so a Pop with that code can return to
     * it.
     */
    private void handleNavigationEvent(NavigationEvent event){
        switch(event.getEventType())
        {
            case Push:
                // A push without a fragment is dropped without effect.
                if(event.getFragment() != null)
                    getSupportFragmentManager().beginTransaction()
                        .replace(R.id.root_fragment_container_view, event.getFragment(), event.getFragment().getClass().getSimpleName())
                        .addToBackStack(event.getBackStackCode())
                        .commit();
                break;
            case Pop:
                // With a code, pops back to the entry of that name and keeps that entry, since no
                // inclusive flag is passed; without one, pops the top entry synchronously.
                if(event.getBackStackCode() != null)
                    getSupportFragmentManager().popBackStack(event.getBackStackCode(), 0);
                else
                    getSupportFragmentManager().popBackStackImmediate();
                break;
            case Sequence:
                // URL sequences are opened by OpenUrlManager instead of getting a fragment.
                if(event.getSequence().sequenceType() == SequenceType.OpenURL)
                {
                    OpenUrlManager.sharedInstance().handleOpenURL(this, event);
                }
                else
                {
                    Fragment sequenceFragment = SequenceFragmentFactory.fragmentForSequence(event.getSequence());
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.root_fragment_container_view, sequenceFragment, sequenceFragment.getClass().getSimpleName())
                            .addToBackStack(event.getBackStackCode())
                            .commit();
                }
                break;
            case Modal:
                // Requires a non-null fragment, whose class name becomes the transaction tag.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.modal_container_view, event.getFragment(), event.getFragment().getClass().getSimpleName())
                        .addToBackStack(event.getBackStackCode())
                        .commit();
                break;
            case OpenUrl:
                OpenUrlManager.sharedInstance().handleOpenURL(this, event);
                break;
        }
    }

    private void handleIntentEvent(IntentEvent event){
        switch(event.getEventType()){
            case ShareApplication:{
               // Sharing needs a user uid; without one the request is ignored.
               if(User.currentUser().getUid() != null)
               {
                   SharingManager.sharedInstance().shareApplication(this);
               }
               break;
            }
            case SendContactMail:
            {
                SharingManager.sharedInstance().sendContactMail(this);
                break;
            }
            case RateApplication:
            {
                askToRateApplication();
            }
        }
    }

    private void askToRateApplication()
    {
        // The item order fixes the indices handled in onClick: 0 rates the app, 1 opens a contact
        // mail, 2 declines.
        final CharSequence[] sharingMethods = {
                LocalizationManager.sharedInstance().localizedString("SocialUtils.rateUs.rateApplication.button"),
                LocalizationManager.sharedInstance().localizedString("SocialUtils.rateUs.comment.button"),
                LocalizationManager.sharedInstance().localizedString("SocialUtils.rateUs.no.button")
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // A checked index of -1 means no item is preselected, so each tap is an explicit choice.
        builder.setTitle(LocalizationManager.sharedInstance().localizedString("SocialUtils.rateUs.android.message"))
            .setSingleChoiceItems(sharingMethods, -1, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                // The dialog closes on any choice before the chosen action runs.
                dialog.dismiss();
                switch (which) {
                    case 0:
                        // rate application in google play
                        GATracker.sharedInstance().behaviorEvent("userDidAcceptToRate");
                        final String appPackageName = getPackageName();
                        // Tries the store app's own link first; if no activity can handle it, the
                        // same details page is opened over the web.
                        try
                        {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        }
                        catch (ActivityNotFoundException anfe)
                        {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));

                        }
                        break;
                    case 1:
                        SharingManager.sharedInstance().sendContactMail(MainActivity.this);
                        GATracker.sharedInstance().behaviorEvent("userDidOpenCommentAsRating");
                        break;
                    case 2:
                        GATracker.sharedInstance().behaviorEvent("userDidRefuseToRate");
                        AlertsUtils.sharedInstance().showAlertInfo(MainActivity.this, LocalizationManager.sharedInstance().localizedString("SocialUtils.userDidNotRate.message"));
                        break;
                }
                }
            }).create().show();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Cleared after super so events arriving from now on are deferred until the next onResume.
        running = false;
        TipsManager.sharedInstance().registerTips();
        TrainingPathNotificationsManager.sharedInstance().registerTrainingPathNotifications();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops bus deliveries to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // Asks to exit when only the home entry remains or a login fragment occupies the modal
        // container; otherwise the pop is posted on the bus and reaches handleNavigationEvent
        // through onEventMainThread.
        if(getSupportFragmentManager().getBackStackEntryCount() == 1 ||
                getSupportFragmentManager().findFragmentById(R.id.modal_container_view) instanceof LoginFragment)
         {
            askForFinish();
        }
        else
        {
            EventBus.getDefault().post(NavigationEvent.popNavigationEvent());
        }
    }

    private void askForFinish(){
        new AlertDialog.Builder(this)
                .setTitle(LocalizationManager.sharedInstance().localizedString("globals.info"))
                .setMessage(LocalizationManager.sharedInstance().localizedString("MainActivity.exit.application.message"))
                .setPositiveButton(LocalizationManager.sharedInstance().localizedString("globals.yes"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button finishes; the negative button has no listener
                        // and just closes the dialog.
                        finish();
                    }
                })
                .setNegativeButton(LocalizationManager.sharedInstance().localizedString("globals.no"), null)
                .show();
    }

    private void checkAccess(){
        // Skips the check when login isn't required or nobody is logged in.
        if(!LoginManager.sharedInstance().loginRequired() || !LoginManager.sharedInstance().userLogged())
            return;
        URL url = ServerURLBuilder.serverURL("user/" + User.currentUser().getUid() + "/checkaccess/com.example.trainingapp");
        ServerConnectionRequest request = ServerConnection.requestGET(url);
        // Only a 401 while still logged in counts as expired access; other failures and a null
        // response are ignored. The login state is read again because it may have changed before
        // the reply arrived.
        request.setErrorAction(new ServerConnectionRequestErrorAction()
        {
            @Override public void execute(ServerConnectionRequest serverConnectionRequest, Response response, String body, Exception e)
            {
                if(LoginManager.sharedInstance().userLogged() && response != null && response.code() == 401){
                    AlertsUtils.sharedInstance().showAlertInfo(MainActivity.this, LocalizationManager.sharedInstance().localizedString("AppDelegate.appAccessExpired.message"));
                    logOutUser();
                }
            }
        });
        ServerConnection.sharedInstance().addServerRequest(request);
    }



    /**
     * Clears the current user, notifies subscribers, flushes message queues, then starts the login
     * screen and finishes so Back cannot return here.
     */
    private void logOutUser(){
        User.logout();
        EventBus.getDefault().post(new UserLoggedOutEvent());
        MessageQueue.flushQueues();

        startActivity(LoginActivity.getIntent(this, LoginManager.sharedInstance().loginMethod()));
        finish();
    }

    /**
     * Left empty: this callback has no effect in this activity.
     */
    @Override
    public void exit()
    {

    }

    @Override
    public void onHomeFragmentShown(boolean isShown)
    {
        // GONE also frees the button's layout space, unlike INVISIBLE.
        dashboardButton.setVisibility(isShown? View.VISIBLE : View.GONE);
    }

    /**
     * Plain onEvent runs on the posting thread, unlike onEventMainThread; the same LogoutEvent
     * also reaches onEventMainThread, which ignores it.
     */
    public void onEvent(LogoutEvent event)
    {
        logOutUser();
    }


    /******************************************************************************************************************
     *
     *		Push notifications
     *
     ******************************************************************************************************************/

    private static final String PUSH_NOTIFICATIONS_KEY = "notifications";
    private static final String PUSH_TIMESTAMP_KEY = "timestamp";

    /**
     * ID of the newest notification request; replies whose captured ID differs are dropped.
     */
    private String pushRefreshRequestID;
    private boolean pendingTrainingUpdate = false;

    /**
     * Messages wait while a training update is pending or while anything other than the home
     * fragment fills the root container.
     */
    public boolean canDisplayMessage()
    {
        return !pendingTrainingUpdate && getCurrentFragment() instanceof HomeFragment;
    }

    public void displayQueuedMessages()
    {
        if(canDisplayMessage())
            displayNextEnqueuedMessage();
    }

    private void displayNextEnqueuedMessage()
    {
        // Shows one message whose dismiss listener fetches the next, so messages appear one at a
        // time until the queue is empty; canDisplayMessage is not checked again between messages.
        MessageDescription messageDescription = MessageQueue.sharedInstance().popLastMessage();
        if(messageDescription != null)
        {
            messageDescription.showMessage(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    displayNextEnqueuedMessage();
                }
            });
        }
    }

    public void retrieveLastPushs()
    {
        // TextUtils.isEmpty treats null and empty alike, so a learner without a uid sends no
        // request.
        if (!TextUtils.isEmpty(User.currentUser().getLearner().getUid())) {
            // A fresh ID per call supersedes any earlier request still running: after two calls,
            // only the second reply is used.
            final String currentRequestID = UUID.randomUUID().toString();
            pushRefreshRequestID = currentRequestID;

            final Learner learner = User.currentUser().getLearner();
            // Asks only for notifications newer than the learner's last refresh timestamp.
            URL url = ServerURLBuilder.serverURL("learner/" + learner.getUid() + "/notifications/" + learner.getLastPushRefreshTimestamp());
            ServerConnectionRequest serverRequest = ServerConnection.requestGET(url);
            serverRequest.setSuccessAction(new ServerConnectionRequestSuccessAction() {
                @Override
                public void execute(ServerConnectionRequest serverConnectionRequest, JSONObject response, Response response1) {
                    // ignore responses of requests superseded by a newer one
                    if (currentRequestID.equals(pushRefreshRequestID)) {
                        // Cleared so the same ID can't match a later reply.
                        pushRefreshRequestID = null;

                        Map<String, Object> responseData = JSONUtils.jsonObjectToMap(response);
                        // Expects a "response" object in the body, holding both the notification
                        // list and the new timestamp.
                        Map<String, Object> dataContent = (Map<String, Object>) responseData.get("response");
                        List<Map<String, Object>> notifications = (List<Map<String, Object>>) dataContent.get(PUSH_NOTIFICATIONS_KEY);
                        // An empty or missing list enqueues nothing; otherwise all notifications
                        // are bundled into one push message carrying the server's new timestamp.
                        if (notifications != null && !notifications.isEmpty()) {
                            long newTimestamp = ValuesUtils.longFromObject(dataContent.get(PUSH_TIMESTAMP_KEY));

                            MessageDescriptionPush messageDescriptionPush = MessageDescriptionPush.pushMessageWithNotification(notifications, newTimestamp);
                            MessageQueue.sharedInstance().pushMessage(messageDescriptionPush);
                        }
                    }
                }

            });

            // Queued on the shared connection; the success action above handles the reply.
            ServerConnection.sharedInstance().addServerRequest(serverRequest);
        }
    }

    /******************************************************************************************************************
     *
     *		Public comodity methods
     *
     ******************************************************************************************************************/

    public static void showCoaching(Context context, Coaching coaching)
    {
        // Static so any context can open a coaching, with navigation posted on the bus for
        // MainActivity to handle. A locked coaching either runs the first unlock condition the
        // user can act on or shows its lock reason.
        if(coaching.isLocked())
        {
            for(UnlockCondition unlockCondition : coaching.getUnlockConditions())
            {
                // Qualifies only when the target coaching is still locked and the user can unlock
                // it; the first match runs its strategy with empty callbacks and ends the method.
                if (unlockCondition.getUnlockedCoaching().isLocked() && unlockCondition.canBeUnlockedByUser())
                {
                    // le coaching peut être débloqué, lancer l'action associée
                    UnlockConditionManager.sharedInstance().executeStrategyForUnlockCondition(unlockCondition, context, new UnlockConditionManager.UnlockConditionSuccessAction() {
                        @Override
                        public void executeSuccessAction()
                        {
                        }
                    },
                    new UnlockConditionManager.UnlockConditionFailureAction() {
                        @Override
                        public void executeFailureAction(Exception e)
                        {
                        }
                    });
                    return;
                }
            }
            // le coaching ne peut pas être débloqué : il y a un message à afficher
            Exception exception = coaching.lockReason();
            AlertsUtils.sharedInstance().showAlertInfo(context, exception.getMessage());
            return;
        }

        // A single-sequence coaching opens its sequence directly unless it is a toolbox with
        // categories. One sequence and not a toolbox posts the sequence; a toolbox with 0
        // categories posts the sequence; a toolbox with 2 categories, or any coaching with several
        // sequences, gets the coaching fragment.
        if(coaching.getSequences().size() == 1)
        {
            Sequence sequence = coaching.getSequences().first();
            if(coaching.coachingType() != CoachingType.Toolbox)
            {
                EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(sequence));
                return;
            }
            if(((CoachingToolbox)coaching).getToolboxCategories().size() == 0)
            {
                EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(sequence));
                return;
            }
        }

        EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(CoachingFragmentFactory.fragmentForCoaching(coaching)));
    }

}
