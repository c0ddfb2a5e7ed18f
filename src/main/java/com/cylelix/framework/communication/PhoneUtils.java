/*
 * Static helpers for phone features: opening the dialer with a number, optionally behind a yes/no
 * dialog, and reading roaming and airplane-mode state. The positive button of dialWithConfirmation
 * routes to dial, so both paths share its exception handling and logging, and the class keeps no
 * state between calls.
 */
package com.cylelix.framework.communication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.cylelix.framework.utils.LogUtils;

public class PhoneUtils {

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     * Any exception, such as no app handling the intent, is logged rather than passed to the
     * caller.
     */
    @SuppressWarnings("deprecation")
    public static void dial(Context context, String phoneNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("Failed to dial number " + phoneNumber + ": " + e.getMessage());
        }
    }

    /**
     * The dialog cannot be closed by back or outside taps, so the user must choose: yes opens the
     * dialer through dial, no just cancels the dialog. The title and button captions are resource
     * ids, while the message is a plain string.
     */
    public static void dialWithConfirmation(final Context context, final String phoneNumber, int titleResID, String message, int yesResID, int noResID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleResID);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getText(yesResID),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dial(context, phoneNumber);
                            }
                        })
                .setNegativeButton(context.getText(noResID),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public static boolean isRoaming(Context context) {
        // Reports whether the current network registration is roaming, as the system
        // TelephonyManager sees it.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.isNetworkRoaming();
    }

    public static boolean isInAirplaneMode(Context context) {
        boolean result = false;

        try {
            // Any non-zero value means airplane mode is on; if the setting is missing, the result
            // stays false.
            int value = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON);
            result = value != 0;
        } catch (Settings.SettingNotFoundException e) { }
        return result;
    }
}
