/*
 * Quiz card whose question, answer and comment blocks are rebuilt from the card map; the answers
 * are sorted before they get their positions, and the question list gets the banner. The card also
 * resolves its related sequences by uid and records, once per card, whether the user has given the
 * right answer.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.definition.AbstractCardQuiz;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.utils.databaseGeneration.AnswersBlockSorting;

import java.util.List;
import java.util.Map;

public class CardQuiz extends AbstractCardQuiz {

    public CardQuiz(RealmCard realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        for (Block block : this.getBlocksQuestion())
            block.delete();
        for (Block block : this.getBlocksAnswers())
            block.delete();
        for (Block block : this.getBlocksComment())
            block.delete();
        return super.willConfigureWithMap(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
        super.didConfigureWithMap(map);

        //preprocess blocks
        List<Map<String, Object>> blocksQuestionData = (List<Map<String, Object>>) ((Map) map.get(relationshipsMapping("blocksQuestion"))).get("data");
        this.setBlocksQuestion(this.insertBlocksWithBanner(blocksQuestionData, map, RealmManager.sharedInstance().getDefaultRealm()));

        //special sorting of answers
        List<Map<String, Object>> blocksAnswersData = (List<Map<String, Object>>) ((Map) map.get(relationshipsMapping("blocksAnswers"))).get("data");
        // Sorting is done on the raw maps, so each answer's position reflects its place after
        // AnswersBlockSorting, not its order in the map.
        this.setBlocksAnswers(this.insertBlocks(AnswersBlockSorting.sortedAnswersBlocks(blocksAnswersData), RealmManager.sharedInstance().getDefaultRealm()));

        Map<String, Object> blocksCommentContainer = (Map<String, Object>) map.get(relationshipsMapping("blocksComment"));
        // The comment entry is optional; when it is absent, the old comment blocks stay deleted
        // and the comment relationship is not set again.
        if (blocksCommentContainer != null) {
            List<Map<String, Object>> blocksCommentData = (List<Map<String, Object>>) blocksCommentContainer.get("data");
            this.setBlocksComment(this.insertBlocks(blocksCommentData, RealmManager.sharedInstance().getDefaultRealm()));
        }
        //related sequences
        List<String> relatedSequencesIdentifiers = (List<String>) map.get(relationshipsKeyMapping("relatedSequences"));
        this.setRelatedSequences((List<Sequence>) EntitiesFactory.entitiesForUIDs("Sequence", relatedSequencesIdentifiers));
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {
    }

    public boolean userDidAnswer(BlockInterface block) {
        // Once a right answer is stored, the flag stays true and later answers are not written.
        // The return value still reflects only the given block, so a right answer followed by a
        // wrong one returns true, then false, while the stored flag stays true.
        if (!isRightAnswered()) {
            RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
            setRightAnswered(block.isRight());
            RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
        }
        return block.isRight();
    }
}
