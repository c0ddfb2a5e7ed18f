/*
 * Builds notifications and schedules them through AlarmManager, so that a broadcast to
 * NotificationPublisher carries each one at its firing time; it also cancels them by rebuilding
 * matching broadcast intents. Callers reach the static instance, which exists only after
 * initNotificationManager runs. setAlarmForTip and setAlarmForTrainingPath both go through
 * setAlarm, which gets its broadcast from getNotificationPendingIntent. Each alarm is identified
 * by its action string, a package-based prefix for the type plus the period, so one alarm exists
 * per type and period. cancelAllAlarms rebuilds those actions from the configured period lists.
 */
package com.cylelix.lom.utils.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.cylelix.framework.utils.LogUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.SplashActivity;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class NotificationManager
{

    private static final String TAG = "NotificationManager";

    /**
     * Null until initNotificationManager is called; sharedInstance() returns it as is.
     */
    private static NotificationManager sharedInstance = null;

    private Context context;
    private Random random;

    /**
     * Action prefixes built in the constructor from the package name; the period is appended to
     * each to form an alarm's action.
     */
    private static String ACTION_REMINDER;
    private static String ACTION_TIP;

    public static final int TYPE_TIP = 0;
    public static final int TYPE_REMINDER = 1;

    public static NotificationManager sharedInstance()
    {
        return sharedInstance;
    }

    public static void initNotificationManager(Context context)
    {
        sharedInstance = new NotificationManager(context);
    }

    private NotificationManager(Context context)
    {
        this.context = context;
        // The seed is fixed, so every new instance yields the same sequence of notification IDs.
        this.random = new Random(12431686743286L);
        this.ACTION_REMINDER = context.getPackageName() + ".TRAINING_PATH_REMINDER_";
        this.ACTION_TIP = context.getPackageName() + ".TIP_REMINDER_";
    }

    /**
     * Wraps the built notification in a broadcast PendingIntent; message serves as the text, the
     * ticker and the expanded big-text body.
     */
    private PendingIntent getNotificationPendingIntent(Context context, String message, Uri sound, int period, int type)
    {
        NotificationCompat.Builder builder =  new NotificationCompat.Builder(context);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(message);
        builder.setTicker(message);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Without a custom sound the system default sound plays; with one, only vibration stays on
        // defaults so that the custom sound is not overridden.
        if (sound == null)
        {
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        }
        else
        {
            builder.setSound(sound);
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        builder.setAutoCancel(true);
        Intent openingIntent = new Intent(context, SplashActivity.class);
        openingIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and an identical intent for every notification, so all notifications
        // share one PendingIntent that reopens SplashActivity.
        PendingIntent openingPendingIntent = PendingIntent.getActivity(context,0,openingIntent,0);
        builder.setContentIntent(openingPendingIntent);
        Notification notification = builder.build();

        //Intent will fire the notification
        Intent notificationIntent = new Intent(context, NotificationPublisher.class);
        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, notification);
        // A random ID lets several posted notifications stand side by side instead of replacing
        // one another.
        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, random.nextInt());
        // PendingIntents match on component and action, not extras, so the action is the alarm's
        // identity: a tip with period 3 gets the package name plus ".TIP_REMINDER_3". Scheduling
        // the same type and period again updates the stored notification through
        // FLAG_UPDATE_CURRENT, and AlarmManager.set replaces the earlier alarm.
        String action = type == TYPE_TIP ? ACTION_TIP : ACTION_REMINDER;
        action += String.valueOf(period);
        notificationIntent.setAction(action);

        return PendingIntent.getBroadcast(context,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void setAlarmForTip(Context context, Date firingDate, String message, Uri sound, int period)
    {
        setAlarm(context, firingDate,message,sound,period, TYPE_TIP);
    }

    public void setAlarmForTrainingPath(Context context, Date firingDate, String message, Uri sound, int period)
    {
        setAlarm(context, firingDate,message,sound,period, TYPE_REMINDER);
    }

    private void setAlarm(Context context, Date firingDate, String message, Uri sound, int period, int type)
    {
        PendingIntent pendingIntent = getNotificationPendingIntent(context,message,sound,period, type);
        long futureInMillis = firingDate.getTime();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device; a firingDate already in the past
        // makes the alarm fire right away.
        alarmManager.set(AlarmManager.RTC_WAKEUP, futureInMillis, pendingIntent);
        LogUtils.i(TAG, "Alarm set for "+new SimpleDateFormat("dd/MM/yyyy kk:mm:ss").format(firingDate) + "type: "+(type == TYPE_TIP ? "TIP" : "REMINDER")+ " message: "+ message);
    }

    /**
     * Cancels one reminder alarm per configured period by rebuilding an intent with the same
     * component and action used when it was set. If the configuration holds no list, nothing is
     * cancelled.
     */
    private void cancelReminders()
    {
        List<String> values = (List<String>)ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("pushTrainingPathPeriod");
        if (values != null)
        {
            AlarmManager alarmManager = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
            for (String value : values)
            {
                Intent notificationIntent = new Intent(context, NotificationPublisher.class);
                notificationIntent.setAction(ACTION_REMINDER + value);
                PendingIntent cancelIntent = PendingIntent.getBroadcast(context,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.cancel(cancelIntent);
            }
            LogUtils.i(TAG, "Cancelling previously set reminders");
        }
    }

    /**
     * Works like cancelReminders, but with the tip prefix and the "tipsPeriod" list.
     */
    private void cancelTips()
    {
        List<String> values = (List<String>)ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("tipsPeriod");
        if (values != null)
        {
            AlarmManager alarmManager = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
            for (String value : values)
            {
                Intent notificationIntent = new Intent(context, NotificationPublisher.class);
                notificationIntent.setAction(ACTION_TIP + value);
                PendingIntent cancelIntent = PendingIntent.getBroadcast(context,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.cancel(cancelIntent);
            }
            LogUtils.i(TAG, "Cancelling previously set tips");
        }
    }

    public void cancelAllAlarms()
    {
        cancelReminders();
        cancelTips();
    }
}
