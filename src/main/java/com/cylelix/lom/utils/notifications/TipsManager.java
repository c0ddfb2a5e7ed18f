/*
 * Picks tips from the Realm store, schedules them as notifications, and later shows the most
 * recent one that fired. registerTips reads the "tipsPeriod" day offsets and takes that many tips
 * from fetchTips. For each tip it stores a fire date in Realm, then asks NotificationManager for
 * an alarm. refreshTips relies on those stored dates: tips whose date has passed count as
 * presented, the latest of them goes to the message queue as a popup, and every fire date is
 * cleared so fetchTips treats them as unscheduled again. NotificationManager and the Realm and
 * preference singletons must be initialized first.
 */
package com.cylelix.lom.utils.notifications;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Tip;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.messages.MessageDescriptionPopup;
import com.cylelix.lom.utils.messages.MessageQueue;
import com.cylelix.lom.utils.preferences.PreferencesManager;

import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class TipsManager
{

    /**
     * Null until initTipsManager is called.
     */
    private static TipsManager sharedInstance = null;

    private Context context;

    private static final String DEFAULT_TIP_IMAGE_NAME = "ui/popup/tips_default.png";

    public static TipsManager sharedInstance()
    {
        return sharedInstance;
    }

    public static void initTipsManager(Context context)
    {
        sharedInstance = new TipsManager(context);
    }

    private TipsManager(Context context)
    {
        this.context = context;
    }

    public void registerTips()
    {
        List<String> values = (List<String>)ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("tipsPeriod");
        if (values != null)
        {
            // Tip i gets period i; if fewer tips exist than periods, the extra periods get no
            // alarm. Integer.valueOf throws NumberFormatException on a non-numeric entry.
            List<Tip> tips = fetchTips(values.size());
            for (int i = 0; i < tips.size(); i++)
            {
                Tip tip = tips.get(i);
                registerTip(tip,Integer.valueOf(values.get(i)));
            }
        }
    }

    private void registerTip(Tip tip, int period)
    {
        // The fire date is saved inside a Realm transaction before the alarm is set, so
        // refreshTips can later tell which tips were scheduled and whether they have fired.
        Date fireDate = computeFiringDate(period);
        Uri soundUri = AssetsManager.sharedInstance().getUriForFile(tip.getSound());
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        tip.setFireDate(fireDate);
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();

        NotificationManager.sharedInstance().setAlarmForTip(context,fireDate, tip.getMessage(), soundUri, period);
    }

    public void refreshTips()
    {
        //fetch all tips with non nil dates, and order them by fire dates
        RealmResults results = RealmManager.sharedInstance().getDefaultRealm().where(Tip.REALM_CLASS)
                .isNotNull("fireDate")
                .findAllSorted("fireDate",true);
        //for tips with past fire dates, increment their presented counts
        List<Tip> tips = EntitiesFactory.entitiesForRealmObjects(results);
        //define a new var to keep the last presented tip
        Tip lastPresentedTip = null;
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        Date now = new Date();
        for (Tip tip : tips)
        {
            // Results come in ascending fire date, so after the loop lastPresentedTip is the
            // latest tip already due. The fire date is cleared for every tip, due or not.
            if (tip.getFireDate().before(now))
            {
                tip.incrementPresentedCount();
                lastPresentedTip = tip;
            }
            tip.setFireDate(null);
        }
        //the last presented tip should be presented in the dedicated popup
        if (lastPresentedTip != null)
        {
            Drawable image = AssetsManager.sharedInstance().imageForFile(lastPresentedTip.getImage() == null ? DEFAULT_TIP_IMAGE_NAME : lastPresentedTip.getImage());
            MessageDescriptionPopup tipPopup = MessageDescriptionPopup.messagePopup(lastPresentedTip.getMessage(), image);
            MessageQueue.sharedInstance().pushMessage(tipPopup);
        }
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
    }

    /**
     * Returns a time the given number of days from now, at the user's push hour. For example, at
     * 10:15 with period 3 and push hour 9, the result is 09:00:00 three days later.
     */
    private Date computeFiringDate(int daysPeriod)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR,daysPeriod);
        int pushHour = PreferencesManager.sharedInstance().getPushHour();
        calendar.set(Calendar.HOUR_OF_DAY, pushHour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    private List<Tip> fetchTips(int tipsCount)
    {
        // Candidates are tips not currently scheduled whose sequence has at least one viewed card,
        // least presented first.
        RealmResults results = RealmManager.sharedInstance().getDefaultRealm().where(Tip.REALM_CLASS)
                .isNull("fireDate")
                .greaterThan("sequence.viewedCardsCount",0).findAllSorted("presentedCount",true);
        List<Tip> tips = EntitiesFactory.entitiesForRealmObjects(results);
        //keep at most the larger of 10 and the requested count of the least presented, capped by the total number of tips
        tips = tips.subList(0, Math.min(Math.max(10,tipsCount),tips.size()));
        // Collections.sort is stable, so after the shuffle, tips with equal presentedCount come
        // out in random order; without it, the same tips would always win ties.
        Collections.shuffle(tips);
        //using presented count to sort tips - lowest presented count first
        Collections.sort(tips, new Comparator<Tip>()
        {
            @Override
            public int compare(Tip lhs, Tip rhs)
            {
                return lhs.getPresentedCount() - rhs.getPresentedCount();
            }
        });
        // For example, tipsCount 3 with 25 candidates keeps the 10 least presented, shuffles and
        // sorts them, and returns the first 3; with 2 candidates it returns both.
        return tips.subList(0, Math.min(tipsCount,tips.size()));
    }
}
