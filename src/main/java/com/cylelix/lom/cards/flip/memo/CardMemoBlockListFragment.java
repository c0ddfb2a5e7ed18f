/*
 * One side of a memo card: a BlocksList showing a list of blocks on a rounded, bordered
 * background. configureWithBlocks must be called before the view is created, because onViewCreated
 * hands the stored list to the BlocksList. isTouchInside lets the parent test whether a tap landed
 * on this side.
 */
package com.cylelix.lom.cards.flip.memo;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.blocksList.BlocksList;
import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.utils.Utils;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.util.List;

public class CardMemoBlockListFragment extends Fragment
{
    @Bind(R.id.blocks_list) protected BlocksList blocksList;
    protected List<BlockInterface> blocks;

    ///////////////////////////////////////////////
    //region Lifecycle
    ///////////////////////////////////////////////

    public static CardMemoBlockListFragment newInstance()
    {
        return new CardMemoBlockListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fragmentLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // blocks is still null unless configureWithBlocks ran first; subclasses can override
        // cellsBackgroundColor to change the value passed for the cells.
        blocksList.configureWithBlocks(getActivity(), blocks, cellsBackgroundColor());

        // Border, fill and corner radius come from configuration keys. The radius is read in dp
        // and converted to pixels below, as is the fixed 2 dp stroke width.
        int borderColor = ConfigurationManager.sharedInstance().colorForKey("memoCards.standard.border");
        int backgroundColor = ConfigurationManager.sharedInstance().colorForKey("memoCards.standard.background");
        int cornerRadius = ConfigurationManager.sharedInstance().integerForKey("memoCards.radius");

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius(Utils.dpToPixel(view.getContext(), cornerRadius));
        drawable.setStroke(Utils.dpToPixel(view.getContext(), 2), borderColor); // TODO 2 dp en dur, ajouter une config ?

        blocksList.setBackgroundDrawable(drawable);
    }

    //endregion

    ///////////////////////////////////////////////
    //region Configuration
    ///////////////////////////////////////////////

    public void configureWithBlocks(List<? extends BlockInterface> b)
    {
        // The cast does not copy, so the padding goes into the caller's own list: [A, B] becomes
        // [center, A, B, center], and an empty list becomes [center, center]. b must not be null.
        blocks = (List<BlockInterface>) b;

        blocks.add(0, BlockElement.centerBlockElement());
        blocks.add(BlockElement.centerBlockElement());
    }

    //endregion

    ///////////////////////////////////////////////
    //region Configuration
    ///////////////////////////////////////////////

    protected int fragmentLayout()
    {
        return R.layout.fragment_card_memo_recto;
    }

    protected int cellsBackgroundColor()
    {
        return 0;
    }

    //endregion

    ///////////////////////////////////////////////
    //region Touch
    ///////////////////////////////////////////////

    public boolean isTouchInside(MotionEvent event, int offsetX, int offsetY)
    {
        boolean inside = false;
        Rect rect = new Rect();
        if(this.getView() != null)
        {
            // The hit rect is in the parent's coordinates, and shifting it by the offset follows a
            // side that has been translated. Example: rect (0,0,400,600) with offsetX 50 becomes
            // (50,0,450,600), so a touch at x 420 counts and one at x 30 does not.
            this.getView().getHitRect(rect);
            rect.offset(offsetX, offsetY);
            int touchX = (int)event.getX();
            int touchY = (int)event.getY();
            inside = rect.contains(touchX, touchY);
        }
        return inside;
    }

    //endregion
}
