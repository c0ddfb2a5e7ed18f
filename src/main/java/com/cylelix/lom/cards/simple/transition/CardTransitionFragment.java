/*
 * Builds the block list for a transition card: its blocks, preceded by the sequence's transition
 * title blocks, and always wrapped between two centering spacers, unlike information cards, where
 * centering is optional. It also colours the cells from the card's background value, passing the
 * parent's colour as the default.
 */
package com.cylelix.lom.cards.simple.transition;

import android.os.Bundle;

import com.galrora.colorUtils.ColorUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.cards.simple.CardSimpleFragment;
import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardTransition;
import com.cylelix.lom.data.types.BlockType;

import java.util.List;

public class CardTransitionFragment extends CardSimpleFragment {

    public static CardTransitionFragment newInstance(Card card) {
        Bundle args = new Bundle();
        // populate bundle

        args.putString("id", card.getUid());

        CardTransitionFragment fragment = new CardTransitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<? extends BlockInterface> blocksList() {
        CardTransition card = cardTransition();

        List<BlockInterface> blocksList = (List<BlockInterface>) (List) card.getBlocks().list();

        List<BlockInterface> titleBlocks = card.getSequence().sequenceTransitionTitleBlocks();
        if(titleBlocks != null && titleBlocks.size() > 0){
            // Inserting at 0 keeps the titles first and in their given order.
            blocksList.addAll(0,titleBlocks);//adding title blocks
        }

        // the top spacer goes right after the last leading gap or the first banner, or at the top
        int insertIndex = 0;
        int index = 0;
        // For Gap, Banner, Text the loop gives insertIndex 2, so the spacer lands after the
        // banner. A list with no gap or banner keeps 0, and the spacer goes first.
        for (BlockInterface blockInterface : blocksList) {
            index = index + 1;
            if (blockInterface.blockType() == BlockType.Gap) {
                insertIndex = index;
            } else if (blockInterface.blockType() == BlockType.Banner) {
                insertIndex = index;
                break;
            }
        }
        blocksList.add(insertIndex, BlockElement.centerBlockElement());
        blocksList.add(BlockElement.centerBlockElement());

        return blocksList;
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_card_transition;
    }

    private CardTransition cardTransition() {
        return (CardTransition) this.card;
    }

    @Override
    protected int cellsBackgroundColor() {
        // The inherited cell colour is handed to ColorUtils as the default for the card's
        // background value.
        return ColorUtils.representedColorWithDefault(cardTransition().getBackground(), super.cellsBackgroundColor());
    }
}
