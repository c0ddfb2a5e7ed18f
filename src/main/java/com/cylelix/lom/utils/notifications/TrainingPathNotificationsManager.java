/*
 * Schedules training-path reminders for the learner's suggested step: one on the step's day and
 * one after each configured late period, all at the user's push hour.
 * registerTrainingPathNotifications computes each firing date and skips those already past.
 * registerNotificationForStep picks the message text and hands it to NotificationManager with no
 * custom sound. The instance exists only after initTrainingPathNotificationsManager runs.
 */
package com.cylelix.lom.utils.notifications;

import android.content.Context;
import android.text.TextUtils;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.preferences.PreferencesManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TrainingPathNotificationsManager
{

    private static TrainingPathNotificationsManager sharedInstance = null;

    private Context context;

    public static TrainingPathNotificationsManager sharedInstance()
    {
        return sharedInstance;
    }

    public static void initTrainingPathNotificationsManager(Context context)
    {
        sharedInstance = new TrainingPathNotificationsManager(context);
    }

    private TrainingPathNotificationsManager(Context context)
    {
        this.context = context;
    }

    public void registerTrainingPathNotifications()
    {
        // Without a suggested step, nothing is scheduled.
        Step step = User.currentUser().getLearner().getSuggestedStep();
        if (step != null)
        {
            List<String> values = (List<String>)ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("pushTrainingPathPeriod");
            if (values != null)
            {
                // Period 0 is put first so that the first alarm fires on the step date itself; it
                // is inserted into the list the configuration returned.
                values.add(0, "0");
                //for each period, compute the firing date and register a notification if it is not past
                Date now = new Date();
                for (String pushStringPeriod : values)
                {
                    int pushPeriod = Integer.valueOf(pushStringPeriod);
                    Date date = computeFiringDate(step.getDate(), pushPeriod);
                    // For example, a step on day D with periods "2" and "5" and push hour 18 gives
                    // D, D+2 and D+5 at 18:00:00. Times before now are skipped, while a time equal
                    // to now is kept.
                    if (!date.before(now))
                    {
                        registerNotificationForStep(step, date, pushPeriod);
                    }
                }
            }
        }
    }

    private Date computeFiringDate(Date stepDate, int daysPeriod)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(stepDate);
        calendar.add(Calendar.DAY_OF_YEAR,daysPeriod);
        int pushHour = PreferencesManager.sharedInstance().getPushHour();
        calendar.set(Calendar.HOUR_OF_DAY, pushHour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    /**
     * The late message is first fetched without substitutions only to check that it exists. With
     * period 0, or with no late message, the text depends on how many steps share the step's date:
     * exactly one uses oneStepMessage with the sequence title, and any other count, zero included,
     * uses manyStepsMessage.
     */
    private void registerNotificationForStep(Step step, Date firingDate, int period)
    {
        ConfigurationManager configuration = ConfigurationManager.sharedInstance();
        //build message
        //check number of steps for date
        long stepsForDateCount = RealmManager.sharedInstance().getDefaultRealm().where(Step.REALM_CLASS)
                .equalTo("date", step.getDate()).count();

        String message = configuration.localizedStringForKey("trainingPath.lateMessage");
        if (period != 0 && !TextUtils.isEmpty(message))
        {
            //this alarm is a late reminder
            message = configuration.localizedStringForKey("trainingPath.lateMessage", Collections.singletonMap("${LATE_PERIOD}",String.valueOf(period)));
        }
        else
        {
            if (stepsForDateCount == 1)
            {
                //We have one step to push, use the default text, including step title
                message = configuration.localizedStringForKey("trainingPath.oneStepMessage", Collections.singletonMap("${STEP_TITLE}", step.getSequence().getTitle()));
            }
            else
            {
                //We have multiple steps, use the multiple steps default text
                message = configuration.localizedStringForKey("trainingPath.manyStepsMessage");
            }
        }

        // A null sound makes NotificationManager use the default sound and vibration.
        NotificationManager.sharedInstance().setAlarmForTrainingPath(context,firingDate, message,null,period);
    }
}
