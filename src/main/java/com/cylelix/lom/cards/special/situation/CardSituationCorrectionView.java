/*
 * Shows a situation card's comment blocks in a block list, framed by spacers and a localized
 * comment title, with a continue strip underneath. configureWithCard fills the list and stores the
 * card. The view then acts as the block list's delegate: it reports each image shown, video played
 * or audio started to the activity tracker, together with that card. A press on the continue
 * button goes to the registered listener, which decides what comes next.
 */
package com.cylelix.lom.cards.special.situation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelix.lom.R;
import com.cylelix.lom.blocksList.BlocksList;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentItem;
import com.cylelix.lom.data.ActivitiesTracker;
import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.impl.CardSituation;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.util.List;

public class CardSituationCorrectionView extends LinearLayout implements BlockListFragmentItem.Delegate
{
    // ==============================================
    // region Constants

    private static final String NEXT_IMAGE_NAME = "ui/traininggame/next_button.png";
    private static final String NEXT_IMAGE_NAME_HIGHLIGHTED = "ui/traininggame/next_button_highlighted.png";

    // endregion

    // ==============================================
    // region Variables

    @Bind(R.id.block_list) BlocksList blockList;
    @Bind(R.id.continue_view) CardSituationContinueView continueView;

    /**
     * Shared singletons fetched once in init and used by the label and text helpers below.
     */
    private ConfigurationManager configuration;
    private LocalizationManager localization;
    private Listener listener;
    /**
     * Set by configureWithCard and passed to the activity tracker with every block event; it stays
     * null until then.
     */
    private CardSituation card;

    // endregion

    // ==============================================

    // region Lifecycle

    public CardSituationCorrectionView(Context context)
    {
        super(context);
        init();
    }

    public CardSituationCorrectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CardSituationCorrectionView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        inflate(getContext(), R.layout.view_card_situation_correction, this);
        // Binding must follow inflation. continueView can only be configured after binding and
        // after localization has been set.
        ButterKnife.bind(this);

        // Initialization
        configuration = ConfigurationManager.sharedInstance();
        localization = LocalizationManager.sharedInstance();

        // Configuration
        continueView.configure(localization.localizedString("globals.continue"));
    }

    private void configureTitle()
    {
        TextView titleTextView = new TextView(getContext());
        configuration.configureLabel(titleTextView, localization.localizedString("globals.comment"), "trainingGame.end.title.text", configuration.applicationUIFontSizeForKey("title"));
        blockList.getScrollViewContentLayout().addView(titleTextView);
    }

    @SuppressWarnings("unchecked")
    public void configureWithCard(CardSituation card)
    {
        this.card = card;
        // The double cast only changes the static type of the list that list() returned; the
        // inserts below go into that same list.
        List<BlockInterface> blocks = (List<BlockInterface>) (List<?>) card.getBlocksComment().list();
        // For comment blocks [a, b] the list becomes [spacer, title, a, b, spacer]: a spacer at
        // index 0, the title at index 1, and a second spacer appended at the end.
        blocks.add(0, BlockElement.centerBlockElement()); // Espace de délimitation
        BlockElement titleBlock = BlockElement.textBlockElement(localization.localizedString("globals.comment"));
        blocks.add(1, titleBlock);
        blocks.add(BlockElement.centerBlockElement()); // Espace de délimitation
        blockList.configureWithBlocks(getContext(), blocks, 0);
        // The card was stored before the delegate is set, so delegate callbacks always have a card
        // to give the tracker.
        blockList.setBlockDelegate(this);
    }

    // endregion

    // ==============================================

    // region User Interaction

    @OnClick(R.id.continue_button)
    public void continueTrainingGame()
    {
        // With no listener the press is ignored.
        if(listener != null)
            listener.cardSituationCorrectionDidFinish(this);
    }

    // endregion

    // ==============================================

    // region Listener

    public interface Listener
    {
        void cardSituationCorrectionDidFinish(CardSituationCorrectionView view);
    }

    /**
     * Only one listener is kept; each call replaces the previous one, and null turns notifications
     * off.
     */
    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    @Override
    public void blockDidDisplayImage(BlockInterface block)
    {
        // Reports the block together with the card stored by configureWithCard, which is null if
        // that was never called.
        ActivitiesTracker.sharedInstance().addImageDisplayedFromCard(block, card);
    }

    @Override
    public void blockDidPlayVideo(BlockInterface block)
    {
        ActivitiesTracker.sharedInstance().addVideoPlayedFromCard(block, card);
    }

    @Override
    public void blockDidStartAudio(BlockInterface block)
    {
        ActivitiesTracker.sharedInstance().addAudioPlayedFromCard(block, card);
    }

    // endregion
}
