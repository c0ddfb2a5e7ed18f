/*
 * Builds the markup parsers that style the app's text and registers each one under a public key.
 * Colour, typeface and alignment come from ConfigurationManager under a per-screen configuration
 * key. configureParsers is the single entry point. Most helpers delegate to longTextParser, which
 * fills a new parser's default style map, adds the shared markup blocks and registers it;
 * shortTextParser also adds line spacing.
 */
package com.cylelix.lom.utils.configurationManager;

import android.text.Layout;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;

import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.galrora.markupparser.markups.MarkupColor;
import com.cylelix.framework.utils.StringUtils;
import com.cylelix.lom.utils.typefaces.CustomTypefaceSpan;

import java.util.Map;

public class ParsersConfigurator {

    /**
     * These strings are the names passed to MarkupParserManager.registerMarkupParser, so a parser
     * set up here is reachable under the same string.
     */
    public static final String INTRO_SEQUENCE_PARSER_KEY = "introSequenceParser";
    public static final String END_SEQUENCE_PARSER_KEY = "endSequenceParser";
    public static final String COACHING_OBJECTIVES_PARSER_KEY = "coachingObjectivesParser";
    public static final String QUIZ_ANSWER_PARSER_KEY = "quizAnswerParser";
    public static final String END_SEQUENCE_PROFILING_PARSER_KEY = "endSequenceProfilingParser";
    public static final String ABOUT_PARSER_KEY = "aboutParser";
    public static final String CONTACT_PARSER_KEY = "contactParser";
    public static final String DISCLAIMER_PARSER_KEY = "disclaimerParser";
    public static final String END_SEQUENCE_CHALLENGE_PARSER_KEY = "endSequenceChallengeParser";
    public static final String MESSAGE_POPUP_PARSER_KEY = "messagePopupParser";
    public static final String MESSAGE_POPUP_NO_IMAGE_PARSER_KEY = "messagePopupNoImageParser";
    public static final String TRAINING_GAME_QUESTION_PARSER_KEY = "trainingGameQuestionParser";
    public static final String TRAINING_GAME_RESULT_PARSER_KEY = "trainingGameResultParser";
    public static final String END_SEQUENCE_TRAINING_GAME_PARSER_KEY = "endSequenceTrainingGameParser"; // This one is not configured here

    /**
     * configureCoachingDefaultParser changes MarkupParserManager.sharedParser() in place, while
     * the other helpers build and register their own parsers.
     */
    public static void configureParsers() {
        configureIntroSequenceParser();
        configureEndSequenceParser();
        configureCoachingObjectivesParser();
        configureCoachingDefaultParser();
        configureCoachingQuizAnswerParser();
        configureEndSequenceProfilingParser();
        configureAboutParser();
        configureContactParser();
        configureDisclaimerParser();
        configureTrainingGameParser();
        configureMessagePopupParser();
        configureChallengeParser();
        configureTrainingGameParser();
    }

    private static void configureIntroSequenceParser() {
        shortTextParser(INTRO_SEQUENCE_PARSER_KEY, "sequence.intro.text", false);

    }

    private static void configureChallengeParser() {
        shortTextParser(END_SEQUENCE_CHALLENGE_PARSER_KEY, "challenge.end.result.text", false);

    }

    /**
     * Both popup parsers use the "messagePopup.text" style and add non-breaking spaces; only the
     * no-image variant also gets line spacing.
     */
    private static void configureMessagePopupParser() {
        longTextParser(MESSAGE_POPUP_PARSER_KEY, "messagePopup.text", true);
        shortTextParser(MESSAGE_POPUP_NO_IMAGE_PARSER_KEY, "messagePopup.text", true);
    }

    private static void configureTrainingGameParser() {
        shortTextParser(TRAINING_GAME_QUESTION_PARSER_KEY, "trainingGame.question.text", true);
        shortTextParser(TRAINING_GAME_RESULT_PARSER_KEY, "trainingGame.end.result.text", true);
    }

    /**
     * The two-argument longTextParser passes true, so disclaimer, contact and about text also get
     * non-breaking spaces.
     */
    private static void configureDisclaimerParser() {
        longTextParser(DISCLAIMER_PARSER_KEY, "disclaimer.text");
    }

    private static void configureContactParser() {
        longTextParser(CONTACT_PARSER_KEY, "contact.text");
    }

    private static void configureAboutParser() {
        longTextParser(ABOUT_PARSER_KEY, "about.text");
    }

    private static void configureEndSequenceProfilingParser() {
        shortTextParser(END_SEQUENCE_PROFILING_PARSER_KEY, "sequence.profiling.result.text", false);
    }

    private static void configureEndSequenceParser() {
        shortTextParser(END_SEQUENCE_PARSER_KEY, "sequence.end.text", false);
    }

    /**
     * The colour comes from "coaching.objectives.text", but the size and typeface come from the
     * generic body settings, and no alignment entry is set.
     */
    private static void configureCoachingObjectivesParser() {
        final MarkupParser parser = MarkupParser.defaultMarkupParser();
        parser.getDefaultConfiguration().put(MarkupColor.STYLE_KEY, ConfigurationManager.sharedInstance().colorForKey("coaching.objectives.text"));
        parser.addMarkups(ConfigurationManager.sharedInstance().markupParserBlocksForDefaultConfiguration());
        addLineSpacingToParser(parser);
        applyDefautConfigurationToParser(parser);
        MarkupParserManager.registerMarkupParser(COACHING_OBJECTIVES_PARSER_KEY, parser);
    }

    private static void configureCoachingDefaultParser() {
        // No new parser is created, so every user of sharedParser sees these markup blocks and
        // styles, including AnswersBlockSorting when it strips answer text.
        final  MarkupParser parser = MarkupParserManager.sharedParser();
        parser.addMarkups(ConfigurationManager.sharedInstance().markupParserBlocksForDefaultConfiguration());
        addLineSpacingToParser(parser);
        applyDefautConfigurationToParser(parser);
    }

    private static void configureCoachingQuizAnswerParser() {
        final MarkupParser parser = MarkupParser.defaultMarkupParser();
        addLineSpacingToParser(parser);
        applyDefautConfigurationToParser(parser);
        MarkupParserManager.registerMarkupParser(QUIZ_ANSWER_PARSER_KEY, parser);
    }

    private static void addLineSpacingToParser(final MarkupParser parser) {
        // Line spacing is read through the font-size lookup under the "lineSpacing" key.
        int lineSpacing = ConfigurationManager.sharedInstance().applicationUIFontSizeForKey("lineSpacing");
        parser.setLineSpacing(lineSpacing);
    }

    private static void applyDefautConfigurationToParser(final MarkupParser parser) {
        Map<String, Object> configuration = parser.getDefaultConfiguration();
        // Entries are keyed by the span class's simple name; the true flag makes the "body" size
        // density-independent pixels. The typeface always comes from "sequence.cards.body.text".
        configuration.put(AbsoluteSizeSpan.class.getSimpleName(), new AbsoluteSizeSpan(ConfigurationManager.sharedInstance().applicationUIFontSizeForKey("body"), true));
        configuration.put(CustomTypefaceSpan.class.getSimpleName(), ConfigurationManager.sharedInstance().typefaceSpanForKey("sequence.cards.body.text"));
    }

    private static MarkupParser shortTextParser(String key, String configurationKey, boolean addingNonBreakingSpaces) {
        // longTextParser has already registered this parser; line spacing is then set on the
        // returned object.
        final MarkupParser parser = longTextParser(key, configurationKey, addingNonBreakingSpaces);
        addLineSpacingToParser(parser);
        return parser;
    }

    private static MarkupParser longTextParser(String key, String configurationKey, boolean addingNonBreakingSpaces) {
        final MarkupParser parser = MarkupParser.defaultMarkupParser();
        Map<String, Object> configuration = parser.getDefaultConfiguration();
        // The configuration key sets colour, typeface and alignment, while size always comes from
        // "body"; "contact.text", for example, sets the contact colour but not its size.
        configuration.put(MarkupColor.STYLE_KEY, new ForegroundColorSpan(ConfigurationManager.sharedInstance().colorForKey(configurationKey)));
        configuration.put(AbsoluteSizeSpan.class.getSimpleName(), new AbsoluteSizeSpan(ConfigurationManager.sharedInstance().applicationUIFontSizeForKey("body"), true));
        configuration.put(CustomTypefaceSpan.class.getSimpleName(), ConfigurationManager.sharedInstance().typefaceSpanForKey(configurationKey));
        Layout.Alignment alignment = ConfigurationManager.sharedInstance().alignmentForKey(configurationKey);
        parser.getDefaultConfiguration().put(AlignmentSpan.class.getSimpleName(), new AlignmentSpan.Standard(alignment));
        parser.addMarkups(ConfigurationManager.sharedInstance().markupParserBlocksForDefaultConfiguration());
        if (addingNonBreakingSpaces) {
            // When the flag is set, each input passes through
            // StringUtils.stringByAddingNonBreakingSpaceCharacters before parsing; otherwise no
            // hook is set.
            parser.setHookBlock(new MarkupParser.Block() {
                @Override
                public String preParsingProcess(String inputString) {
                    return StringUtils.stringByAddingNonBreakingSpaceCharacters(inputString);
                }
            });
        }
        MarkupParserManager.registerMarkupParser(key, parser);
        return parser;
    }


    private static MarkupParser longTextParser(String key, String configurationKey) {
        return longTextParser(key, configurationKey, true);
    }
}
