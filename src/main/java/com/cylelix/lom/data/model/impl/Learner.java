/*
 * Learner manages the training agenda, a set of Step records that each tie a sequence to a date
 * and position, plus overall card totals and a studiousness score. The agenda can be rebuilt from
 * server step data, generated from all coachings, or regenerated from a profiling result. Each of
 * these paths ends by choosing the suggested step through computedNextStep, which takes the first
 * remaining step after sorting. Completing a sequence marks its step done and may pull later dates
 * forward through shiftStepsAfter. Daily LearnerActivity records, at most one per date, feed the
 * studiousness score over a seven-day window. All reads and writes go through the default Realm.
 */
package com.cylelix.lom.data.model.impl;

import android.text.TextUtils;

import com.cylelix.framework.utils.CollectionUtils;
import com.cylelix.framework.utils.DateUtils;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.definition.AbstractLearner;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmLearner;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.types.CardType;
import com.cylelix.lom.data.types.CoachingType;
import com.cylelix.lom.data.types.ImmutableList;
import com.cylelix.lom.data.types.SequenceType;
import com.cylelix.lom.data.types.StepType;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Learner extends AbstractLearner
{
    public static final String APP_INIT_ACTIVITY_ID = "app-init";
    public static final String APP_RESET_ACTIVITY_ID = "app-reset";

    public Learner(RealmLearner object)
    {
        super(object);

        // The first launch date is set only once, when the record is first wrapped, and
        // resetCourse later overwrites it.
        if (getFirstLaunchDate() == null)
            setFirstLaunchDate(new Date());
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map)
    {
        return new HashMap<String, Object>(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map)
    {

    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map)
    {

    }

    /**
     * A null or empty list only recomputes the suggested step and keeps the existing steps. Any
     * other list first deletes every stored step and then rebuilds them from the data.
     */
    public void refreshTrainingAgendaFromData(List<Map<String, Object>> stepsData)
    {
        if (CollectionUtils.isEmpty(stepsData))
            refreshTrainingAgenda();
        else
        {
            Realm realm = RealmManager.sharedInstance().getDefaultRealm();

            RealmResults realmSteps = realm.where(Step.REALM_CLASS).findAll();
            realmSteps.clear();

            String sequenceIDKey = Step.relationshipsKeyMapping("sequence");
            List sequencesUIDs = CollectionUtils.extractValuesFromMapList(sequenceIDKey, (List) stepsData);
            // When no entry carries a sequence UID, no steps are created, and the agenda ends up
            // empty apart from the refresh below.
            if (sequencesUIDs.size() != 0) // dont add useless query
            {
                List<Sequence> sequences = EntitiesFactory.entitiesForUIDs("Sequence", sequencesUIDs);
                Map<String, Sequence> mapSequences = new HashMap<>();

                for (Sequence sequence : sequences)
                    mapSequences.put(sequence.getUid(), sequence);

                // An entry becomes a step only if its sequence UID is non-empty and found among
                // the loaded sequences. Position is the entry's index in the server list, so
                // skipped entries leave gaps (for example 0, 2).
                for(int k = 0; k < stepsData.size(); k++)
                {
                    Map<String, Object> stepData = stepsData.get(k);
                    String sequenceID = (String) stepData.get(sequenceIDKey);

                    if(!TextUtils.isEmpty(sequenceID))
                    {
                        Sequence sequence = mapSequences.get(sequenceID);

                        if (sequence != null)
                        {
                            Step step = (Step) EntitiesFactory.insertNewEntity("Step");
                            step.configureWithMap(stepData);

                            step.setPosition(k);
                            step.setSequence(sequence);
                            step.refreshStepType();

                            // For exercise steps, each exercise card in the sequence is marked to
                            // be done exactly when the step is not done.
                            if (step.stepType() == StepType.Exercise)
                            {
                                for (Card card : step.getSequence().getCards())
                                {
                                    if (card.cardType() == CardType.Exercise)
                                        ((CardExercise)card).setToBeDone(!step.isDone());
                                }
                            }
                        }
                    }
                }
            }

            refreshTrainingAgenda();
        }
    }

    /**
     * Does nothing for a sequence with no step or with a step already done.
     */
    public void refreshTrainingAgendaByCompletingSequence(Sequence sequence)
    {
        if (sequence.getStep() == null || sequence.getStep().isDone()) return;

        Sequence previousSequence = getSuggestedStep().getSequence();

        // If the completed sequence is the suggested one, later steps shift only when its step is
        // dated today, and a new suggestion is computed. Otherwise later steps always shift and
        // the current suggestion stays.
        if(sequence.getUid().equalsIgnoreCase(previousSequence.getUid()))
        {
            if(DateUtils.isToday(sequence.getStep().getDate()))
                shiftStepsAfter(sequence.getStep());

            sequence.getStep().toggleDone();
            sequence.removedFromUserTrainingPath();

            setSuggestedStep(computedNextStep());
        }
        else
        {
            shiftStepsAfter(sequence.getStep());
            sequence.getStep().toggleDone();
            sequence.removedFromUserTrainingPath();
        }
    }

    /**
     * The order matters: the profiling's old steps are removed before new ones are generated, and
     * the suggestion is recomputed last so it can land on a new step.
     */
    public void refreshTrainingAgendaWithProfiling(SequenceProfiling profiling, final List<SequenceProfile> sortedProfiles)
    {
        removeProfilingFromTrainingAgenda(profiling);
        generateNewCourseWithProfiling(profiling, sortedProfiles);
        refreshTrainingAgenda();
    }

    public void incrementViewedCardsCount()
    {
        setTotalViewedCards(getTotalViewedCards()+1);
    }

    /**
     * Reset current course and related progressions.
     */
    public void resetCourse()
    {
        // The first launch date restarts now, and studiousness goes back to 0.5.
        setFirstLaunchDate(new Date());
        setStudiousness(DEFAULT_STUDIOUSNESS);
        setTotalCardsCount(0);
        setTotalViewedCards(0);
        setSuggestedStep(null);

        deleteLearnerActivities(getLearnerActivities().list());

        Realm realm = RealmManager.sharedInstance().getDefaultRealm();
        RealmResults coachings = realm.where(Coaching.REALM_CLASS).findAll();
        List<Coaching> coachingsList = EntitiesFactory.entitiesForRealmObjects(coachings);
        for (Coaching coaching : coachingsList)
        {
            // Every coaching is reset, including hidden ones.
            coaching.reset(); // reset Coaching then its sequences
        }

        RealmResults query = realm.where(Step.REALM_CLASS).findAll();
        // All steps are deleted, so a course must be generated or loaded again afterwards.
        query.clear(); // delete steps
    }

    private void deleteLearnerActivities(List<LearnerActivity> learnerActivities)
    {
        for (LearnerActivity learnerActivity : learnerActivities)
            learnerActivity.delete();
    }

    /**
     * Walks visible coachings and their sequences in stored order, creating one step per sequence.
     * The only exception is a visible, non-profiling sequence of a Toolbox coaching. Steps are
     * dated from today, and the day offset grows by the configured interval after each
     * non-introduction sequence. With interval 2 and sequences Intro, A, B, the dates are day 0, 0
     * and 2.
     */
    public void generateInitialCourse(Boolean notifyUpdate, Boolean resetSequences)
    {
        Realm realm = RealmManager.sharedInstance().getDefaultRealm();
        RealmResults coachings = realm.where(Coaching.REALM_CLASS).findAll();
        List<Coaching> coachingsList = EntitiesFactory.entitiesForRealmObjects(coachings);
        int trainingPathCardsCount = 0;

        int position = 0;
        int day = 0;
        String defaultTrainingPathDaysIntervalValue = ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("defaultTrainingPathDaysInterval").toString();
        // The configured interval is parsed as an integer and floored at 1, so a value of 0 still
        // spaces steps one day apart.
        int defaultTrainingPathInterval = Math.max(Integer.parseInt(defaultTrainingPathDaysIntervalValue), 1);

        final Date today = new Date();

        for (Coaching coaching : coachingsList)
        {
            if(coaching.isVisible())
            {
                for (Sequence sequence : coaching.getSequences())
                {
                    if (!(sequence.isVisible() && coaching.coachingType() == CoachingType.Toolbox && sequence.sequenceType() != SequenceType.Profiling))
                    {
                        Step step = (Step) EntitiesFactory.insertNewEntity("Step");
                        step.setSequence(sequence);
                        step.setPosition(position);
                        step.setDate(DateUtils.addDays(today, day));

                        step.refreshStepType();

                        // The first step created becomes the suggestion only when none is set yet.
                        if (getSuggestedStep() == null)
                            setSuggestedStep(step);

                        trainingPathCardsCount += sequence.getCardsCount();
                        position++;

                        if (resetSequences)
                            sequence.addedToTrainingPath();

                        if (sequence.sequenceType() != SequenceType.Introduction)
                            day += defaultTrainingPathInterval;
                    }
                }
            }
        }

        setTotalCardsCount(trainingPathCardsCount);

        if (notifyUpdate)
        {
        }
    }

    /**
     * The incoming list is reversed in place, so profiles are walked from last to first and the
     * caller sees the reversed order. A sequence shared by several profiles gets only one step,
     * matched by case-insensitive UID. Each new step's date moves forward by the profiling's
     * period, except after introduction sequences.
     */
    public void generateNewCourseWithProfiling(SequenceProfiling profiling, final List<SequenceProfile> sortedProfiles)
    {
        int period = profiling.getGeneratedStepsPeriod();
        int currentDayIncrement = 0;
        Step step;
        Date today = new Date();
        List<Sequence> recommendedSequences = new ArrayList<>();

        Collections.reverse(sortedProfiles);

        for (SequenceProfile sequenceProfile : sortedProfiles)
        {
            for (Sequence sequence : sequenceProfile.getProfile().getSequences())
            {
                boolean alreadyRecommended = false;
                for (Sequence recommendedSequence : recommendedSequences)
                {
                    if (recommendedSequence.getUid().equalsIgnoreCase(sequence.getUid()))
                    {
                        alreadyRecommended = true;
                        break;
                    }
                }

                if (!alreadyRecommended)
                {
                    recommendedSequences.add(sequence);

                    step = (Step) EntitiesFactory.insertNewEntity("Step");
                    step.setSequence(sequence);
                    step.setPosition(1);
                    step.setDate(DateUtils.addDays(today, currentDayIncrement));

                    step.refreshStepType();

                    sequence.addedToTrainingPath();

                    if (sequence.sequenceType() != SequenceType.Introduction)
                        currentDayIncrement += period;
                }
            }
        }
    }

    /**
     * Gathers the stored sequences linked to this profiling's profiles (those with at least one
     * sequence). It then finds every step pointing at one of those sequences, removes each such
     * sequence from the training path, and deletes the steps.
     */
    private void removeProfilingFromTrainingAgenda(SequenceProfiling profiling)
    {
        // Collection des profiles
        List<Profile> profiles = new ArrayList<>();
        for (SequenceProfile sequenceProfile : profiling.getSequenceProfiles())
            profiles.add(sequenceProfile.getProfile());

        // Collection des sequences des profil pour requete base de données
        RealmQuery query = RealmManager.sharedInstance().getDefaultRealm().where(Sequence.REALM_CLASS);
        ImmutableList<Sequence> previousSequences = null;
        for (int k = 0; k < profiles.size(); k++)
        {
            Profile profile = profiles.get(k);
            ImmutableList<Sequence> sequences = profile.getSequences();

            if (!sequences.isEmpty())
            {
                // Conditions from different profiles are joined with or(), so a sequence linked to
                // any of these profiles matches.
                if (previousSequences != null)
                    query.or();

                for (int l = 0; l < sequences.size(); l++)
                {
                    if (l > 0)
                        query.or();
                    query.equalTo("profiles.uid", profile.getUid());
                }

                previousSequences = sequences;

            }
        }

        // Collection des UIDs des sequences
        RealmResults results = query.findAll();
        List<String> sequencesUIDs = new ArrayList<>();
        for (int m = 0; m < results.size(); m++)
        {
            RealmSequence sequence = (RealmSequence) results.get(m);
            sequencesUIDs.add(sequence.getUid());
        }

        query = RealmManager.sharedInstance().getDefaultRealm().where(Step.REALM_CLASS);
        // Step conditions are joined with or(), one per collected sequence UID.
        for (int j = 0; j < sequencesUIDs.size(); j++)
        {
            if (j > 0)
                query.or();

            query.equalTo("sequence.uid", sequencesUIDs.get(j));
        }

        results = query.findAll();

        List<Step> stepsList = EntitiesFactory.entitiesForRealmObjects(results);
        int removedCardsCount = 0;
        for (Step step : stepsList)
        {
            step.getSequence().removedFromUserTrainingPath();
            removedCardsCount += step.getSequence().getCardsCount();
        }

        results.clear();
    }
    
    /**
     * Considers only steps that are not done and whose sequence is not a Toolbox, in query result
     * order. If the start step is found and is not last, the whole-day gap between it and the
     * previous step (or now, for the first step) is subtracted from every later step.
     */
    public void shiftStepsAfter(Step startStep)
    {
        List<RealmObject> tmpList = RealmManager.sharedInstance().getDefaultRealm().where(Step.REALM_CLASS)
                .equalTo("done", false)
                .notEqualTo("sequence.type", SequenceType.Toolbox.getIntValue())
                .findAll();

        List<Step> allSteps = EntitiesFactory.entitiesForRealmObjects(tmpList);

        int indexStep = 0, index = -1;
        for (Step step : allSteps)
        {
            if (step.getUid().equalsIgnoreCase(startStep.getUid())) 
            {
                index = indexStep;
                break;
            }
            indexStep++;
        }

        if (index != -1 && index < allSteps.size()-1)
        {
            Date previousDate;
            if(index > 0)
                previousDate = allSteps.get(index-1).getDate();
            else
                previousDate = new Date();
            
            // Integer division truncates partial days. With the previous step on day 3, the start
            // on day 5 and later steps on days 7 and 9, diffDays is 2, and the later steps move to
            // days 5 and 7.
            int diffDays = (int) ((allSteps.get(index).getDate().getTime()-previousDate.getTime()) / (24 * 60 * 60 * 1000));

            if (diffDays > 0)
            {
                // No shift happens when the next step shares the start step's date.
                if(!allSteps.get(index+1).getDate().equals(startStep.getDate()))
                {
                    // Shifting des jours
                    for (Step step : allSteps.subList(index + 1, allSteps.size()))
                        step.setDate(DateUtils.addDays(step.getDate(), -diffDays));
                }
            }
        }
    }
    
    /**
     * Serializes every stored step, sorted by Step.sortStepsList, in that order.
     */
    public List<Map<String, Object>> stepsServerData()
    {
        Realm realm = RealmManager.sharedInstance().getDefaultRealm();
        RealmResults query = realm.where(Step.REALM_CLASS).findAll();
        List<Step> steps = EntitiesFactory.entitiesForRealmObjects(query);

        Step.sortStepsList(steps);

        List<Map<String, Object>> stepsData = new ArrayList<>();
        for (Step step : steps)
            stepsData.add(step.stepServerData());

        return stepsData;
    }

    /**
     * Returns null when no step remains, which clears the suggestion.
     */
    private Step computedNextStep()
    {
        List<Step> stepsList = Step.remainingStepsRequest();
        Step.sortStepsList(stepsList);

        return (stepsList.size() > 0) ? stepsList.get(0) : null;
    }

    public void refreshTrainingAgenda()
    {
        Step step = computedNextStep();
        setSuggestedStep(step);
    }

    /**
     * The studiousness window is 7 days, and 0.5 is the default score when there are no recent
     * activities.
     */
    private static double STUDIOUSNESS_PERIOD = 7;
    private static double DEFAULT_STUDIOUSNESS = 0.5;
    /**
     * The formula reduces to 0.5 × (1 − d/7) + n/7, where n is the activity count and d is the
     * number of days counted. A full week with 3 activities gives 3/7 ≈ 0.43. A first launch 2
     * days ago (d = 3) with 2 activities gives about 0.57. The result is clamped to [0, 1].
     */
    public void refreshLearnerStudiousness()
    {
        // Activities older than the window are deleted first, so the count below covers only the
        // last 7 days.
        deleteOldActivities();

        Date today = DateUtils.getOnlyDate(new Date());
        Date lastWeek = DateUtils.addDays(today, -(int)STUDIOUSNESS_PERIOD);
        // Reads and writes the current user's learner, not necessarily this instance.
        Learner learner = User.currentUser().getLearner();

        double studiousness = DEFAULT_STUDIOUSNESS;

        if(learner.getLearnerActivities().size() > 0)
        {
            double daysCount = STUDIOUSNESS_PERIOD;

            Date firstLaunchDate = DateUtils.getOnlyDate(learner.getFirstLaunchDate());
            // For a learner newer than a week, d is the number of calendar days since first launch
            // plus one, so the launch day counts as 1.
            if(lastWeek.getTime() < firstLaunchDate.getTime())
                daysCount = (today.getTime()-firstLaunchDate.getTime())/(24*60*60*1000L)+1.0D;

            studiousness = DEFAULT_STUDIOUSNESS - (DEFAULT_STUDIOUSNESS*(daysCount/STUDIOUSNESS_PERIOD)) +
                    ((daysCount/STUDIOUSNESS_PERIOD)*((double)learner.getLearnerActivities().size()/daysCount));
        }

        studiousness = Math.min(Math.max(0.0D, studiousness), 1.0D);
        learner.setStudiousness(studiousness);
    }

    private void deleteOldActivities()
    {
        // The cutoff is the exact time 7 days ago, not midnight, and the comparison includes
        // activities dated at the cutoff.
        Date lastWeek = DateUtils.addDays(new Date(), -(int)STUDIOUSNESS_PERIOD);
        RealmResults oldActivities = RealmManager.sharedInstance().getDefaultRealm().where(LearnerActivity.REALM_CLASS).lessThanOrEqualTo("date", lastWeek).findAll();
        oldActivities.clear();
    }

    public void addLearnerActivityForToday()
    {
        Date today = DateUtils.getOnlyDate(new Date());
        // Activities are stored with date-only values, so matching on today's date allows at most
        // one activity per day. Studiousness is recomputed only when a new one is added.
        long learnerActivitiesCount = RealmManager.sharedInstance().getDefaultRealm().where(LearnerActivity.REALM_CLASS).equalTo("date", today).count();

        if(learnerActivitiesCount == 0)
        {
            LearnerActivity learnerActivity = (LearnerActivity)EntitiesFactory.insertNewEntity("LearnerActivity");
            learnerActivity.setDate(today);
            learnerActivity.setLearner(this);
            refreshLearnerStudiousness();
        }
    }

    public void refreshProgressPostUpdate()
    {
        // Totals are summed over every step's sequence. Steps without a sequence are skipped.
        List<Step> steps = EntitiesFactory.entitiesForRealmObjects(RealmManager.sharedInstance().getDefaultRealm().allObjects(Step.REALM_CLASS)); // get all steps

        int totalCardsCount = 0;
        int totalViewedCards = 0;
        for (Step step : steps)
        {
            if (step.getSequence() != null)
            {
                totalCardsCount += step.getSequence().getCardsCount();
                totalViewedCards += step.getSequence().getViewedCardsCount();
            }
        }

        setTotalCardsCount(totalCardsCount);
        setTotalViewedCards(totalViewedCards);
    }
}
