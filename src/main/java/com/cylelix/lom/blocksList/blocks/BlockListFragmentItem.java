/*
 * Base row view for the block list. Subclasses call ButterKnife binding through
 * finalizeConfiguration, then fill the row in configureWithBlockAndBackgroundColor, and this class
 * paints the background there. A block without insets gets its own color on the whole row. A block
 * with insets gets a colored child view held in by margins, drawn over the list's background
 * color.
 */
package com.cylelix.lom.blocksList.blocks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cylelix.lom.data.interfaces.BlockInterface;

public class BlockListFragmentItem extends FrameLayout
{
    /**
     * Receives media callbacks from the row. It is only stored and returned here.
     */
    private Delegate delegate;

    /**
     * Set only when the block has background insets, and left null otherwise.
     */
    protected View insetBackgroundView;

    public BlockListFragmentItem(Context context)
    {
        super(context);
    }

    public void finalizeConfiguration()
    {
        // Inject views from butterknife
        ButterKnife.bind(this, this);
    }

    public void configureWithBlockAndBackgroundColor(BlockInterface block, @ColorInt int backgroundColor)
    {
        Rect backgroundInsets = block.backgroundInsetsValue();

        if(backgroundInsets == null) {
            Integer color = block.backgroundColor();
            // A transparent block color falls back to the caller's background color, so the row is
            // never see-through.
            if(color == Color.TRANSPARENT) {
                color = backgroundColor;
            }
            setBackgroundColor(color);
        } else {
            insetBackgroundView = new View(getContext());
            LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(backgroundInsets.left, backgroundInsets.top, backgroundInsets.right, backgroundInsets.bottom);
            insetBackgroundView.setBackgroundColor(block.backgroundColor());
            // Index 0 places the inset view behind every child from the layout, so it acts as a
            // background.
            addView(insetBackgroundView, 0, params);

            setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Plain rows answer false. Subclasses can override this to mark a special center block.
     */
    public boolean isSpecialCenterBlock()
    {
        return false;
    }

    public interface Delegate
    {
        void blockDidStartAudio(BlockInterface block);
        void blockDidPlayVideo(BlockInterface block);
        void blockDidDisplayImage(BlockInterface block);
    }

    public Delegate getDelegate()
    {
        return delegate;
    }

    public void setDelegate(Delegate delegate)
    {
        this.delegate = delegate;
    }

    protected void onFinishInflate()
    {
        super.onFinishInflate();
    }
}
