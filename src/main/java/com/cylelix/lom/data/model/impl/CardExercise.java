/*
 * Exercise card whose single block list is rebuilt from the card map on each configuration, and
 * which tracks whether the exercise is still to be done. Finishing or cancelling the exercise
 * clears that flag and asks the current user's learner to refresh the training agenda for the
 * card's sequence.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.ActivitiesTracker;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.definition.AbstractCardExercise;
import com.cylelix.lom.data.model.realm.RealmCard;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

public class CardExercise extends AbstractCardExercise {

    public CardExercise(RealmCard realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        // The old blocks are deleted before didConfigureWithMap inserts the new ones, so a
        // reconfigured card does not keep stale blocks.
        for(Block block : this.getBlocks())
            block.delete();
        return super.willConfigureWithMap(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
        super.didConfigureWithMap(map);

        //preprocess blocks
        List<Map<String, Object>> blocksData = (List<Map<String, Object>>) ((Map) map.get(relationshipsMapping("blocks"))).get("data");
        this.setBlocks(this.insertBlocksWithBanner(blocksData, map, RealmManager.sharedInstance().getDefaultRealm()));
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {
    }

    public void cancelExercise() {
        // Does nothing unless the exercise is pending; unlike markExerciseAsDone, it opens no
        // transaction of its own.
        if (isToBeDone()) {
            setToBeDone(false);
            User.currentUser().getLearner().refreshTrainingAgendaByCompletingSequence(getSequence());
        }
    }

    public void markExerciseAsToBeDone() {
        setToBeDone(true);
    }

    public void markExerciseAsDone() {
        // The tracker is told only after the commit, and only on the call that clears the pending
        // flag, so repeated calls report the completion once.
        if (isToBeDone()) {
            Realm database = RealmManager.sharedInstance().getDefaultRealm();
            database.beginTransaction();
            setToBeDone(false);
            User.currentUser().getLearner().refreshTrainingAgendaByCompletingSequence(getSequence());
            database.commitTransaction();
            ActivitiesTracker.sharedInstance().exerciseCompleted(this);
        }
    }
}
