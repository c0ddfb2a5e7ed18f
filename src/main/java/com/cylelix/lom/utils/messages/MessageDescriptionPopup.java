/*
 * Holds a text and an image and shows them in a modal popup fragment, which is handed to
 * navigation by posting a push-modal event on the default event bus.
 */
package com.cylelix.lom.utils.messages;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import com.cylelix.framework.utils.LogUtils;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.messagePopup.MessagePopupFragment;

import de.greenrobot.event.EventBus;

/**
 * This class implements the popup type of message to display
 */
public class MessageDescriptionPopup extends MessageDescription {

    protected String text;
    protected Drawable image;


    /**
     * Messages built here have no uid, so the message queue never merges them with other waiting
     * messages.
     */
    public static MessageDescriptionPopup messagePopup(String text, Drawable image) {
        MessageDescriptionPopup message = new MessageDescriptionPopup();
        message.text = text;
        message.image = image;
        return message;
    }

    protected MessageDescriptionPopup() {}

    @Override
    public void showMessage(DialogInterface.OnDismissListener dismissListener) {
        MessagePopupFragment messagePopup = MessagePopupFragment.newInstance();
        messagePopup.showMessage(text, image);
        // The listener may be null, as the no-argument showMessage passes.
        messagePopup.setDismissListener(dismissListener);
        EventBus.getDefault().post(NavigationEvent.pushModalEvent(messagePopup));
        LogUtils.d("Show message description popup");
    }
}
