/*
 * Builds the back of a quiz card as a list of blocks: whether the chosen answer was right, that
 * answer, any comment, a reminder of the question, and a button that asks for a flip back. The
 * chosen index comes from the fragment arguments in onCreate and can later be replaced through
 * setAnswerIndex, which rebuilds the list in place. Every text block is parsed with the parser
 * fetched in onCreate, so blocks can only be built after that point.
 */
package com.cylelix.lom.cards.simple.answer;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;

import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.lom.R;
import com.cylelix.lom.cards.flip.CardFlipFragment;
import com.cylelix.lom.cards.simple.CardSimpleFragment;
import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardQuiz;
import com.cylelix.lom.data.types.BlockType;
import com.cylelix.lom.data.types.ImmutableList;
import com.cylelix.lom.utils.Utils;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CardAnswerFragment extends CardSimpleFragment {

    /**
     * Height of each plain gap between answer sections.
     */
    private static final int GAP_HEIGHT = 15;
    private static final String USER_ANSWER_INDEX_KEY = "userAnswerIndex";

    private MarkupParser parser;
    /**
     * Position, in the card's answer list, of the answer the user picked; it defaults to 0, the
     * first answer, when the arguments omit it.
     */
    private int userAnswerIndex;

    /**
     * Without an index the card shows answer 0 until setAnswerIndex is called.
     */
    public static CardAnswerFragment newInstance(Card card) {
        Bundle args = new Bundle();
        args.putString("id", card.getUid());
        CardAnswerFragment fragment = new CardAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CardAnswerFragment newInstance(Card card, int userAnswerIndex) {
        Bundle args = new Bundle();
        args.putString("id", card.getUid());
        args.putInt(USER_ANSWER_INDEX_KEY, userAnswerIndex);
        CardAnswerFragment fragment = new CardAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null)
            userAnswerIndex = args.getInt(USER_ANSWER_INDEX_KEY, 0);
        // Looked up by name; all markup in the blocks below goes through this parser.
        parser = MarkupParserManager.registeredMarkupParser("quizAnswerParser");
    }

    @Override
    protected List<? extends BlockInterface> blocksList() {
        CardQuiz cardQuiz = cardQuiz();

        List<BlockInterface> answerBlocks = new ArrayList<>();

        List<BlockInterface> titleBlocks = cardQuiz.getSequence().sequenceTitleBlocks();
        if (titleBlocks != null)
            answerBlocks.addAll(titleBlocks);

        // The stored index selects the answer directly, so it must be a valid position in the
        // card's answer list.
        BlockInterface userAnswer = cardQuiz.getBlocksAnswers().get(userAnswerIndex);
        // A right answer gets one colored caption; a wrong one gets a caption followed by the
        // correct answer.
        if (userAnswer.isRight())
            answerBlocks.add(rightAnswerBlock());
        else
            answerBlocks.addAll(wrongAnswerBlocks());
        // Resulting order: title, verdict, gap, user answer, gap, comment section, gap, question
        // reminder, then the back button.
        answerBlocks.add(gapBlock());
        answerBlocks.addAll(userAnswerBlocks(userAnswer));
        answerBlocks.add(gapBlock());
        answerBlocks.addAll(commentBlocks());
        answerBlocks.add(gapBlock());
        answerBlocks.addAll(questionBlocks());

        answerBlocks.add(flipButtonBlock());

        return answerBlocks;
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_card_answer;
    }

    private CardQuiz cardQuiz() {
        return (CardQuiz) card;
    }

    private BlockInterface rightAnswerBlock() {
        BlockElement blockElement = BlockElement.textBlockElement(LocalizationManager.sharedInstance().localizedString("AnswerCardViewController.goodAnswer.caption"), parser);
        // The span runs from 0 to the text length, so the whole caption takes the right-answer
        // color.
        blockElement.spannableText().setSpan(new ForegroundColorSpan(ConfigurationManager.sharedInstance().colorForKey("sequence.quiz.verso.rightAnswer.text")), 0, blockElement.spannableText().length(), 0);
        return blockElement;
    }

    private List<BlockInterface> wrongAnswerBlocks() {
        List<BlockInterface> blocks = new ArrayList<>();

        // The caption is wrapped in markup tags for the parser; unlike the other captions, it gets
        // no color span.
        BlockElement blockElement = BlockElement.textBlockElement("<b>" + LocalizationManager.sharedInstance().localizedString("AnswerCardViewController.expectedAnswer.caption") + "</>", parser);
        blocks.add(blockElement);

        // Only the first answer flagged right is shown; if none is flagged, just the caption is
        // returned.
        for (Block block : cardQuiz().getBlocksAnswers()) {
            if (block.isRight()) {
                blockElement = BlockElement.blockElementFromBlock(block, parser);
                blockElement.spannableText().setSpan(new ForegroundColorSpan(ConfigurationManager.sharedInstance().colorForKey("sequence.quiz.verso.rightAnswer.text")), 0, blockElement.spannableText().length(), 0);
                blocks.add(blockElement);
                break;
            }
        }

        return blocks;
    }

    private BlockElement gapBlock() {
        return BlockElement.gapBlockElement(GAP_HEIGHT);
    }

    private List<BlockInterface> userAnswerBlocks(BlockInterface userAnswer) {
        List<BlockInterface> blocks = new ArrayList<>();

        BlockElement blockElement = BlockElement.textBlockElement("<b>" + LocalizationManager.sharedInstance().localizedString("AnswerCardViewController.yourAnswer.caption") + "</>", parser);
        blockElement.spannableText().setSpan(new ForegroundColorSpan(ConfigurationManager.sharedInstance().colorForKey("sequence.quiz.verso.userAnswer.text")), 0, blockElement.spannableText().length(), 0);
        blocks.add(blockElement);

        // The answer text takes the same color as its caption, whether the answer was right or
        // wrong.
        blockElement = BlockElement.blockElementFromBlock(userAnswer, parser);
        blockElement.spannableText().setSpan(new ForegroundColorSpan(ConfigurationManager.sharedInstance().colorForKey("sequence.quiz.verso.userAnswer.text")), 0, blockElement.spannableText().length(), 0);
        blocks.add(blockElement);

        return blocks;
    }

    private List<BlockInterface> commentBlocks() {
        List<BlockInterface> blocks = new ArrayList<>();

        ImmutableList<Block> commentBlocks = cardQuiz().getBlocksComment();
        // With no comment blocks the whole section, including its padding and trailing spacing, is
        // left out, so the caller's gaps on either side end up next to each other.
        if (commentBlocks.size() != 0) {

            // A 10 dp horizontal inset is converted to pixels, and the same Rect is shared by
            // every block in the comment box.
            int inset = Utils.dpToPixel(getContext(), 10);
            Rect insets = new Rect(inset, 0, inset, 0);
            int backgroundColor = ConfigurationManager.sharedInstance().colorForKey("sequence.quiz.verso.comment.background");

            // Colored gaps before and after the comments pad the box vertically, with the same
            // background and insets so the box reads as one piece.
            BlockElement blockElement = gapBlock();
            blockElement.setBackgroundColor(backgroundColor);
            blockElement.setBackgroundInsetsValue(insets);
            blocks.add(blockElement);

            for (Block block : commentBlocks) {
                blockElement = BlockElement.blockElementFromBlock(block, parser);
                blockElement.setBackgroundColor(backgroundColor);
                blockElement.setBackgroundInsetsValue(insets);
                blockElement.spannableText().setSpan(new ForegroundColorSpan(ConfigurationManager.sharedInstance().colorForKey("sequence.quiz.verso.comment.text")), 0, blockElement.spannableText().length(), 0);
                blocks.add(blockElement);
            }

            blockElement = gapBlock();
            blockElement.setBackgroundColor(backgroundColor);
            blockElement.setBackgroundInsetsValue(insets);
            blocks.add(blockElement);

            // An uncolored gap of one line spacing separates the box from the next section.
            blockElement = BlockElement.gapBlockElement(ConfigurationManager.sharedInstance().applicationUIFontSizeForKey("lineSpacing"));
            blocks.add(blockElement);

        }

        return blocks;
    }

    private List<BlockInterface> questionBlocks() {
        List<BlockInterface> blocks = new ArrayList<>();

        BlockElement blockElement = BlockElement.textBlockElement("<b>" + LocalizationManager.sharedInstance().localizedString("AnswerCardViewController.questionReminder.caption") + "</>", parser);
        blockElement.spannableText().setSpan(new ForegroundColorSpan(ConfigurationManager.sharedInstance().colorForKey("sequence.quiz.verso.question.text")), 0, blockElement.spannableText().length(), 0);
        blocks.add(blockElement);

        // Twice the configured line spacing separates the reminder caption from the question.
        blockElement = BlockElement.gapBlockElement(ConfigurationManager.sharedInstance().applicationUIFontSizeForKey("lineSpacing") * 2);
        blocks.add(blockElement);


        for (BlockInterface block : cardQuiz().getBlocksQuestion()) {
            // Banner and gap blocks are left out of the question reminder
            if (block.blockType() == BlockType.Banner || block.blockType() == BlockType.Gap)
                continue;

            blockElement = BlockElement.blockElementFromBlock(block, parser);
            blockElement.spannableText().setSpan(new ForegroundColorSpan(ConfigurationManager.sharedInstance().colorForKey("sequence.quiz.verso.question.text")), 0, blockElement.spannableText().length(), 0);
            blocks.add(blockElement);
        }

        return blocks;
    }

    private BlockElement flipButtonBlock() {
        // Pressing the button posts a flip event on the default bus, carrying this element and the
        // card; the element is final so that the anonymous action can refer to it.
        final BlockElement element = BlockElement.blockElement(BlockType.Button);
        element.setText(LocalizationManager.sharedInstance().localizedString("globals.back"));
        element.setAction("BlockElement.action");
        element.setBlockElementAction(new BlockElement.Action() {
            @Override
            protected void execute() {
                EventBus.getDefault().post(new CardFlipFragment.FlipEvent(element, card));
            }
        });

        return element;
    }

    /**
     * The index is also written into the arguments, so a fragment recreated from them shows the
     * same answer. Existing views are removed before the list is configured again. The view must
     * already exist, since blocksList is used directly.
     */
    public void setAnswerIndex(int userAnswerIndex) {
        this.userAnswerIndex = userAnswerIndex;
        if (getArguments() != null)
            getArguments().putInt(USER_ANSWER_INDEX_KEY, userAnswerIndex);
        blocksList.getScrollViewContentLayout().removeAllViews();
        blocksList.configureWithBlocks(getActivity(), blocksList(), cellsBackgroundColor());
    }

}
