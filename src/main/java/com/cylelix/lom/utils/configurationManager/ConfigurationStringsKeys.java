/*
 * Holds keys into the "strings" section that ConfigurationManager.localizedStringForKey reads. The
 * "${...}" values are placeholders that the variables overload of localizedStringForKey replaces
 * literally inside the looked-up text.
 */
package com.cylelix.lom.utils.configurationManager;

public class ConfigurationStringsKeys
{
    public static final String WELCOME_MESSAGE_KEY = "welcomeMessage";
    /**
     * Used as keys of the variables map, not as lookup keys. Example: "${STEP_TITLE}" in a
     * training path message is replaced by a step title.
     */
    public static final String STEP_TITLE_PLACEHOLDER_KEY = "${STEP_TITLE}";
    public static final String LATE_PERIOD_PLACEHOLDER_KEY = "${LATE_PERIOD}";
    public static final String TRAINING_PATH_ONE_STEP_MESSAGE_KEY = "trainingPath.oneStepMessage";
    public static final String TRAINING_PATH_MANY_STEPS_MESSAGE_KEY = "trainingPath.manyStepsMessage";
    public static final String TRAINING_PATH_LATE_MESSAGE_KEY = "trainingPath.lateMessage";
    public static final String COACHINGS_COMPLETION_KEY = "allCoachingsCompletionMessage";
    public static final String SHARING_TWITTER_KEY = "sharing.twitter";
    public static final String SHARING_FACEBOOK_KEY = "sharing.facebook";
    public static final String SHARING_MESSAGE_KEY = "sharing.message";
    public static final String SHARING_MAIL_SUBJECT_KEY = "sharing.mail.subject";
    public static final String SHARING_MAIL_CONTENT_KEY = "sharing.mail.content";
    public static final String APPLICATION_URL_PLACEHOLDER_KEY = "${APPLICATION_URL}";
}
