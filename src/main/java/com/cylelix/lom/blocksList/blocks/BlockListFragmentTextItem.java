/*
 * A text-only row: after the base background is painted, the block's styled text is shown in black
 * with the parser's line spacing and a configured bottom margin. finalizeConfiguration must run
 * first so that titleTextView is bound.
 */
package com.cylelix.lom.blocksList.blocks;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cylelix.lom.R;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

public class BlockListFragmentTextItem extends BlockListFragmentItem
{
    @Bind(R.id.title_text_view) protected TextView titleTextView;

    public BlockListFragmentTextItem(Context context)
    {
        super(context);
    }

    public void configureWithBlockAndBackgroundColor(BlockInterface block, @ColorInt int backgroundColor)
    {
        super.configureWithBlockAndBackgroundColor(block, backgroundColor);
        // A null spannableText reaches setText unchecked here, unlike in
        // BlockListFragmentTextImageItem.
        titleTextView.setText(block.spannableText(), TextView.BufferType.SPANNABLE);
        titleTextView.setTextColor(Color.BLACK);
        // The parser value is added in pixels, and the 1.3 multiplier widens each line by a
        // further 30%.
        titleTextView.setLineSpacing(block.getParser().getLineSpacing(), 1.3f);
        // The cast requires the title's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleTextView.getLayoutParams();

        // The configured lineSpacing value is used as pixels with no dp conversion, and the cast
        // below truncates it, so 12.7 becomes 12.
        float bottomMargin = ConfigurationManager.sharedInstance().applicationUIFontSizeForKey("lineSpacing");
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, (int) bottomMargin);
        titleTextView.setLayoutParams(params);

    }
}
