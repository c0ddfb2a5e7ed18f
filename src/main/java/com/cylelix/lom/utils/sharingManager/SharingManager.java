/*
 * Builds the contact email and the app-sharing text and launches them through system choosers. The
 * context from initSharingManager supplies the app name and package info, while the caller's
 * Activity starts the intents. The contact mail goes to an address from ConfigurationManager, with
 * the app name as subject and a diagnostic block as body; if no app handles it, an error alert is
 * shown instead. initSharingManager must run before sharedInstance is used.
 */
package com.cylelix.lom.utils.sharingManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.cylelix.framework.utils.AlertsUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.utils.IntentChecker;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SharingManager {
    private static SharingManager sharedInstance;
    private Context context;

    public static void initSharingManager(Context context)
    {
        sharedInstance = new SharingManager(context);
    }

    public static SharingManager sharedInstance()
    {
        return sharedInstance;
    }

    private SharingManager(Context context)
    {
        this.context = context;
    }

    public void sendContactMail(Activity activity) {
        // A mailto SENDTO intent limits the chooser to mail apps; the configured value is cast to
        // String.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", (String) ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("mail.contact"), null));

        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(android.content.Intent.EXTRA_TEXT, contactMailContent());

        // Checking availability first turns a device with no mail app into an alert instead of a
        // failed launch.
        if(IntentChecker.isIntentAvailable(activity, intent)) {
            activity.startActivity(Intent.createChooser(intent, LocalizationManager.sharedInstance().localizedString("globals.chooseApplication.caption")));
        }
        else {
            AlertsUtils.sharedInstance().showAlertError(activity, LocalizationManager.sharedInstance().localizedString("MainActivity.noMailClientFoundError.message"));
        }
    }

    private String contactMailContent() {
        String version = "UNKNOWN";

        try {
            // The version reads as versionName-versionCode; any exception leaves it UNKNOWN, so
            // the mail is still built.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + "-" +
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String content =    "\n";
        content +=          "----------------------------\n";
        content +=          "Diagnostic information\n";
        content +=          "Application : " + context.getString(R.string.app_name) + " - " + version +  "\n";
        content +=          "Language : " + Locale.getDefault().toString() + "\n";
        content +=          "System : Android " + Build.VERSION.RELEASE + ", API " + Build.VERSION.SDK_INT + "\n";
        content +=          "Device : " + Build.MODEL + " " + Build.PRODUCT + "\n";
        content +=          "\n";
        content +=          "Platform version : 1\n";
        // The data version comes from Training.currentTraining(), so a current training must exist
        // when the mail is composed.
        content +=          "Data version : " + Training.currentTraining().getVersion() + "\n";
        content +=          "App ID : com.example.trainingapp\n";
        content +=          "----------------------------\n\n";
        return content;
    }

    public void shareApplication(Activity activity) {
        Map<String, String> additionalKeyDict = new HashMap<>();
        // The configured sharing URL replaces ${APPLICATION_URL} in the localized sharing.message
        // text.
        additionalKeyDict.put("${APPLICATION_URL}", ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("sharingApplicationURL").toString());
        String shareBody = ConfigurationManager.sharedInstance().localizedStringForKey("sharing.message",additionalKeyDict);
        // Plain-text ACTION_SEND lets any app that accepts text appear in the chooser.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(sharingIntent, LocalizationManager.sharedInstance().localizedString("SocialUtils.chooseSharingMethod.caption")));
    }
}
