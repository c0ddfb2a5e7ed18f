/*
 * A help message keyed by uid whose display only writes a log line: it shows nothing and never
 * calls the dismiss listener it is given.
 */
package com.cylelix.lom.utils.messages;

import android.content.DialogInterface;

import com.cylelix.framework.utils.LogUtils;

public class MessageDescriptionHelp extends MessageDescriptionPopup {

    private MessageDescriptionHelp() {}

    public static MessageDescriptionHelp messageWithUid(String uid) {
        MessageDescriptionHelp message = new MessageDescriptionHelp();
        message.uid = uid;
        return message;
    }

    @Override
    public void showMessage(DialogInterface.OnDismissListener dismissListener) {
        LogUtils.d("Show message description help");
    }
}
