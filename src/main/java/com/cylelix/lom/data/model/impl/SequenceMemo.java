/*
 * Wraps a persisted memo sequence that is linked to notions through SequenceNotion join entities
 * carrying a position. After base configuration, it deletes the old links and rebuilds them from
 * the notion uids in the map. reset and finalizeConfiguration pass down to each link after the
 * base step. It also keeps a checked-card counter, builds its status view configuration and
 * completion blocks, and gathers per-notion server progress into session data.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.definition.AbstractSequenceMemo;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.sequences.SequenceMemoStatusView;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SequenceMemo extends AbstractSequenceMemo {


    public SequenceMemo(RealmSequence realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        return super.willConfigureWithMap(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
        // The base configuration runs first, so the rest of the sequence data is in place before
        // the notion links are rebuilt.
        super.didConfigureWithMap(map);

        /*
         * Notions
         */
        for(SequenceNotion sequenceNotion: getSequenceNotions()) {
            sequenceNotion.delete();
        }

        // relationshipsKeyMapping resolves the map key that holds the list of notion uids.
        List<String> notionsIDs = (List)map.get(relationshipsKeyMapping("sequenceNotions"));
        // Only notions that EntitiesFactory can resolve from the uids get a link; the position
        // still comes from the full uid list.
        List<Notion> notions = EntitiesFactory.entitiesForUIDs("Notion", notionsIDs);

        for(Notion notion: notions) {
            SequenceNotion sequenceNotion = (SequenceNotion)EntitiesFactory.insertNewEntity("SequenceNotion");
            sequenceNotion.setNotion(notion);
            sequenceNotion.setSequence(this);
            // Position is the uid's index in the server list. For the list [a, b, c], notion b
            // gets position 1. A repeated uid takes the index of its first occurrence.
            sequenceNotion.setPosition(notionsIDs.indexOf(notion.getUid()));
        }
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {

    }

    @Override
    public void reset() {
        // Runs the base sequence reset first, then clears the memo-specific state: the tutorial
        // flag, each notion link and the checked-card count.
        super.reset();
        setTutorialPassed(false);
        for (SequenceNotion sequenceNotion: getSequenceNotions()) {
            sequenceNotion.reset();
        }
        setCheckedCards(0);
    }

    /*
     * Configuration
     */

    @Override
    public void finalizeConfiguration(Realm realm) {
        // The base step runs first, then each notion link completes its own configuration.
        super.finalizeConfiguration(realm);
        for(SequenceNotion sequenceNotion: getSequenceNotions()) {
            sequenceNotion.finalizeConfiguration();
        }
    }

    public SequenceMemoStatusView.Configuration configurationForMemo() {
        SequenceMemoStatusView.Configuration configuration = new SequenceMemoStatusView.Configuration();
        // Unlike the challenge configuration, this one has no timer or threshold fields and shows
        // the progress as a percentage.
        configuration.showPercentage = true;
        configuration.challengeStatusLayoutBackgroundColor = ConfigurationManager.sharedInstance().colorForKey("challenge.status.background");
        configuration.progressBarBorderColor = ConfigurationManager.sharedInstance().colorForKey("challenge.progress.border");
        configuration.progressBarTrackColor = ConfigurationManager.sharedInstance().colorForKey("challenge.progress.track");
        configuration.progressBarProgressColor = ConfigurationManager.sharedInstance().colorForKey("challenge.progress.progression");
        configuration.rightAnswerColor = ConfigurationManager.sharedInstance().colorForKey("challenge.progress.rightAnswer");
        configuration.wrongAnswerColor = ConfigurationManager.sharedInstance().colorForKey("challenge.progress.wrongAnswer");
        configuration.successColor = ConfigurationManager.sharedInstance().colorForKey("challenge.progress.success");
        return configuration;
    }

    public void incrementCheckedCardsCount() {
        setCheckedCards(getCheckedCards() + 1);
    }

    public void decrementCheckedCardsCount() {
        setCheckedCards(getCheckedCards() - 1);
    }

    /**
     * Builds a check image followed by the sequence's completion text.
     */
    public List<BlockInterface> getSequenceCompletedBlocks() {
        List<BlockInterface> blocks = new ArrayList<>();
        blocks.add(BlockElement.imageBlockElement("ui/cards/card_check.png"));
        blocks.add(BlockElement.textBlockElement(getSequenceCompletion()));
        return blocks;
    }

    /**
     * Produces a map of the form {type: "memo", notions: [...]}, where each entry comes from
     * Notion.getNotionServerData, so notions with zero cards send a null progress.
     */
    public Map<String, Object> getNotionsSessionData() {
        List notions = new ArrayList();
        for (SequenceNotion sequenceNotion: getSequenceNotions()) {
            notions.add(sequenceNotion.getNotion().getNotionServerData());
        }

        Map<String, Object> sessionData = new HashMap<>();
        sessionData.put("type", "memo");
        sessionData.put("notions", notions);
        return sessionData;
    }
}
