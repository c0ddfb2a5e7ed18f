/*
 * Decides when a locked coaching or sequence becomes available, and explains why it is still
 * locked. checkUnlockCondition reads the stored type back through unlockConditionType and runs the
 * matching per-type check. A passing check calls forceUnlock, which marks the condition triggered,
 * unlocks the target coaching and sequence, and raises the owning coaching's available-sequence
 * count; reset undoes each of those steps. Date-based conditions read a list of from/to string
 * maps from getData, parsed with the yyyy-MM-dd pattern, and lockReason turns the type and the
 * current time into a localized message wrapped in an Exception.
 */
package com.cylelix.lom.data.model.impl;

import android.text.TextUtils;

import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.model.definition.AbstractUnlockCondition;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.data.types.ImmutableList;
import com.cylelix.lom.data.types.UnlockConditionType;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UnlockCondition extends AbstractUnlockCondition {

    /**
     * The pattern has no time part, so every parsed bound is midnight, in the default time zone,
     * at the start of that day.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * These are the keys of each period map in getData; either may be absent or empty, which
     * leaves that side of the period open.
     */
    private static final String START_DATE_KEY = "from";
    private static final String END_DATE_KEY = "to";

    public UnlockCondition(RealmUnlockCondition realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> dataMap) {
        // Hands back a new HashMap with the same entries rather than the incoming map itself.
        return new HashMap<>(dataMap);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> dataMap) {
        // The 'type' entry arrives as a string; it is mapped to the enum and stored as its int
        // value, which unlockConditionType later maps back.
        int type = UnlockConditionType.unlockConditionTypeFromString((String) dataMap.get("type")).getIntValue();
        this.setType(type);
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {

    }

    /**
     * Reverses forceUnlock. The sequence is relocked and the count lowered only when the sequence
     * was actually unlocked, so calling reset twice does not decrement twice.
     */
    public void reset() {
        setTriggered(false);

        if (getUnlockedCoaching() != null) {
            getUnlockedCoaching().setLocked(true);
        }
        final Sequence unlockedSequence = getUnlockedSequence();
        if (unlockedSequence != null && !unlockedSequence.isLocked()) {
            unlockedSequence.setLocked(true);
            final Coaching coaching = unlockedSequence.getCoaching();
            if (coaching != null) {
                coaching.setAvailableSequencesCount(coaching.getAvailableSequencesCount()-1);
            }
        }
    }

    /**
     * Does nothing once triggered, so a condition unlocks at most once until reset clears the
     * flag.
     */
    public void checkUnlockCondition() {
        if (!isTriggered()) {
            switch (unlockConditionType()) {
                case Default:
                    checkUnlockConditionDefault();
                    break;
                case PinCode:
                    checkUnlockConditionPinCode();
                    break;
                case DateServerConfiguration:
                    checkUnlockConditionDateServerConfiguration();
                    break;
            }
        }
    }

    /**
     * Unlocks only when every listed coaching and every listed sequence is completed. With both
     * lists empty it returns without unlocking; if only one list is empty, the other alone
     * decides.
     */
    private void checkUnlockConditionDefault() {
        final ImmutableList<Coaching> coachings = getCoachings();
        final ImmutableList<Sequence> sequences = getSequences();
        if (coachings.size() == 0 && sequences.size() == 0) {
            return;
        }
        for (Coaching coaching : coachings) {
            if (!coaching.isCompleted()) {
                return;
            }
        }
        for (Sequence sequence : sequences) {
            if (!sequence.isCompleted()) {
                return;
            }
        }
        forceUnlock();
    }

    private void checkUnlockConditionPinCode() {

    }

    /**
     * Unlocks as soon as any period in getData contains the current time. Both bounds are
     * inclusive, tested through Date.compareTo, which returns -1, 0 or 1.
     */
    private void checkUnlockConditionDateServerConfiguration() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        Date now = new Date();

        for (Map<String, String> dateMap : (ArchivableList<Map<String, String>>) (ArchivableList) getData()) {
            String from = dateMap.get(START_DATE_KEY);
            String to = dateMap.get(END_DATE_KEY);

            try {
                Date fromDate = TextUtils.isEmpty(from) ? null : format.parse(from);
                Date toDate = TextUtils.isEmpty(to) ? null : format.parse(to);

                // Example: a 'from' of today parses to today's midnight, which is before now, so
                // compareTo gives -1 and the period counts as started. A 'from' of tomorrow gives
                // 1, and this period is skipped.
                if (fromDate !=null) {
                    if (fromDate.compareTo(now) != 1) {
                        if (toDate != null) {
                            // A 'to' of today is also midnight, earlier than now except at that
                            // exact instant, so compareTo returns -1 and the period is treated as
                            // already ended.
                            if (!(toDate.compareTo(now) == -1)) {
                                forceUnlock();
                                return;
                            }
                        } else {
                            // A started period without end date is still open, so it unlocks
                            forceUnlock();
                            return;
                        }
                    }
                } else {
                    // With no start, only an end not yet passed unlocks; a map with neither bound
                    // never unlocks.
                    if (toDate != null && !(toDate.compareTo(now) == -1)) {
                        forceUnlock();
                        return;
                    }
                }
            } catch (ParseException e) {
                // One unparsable date stops the whole scan, leaving later periods unchecked and
                // the condition locked.
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * The count on the coaching is raised only when the sequence switches from locked to unlocked,
     * which keeps it in step with the decrement in reset.
     */
    public void forceUnlock() {
        setTriggered(true);
        if (getUnlockedCoaching() != null) {
            getUnlockedCoaching().setLocked(false);
        }
        final Sequence unlockedSequence = getUnlockedSequence();
        if (unlockedSequence != null && unlockedSequence.isLocked()) {
            unlockedSequence.setLocked(false);
            final Coaching coaching = unlockedSequence.getCoaching();
            if (coaching != null) {
                coaching.setAvailableSequencesCount(coaching.getAvailableSequencesCount()+1);
            }
        }
    }

    /**
     * Only PinCode returns true; its case falls into default's break, which leaves the value
     * already set.
     */
    public boolean canBeUnlockedByUser() {
        boolean canBeUnlocked = false;
        switch (unlockConditionType()) {
            case PinCode:
                canBeUnlocked = true;
            default: break;
        }
        return canBeUnlocked;
    }

    /**
     * Returns the message as an Exception rather than throwing it, and a type with no case gives
     * null. The coaching or sequence wording of each message is chosen by whether an unlocked
     * coaching is set.
     */
    public Exception lockReason() {
        Exception lockReason = null;
        switch (unlockConditionType()) {
            case Default:
                lockReason = new Exception(this.getUnlockedCoaching() != null ? LocalizationManager.sharedInstance().localizedString("UnlockCondition.challengeLocked.coaching.message") : LocalizationManager.sharedInstance().localizedString("UnlockCondition.challengeLocked.sequence.message"));
            break;
            case PinCode:
                lockReason = new Exception(this.getUnlockedCoaching() != null ? LocalizationManager.sharedInstance().localizedString("UnlockCondition.pinCodeLocked.coaching.message") : LocalizationManager.sharedInstance().localizedString("UnlockCondition.pinCodeLocked.sequence.message"));
            break;
            case DateServerConfiguration:
                lockReason = new Exception(dateServerConfigurationMessage());
                break;
        }
        return lockReason;
    }

    /**
     * Reverses the period list so the last entry is examined first, then reports the first period
     * found that has not started or has already ended. Periods that are currently open match
     * neither test and are skipped.
     */
    private String dateServerConfigurationMessage() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        Date now = new Date();
        final List<Map<String, String>> data = (ArchivableList) getData();
        Collections.reverse(data);
        for (Map<String, String> dateMap : data) {
            String from = dateMap.get(START_DATE_KEY);
            String to = dateMap.get(END_DATE_KEY);

            try {
                Date fromDate = TextUtils.isEmpty(from) ? null : format.parse(from);
                Date toDate = TextUtils.isEmpty(to) ? null : format.parse(to);
                if (fromDate != null && fromDate.compareTo(now) == 1) {
                    return this.getUnlockedCoaching() != null ? LocalizationManager.sharedInstance().localizedString("UnlockCondition.notYetAvailableLocked.coaching.message") : LocalizationManager.sharedInstance().localizedString("UnlockCondition.notYetAvailableLocked.sequence.message");
                } else if (toDate != null && toDate.compareTo(now) == -1) {
                    return this.getUnlockedCoaching() != null ? LocalizationManager.sharedInstance().localizedString("UnlockCondition.expiredLocked.coaching.message") : LocalizationManager.sharedInstance().localizedString("UnlockCondition.expiredLocked.sequence.message");
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // A parse error ends the loop and falls through to the generic message.
                break;
            }
        }
        // Used when no period matched or a date failed to parse; it always gives the coaching
        // wording of the challenge message.
        return LocalizationManager.sharedInstance().localizedString("UnlockCondition.challengeLocked.coaching.message");
    }

    // region Getters / Setters
    public UnlockConditionType unlockConditionType() { return UnlockConditionType.unlockConditionTypeFromInteger(getType()); }

    // endregion

}
