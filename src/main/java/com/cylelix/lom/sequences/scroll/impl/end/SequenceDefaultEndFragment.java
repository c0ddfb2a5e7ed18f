/*
 * Shows the screen at the end of a regular sequence. It has a background tinted from configuration
 * and, when the sequence has coaching, covered by the coaching's image, along with a check icon, a
 * caption and a rounded block holding the completion message. All setup runs in onCreateView right
 * after the fields are bound, and ends with refreshCompletionMessage. The message is the
 * sequence's own completion text while at least one unlocked coaching is still incomplete. Once
 * none remain, a configured all-coachings message replaces it if that message is non-empty.
 */
package com.cylelix.lom.sequences.scroll.impl.end;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.sequences.end.SequenceEndFragment;
import com.cylelix.lom.utils.Utils;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

public class SequenceDefaultEndFragment extends SequenceEndFragment {

    @Bind(R.id.background_image_view)
    protected ImageView backgroundImageView;

    @Bind(R.id.card_check_image_view)
    protected ImageView checkCardImageView;

    @Bind(R.id.title_text_view)
    protected TextView titleTextView;

    @Bind(R.id.description_text_view)
    protected TextView descriptionTextView;

    @Bind(R.id.block_message_layout)
    protected LinearLayout blockMessageLayout;

    @Bind(R.id.back_button)
    protected Button backButton;

    /**
     * The arguments hold only the sequence uid, under the key "id".
     */
    public static SequenceDefaultEndFragment newInstance(Sequence sequence) {
        Bundle args = new Bundle();
        args.putString("id", sequence.getUid());

        SequenceDefaultEndFragment f = new SequenceDefaultEndFragment();
        f.setArguments(args);

        return f;
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_sequence_default_end;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fragmentLayout(), container, false);
        ButterKnife.bind(this, view);

        backgroundImageView.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("sequence.end.background"));

        // The message block background is a rounded rectangle built in code, with its radius and
        // colour read from configuration.
        GradientDrawable descBackground = new GradientDrawable();
        // The configured radius is passed through Utils.dpToPixel with the application context
        // before it is applied.
        descBackground.setCornerRadius(Utils.dpToPixel(getActivity().getApplicationContext(),ConfigurationManager.sharedInstance().integerForKey("sequence.end.support.background.radius")));
        descBackground.setColor(ConfigurationManager.sharedInstance().colorForKey("sequence.end.support.background"));
        blockMessageLayout.setBackgroundDrawable(descBackground);
        ConfigurationManager.sharedInstance().configureButton(backButton, LocalizationManager.sharedInstance().localizedString("globals.continue"), "sequence.end.button");

        checkCardImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile("ui/cards/card_check.png"));

        // Without coaching, the background image view keeps only the tint set above.
        if (sequence.getCoaching() != null) {
            backgroundImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(sequence.getCoaching().getImage()));
        }

        titleTextView.setText(LocalizationManager.sharedInstance().localizedString("SequenceEndViewController.sequenceEnd.caption"));
        ConfigurationManager.sharedInstance().configureTextView(titleTextView,"sequence.end.caption.text","title","sequence.end.caption.text");

        refreshCompletionMessage();


        return view;
    }

    private void refreshCompletionMessage() {
        SpannableStringBuilder completionText;
        // A count other than zero means at least one unlocked coaching has not been completed, so
        // the sequence's own completion text is shown through the shared parser.
        if(Coaching.unlockedNonCompletedCoachingsQuery(false,RealmManager.sharedInstance().getDefaultRealm()).count() != 0)
            completionText = MarkupParserManager.sharedParser().spannableString(sequence.getSequenceCompletion());
        else {
            String message = ConfigurationManager.sharedInstance().localizedStringForKey("allCoachingsCompletionMessage");
            // An empty configured message falls back to the sequence's completion text, which is
            // parsed by the shared parser rather than by endSequenceParser.
            if (message.length() > 0) {
                completionText = MarkupParserManager.registeredMarkupParser("endSequenceParser").spannableString(message);
            } else {
                completionText = MarkupParserManager.sharedParser().spannableString(sequence.getSequenceCompletion());
            }
        }
        descriptionTextView.setText(completionText);
        descriptionTextView.setLineSpacing(0.0f, 1.3f);
    }

    @OnClick(R.id.back_button)
    public void onBackClick() {
        back();
    }
}
