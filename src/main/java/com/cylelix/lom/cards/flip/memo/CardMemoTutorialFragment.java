/*
 * Memo card whose two sides come from tutorial data instead of a stored card.
 * configureWithTutorialData turns the "recto" and "verso" lists of maps into block elements
 * through the shared markup parser. It must run before the view is created, because the side
 * fragments are built once, on first request, from rectoBlockList and versoBlockList.
 */
package com.cylelix.lom.cards.flip.memo;

import android.support.v4.app.Fragment;
import android.view.View;

import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CardMemoTutorialFragment extends CardMemoFragment implements View.OnTouchListener
{
    private static final String FLIP_CARD_RECTO_KEY = "recto";
    private static final String FLIP_CARD_VERSO_KEY = "verso";

    ///////////////////////////////////////////////
    //region Lifecycle
    ///////////////////////////////////////////////

    public static CardMemoTutorialFragment newInstance()
    {
        return new CardMemoTutorialFragment();
    }

    public void configureWithTutorialData(Map<String, Object> tutorialData)
    {
        // Both keys must map to lists, since a missing key gives null and the loop below then
        // throws NullPointerException. An empty list still yields a side holding the two center
        // padding elements.
        List<Map<String, Object>> rectoBlockList = (List<Map<String, Object>>) tutorialData.get(FLIP_CARD_RECTO_KEY);
        List<Map<String, Object>> versoBlockList = (List<Map<String, Object>>) tutorialData.get(FLIP_CARD_VERSO_KEY);

        List<BlockInterface> rectoBlockInterfaces = new ArrayList<>();
        List<BlockInterface> versoBlockInterfaces = new ArrayList<>();

        for (Map<String, Object> map : rectoBlockList)
        {
            rectoBlockInterfaces.add(BlockElement.blockElementFromMap(map, MarkupParserManager.sharedParser()));
        }

        for (Map<String, Object> map : versoBlockList)
        {
            versoBlockInterfaces.add(BlockElement.blockElementFromMap(map, MarkupParserManager.sharedParser()));
        }

        // These are new lists, so the padding that CardMemoBlockListFragment adds later does not
        // touch the lists inside the caller's map.
        this.rectoBlockList = rectoBlockInterfaces;
        this.versoBlockList = versoBlockInterfaces;
    }

    //endregion

    ///////////////////////////////////////////////
    //region Layout
    ///////////////////////////////////////////////

    @Override
    protected Fragment rectoFragment()
    {
        // Created on the first call and cached, as in the base class.
        if (rectoFragment == null)
        {
            rectoFragment = CardMemoBlockListFragment.newInstance();
            rectoFragment.configureWithBlocks(rectoBlockList);
        }
        return rectoFragment;
    }

    @Override
    protected Fragment versoFragment()
    {
        if (versoFragment == null) {
            versoFragment = CardMemoBlockListFragment.newInstance();
            versoFragment.configureWithBlocks(versoBlockList);
        }
        return versoFragment;
    }

    //endregion
}
