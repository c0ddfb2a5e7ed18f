/*
 * Builds the block list for an information card: the card's blocks, preceded by any sequence title
 * blocks, and optionally wrapped between two centering spacers. shouldCenterContent and
 * blocksToDisplay are the hooks that subclasses override to pick other blocks and another
 * centering flag while reusing this assembly.
 */
package com.cylelix.lom.cards.simple.information;

import android.os.Bundle;

import com.cylelix.lom.R;
import com.cylelix.lom.cards.simple.CardSimpleFragment;
import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardInfo;
import com.cylelix.lom.data.types.BlockType;

import java.util.List;

public class CardInformationFragment extends CardSimpleFragment {

    public static CardInformationFragment newInstance(Card card) {
        Bundle args = new Bundle();
        // populate bundle

        args.putString("id", card.getUid());

        CardInformationFragment fragment = new CardInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<? extends BlockInterface> blocksList() {
        List<BlockInterface> blocksToDisplay = blocksToDisplay();

        List<BlockInterface> titleBlocks = card.getSequence().sequenceTitleBlocks();
        if(titleBlocks != null && titleBlocks.size() > 0){
            // Inserting at index 0 keeps the title blocks above the card content and in their own
            // order.
            blocksToDisplay.addAll(0,titleBlocks);//adding title blocks
        }

        if (shouldCenterContent()) {
            // the top spacer goes right after the last leading gap or the first banner, or at the top
            int insertIndex = 0;
            int index = 0;
            // For Gap, Text, Banner the loop stops at the banner with insertIndex 3. For Text,
            // Gap, Text, with no banner, it runs to the end and leaves 2, just after the gap.
            for (BlockInterface blockInterface : blocksToDisplay) {
                index = index + 1;
                if (blockInterface.blockType() == BlockType.Gap) {
                    insertIndex = index;
                } else if (blockInterface.blockType() == BlockType.Banner) {
                    insertIndex = index;
                    break;
                }
            }
            blocksToDisplay.add(insertIndex, BlockElement.centerBlockElement());
            // A second spacer at the very end balances the first, so the content sits between the
            // two.
            blocksToDisplay.add(BlockElement.centerBlockElement());
        }

        return blocksToDisplay;
    }

    protected boolean shouldCenterContent() {
        return cardInformation().isCenterContent();
    }

    protected List<BlockInterface> blocksToDisplay() {
        CardInfo cardInfo = cardInformation();
        // The cast through the raw List type makes the block list usable as BlockInterface
        // elements; a cast never copies the list.
        return (List<BlockInterface>) (List) cardInfo.getBlocks().list();
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_card_information;
    }

    private CardInfo cardInformation() {
        return (CardInfo) this.card;
    }
}
