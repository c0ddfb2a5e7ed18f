/*
 * Shows one face of a flash card, front or back chosen by a boolean passed at creation. It reuses
 * the information card assembly with that face's blocks and centering flag. A button block is
 * appended whose tap posts a flip event on the default EventBus, carrying the button and the card
 * and leaving the flip to whoever listens. The front button shows the card's own caption; the back
 * one shows a localized back label.
 */
package com.cylelix.lom.cards.simple.information.flip;

import android.os.Bundle;

import com.cylelix.lom.cards.flip.CardFlipFragment;
import com.cylelix.lom.cards.simple.information.CardInformationFragment;
import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardFlash;
import com.cylelix.lom.data.types.BlockType;
import com.cylelix.lom.utils.localization.LocalizationManager;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CardInformationFlipFragment extends CardInformationFragment {

    private static final String FLIP_CARD_RECTO_KEY = "recto";

    /**
     * Read in onCreate from the arguments. It stays false, which selects the back face, when no
     * arguments are set.
     */
    private boolean recto;

    public static CardInformationFlipFragment newInstance(Card card, boolean recto) {
        Bundle args = new Bundle();
        // populate bundle
        args.putString("id", card.getUid());
        args.putBoolean(FLIP_CARD_RECTO_KEY, recto);

        CardInformationFlipFragment fragment = new CardInformationFlipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            recto = arguments.getBoolean(FLIP_CARD_RECTO_KEY);
        }
    }

    @Override
    protected List<? extends BlockInterface> blocksList() {
        List<? extends BlockInterface> blocks = super.blocksList();
        ((List<BlockInterface>) blocks).add(flipButtonBlock());
        return blocks;
    }

    private BlockElement flipButtonBlock() {
        final BlockElement element = BlockElement.blockElement(BlockType.Button);
        if (recto) {
            element.setText(cardFlash().getButtonCaption());
        } else {
            element.setText(LocalizationManager.sharedInstance().localizedString("globals.back"));
        }
        element.setAction("BlockElement.action");
        element.setBlockElementAction(new BlockElement.Action() {
            @Override
            protected void execute() {
                // element and card are read when the button is tapped, not when the block is
                // built.
                EventBus.getDefault().post(new CardFlipFragment.FlipEvent(element, card));
            }
        });
        return element;
    }

    @Override
    protected List<BlockInterface> blocksToDisplay() {
        List blocks;
        if (recto) {
            blocks = cardFlash().getBlocksRecto().list();
        } else {
            blocks = cardFlash().getBlocksVerso().list();
        }
        return blocks;
    }

    @Override
    protected boolean shouldCenterContent() {
        // Each face has its own centering flag, so the front can be centered while the back is
        // not.
        return recto ? cardFlash().isCenterRectoContent() : cardFlash().isCenterVersoContent();
    }

    private CardFlash cardFlash() {
        return (CardFlash) this.card;
    }
}
