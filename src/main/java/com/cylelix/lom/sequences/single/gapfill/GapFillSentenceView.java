/*
 * A TextView for the gap-fill question that always holds four lines, is centred vertically and
 * takes its text style from the "game.gapfill.question.text" configuration keys.
 */
package com.cylelix.lom.sequences.single.gapfill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

public class GapFillSentenceView extends TextView
{
    public GapFillSentenceView(Context context)
    {
        super(context);
        init(context);
    }

    public GapFillSentenceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public GapFillSentenceView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        // Equal minimum and maximum line counts keep the height fixed at four lines whatever the
        // sentence length.
        setMinLines(4);
        setMaxLines(4);
        setGravity(Gravity.CENTER_VERTICAL);
        ConfigurationManager.sharedInstance().configureTextView(this, "game.gapfill.question.text", "body", "game.gapfill.question.text");
    }
}
