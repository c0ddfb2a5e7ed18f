/*
 * Wraps a persisted learning sequence and keeps its progress counters in step with its cards, its
 * coaching, the current learner and its unlock conditions. Each viewed card goes through
 * incrementViewedCardsCount, which also advances the coaching. When the last card is reached, it
 * marks the sequence complete, refreshes the training agenda and re-checks the triggered unlock
 * conditions. addedToTrainingPath and reset rewind that progress and subtract the rewound views
 * from the coaching and learner totals. Server data comes in through didConfigureWithMap,
 * updateSequenceCards and updateWithProgressData, and refreshProgressPostUpdate brings the
 * counters back into line afterwards. Two checks decide whether the sequence can be opened,
 * combining lock flags with step due dates: isAccessible returns only a flag, while canBeLaunch
 * also shows the learner an alert.
 */
package com.cylelix.lom.data.model.impl;

import android.content.Context;

import com.cylelix.framework.utils.AlertsUtils;
import com.cylelix.framework.utils.DateUtils;
import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.definition.AbstractSequence;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.types.CardType;
import com.cylelix.lom.data.types.ImmutableList;
import com.cylelix.lom.data.types.SequenceType;
import com.cylelix.lom.utils.analytics.GATracker;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sequence extends AbstractSequence {

    /**
     * Markup tag that wraps the title in sequenceTitleBlocks; the closing tag is the bare "</>".
     */
    public final String TITLE_TRANSITION_MARKUP = "title-sequence";
    /**
     * Markup tag used by sequenceTransitionTitleBlocks in place of the plain title tag.
     */
    public final String TITLE_SEQUENCE_TRANSITION_MARKUP = "title-sequence-transition";

    /**
     * Key read from the server progress map by updateWithProgressData.
     */
    private static final String PROGRESS_KEY = "progress";

    public Sequence(RealmSequence realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        return new HashMap<>(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
        // The server sends the type as a string; it is stored as the integer value of
        // SequenceType, and sequenceType() converts it back.
        setType(SequenceType.sequenceTypeFromString((String) map.get("type")).getIntValue());
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {

    }

    public void finalizeConfiguration(Realm realm) {
        // Caches the card count so that progress checks such as viewed == cardsCount compare
        // against the actual list size.
        setCardsCount(getCards().size());
    }

    public void incrementViewedCardsCount() {
        setViewedCardsCount(getViewedCardsCount()+1);
        // Completion fires only when the count reaches cardsCount exactly. With 5 cards, the call
        // that moves the count from 4 to 5 completes the sequence, and later calls do not fire it
        // again.
        if(getViewedCardsCount()==getCardsCount()) {
            setCompleted(true);
            GATracker.sharedInstance().dataEvent("sequenceCompleted", getUid()+" | "+getTitle());

            // Refresh training agenda
            User.currentUser().getLearner().refreshTrainingAgendaByCompletingSequence(this);

            // unlocks check
            for(UnlockCondition unlockCondition: getTriggeredUnlockConditions()) {
                unlockCondition.checkUnlockCondition();
            }
        }

        // The coaching is advanced on every viewed card, whether or not this call completed the
        // sequence.
        if(getCoaching()!=null) {
            getCoaching().incrementViewedCardsCount();
        }
    }

    /**
     * Checks run in order: coaching lock, then the sequence's own lock, then, when the
     * lockStepsBeforeDueDates setting is on and a step exists, whether the step date is already
     * past.
     */
    public Boolean isAccessible() {
        if(getCoaching()!=null && getCoaching().isLocked()) {
            return false;
        } else if(isLocked()) {
            return false;
        } else if(getStep()!=null && (Boolean) ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("lockStepsBeforeDueDates")) {
            Date now = new Date();
            // With date locking on, a step dated later than now keeps the sequence inaccessible.
            return getStep().getDate().before(now);
        } else {
            return true;
        }
    }

    public SequenceType sequenceType() {
        return SequenceType.sequenceTypeFromInteger(getType());
    }

    /**
     * Clears the to-be-done flag on this sequence's exercise cards, the reverse of the last step
     * of addedToTrainingPath.
     */
    public void removedFromUserTrainingPath() {
        List<CardExercise> exerciceCards = sequenceExercicesCards();
        for (CardExercise card: exerciceCards) {
            card.setToBeDone(false);
        }
    }

    public void addedToTrainingPath() {
        // Reset viewed cards count for this sequence, keeping it to take off the totals below
        int viewedCardsCount = getViewedCardsCount();
        reset();

        // Update coaching state
        Coaching coaching = getCoaching();
        if(coaching != null) {
            coaching.setCompleted(false);
            // Removes only this sequence's contribution. For example, with 12 views on the
            // coaching and 4 from this sequence, the coaching drops to 8.
            coaching.setViewedCardsCount(coaching.getViewedCardsCount() - viewedCardsCount);
            coaching.refreshProgressSum();
        }

        // Update learner state
        User.currentUser().getLearner().setTotalViewedCards(User.currentUser().getLearner().getTotalViewedCards() - viewedCardsCount);

        // Update exercices cards
        List<CardExercise> exercices = sequenceExercicesCards();
        for(CardExercise exercice: exercices) {
            exercice.setToBeDone(true);
        }
    }

    public List<CardExercise> sequenceExercicesCards() {
        // Queries the default Realm directly for exercise-type cards whose sequence uid matches
        // this one, rather than walking getCards().
        RealmResults result = RealmManager.sharedInstance().getDefaultRealm().where(CardExercise.REALM_CLASS)
                .equalTo("sequence.uid", getUid())
                .equalTo("type", CardType.Exercise.getIntValue())
                .findAll();
        return EntitiesFactory.entitiesForRealmObjects(result);
    }

    /**
     * Resets every card, then the sequence's own counters and last displayed card, then both the
     * conditions this sequence triggers and the ones that unlock it.
     */
    public void reset() {
        for (Card card: getCards()) {
            card.reset();
        }
        setViewedCardsCount(0);
        setLastDisplayedCard(null);
        setCompleted(false);

        for(UnlockCondition unlockCondition: getTriggeredUnlockConditions()) {
            unlockCondition.reset();
        }

        for(UnlockCondition unlockCondition: getUnlockConditions()) {
            unlockCondition.reset();
        }
    }

    public List<BlockInterface> sequenceTitleBlocks() {
        List<BlockInterface> blocks = new ArrayList<>();
        // Produces a text block of the form <title-sequence>Title</>, followed by a gap sized from
        // the "lineSpacing" font-size setting.
        blocks.add(BlockElement.textBlockElement("<"+TITLE_TRANSITION_MARKUP+">"+getTitle()+"</>"));
        blocks.add(BlockElement.gapBlockElement(ConfigurationManager.sharedInstance().applicationUIFontSizeForKey("lineSpacing")));
        return blocks;
    }

    public List<BlockInterface> sequenceTransitionTitleBlocks() {
        List<BlockInterface> blocks = new ArrayList<>();
        blocks.add(BlockElement.textBlockElement("<"+TITLE_SEQUENCE_TRANSITION_MARKUP+">"+getTitle()+"</>"));
        blocks.add(BlockElement.gapBlockElement(ConfigurationManager.sharedInstance().applicationUIFontSizeForKey("lineSpacing")));
        return blocks;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean canBeLaunch(Context context) {
        if(isLocked()) {
            AlertsUtils.sharedInstance().showAlertInfo(context,
                    LocalizationManager.sharedInstance().localizedString("RootViewController.sequenceLocked.message"));
            return false;
        }

        if(getCoaching()!=null && getCoaching().isLocked()) {
            AlertsUtils.sharedInstance().showAlertInfo(context,
                    LocalizationManager.sharedInstance().localizedString("RootViewController.coachingLocked.message"));
            return false;
        }

        if(getStep()!=null && (Boolean) ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("lockStepsBeforeDueDates")) {
            Date now = new Date();
            // A step date later than now, in milliseconds, blocks the launch; an equal time is
            // allowed.
            if(getStep().getDate().getTime()>now.getTime()) {
                String msg;
                // The message for tomorrow needs no date. Any later date is formatted with the
                // localized cell date format and fills the DATE placeholder.
                if(DateUtils.isTomorrow(getStep().getDate())) {
                    msg = LocalizationManager.sharedInstance().localizedString("RootViewController.sequenceLockedUntilTomorrow.message");
                } else {
                    String dateStr = DateUtils.convertDate(getStep().getDate(), LocalizationManager.sharedInstance().localizedString("TrainingPathViewControllerCell.date.format"));
                    Map<String, String> placeholder = new HashMap<>();
                    placeholder.put("DATE", dateStr);
                    msg = LocalizationManager.sharedInstance().localizedStringWithPlaceholders("RootViewController.sequenceLockedUntilDate.message", placeholder);
                }
                AlertsUtils.sharedInstance().showAlertInfo(context, msg);
                return false;
            }
        }

        return true;
    }

    public void refreshProgressPostUpdate() {
        // A null card list counts as zero cards here. The loops below still iterate getCards(), so
        // they assume the list is present.
        setCardsCount(getCards()==null?0:getCards().size());
        // Progress is rebuilt as all or nothing: either every card is marked displayed and the
        // viewed count equals the card count, or every card is cleared and the count is zero.
        if(isCompleted()) {
            setViewedCardsCount(getCardsCount());
            for(Card card: getCards()) {
                card.setDisplayed(true);
            }
        } else {
            for(Card card: getCards()) {
                card.setDisplayed(false);
            }
            setViewedCardsCount(0);
        }

        if(getStep()!=null) {
            // Lets the step recompute its type from the sequence's new state.
            getStep().refreshStepType();
        }
    }

    public void updateSequenceCards(List<Map> cards) {
        ImmutableList<Card> cardList = getCards();
        // Deletes every existing card before inserting the replacements, so the sequence ends up
        // holding only the cards from the given list.
        for(Card card: cardList) {
            card.delete();
        }

        for(Map<String, Object> mapCard: cards) {
            // The map's "type" string picks the card entity to insert, and each new card is
            // configured from its map before being attached to this sequence.
            Card card = (Card)EntitiesFactory.insertNewEntity(CardType.cardTypeFromString((String) mapCard.get("type")).getEntityName());
            card.configureWithMap(mapCard);
            card.setSequence(this);
        }

        setCardsCount(getCards().size());
    }

    public void updateWithProgressData(Map<String, Object> progressData) {
        // Only a progress value of exactly 100 marks the sequence complete. Any other value, such
        // as 99.5, leaves the current progress unchanged.
        if(ValuesUtils.doubleFromObject(progressData.get(PROGRESS_KEY))==100) {
            for(Card card: getCards()) {
                card.setDisplayed(true);
            }

            setCompleted(true);
            setViewedCardsCount(getCardsCount());
        }
    }

}
