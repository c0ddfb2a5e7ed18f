/*
 * Opens a URL or an app for a navigation event, falling back to an in-app browser or a download
 * prompt. A plain URL goes to an installed app that handles its scheme, or else to
 * InAppBrowserActivity. A SequenceOpenURL is tried in this order: a forced in-app browser, the
 * scheme intent, the package launch intent, then a dialog offering the download link. Each
 * successful launch, and each accepted download, marks the sequence completed through a Realm
 * write.
 */
package com.cylelix.lom.utils.openUrl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.cylelix.framework.platform.IntentUtils;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.SequenceOpenURL;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.players.browser.InAppBrowserActivity;
import com.cylelix.lom.utils.localization.LocalizationManager;

public class OpenUrlManager {
    private static OpenUrlManager sharedInstance = null;

    /**
     * Lazily creates the single instance on first call; the private constructor blocks any other
     * instance.
     */
    public static OpenUrlManager sharedInstance() {
        if (sharedInstance == null)
            sharedInstance = new OpenUrlManager();

        return sharedInstance;
    }

    private OpenUrlManager() {

    }

    /**
     * A non-null sequence takes the sequence path and the event's open URL is then ignored; the
     * cast assumes that sequence is a SequenceOpenURL.
     */
    public void handleOpenURL(Context activityContext, NavigationEvent event) {
        if (event.getSequence() != null)
        {
            handleOpenURL(activityContext, (SequenceOpenURL)event.getSequence());
        }
        else
        {
            handleOpenURL(activityContext, event.getOpenUrl());
        }

    }
    private void handleOpenURL(Context activityContext, String url) {
        Intent launchIntentByUrl = IntentUtils.getLaunchIntentFromUrlScheme(url);
        // Resolving the intent first decides between an external app and the in-app browser, so a
        // URL that no installed app handles still opens.
        boolean hasAppForUrl = IntentUtils.isIntentAvailable(activityContext, launchIntentByUrl);

        if(hasAppForUrl) {
            activityContext.startActivity(launchIntentByUrl);
        }
        else {
            activityContext.startActivity(InAppBrowserActivity.getIntent(activityContext, url, null));
        }
    }

    private void handleOpenURL(final Context activityContext, final SequenceOpenURL sequence) {
        String requestedApplicationName = sequence.getAndroidRequestedApplicationName();
        final String urlScheme = sequence.getAndroidApplicationScheme();
        String packageName = sequence.getAndroidApplicationPackageName();
        final String downloadUrl = sequence.getAndroidDownloadURL();
        sequence.getAndroidParameters();

        Intent launchIntentByUrl = IntentUtils.getLaunchIntentFromUrlScheme(urlScheme);
        boolean hasAppForUrl = IntentUtils.isIntentAvailable(activityContext, launchIntentByUrl);
        Intent launchIntentByPackage = null;

        // With no package name the package fallback stays null, so a missing scheme handler leads
        // straight to the dialog.
        if(!TextUtils.isEmpty(packageName)) {
            launchIntentByPackage = IntentUtils.getLaunchIntentFromPackageName(activityContext, packageName);
        }

        // This request wins over any installed app, and the scheme value itself is loaded as the
        // page URL, even though the intents above were already built.
        if("inAppWebBrowser".equals(requestedApplicationName)) {
            activityContext.startActivity(InAppBrowserActivity.getIntent(activityContext, urlScheme, null));
            setSequenceAsCompleted(sequence);
        }
        else {
            if (hasAppForUrl) {
                activityContext.startActivity(launchIntentByUrl);
                setSequenceAsCompleted(sequence);
            } else if (launchIntentByPackage != null) {
                activityContext.startActivity(launchIntentByPackage);
                setSequenceAsCompleted(sequence);
            } else {
                final LocalizationManager localization = LocalizationManager.sharedInstance();
                // The template's $(REQUESTED_APPLICATION_NAME) placeholder is filled with the
                // requested name; Yes opens the download URL in a browser and counts the sequence,
                // while No only closes the dialog and leaves it uncompleted.
                new AlertDialog.Builder(activityContext)
                        .setTitle(localization.localizedString("globals.info"))
                        .setMessage(sequence.getMissingApplicationMessage().replace("$(REQUESTED_APPLICATION_NAME)", requestedApplicationName))
                        .setPositiveButton(localization.localizedString("globals.yes"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                activityContext.startActivity(IntentUtils.newShowInBrowserIntent(downloadUrl));
                                setSequenceAsCompleted(sequence);
                            }
                        })
                        .setNegativeButton(localization.localizedString("globals.no"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
            }
        }
    }

    private void setSequenceAsCompleted(final SequenceOpenURL sequence)
    {
        // The completed check keeps repeat launches from incrementing the viewed count more than
        // once; the increment runs between begin and commit on the default realm.
        if (!sequence.isCompleted())
        {
            RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
            sequence.incrementViewedCardsCount();
            RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
        }
    }

}
