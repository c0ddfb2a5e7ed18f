/*
 * Defines a flat set of public static final String constants whose values are dot-separated paths,
 * such as "sequence.quiz.verso.comment.text", grouped by a first segment that names a screen or
 * component area. The class has no methods and no mutable state, so there is no call order to
 * keep. Each constant is a compile-time constant, which Java copies into every class that reads
 * it. Changing a string value therefore reaches those classes only after they are recompiled too.
 */
package com.cylelix.lom.utils.configurationManager;

/**
 * Configuration style keys.
 */
public class ConfigurationStyleKeys {

    /**
     * Nothing checks these strings, so a typo in a value compiles fine and simply produces a
     * different key. Edit the quoted text with the same care as the constant name.
     */
    public static final String CELL_CONTENT_BACKGROUND_KEY = "cells.contentBackground";
    /**
     * The value keeps its camel-case segment "contentHighlightedBackground". Java String equality
     * and hashing are case-sensitive, so any lookup built on equal strings must match this casing
     * exactly.
     */
    public static final String CELL_CONTENT_HIGHLIGHTED_BACKGROUND_KEY = "cells.contentHighlightedBackground";
    public static final String CELL_SUPPORT_BACKGROUND_KEY = "cells.supportBackground";
    public static final String CELL_TEXT_KEY = "cells.text";
    public static final String HOME_FEATURED_GRADIENT_EXPANDED_KEY = "home.featured.gradient.expanded";
    public static final String HOME_FEATURED_TEXT_KEY = "home.featured.text";

    /**
     * Dashboard and toolbox keys both end in a "baseline" entry. Their first segments differ, so
     * the two values stay distinct strings.
     */
    public static final String DASHBOARD_BASELINE_KEY = "dashboard.baseline";
    public static final String DASHBOARD_BULLET_CURRENT_KEY = "dashboard.bullet.current";
    public static final String DASHBOARD_BULLET_OTHER_KEY = "dashboard.bullet.other";
    /**
     * The constant's name says SUPPORT, but its string ends in "background". Anything that
     * compares configuration entries sees only the string "dashboard.bullet.background", not the
     * Java name.
     */
    public static final String DASHBOARD_BULLET_SUPPORT_KEY = "dashboard.bullet.background";
    public static final String DASHBOARD_HEADER_BACKGROUND_KEY = "dashboard.header.background";
    /**
     * The toolbox keys put the part before "text" in the singular, "cell" and "header". The shared
     * cell key above uses the plural first segment "cells".
     */
    public static final String TOOLBOX_CELL_TEXT_KEY = "toolbox.cell.text";
    public static final String TOOLBOX_HEADER_TEXT_KEY = "toolbox.header.text";
    public static final String TOOLBOX_BASELINE_KEY = "toolbox.baseline";

    /**
     * In this group, the login fields and title values end in ".text", while the login button
     * value stops at "login.button". The suffix cannot be inferred from the constant name alone.
     */
    public static final String SPLASHSCREEN_BACKGROUND_KEY = "splashscreen.background";
    public static final String LOGIN_BUTTON_KEY = "login.button";
    public static final String LOGIN_FIELDS_KEY = "login.fields.text";
    public static final String LOGIN_TITLE_KEY = "login.title.text";
    public static final String DISCLAIMER_BACKGROUND_KEY = "disclaimer.background";
    public static final String DISCLAIMER_TEXT_KEY = "disclaimer.text";

    /**
     * The about, audioplayer and introduction keys follow. The introduction separator value ends
     * in ".color", not ".text" or ".background", so that suffix must be kept when writing matching
     * entries.
     */
    public static final String ABOUT_BACKGROUND_KEY = "about.background";
    public static final String ABOUT_TEXT_KEY = "about.text";
    public static final String AUDIOPLAYER_TEXT_KEY = "audioplayer.text";
    public static final String AUDIOPLAYER_BACKGROUND_KEY = "audioplayer.background";
    public static final String AUDIOPLAYER_BUTTON_BACKGROUND_KEY = "audioplayer.button.background";
    /**
     * The two progression keys split a bar into "progress" and "track" under the same parent path.
     * The same pair appears under sequence.progress.progression further down.
     */
    public static final String AUDIOPLAYER_PROGRESSION_PROGRESS_KEY = "audioplayer.progression.progress";
    public static final String AUDIOPLAYER_PROGRESSION_TRACK_KEY = "audioplayer.progression.track";
    public static final String INTRODUCTION_SEPARATOR_KEY = "introduction.separator.color";
    public static final String INTRODUCTION_TITLE_KEY = "introduction.title.text";
    public static final String INTRODUCTION_CAPTION_KEY = "introduction.caption.text";
    public static final String INTRODUCTION_BUTTON_KEY = "introduction.button";
    /**
     * This is the only settings key in this part of the class. The other "settings." keys are
     * declared together near the end, so searching by prefix finds all of them, not position in
     * the file.
     */
    public static final String SETTINGS_BACKGROUND_KEY = "settings.background";

    /**
     * The sequence keys form the largest group, with sub-areas progress, profiling, flash, quiz,
     * cards, intro and end under the shared "sequence." first segment.
     */
    public static final String SEQUENCE_BASELINE_KEY = "sequence.baseline";
    public static final String SEQUENCE_HEADER_BACKGROUND_KEY = "sequence.header.background";
    public static final String SEQUENCE_PROGRESS_SUPPORT_KEY = "sequence.progress.support";
    public static final String SEQUENCE_PROGRESS_BUTTON_KEY = "sequence.progress.button";
    public static final String SEQUENCE_PROGRESS_PROGRESSION_PROGRESS_KEY = "sequence.progress.progression.progress";
    public static final String SEQUENCE_PROGRESS_PROGRESSION_TRACK_KEY = "sequence.progress.progression.track";
    public static final String SEQUENCE_PROGRESS_PROGRESSION_TEXT_KEY = "sequence.progress.progression.text";
    public static final String SEQUENCE_PROFILING_BACKGROUND_KEY = "sequence.profiling.background";
    /**
     * The constant's name contains SCORE, but the string does not. The value is
     * "sequence.profiling.profile.progress", paired with the ".track" key on the next line.
     */
    public static final String SEQUENCE_PROFILING_PROFILE_SCORE_PROGRESS_KEY = "sequence.profiling.profile.progress";
    public static final String SEQUENCE_PROFILING_PROFILE_SCORE_TRACK_KEY = "sequence.profiling.profile.track";
    public static final String SEQUENCE_PROFILING_PROFILE_TEXT_KEY = "sequence.profiling.profile.text";
    public static final String SEQUENCE_PROFILING_HEADER_TITLE_TEXT_KEY = "sequence.profiling.header.title.text";
    public static final String SEQUENCE_PROFILING_HEADER_PROFILE_TEXT_KEY = "sequence.profiling.header.profile.text";
    /**
     * This value nests five segments deep, "sequence.profiling.result.overlay.background". It is
     * among the longest paths in the class, and every segment is part of the key.
     */
    public static final String SEQUENCE_PROFILING_RESULT_OVERLAY_BACKGROUND_KEY = "sequence.profiling.result.overlay.background";
    public static final String SEQUENCE_PROFILING_RESULT_TEXT_KEY = "sequence.profiling.result.text";
    public static final String SEQUENCE_FLASH_BUTTON_KEY = "sequence.flash.button";
    public static final String SEQUENCE_QUIZ_BUTTON_KEY = "sequence.quiz.button";
    /**
     * The verso keys use camel-case segments "rightAnswer" and "userAnswer". The comment entry has
     * both a text and a background value under the same "comment" parent.
     */
    public static final String SEQUENCE_QUIZ_VERSO_QUESTION_TEXT_KEY = "sequence.quiz.verso.question.text";
    public static final String SEQUENCE_QUIZ_VERSO_RIGHT_ANSWER_TEXT_KEY = "sequence.quiz.verso.rightAnswer.text";
    public static final String SEQUENCE_QUIZ_VERSO_USER_ANSWER_TEXT_KEY = "sequence.quiz.verso.userAnswer.text";
    public static final String SEQUENCE_QUIZ_VERSO_COMMENT_TEXT_KEY = "sequence.quiz.verso.comment.text";
    public static final String SEQUENCE_QUIZ_VERSO_COMMENT_BACKGROUND_KEY = "sequence.quiz.verso.comment.background";
    public static final String SEQUENCE_CARDS_BACKGROUND_KEY = "sequence.cards.background";
    public static final String SEQUENCE_CARDS_BUTTON_KEY = "sequence.cards.button";
    public static final String SEQUENCE_CARDS_TITLE_TEXT_KEY = "sequence.cards.title.text";
    /**
     * The constant is named CARDS_TEXT, but its value inserts a "body" segment, giving
     * "sequence.cards.body.text". It does not follow the title key's "title.text" form directly.
     */
    public static final String SEQUENCE_CARDS_TEXT_KEY = "sequence.cards.body.text";
    public static final String SEQUENCE_CARDS_SCROLL_BACKGROUND_KEY = "sequence.cards.scroll.background";
    public static final String SEQUENCE_CARDS_SLIDER_PROGRESS_KEY = "sequence.cards.slider.progress";
    public static final String SEQUENCE_CARDS_SLIDER_TEXT_KEY = "sequence.cards.slider.text";
    /**
     * These last cards keys end in "style", "hasMargin" and "content" rather than text or
     * background. So not every key in the class names a colour-like entry.
     */
    public static final String SEQUENCE_CARDS_TITLE_STYLE_KEY = "sequence.cards.title.style";
    public static final String SEQUENCE_CARDS_HAS_MARGIN_KEY = "sequence.cards.hasMargin";
    public static final String SEQUENCE_CARDS_CONTENT_KEY = "sequence.cards.content";
    public static final String SEQUENCE_INTRO_TITLE_KEY = "sequence.intro.title.text";
    public static final String SEQUENCE_INTRO_TEXT_KEY = "sequence.intro.text";
    public static final String SEQUENCE_INTRO_BUTTON_KEY = "sequence.intro.button";
    public static final String SEQUENCE_INTRO_BACKGROUND_KEY = "sequence.intro.background";
    /**
     * The intro countdown value ends in ".text", like the intro title. The intro text key has no
     * extra segment, so it is the shortest path in that sub-area.
     */
    public static final String SEQUENCE_INTRO_COUNTDOWN_KEY = "sequence.intro.countdown.text";
    public static final String SEQUENCE_END_TEXT_KEY = "sequence.end.text";
    public static final String SEQUENCE_END_SUPPORT_BACKGROUND_KEY = "sequence.end.support.background";
    /**
     * This string is the full value of the key above plus ".radius". One key value is thus a
     * string prefix of another, which matters to any code that matches keys by startsWith.
     */
    public static final String SEQUENCE_END_SUPPORT_BACKGROUND_RADIUS_KEY = "sequence.end.support.background.radius";
    public static final String SEQUENCE_END_BACKGROUND_KEY = "sequence.end.background";
    public static final String SEQUENCE_END_BUTTON_KEY = "sequence.end.button";
    public static final String SEQUENCE_END_CAPTION_TEXT_KEY = "sequence.end.caption.text";

    // game.wordsPicker
    public static final String GAME_WORDS_PICKER_PROGRESS_SUCCESS_KEY = "game.wordsPicker.progress.success";
    /**
     * The words-picker progress suffixes are success, border, track, rightAnswer, wrongAnswer,
     * progression and radius. This is the same set used by the challenge progress keys below, with
     * only the first segments changed.
     */
    public static final String GAME_WORDS_PICKER_PROGRESS_BORDER_KEY = "game.wordsPicker.progress.border";
    public static final String GAME_WORDS_PICKER_PROGRESS_TRACK_KEY = "game.wordsPicker.progress.track";
    public static final String GAME_WORDS_PICKER_PROGRESS_RIGHT_ANSWER_KEY = "game.wordsPicker.progress.rightAnswer";
    public static final String GAME_WORDS_PICKER_PROGRESS_WRONG_ANSWER_KEY = "game.wordsPicker.progress.wrongAnswer";
    public static final String GAME_WORDS_PICKER_PROGRESS_PROGRESSION_KEY = "game.wordsPicker.progress.progression";
    public static final String GAME_WORDS_PICKER_PROGRESS_RADIUS_KEY = "game.wordsPicker.progress.radius";
    /**
     * The status, answer and level keys sit beside "progress" under "game.wordsPicker". The answer
     * entry has text, background and border values.
     */
    public static final String GAME_WORDS_PICKER_STATUS_BACKGROUND_KEY = "game.wordsPicker.status.background";
    public static final String GAME_WORDS_PICKER_ANSWER_TEXT_KEY = "game.wordsPicker.answer.text";
    public static final String GAME_WORDS_PICKER_ANSWER_BACKGROUND_KEY = "game.wordsPicker.answer.background";
    public static final String GAME_WORDS_PICKER_ANSWER_BORDER_KEY = "game.wordsPicker.answer.border";
    public static final String GAME_WORDS_PICKER_LEVEL_TEXT_KEY = "game.wordsPicker.level.text";
    public static final String GAME_WORDS_PICKER_LEVEL_BUTTON_KEY = "game.wordsPicker.level.button";


    // memoCards
    public static final String MEMO_CARDS_PROGRESS_TITLE_KEY = "memoCards.progress.title.text";
    /**
     * The progress title key just above already uses the "memoCards.progress." prefix. It shares a
     * path with the memoCards progress group even though it is declared here.
     */
    public static final String MEMO_CARDS_BACKGROUND_KEY = "memoCards.background";
    public static final String MEMO_CARDS_SPECIAL_TITLE_KEY = "memoCards.special.title.text";
    public static final String MEMO_CARDS_SPECIAL_CAPTION_KEY = "memoCards.special.caption.text";
    public static final String MEMO_CARDS_SPECIAL_BACKGROUND_KEY = "memoCards.special.background";
    public static final String MEMO_CARDS_SPECIAL_BORDER_KEY = "memoCards.special.border";
    public static final String MEMO_CARDS_STANDARD_BACKGROUND_KEY = "memoCards.standard.background";
    public static final String MEMO_CARDS_STANDARD_BORDER_KEY = "memoCards.standard.border";
    /**
     * The graph keys end in "scale" and "content" under "memoCards.graph". The radius key sits
     * directly under "memoCards", separate from the progress radius key.
     */
    public static final String MEMO_CARDS_GRAPH_SCALE_KEY = "memoCards.graph.scale";
    public static final String MEMO_CARDS_GRAPH_CONTENT_KEY = "memoCards.graph.content";
    public static final String MEMO_CARDS_RADIUS_KEY = "memoCards.radius";

    // memoCards progress
    public static final String MEMO_PROGRESS_BORDER_KEY = "memoCards.progress.border";
    /**
     * The memoCards progress keys repeat the words-picker and challenge progress suffixes except
     * "success". This group has six keys where those have seven.
     */
    public static final String MEMO_PROGRESS_TRACK_KEY = "memoCards.progress.track";
    public static final String MEMO_PROGRESS_RIGHT_ANSWER_KEY = "memoCards.progress.rightAnswer";
    public static final String MEMO_PROGRESS_WRONG_ANSWER_KEY = "memoCards.progress.wrongAnswer";
    public static final String MEMO_PROGRESS_PROGRESSION_KEY = "memoCards.progress.progression";
    public static final String MEMO_PROGRESS_RADIUS_KEY = "memoCards.progress.radius";


    // game.gapfill
    public static final String GAME_GAPFILL_ANSWER_BACKGROUND_KEY = "game.gapfill.answer.background";
    /**
     * Unlike the words-picker and challenge groups, the gapfill rightAnswer and wrongAnswer values
     * sit directly under "game.gapfill", with no "progress" segment.
     */
    public static final String GAME_GAPFILL_ANSWER_TEXT_KEY = "game.gapfill.answer.text";
    public static final String GAME_GAPFILL_ANSWER_BORDER_KEY = "game.gapfill.answer.border";
    public static final String GAME_GAPFILL_QUESTION_BACKGROUND_KEY = "game.gapfill.question.background";
    public static final String GAME_GAPFILL_QUESTION_TEXT_KEY = "game.gapfill.question.text";
    public static final String GAME_GAPFILL_WRONG_ANSWER_KEY = "game.gapfill.wrongAnswer";
    public static final String GAME_GAPFILL_RIGHT_ANSWER_KEY = "game.gapfill.rightAnswer";

    // Challenge
    public static final String CHALLENGE_PROGRESS_SUCCESS_KEY = "challenge.progress.success";
    /**
     * These challenge progress keys mirror the words-picker ones suffix for suffix. Compared with
     * the words-picker set, only the first segments differ.
     */
    public static final String CHALLENGE_PROGRESS_BORDER_KEY = "challenge.progress.border";
    public static final String CHALLENGE_PROGRESS_TRACK_KEY = "challenge.progress.track";
    public static final String CHALLENGE_PROGRESS_RIGHT_ANSWER_KEY = "challenge.progress.rightAnswer";
    public static final String CHALLENGE_PROGRESS_WRONG_ANSWER_KEY = "challenge.progress.wrongAnswer";
    public static final String CHALLENGE_PROGRESS_PROGRESSION_KEY = "challenge.progress.progression";
    public static final String CHALLENGE_PROGRESS_RADIUS_KEY = "challenge.progress.radius";
    public static final String CHALLENGE_STATUS_BACKGROUND_KEY = "challenge.status.background";

    /**
     * The timer keys share the "challenge.timer" parent with progress, border and background
     * leaves. The name TIMER appears only in the value's middle segment.
     */
    public static final String CHALLENGE_TIMER_PROGRESS_KEY = "challenge.timer.progress";
    public static final String CHALLENGE_TIMER_BORDER_KEY = "challenge.timer.border";
    public static final String CHALLENGE_TIMER_BACKGROUND_KEY = "challenge.timer.background";

    /**
     * The end-screen text keys end in ".text", while the end button value stops at
     * "challenge.end.button". The coaching name segment is camel case, "coachingName".
     */
    public static final String CHALLENGE_END_TITLE_KEY = "challenge.end.title.text";
    public static final String CHALLENGE_END_COACHING_NAME_KEY = "challenge.end.coachingName.text";
    public static final String CHALLENGE_END_RESULT_KEY = "challenge.end.result.text";
    public static final String CHALLENGE_END_BUTTON_KEY = "challenge.end.button";

    // list
    public static final String LIST_STATUS_UPDATED_KEY = "list.status.updated";
    /**
     * These two list keys end in status words, "updated" and "added", not in text or background
     * suffixes.
     */
    public static final String LIST_STATUS_ADDED_KEY = "list.status.added";
    // line progress
    public static final String LIST_PROGRESS_INDICATOR_TEXT_KEY = "listProgressIndicator.text";
    /**
     * "listProgressIndicator" is a single first segment, not a child of "list.". A prefix search
     * on "list." does not return these keys.
     */
    public static final String LIST_PROGRESS_INDICATOR_BACKGROUND_KEY = "listProgressIndicator.background";
    public static final String LIST_PROGRESS_INDICATOR_TRACK_KEY = "listProgressIndicator.track";
    public static final String LIST_PROGRESS_INDICATOR_PROGRESS_KEY = "listProgressIndicator.progress";

    // progress
    public static final String PROGRESS_TITLE_TEXT_KEY = "progress.title.text";
    /**
     * The first segment "progress" also appears as a middle segment in other groups, for example
     * "memoCards.progress" and "challenge.progress". Only these keys begin with "progress.".
     */
    public static final String PROGRESS_CONTENT_KEY = "progress.content";
    public static final String PROGRESS_BACKGROUND_KEY = "progress.background";
    public static final String PROGRESS_BORDER_KEY = "progress.border";
    public static final String PROGRESS_STAT_TEXT_KEY = "progress.statistic.text";
    /**
     * The progression sub-keys reuse the content, border and track leaves under
     * "progress.progression". The graph keys below add text, line, bottom and top leaves.
     */
    public static final String PROGRESS_PROGRESSION_CONTENT_KEY = "progress.progression.content";
    public static final String PROGRESS_PROGRESSION_BORDER_KEY = "progress.progression.border";
    public static final String PROGRESS_PROGRESSION_TRACK_KEY = "progress.progression.track";
    public static final String PROGRESS_GRAPH_TEXT_KEY = "progress.graph.text";
    public static final String PROGRESS_GRAPH_LINE_KEY = "progress.graph.line";
    public static final String PROGRESS_GRAPH_BOTTOM_KEY = "progress.graph.bottom";
    public static final String PROGRESS_GRAPH_TOP_KEY = "progress.graph.top";

    // coaching header
    public static final String COACHING_HEADER_TEXT_KEY = "coaching.header.text";
    // coaching bullet
    public static final String COACHING_BULLET_OTHER_KEY = "coaching.bullet.other";
    /**
     * The coaching bullet keys use the same "current" and "other" leaves as the dashboard bullet
     * keys, but under the "coaching" first segment.
     */
    public static final String COACHING_BULLET_CURRENT_KEY = "coaching.bullet.current";
    // coaching objectives
    public static final String COACHING_OBJECTIVES_TEXT_KEY = "coaching.objectives.text";
    /**
     * The radius key that follows is this value plus ".radius". The same prefix relationship as
     * the sequence end support keys applies.
     */
    public static final String COACHING_OBJECTIVES_BACKGROUND_KEY = "coaching.objectives.background";
    public static final String COACHING_OBJECTIVES_BACKGROUND_RADIUS_KEY = "coaching.objectives.background.radius";

    // contact
    public static final String CONTACT_TEXT_KEY = "contact.text";
    /**
     * The contact keys cover text, background and button, one leaf each directly under "contact".
     */
    public static final String CONTACT_BACKGROUND_KEY = "contact.background";
    public static final String CONTACT_BUTTON_KEY = "contact.button";

    // message popup
    public static final String MESSAGE_POPUP_CONTENT_KEY = "messagePopup.content.color";
    /**
     * The message popup value ends in "content.color", and its radius is a sibling
     * "content.radius", not a child of that value. Push popup keys use the same layout.
     */
    public static final String MESSAGE_POPUP_CONTENT_RADIUS_KEY = "messagePopup.content.radius";
    public static final String MESSAGE_POPUP_BACKGROUND_KEY = "messagePopup.background";
    public static final String MESSAGE_POPUP_TEXT_KEY = "messagePopup.text";

    // push popup
    public static final String PUSH_POPUP_TITLE_TEXT_KEY = "pushPopup.title.text";
    /**
     * Besides the layout shared with the message popup, the push popup has separate title and
     * content text keys. So "pushPopup.content.text" and "pushPopup.content.color" are siblings.
     */
    public static final String PUSH_POPUP_CONTENT_TEXT_KEY = "pushPopup.content.text";
    public static final String PUSH_POPUP_CONTENT_KEY = "pushPopup.content.color";
    public static final String PUSH_POPUP_CONTENT_RADIUS_KEY = "pushPopup.content.radius";
    public static final String PUSH_POPUP_BACKGROUND_KEY = "pushPopup.background";

    // training game
    public static final String TRAINING_GAME_BUTTON_TEXT_KEY = "trainingGame.button.text";
    /**
     * The training game question has text and background values. The button key, unlike most
     * button keys in the class, ends in ".text".
     */
    public static final String TRAINING_GAME_QUESTION_TEXT_KEY = "trainingGame.question.text";
    public static final String TRAINING_GAME_QUESTION_BACKGROUND_KEY = "trainingGame.question.background";

    public static final String TRAINING_GAME_RESULT_CAPTION_TEXT_KEY = "trainingGame.result.caption.text";
    public static final String TRAINING_GAME_RESULT_STATUS_TEXT_KEY = "trainingGame.result.status.text";

    public static final String TRAINING_GAME_END_TITLE_TEXT_KEY = "trainingGame.end.title.text";
    public static final String TRAINING_GAME_END_RESULT_TEXT_KEY = "trainingGame.end.result.text";
    public static final String TRAINING_GAME_END_CAPTION_TEXT_KEY = "trainingGame.end.caption.text";
    public static final String TRAINING_GAME_END_BUTTON_KEY = "trainingGame.end.button";

    public static final String TRAINING_GAME_ANSWER_DEFAULT_TEXT_KEY = "trainingGame.answer.default.text";
    /**
     * There are four answer states, default, selected, deselected and validate. Each has a text
     * and a background key with identical path shapes, and one radius key is shared below.
     */
    public static final String TRAINING_GAME_ANSWER_DEFAULT_BACKGROUND_KEY = "trainingGame.answer.default.background";
    public static final String TRAINING_GAME_ANSWER_SELECTED_TEXT_KEY = "trainingGame.answer.selected.text";
    public static final String TRAINING_GAME_ANSWER_SELECTED_BACKGROUND_KEY = "trainingGame.answer.selected.background";
    public static final String TRAINING_GAME_ANSWER_DESELECTED_TEXT_KEY = "trainingGame.answer.deselected.text";
    public static final String TRAINING_GAME_ANSWER_DESELECTED_BACKGROUND_KEY = "trainingGame.answer.deselected.background";
    public static final String TRAINING_GAME_ANSWER_VALIDATE_TEXT_KEY = "trainingGame.answer.validate.text";
    public static final String TRAINING_GAME_ANSWER_VALIDATE_BACKGROUND_KEY = "trainingGame.answer.validate.background";
    public static final String TRAINING_GAME_ANSWER_RADIUS_KEY = "trainingGame.answer.radius";


    // training path
    public static final String TRAINING_PATH_TITLE_TEXT_KEY = "trainingPath.title.text";
    /**
     * The constant says NO_STEPS, but its value uses the segment "emptyPath". Entries must be
     * written under "trainingPath.emptyPath.text".
     */
    public static final String TRAINING_PATH_NO_STEPS_TEXT_KEY = "trainingPath.emptyPath.text";
    public static final String TRAINING_PATH_STEP_TEXT_KEY = "trainingPath.step.text";
    /**
     * Dates come in two states, today and default. Each has a text and a background key under
     * "trainingPath.date".
     */
    public static final String TRAINING_PATH_DATE_TODAY_TEXT_KEY = "trainingPath.date.today.text";
    public static final String TRAINING_PATH_DATE_TODAY_BACKGROUND_KEY = "trainingPath.date.today.background";
    public static final String TRAINING_PATH_DATE_DEFAULT_TEXT_KEY = "trainingPath.date.default.text";
    public static final String TRAINING_PATH_DATE_DEFAULT_BACKGROUND_KEY = "trainingPath.date.default.background";
    /**
     * The word order here is "contentBackgroundHighlighted". The cells key near the top uses
     * "contentHighlightedBackground", so the two are not interchangeable strings.
     */
    public static final String TRAINING_PATH_CONTENT_BACKGROUND_HIGHLIGHTED_KEY = "trainingPath.contentBackgroundHighlighted";
    public static final String TRAINING_PATH_CONTENT_BACKGROUND_KEY = "trainingPath.contentBackground";
    public static final String TRAINING_PATH_CONTENT_BORDER_KEY = "trainingPath.contentBorder";
    public static final String TRAINING_PATH_BACKGROUND_KEY = "trainingPath.background";

    /**
     * The remaining settings keys continue the "settings." prefix begun by the background key
     * declared earlier in the class.
     */
    public static final String SETTINGS_BUTTON_KEY = "settings.button";

    /**
     * "tintColor" is a camel-case leaf directly under "settings", with no ".text" or ".background"
     * suffix.
     */
    public static final String SETTINGS_TINT_COLOR_KEY = "settings.tintColor";


    public static final String SETTINGS_TITLE_TEXT_KEY = "settings.title.text";

    public static final String SETTINGS_SECTION_TEXT_KEY = "settings.section.text";

    public static final String SETTINGS_CAPTION_TEXT_KEY = "settings.caption.text";


}
