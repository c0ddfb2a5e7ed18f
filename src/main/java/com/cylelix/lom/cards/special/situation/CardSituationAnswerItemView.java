/*
 * Draws one selectable situation answer as a rounded row. Its colors follow the view's selected
 * and activated states, and a validate label slides in while the row is checked. The row acts as a
 * two-tap control: the first tap checks it and reports onAnswerClicked, and a tap on an already
 * checked row reports onAnswerConfirmed. setChecked drives the state: it marks the view activated,
 * mirrors the checked flag into the selected state and animates the validate label. Colors, radius
 * and texts are read from ConfigurationManager and LocalizationManager when the view is built.
 */
package com.cylelix.lom.cards.special.situation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelix.lom.R;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.utils.Utils;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.util.Map;

public class CardSituationAnswerItemView extends FrameLayout implements Checkable {

    /**
     * Duration in milliseconds of each slide and scale of the validate label.
     */
    private static final long ANIMATION_DURATION = 300;
    /**
     * Border width in dp for the checked background, converted to pixels by Utils.dpToPixel.
     */
    private static final int STROKE_WIDTH_CHECKED = 2;

    /**
     * Callbacks for the two tap stages; both receive this view and its configured block.
     */
    public interface Listener {
        void onAnswerClicked(CardSituationAnswerItemView view, Block block);

        void onAnswerConfirmed(CardSituationAnswerItemView view, Block block);
    }

    @Bind(R.id.answer)
    TextView answerTextView;
    @Bind(R.id.validate)
    TextView validateTextView;
    @Bind(R.id.validate_background)
    View validateBackground;
    @Bind(R.id.layout)
    LinearLayout layout;

    private ConfigurationManager configuration;
    private StateListDrawable backgroundDrawable;
    private Block block;
    /**
     * The checked flag, copied into the view's selected state by setChecked.
     */
    private boolean isChecked = false;
    private Listener listener;
    private int borderColor;

    public CardSituationAnswerItemView(Context context) {
        super(context);
        init();
    }

    public CardSituationAnswerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardSituationAnswerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Order matters: the layout must be inflated and bound before the animate calls and drawables
     * touch the bound views, and configuration must be set before the create methods read it.
     */
    private void init() {
        setClipChildren(true);

        inflate(getContext(), R.layout.view_card_situation_answer_item, this);

        ButterKnife.bind(this);

        // Zero-duration animations put the validate pieces in their hidden pose at once: the
        // background is collapsed to zero width and the text is shifted 200 pixels right.
        validateBackground.animate().scaleX(0).setDuration(0);
        validateTextView.animate().translationX(200).setDuration(0);

        configuration = ConfigurationManager.sharedInstance();

        backgroundDrawable = createBackground();
        layout.setBackgroundDrawable(backgroundDrawable);
        answerTextView.setTextColor(createTextColor());
        configuration.configureLabel(validateTextView, "trainingGame.answer.validate.text", configuration.applicationUIFontSizeForKey("buttonTitle"));
        validateBackground.setBackgroundDrawable(createValidationBackground());
        validateTextView.setText(LocalizationManager.sharedInstance().localizedString("globals.validate"));

        // The view starts not activated, so it shows the default colors until setChecked is first
        // called on it.
        setActivated(false);
    }

    /**
     * ColorStateList uses the first matching state set, so selected wins over activated and the
     * empty set catches everything else. The selected state takes the "selected.text" key, the
     * activated state takes the "deselected.text" key, and the default takes the "default.text"
     * key.
     */
    private ColorStateList createTextColor() {
        int normal = configuration.colorForKey("trainingGame.answer.default.text");
        int activated = configuration.colorForKey("trainingGame.answer.selected.text");
        int selected = configuration.colorForKey("trainingGame.answer.deselected.text");

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected}, // selected
                new int[]{android.R.attr.state_activated}, // activated
                new int[]{}, // default
        };
        int[] colors = new int[]{
                activated,
                selected,
                normal,
        };

        return new ColorStateList(states, colors);
    }

    /**
     * The configured radius is in dp and is converted to pixels. Corner radii are x/y pairs from
     * top-left clockwise, so only the top-right and bottom-right corners are rounded.
     */
    private Drawable createValidationBackground() {
        int defaultColor = configuration.colorForKey("trainingGame.answer.validate.background");
        int radius = Utils.dpToPixel(getContext(), configuration.integerForKey("trainingGame.answer.radius"));


        GradientDrawable drawableDefault = new GradientDrawable();
        drawableDefault.setColor(defaultColor);
        drawableDefault.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});

        return drawableDefault;
    }

    /**
     * StateListDrawable uses the first added state that matches, so the order of addition sets
     * priority. A checked (selected) row shows the "selected" fill with a border in the validate
     * background color. An activated row shows the "deselected" fill, and WILD_CARD matches
     * anything else. Example: after a sibling row is picked, this row is activated but not
     * selected and shows the deselected fill.
     */
    private StateListDrawable createBackground() {
        StateListDrawable background = new StateListDrawable();

        int normal = configuration.colorForKey("trainingGame.answer.default.background");
        int activated = configuration.colorForKey("trainingGame.answer.selected.background");
        int selected = configuration.colorForKey("trainingGame.answer.deselected.background");
        int border = configuration.colorForKey("trainingGame.answer.validate.background");
        final int radius = Utils.dpToPixel(getContext(), configuration.integerForKey("trainingGame.answer.radius"));
        borderColor = border;

        GradientDrawable drawableDefault = new GradientDrawable();
        drawableDefault.setColor(normal);
        drawableDefault.setCornerRadius(radius);

        GradientDrawable drawableSelected = new GradientDrawable();
        drawableSelected.setColor(activated);
        drawableSelected.setCornerRadius(radius);
        drawableSelected.setStroke(Utils.dpToPixel(getContext(), STROKE_WIDTH_CHECKED), border);

        GradientDrawable drawableUnselected = new GradientDrawable();
        drawableUnselected.setColor(selected);
        drawableUnselected.setCornerRadius(radius);

        background.addState(new int[]{android.R.attr.state_selected}, drawableSelected);
        background.addState(new int[]{android.R.attr.state_activated}, drawableUnselected);
        background.addState(StateSet.WILD_CARD, drawableDefault);

        return background;
    }

    public void configureWithBlock(Block block) {
        this.block = block;

        SpannableString answerText = block.spannableText();
        // This line needs block.getValue() to be a Map whose "points" entry is an Integer;
        // otherwise the cast or the unboxing throws.
        SpannableString spaces = new SpannableString(String.format(" (%d)", ((Integer) ((Map<String, Object>) block.getValue()).get("points")).intValue()));
        answerTextView.setText(answerText, TextView.BufferType.SPANNABLE);
    }

    /**
     * With no listener a tap does nothing, not even toggle. An unchecked row is toggled to checked
     * and reported through onAnswerClicked. A checked row is never unchecked here; a second tap
     * confirms it instead.
     */
    @OnClick(R.id.layout)
    public void onAnswerClick() {
        if (listener != null) {
            if (isChecked) {
                listener.onAnswerConfirmed(this, block);
            } else {
                toggle();
                if (isChecked) {
                    listener.onAnswerClicked(this, block);
                }
            }
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Activated is set on every call, including when unchecking, so a row never returns to its
        // default colors once setChecked has run; selected then tracks the checked flag.
        setActivated(true);
        isChecked = checked;
        setSelected(isChecked);
        showValidateButton(isChecked);
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
        invalidate();
    }

    /**
     * Both branches pin the pivot at the validate text's width, so the background scales around
     * that x position. Showing scales it to full width and slides the text back to 0. Hiding
     * scales it to 0 and moves the text 200 pixels right, each over ANIMATION_DURATION. Before
     * layout getWidth is 0, which puts the pivot at the left edge.
     */
    private void showValidateButton(boolean show) {
        if (show) {
            validateBackground.setPivotX(validateTextView.getWidth());
            validateBackground.animate().scaleX(1.0f).setDuration(ANIMATION_DURATION);
            validateTextView.animate().translationX(0).setDuration(ANIMATION_DURATION);
        } else {
            validateBackground.setPivotX(validateTextView.getWidth());
            validateBackground.animate().scaleX(0.0f).setDuration(ANIMATION_DURATION);
            validateTextView.animate().translationX(200).setDuration(ANIMATION_DURATION);
        }
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Block getBlock() {
        return block;
    }
}
