/*
 * Shows a sequence's introduction screen, with a title, a rich-text description and a start
 * button, and tells a listener when the user is ready to begin. Each configureWith method picks a
 * localized default title and caption for one sequence type and lets the sequence's own
 * introduction texts override them. It then passes the result to configureIntroduction, along with
 * whether a countdown is wanted. Tapping start either notifies the listener at once or hides the
 * intro block and runs a three-step countdown that ends in the same notification. The timer is
 * kept in a field so it can be cancelled when the view leaves the window.
 */
package com.cylelix.lom.sequences;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.lom.R;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceChallenge;
import com.cylelix.lom.data.model.impl.SequenceGapFill;
import com.cylelix.lom.data.model.impl.SequenceProfiling;
import com.cylelix.lom.data.model.impl.SequenceTrainingGame;
import com.cylelix.lom.data.model.impl.SequenceWordsPicker;
import com.cylelix.lom.data.model.impl.SequenceWordsPool;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.util.HashMap;

public class SequenceIntroView extends LinearLayout
{
    /**
     * Milliseconds per countdown step, and also the timer's tick interval, so each displayed
     * number stays up for one second.
     */
    public static final int COUNTDOWN_DELAY = 1000;

    @Bind(R.id.title_text_view)
    protected TextView titleTextView;
    @Bind(R.id.sequence_description_text_view)
    protected TextView sequenceDescriptionTextView;
    @Bind(R.id.start_button)
    protected Button startButton;
    @Bind(R.id.intro_layout)
    protected LinearLayout introSupportLayout;
    @Bind(R.id.countdown_text_view)
    protected TextView countdowntextView;

    private MarkupParser parser;
    /**
     * Set by configureIntroduction; startSequence reads it to choose between running the countdown
     * and finishing straight away.
     */
    private boolean hasCountdown;
    /**
     * Receives sequenceIntroductionCompleted; while it is null, completion is silently dropped.
     */
    private Listener listener;
    /**
     * Holds only the latest timer, which onDetachedFromWindow cancels.
     */
    private CountDownTimer countDownTimer;

    public SequenceIntroView(Context context)
    {
        super(context);
        init(context);
    }

    public SequenceIntroView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this. It first inflates the layout into this view, then binds the
     * annotated fields; binding must come after inflation because the bound ids live in the
     * inflated layout. Last, it applies the configured background color.
     */
    protected void init(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_sequence_intro, this);

        ButterKnife.bind(this);

        setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("sequence.intro.background"));
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Cancelling here stops a running countdown from calling the listener after the view has
        // been removed.
        super.onDetachedFromWindow();
        if(countDownTimer != null)
            countDownTimer.cancel();
    }

    public void configureIntroduction(Sequence sequence, String title, String description, Boolean hasCountdown)
    {
        // The sequence's own introduction texts win over the passed defaults when they are
        // non-empty. The configureWith callers already apply the same rule, so passing texts they
        // have already resolved gives the same result.
        title = !TextUtils.isEmpty(sequence.getSequenceIntroductionTitle()) ? sequence.getSequenceIntroductionTitle() : title;
        description = !TextUtils.isEmpty(sequence.getSequenceIntroduction()) ? sequence.getSequenceIntroduction() : description;

        ConfigurationManager configurationManager = ConfigurationManager.sharedInstance();
        this.parser = MarkupParserManager.registeredMarkupParser("introSequenceParser");

        // Resets to the intro state, so a view reconfigured after a countdown shows the title and
        // button again instead of the countdown text.
        countdowntextView.setVisibility(View.INVISIBLE);
        introSupportLayout.setVisibility(View.VISIBLE);

        configurationManager.configureButton(startButton, LocalizationManager.sharedInstance().localizedString("globals.start"), "sequence.intro.button");
        configurationManager.configureTextView(titleTextView, "sequence.intro.title.text", "bigTitle", "sequence.intro.title.text");
        configurationManager.configureTextView(countdowntextView, "sequence.intro.countdown.text", "countdown", "sequence.intro.countdown.text");

        titleTextView.setText(title);
        // The description goes through the named markup parser instead of setText, so markup is
        // rendered in both the localized caption and the sequence's own text.
        ConfigurationManager.sharedInstance().configureTextViewWithParser(sequenceDescriptionTextView, description, parser);

        // Unboxed here; every caller in this class passes a literal true or false.
        this.hasCountdown = hasCountdown;
    }

    /**
     * The challenge caption fills its ANSWER_THRESHOLD and SECONDS placeholders from the sequence.
     * For example, a threshold of 8 and a duration of 60 put those two numbers into the localized
     * caption. This type uses the countdown.
     */
    public void configureWithChallenge(SequenceChallenge sequence)
    {
        String title = LocalizationManager.sharedInstance().localizedString("SequenceChallengeViewController.title");
        String description;

        HashMap<String, String> dic = new HashMap<>();
        dic.put("ANSWER_THRESHOLD", String.valueOf(sequence.getSuccessThreshold()));
        dic.put("SECONDS", String.valueOf(sequence.getDuration()));
        description = LocalizationManager.sharedInstance().localizedStringWithPlaceholders("SequenceChallengeViewController.caption", dic);


        if(!TextUtils.isEmpty(sequence.getSequenceIntroductionTitle()))
        {
            title = sequence.getSequenceIntroductionTitle();
        }
        if(!TextUtils.isEmpty(sequence.getSequenceIntroduction()))
        {
            description = sequence.getSequenceIntroduction();
        }

        configureIntroduction(sequence, title, description, true);
    }

    /**
     * Profiling fetches the localized defaults only when the sequence's own text is empty, and it
     * starts without a countdown.
     */
    public void configureWithProfiling(SequenceProfiling sequence)
    {
        String title;
        if(TextUtils.isEmpty(sequence.getSequenceIntroductionTitle()))
        {
            title = LocalizationManager.sharedInstance().localizedString("SequenceProfilingViewController.title");
        }
        else
        {
            title = sequence.getSequenceIntroductionTitle();
        }
        String description;
        if(TextUtils.isEmpty(sequence.getSequenceIntroduction()))
        {
            description = LocalizationManager.sharedInstance().localizedString("SequenceProfilingViewController.caption");
        }
        else
        {
            description = sequence.getSequenceIntroduction();
        }

        configureIntroduction(sequence, title, description, false);
    }

    /**
     * Training game uses a plain localized title and caption and starts without a countdown.
     */
    public void configureWithTrainingGame(SequenceTrainingGame sequence)
    {
        String title = LocalizationManager.sharedInstance().localizedString("SequenceTrainingGameViewController.title");
        String description = LocalizationManager.sharedInstance().localizedString("SequenceTrainingGameViewController.caption");
        if(!TextUtils.isEmpty(sequence.getSequenceIntroductionTitle()))
        {
            title = sequence.getSequenceIntroductionTitle();
        }
        if(!TextUtils.isEmpty(sequence.getSequenceIntroduction()))
        {
            description = sequence.getSequenceIntroduction();
        }

        configureIntroduction(sequence, title, description, false);
    }

    /**
     * Gap fill builds its caption the same way as the challenge, with threshold and duration
     * placeholders, and it uses the countdown.
     */
    public void configureWithGapFill(SequenceGapFill sequence)
    {
        String title = LocalizationManager.sharedInstance().localizedString("SequenceGapFillViewController.title");
        String description;
        LocalizationManager localizationManager = LocalizationManager.sharedInstance();
        HashMap<String, String> dic = new HashMap<>();
        dic.put("ANSWER_THRESHOLD", String.valueOf(sequence.getSuccessThreshold()));
        dic.put("SECONDS", String.valueOf(sequence.getDuration()));
        description = localizationManager.localizedStringWithPlaceholders("SequenceGapFillViewController.caption", dic);

        if(!TextUtils.isEmpty(sequence.getSequenceIntroductionTitle()))
        {
            title = sequence.getSequenceIntroductionTitle();
        }
        if(!TextUtils.isEmpty(sequence.getSequenceIntroduction()))
        {
            description = sequence.getSequenceIntroduction();
        }

        configureIntroduction(sequence, title, description, true);
    }

    /**
     * Words picker uses the localized rules text as its default description and starts without a
     * countdown.
     */
    public void configureWithWordsPicker(SequenceWordsPicker sequence)
    {
        String title = LocalizationManager.sharedInstance().localizedString("SequenceWordsPickerViewController.title");
        String description = LocalizationManager.sharedInstance().localizedString("SequenceWordsPickerViewController.rules");

        if(!TextUtils.isEmpty(sequence.getSequenceIntroductionTitle()))
        {
            title = sequence.getSequenceIntroductionTitle();
        }
        if(!TextUtils.isEmpty(sequence.getSequenceIntroduction()))
        {
            description = sequence.getSequenceIntroduction();
        }

        configureIntroduction(sequence, title, description, false);
    }

    /**
     * Words pool has the same kind of defaults as the words picker but does use the countdown.
     */
    public void configureWithWordsPool(SequenceWordsPool sequence)
    {
        String title = LocalizationManager.sharedInstance().localizedString("SequenceWordsPoolViewController.title");
        String description = LocalizationManager.sharedInstance().localizedString("SequenceWordsPoolViewController.rules");

        if(!TextUtils.isEmpty(sequence.getSequenceIntroductionTitle()))
        {
            title = sequence.getSequenceIntroductionTitle();
        }
        if(!TextUtils.isEmpty(sequence.getSequenceIntroduction()))
        {
            description = sequence.getSequenceIntroduction();
        }

        configureIntroduction(sequence, title, description, true);
    }

    @OnClick(R.id.start_button)
    protected void startSequence()
    {
        // With a countdown, the intro block is made INVISIBLE so it keeps its space while the
        // countdown text appears in place of it.
        if(hasCountdown)
        {
            introSupportLayout.setVisibility(View.INVISIBLE);
            countdowntextView.setVisibility(View.VISIBLE);
            animateCountDown(3);
        }
        else
        {
            startChallenge();
        }
    }

    private void startChallenge()
    {
        // A null listener makes completion a no-op, so the listener has to be set before the user
        // can tap start.
        if (listener != null)
            listener.sequenceIntroductionCompleted(this);
    }

    /**
     * With currentDelay 3 the timer lasts (3 + 1) × 1000 + 500 = 4500 ms and ticks every 1000 ms.
     * The ticks show 3, 2, 1 and then GO ! once countLeft reaches zero, and onFinish hands over to
     * startChallenge. Each call replaces countDownTimer, so only the newest timer can be cancelled
     * on detach.
     */
    private void animateCountDown(int currentDelay)
    {
        // One tick per second, plus one for "GO !" and a half-second margin before finishing
        countDownTimer = new CountDownTimer((currentDelay + 1)*COUNTDOWN_DELAY + 500, COUNTDOWN_DELAY)
        {
            // Each timer instance has its own counter, decremented after every tick, so any tick
            // past zero keeps showing GO !.
            int countLeft = currentDelay;

            public void onTick(long millisUntilFinished)
            {
                if (countLeft > 0)
                {
                    countdowntextView.setText(countLeft + "");
                }
                else
                {
                    countdowntextView.setText("GO !");
                }
                countLeft--;
            }

            public void onFinish()
            {
                startChallenge();
            }
        }.start();
    }

    public Listener getListener()
    {
        return listener;
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    /**
     * Called once the intro is done, either straight after the tap or at the end of the countdown.
     */
    public interface Listener
    {
        void sequenceIntroductionCompleted(SequenceIntroView sequenceIntroView);
    }
}
