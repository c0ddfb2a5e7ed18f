/*
 * Shows a quiz card as question blocks followed by one AnswerView per answer. The inherited
 * fragment renders whatever blocksList returns. This class builds that list from the question
 * blocks, prefixed with the sequence title blocks outside Challenge sequences, and inserts center
 * block elements into it. onViewCreated fills answersLayout only after the base view setup has
 * run.
 */
package com.cylelix.lom.cards.special.question;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cylelix.lom.R;
import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.types.BlockType;
import com.cylelix.lom.data.types.SequenceType;

import java.util.List;

public class CardQuestionLinesFragment extends CardQuestionFragment{

    @Bind(R.id.answers_layout)
    protected LinearLayout answersLayout;

    /**
     * Only the card's uid goes into the arguments, under the key "id"; the card object itself is
     * not stored on the fragment.
     */
    public static CardQuestionLinesFragment newInstance(Card card) {
        Bundle intentExtras = new Bundle();
        intentExtras.putString("id", card.getUid());
        CardQuestionLinesFragment fragment = new CardQuestionLinesFragment();
        fragment.setArguments(intentExtras);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Answers are added in the order getBlocksAnswers returns them, with no shuffling, and
        // each row gets the same CardQuiz.
        for (Block answer : cardQuiz().getBlocksAnswers()){
            AnswerView answerView = new AnswerView(view.getContext());
            answerView.configureWithAnswer(cardQuiz(), answer);
            answersLayout.addView(answerView);
        }
    }

    @Override
    protected List<? extends BlockInterface> blocksList() {
        List<BlockInterface> blocks = blocksToDisplay();

        // index runs one past the current block, so the marker lands right after the last Gap or
        // right after the first Banner, which stops the scan. Example: [Text, Gap, Text, Banner,
        // Gap] stops with index 4, inserting after the Banner. With neither type present, -1 puts
        // it at the front.
        int indexOfGapOrBanner = -1;
        int index = 0;
        for (BlockInterface block : blocks) {
            index++;

            if (block.blockType() == BlockType.Gap) {
                indexOfGapOrBanner = index;
            } else if (block.blockType() == BlockType.Banner) {
                indexOfGapOrBanner = index;
                break;
            }
        }

        if (indexOfGapOrBanner < 0) {
            blocks.add(0, BlockElement.centerBlockElement());
        } else {
            blocks.add(indexOfGapOrBanner, BlockElement.centerBlockElement());
        }

        // A second center element always closes the list, so every returned list holds exactly two
        // of them.
        blocks.add(BlockElement.centerBlockElement());

        return blocks;
    }

    protected List<BlockInterface> blocksToDisplay() {
        // The double cast reuses the question block list as is; addAll below and the add calls in
        // blocksList change it in place, so list() must return a mutable list.
        List<BlockInterface> blocks = (List<BlockInterface>) (List<?>) cardQuiz().getBlocksQuestion().list();

        // Title blocks go in front for every sequence type except Challenge.
        if (card.getSequence().sequenceType() != SequenceType.Challenge) {
            List<BlockInterface> sequenceTitleBlocks = card.getSequence().sequenceTitleBlocks();
            if (sequenceTitleBlocks.size() > 0) {
                blocks.addAll(0, sequenceTitleBlocks);
            }
        }

        return blocks;
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_card_question;
    }

}
