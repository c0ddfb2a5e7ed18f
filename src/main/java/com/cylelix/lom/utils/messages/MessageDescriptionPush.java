/*
 * Shows a list of push notifications in a modal dialog fragment. When the dialog is dismissed, it
 * stores this message's timestamp as the current learner's last push refresh time, then forwards
 * the dismissal to the caller's listener.
 */
package com.cylelix.lom.utils.messages;

import android.content.DialogInterface;

import com.cylelix.framework.utils.LogUtils;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.pushsDialog.PushsDialogFragment;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * This class implements the push type of message
 */
public class MessageDescriptionPush extends MessageDescription {

    /**
     * Each map is one notification, passed to the dialog for display.
     */
    protected List<Map<String, Object>> notifications;
    /**
     * Stored on the learner only on dismissal, so a dialog that is never closed leaves the saved
     * refresh time unchanged.
     */
    protected long timestamp;

    public static MessageDescriptionPush pushMessageWithNotification(List<Map<String, Object>> notifications, long timestamp) {
        MessageDescriptionPush message = new MessageDescriptionPush();
        message.notifications = notifications;
        message.timestamp = timestamp;
        return message;
    }

    private MessageDescriptionPush() { }


    @Override
    public void showMessage(final DialogInterface.OnDismissListener dismissListener) {
        PushsDialogFragment pushPopup = PushsDialogFragment.newInstance();
        pushPopup.showPushsMessages(notifications);

        DialogInterface.OnDismissListener dismissBlock = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Updating the push notifications timestamp
                RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
                User.currentUser().getLearner().setLastPushRefreshTimestamp(timestamp);
                RealmManager.sharedInstance().getDefaultRealm().commitTransaction();

                // The caller's listener is optional; the no-argument showMessage passes null.
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        };

        pushPopup.setDismissListener(dismissBlock);
        EventBus.getDefault().post(NavigationEvent.pushModalEvent(pushPopup));
        LogUtils.d("Show message description push");
    }

}
