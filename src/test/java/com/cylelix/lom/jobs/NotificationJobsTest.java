/*
 * Robolectric tests of the reminder notifications the app schedules when it goes to the
 * background. Each test opens home, may change Realm data, then calls pause and stop on the
 * activity through Instrumentation so that alarms are scheduled. An alarm is found by the end of
 * its broadcast action, and its trigger time is compared in whole seconds with noon some days
 * ahead. The notification is either read from the alarm's saved intent before firing, or taken
 * from the notification manager after the alarm fires.
 */
package com.cylelix.lom.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Instrumentation;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.cylelix.lom.MainActivity;
import com.cylelix.lom.R;
import com.cylelix.lom.Start;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Tip;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmTip;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.messagePopup.MessagePopupFragment;
import com.cylelix.lom.utils.notifications.NotificationPublisher;

import androidx.test.platform.app.InstrumentationRegistry;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

/** Local notifications scheduled when the app goes to the background. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /** A tip of a sequence with viewed cards is scheduled, posted when its alarm fires, and shown on return. */
    @Test
    public void tipIsNotifiedAndShownOnReturn() {
        MainActivity main = Start.home();
        Sequence sequence = EntitiesFactory.entityForUID("Sequence", "seq-intro");
        // Opening and then leaving seq-intro through navigation events on the event bus, idling
        // after each, so both events are handled before the app goes to the background.
        EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(sequence));
        Start.idle();
        EventBus.getDefault().post(NavigationEvent.popNavigationEvent());
        Start.idle();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause then stop, in lifecycle order, is what makes the activity schedule its alarms.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);

        ScheduledAlarm alarm = alarm(main, ".TIP_REMINDER_1");
        // triggerAtTime is in milliseconds; dividing by 1000 compares whole seconds, which is the
        // precision daysLaterAtNoon gives.
        assertEquals(daysLaterAtNoon(1), alarm.triggerAtTime / 1000);
        // fireAlarm delivers the alarm's broadcast; idling lets the publisher post the
        // notification before the notification manager is read.
        alarms(main).fireAlarm(alarm);
        Start.idle();
        List<Notification> posted = shadowOf((android.app.NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(main.getString(R.string.app_name), posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try the Quick challenge in the Practice coaching.", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Two days go by (the stored fire date moves back by as much), then the app comes back to the front.
        Tip tip = EntitiesFactory.entityForUID("Tip", "tip-challenge");
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        // Two days are 2 × 86,400,000 = 172,800,000 ms; the new date is written inside a
        // transaction.
        tip.setFireDate(new Date(tip.getFireDate().getTime() - 2 * 86_400_000L));
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
        // Restart, start and resume in that order bring the activity back to the front, where the
        // due tip is shown as a popup.
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        Start.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.modal_container_view) instanceof MessagePopupFragment);
        // The modal's texts are joined with "|" so that one substring search covers all of them.
        assertTrue(String.join("|", Start.texts(main.findViewById(R.id.modal_container_view))).contains("Quick challenge"));
        assertEquals(1, tip.getPresentedCount());
    }

    /** Past the first ten tips in store, a tip never shown yet is still the first scheduled. */
    @Test
    public void theLeastShownTipIsScheduledFirst() {
        MainActivity main = Start.home();
        Realm realm = RealmManager.sharedInstance().getDefaultRealm();
        RealmSequence intro = realm.where(RealmSequence.class).equalTo("uid", "seq-intro").findFirst();
        realm.beginTransaction();
        intro.setViewedCardsCount(1);
        realm.where(RealmTip.class).equalTo("uid", "tip-challenge").findFirst().setPresentedCount(1);
        // Eleven tips, tip-0 to tip-10, are added: the first ten have been shown once, like
        // tip-challenge, and only tip-10 never has.
        for (int i = 0; i <= 10; i++) {
            RealmTip tip = realm.createObject(RealmTip.class, "tip-" + i);
            tip.setMessage("Tip " + i);
            tip.setSequence(intro);
            tip.setPresentedCount(i < 10 ? 1 : 0);
        }
        realm.commitTransaction();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);

        // The notification is read from the alarm's saved intent without firing the alarm.
        Notification notification = shadowOf(alarm(main, ".TIP_REMINDER_1").operation).getSavedIntent().getParcelableExtra(NotificationPublisher.NOTIFICATION);
        assertEquals("Tip 10", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** The suggested step's late reminders are scheduled at the reminder hour of the following days. */
    @Test
    public void trainingPathRemindersAreScheduled() {
        MainActivity main = Start.home();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);

        for (int days = 1; days <= 2; days++) {
            // Day 1 looks for the action ending in _1 and day 2 for _2, each due at noon that many
            // days ahead.
            ScheduledAlarm alarm = alarm(main, ".TRAINING_PATH_REMINDER_" + days);
            assertEquals(daysLaterAtNoon(days), alarm.triggerAtTime / 1000);
            Notification notification = shadowOf(alarm.operation).getSavedIntent().getParcelableExtra(NotificationPublisher.NOTIFICATION);
            assertEquals("Your activity has been waiting for " + days + " day(s).", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }

    private static ShadowAlarmManager alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /** The scheduled alarm whose broadcast action ends with the suffix. */
    private static ScheduledAlarm alarm(Context context, String actionSuffix) {
        for (ScheduledAlarm alarm : alarms(context).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // The full action is the package name followed by the suffix, such as the package name
            // plus ".TIP_REMINDER_1".
            if (intent.getAction().equals(context.getPackageName() + actionSuffix)) return alarm;
        }
        throw new AssertionError("no alarm " + actionSuffix);
    }

    /** The days later at 12:00 (the default reminder hour), in whole seconds. */
    private static long daysLaterAtNoon(int days) {
        // Starts from the current time in the default time zone: at 09:30 today with days 1, this
        // gives tomorrow at 12:00:00. Milliseconds are not cleared, and the division by 1000 drops
        // them.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }
}
