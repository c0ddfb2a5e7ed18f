/*
 * Process-wide helper for showing simple alert dialogs and a single blocking progress spinner.
 * Error and info alerts take their titles, and the plain alert its OK caption, from
 * LocalizationManager keys, and the int overloads resolve resource ids to strings before
 * delegating to the String forms. Button callbacks are passed as Action objects, and a null action
 * just lets the dialog close. The one tracked ProgressDialog lives in the shared instance, so
 * showProcessing and hideProcessing pair up only when both are called on sharedInstance().
 */
package com.cylelix.framework.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cylelix.lom.utils.localization.LocalizationManager;

public class AlertsUtils {
    /**
     * Created lazily on the first sharedInstance() call and then kept for the life of the process.
     */
    private static AlertsUtils sharedInstance;
    /**
     * The spinner currently shown, or null; showProcessing replaces it and hideProcessing clears
     * it.
     */
    private ProgressDialog progressDialog = null;

    public static AlertsUtils sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new AlertsUtils();
        }
        return sharedInstance;
    }

    public void showAlertError(Context context, String message) {
        showAlert(context, LocalizationManager.sharedInstance().localizedString("globals.error"), message);
    }


    public void showAlertError(Context context, int resId) {
        showAlertError(context, context.getResources().getString(resId));
    }

    public void showAlertInfo(Context context, String message) {
        showAlert(context, LocalizationManager.sharedInstance().localizedString("globals.info"), message);
    }

    public void showAlertInfo(Context context, int resId) {
        showAlertInfo(context, context.getResources().getString(resId));
    }

    public void showAlert(Context context, int titleResID, int messageResID) {
        showAlert(context, context.getResources().getString(titleResID), context.getResources().getString(messageResID));
    }

    /**
     * The OK button has no listener, so tapping it only dismisses the dialog.
     */
    public void showAlert(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(LocalizationManager.sharedInstance().localizedString("globals.ok"), null)
                .create()
                .show();
    }

    public void showOkAlert(Context context, String title, String message, String positiveCaption, final Action positiveAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveCaption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (positiveAction != null) {
                            positiveAction.executeAction();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * When the title is null or empty, it is not set, and the dialog shows only the message and
     * the two buttons.
     */
    public void showYesNoAlert(Context context, String title, String message, String positiveCaption, final Action positiveAction, String negativeCaption, final Action negativeAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message)
                .setPositiveButton(positiveCaption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (positiveAction != null) {
                            positiveAction.executeAction();
                        }
                    }
                })
                .setNegativeButton(negativeCaption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (negativeAction != null) {
                            negativeAction.executeAction();
                        }
                    }
                })
                .create()
                .show();
    }

    public ProgressDialog showProcessing(Context context, String message) {
        // Any spinner still shown is dismissed first, so at most one is tracked; otherwise the old
        // one would stay on screen with no reference left to dismiss it.
        this.hideProcessing();

        progressDialog = new ProgressDialog(context);
        // Not cancelable, so the back key does not close it; it stays until hideProcessing or a
        // dismiss on the returned dialog.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        progressDialog.show();

        return progressDialog;
    }

    /**
     * Does nothing when no spinner is tracked, and nulling the field makes repeated calls
     * harmless.
     */
    public void hideProcessing() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }


    // INNER CLASS TO GENERICALLY HANDLE ACTIONS...
    public static abstract class Action {
        /**
         * Called once for each tap of the dialog button it was given to.
         */
        public abstract void executeAction();
    }
}
