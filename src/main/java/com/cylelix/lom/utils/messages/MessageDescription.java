package com.cylelix.lom.utils.messages;

import android.content.DialogInterface;

/**
 * This class represents a message. All the implementation classes should override the showMessage method
 * which implements the mode of display of the message
 */
public class MessageDescription {

    /**
     * MessageQueue uses a non-empty uid to replace a queued message that has the same uid.
     */
    protected String uid;

    /**
     * A base instance only carries a uid, and showing it throws.
     */
    public static MessageDescription messageWithUid(String uid) {
        MessageDescription message = new MessageDescription();
        message.uid = uid;
        return message;
    }

    protected MessageDescription() {}

    public void showMessage() {
        // With a null listener, nothing is notified on dismiss.
        showMessage(null);
    }

    public void showMessage(DialogInterface.OnDismissListener dismissListener) {
        throw new IllegalStateException("Method showMessage should be overridden in subclasses");
    }

}
