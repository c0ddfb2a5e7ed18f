/*
 * String keys used to look up application configuration values. All fields are compile-time
 * constants, so their values are copied into each class that uses them, and callers need
 * recompiling after a value changes. Most values are camelCase names and most field names end in
 * _KEY, but several of each break those patterns.
 */
package com.cylelix.lom.utils.configurationManager;

public class ConfigurationAppConfigurationKeys {
    public static final String CONFIGURATION_APPLICATION_APP_STORE_ID_KEY = "applicationAppStoreID";
    /**
     * Both "StartsCount" keys share one naming pattern and differ only in their first word.
     */
    public static final String CONFIGURATION_APPLICATION_RATING_STARTS_COUNT_KEY = "applicationRatingStartsCount";
    public static final String CONFIGURATION_APPLICATION_SHARING_STARTS_COUNT_KEY = "applicationSharingStartsCount";
    public static final String CONFIGURATION_DASHBOARD_KEY = "dashboard";
    public static final String CONFIGURATION_DEFAULT_TRAINING_PATH_DAYS_INTERVAL_KEY = "defaultTrainingPathDaysInterval";
    public static final String CONFIGURATION_FORGOTTEN_PASSWORD_ENABLED_KEY = "forgottenPasswordEnabled";
    public static final String CONFIGURATION_LOGIN_REQUIRED_KEY = "loginRequired";
    public static final String CONFIGURATION_PUSH_TRAINING_PATH_PERIOD_KEY = "pushTrainingPathPeriod";
    public static final String CONFIGURATION_SCORM_HELP_URL_KEY = "scormHelpURL";
    /**
     * Like the two login constants below, this field has no _KEY suffix even though it holds a key
     * string.
     */
    public static final String CONFIGURATION_SHARING_APPLICATION_URL = "sharingApplicationURL";
    /**
     * The only value containing a dot; lookups must use "mail.contact" exactly as written.
     */
    public static final String CONFIGURATION_MAIL_CONTACT_KEY = "mail.contact";
    public static final String CONFIGURATION_SHARING_OPTIONS_KEY = "sharingOptions";
    public static final String CONFIGURATION_TIPS_PERIOD_KEY = "tipsPeriod";
    public static final String CONFIGURATION_LOCK_STEPS_BEFORE_DUE_DATES_KEY = "lockStepsBeforeDueDates";
    public static final String CONFIGURATION_HIDE_WELCOME_MESSAGE_KEY = "hideWelcomeMessage";
    public static final String CONFIGURATION_HIDE_COACHING_INTRODUCTION_MESSAGE_KEY = "hideCoachingIntroductionMessage";
    public static final String CONFIGURATION_LOGIN_METHOD = "loginMethod";
    /**
     * The field name ends in FILE, but its value is just "loginImages", with no file extension.
     */
    public static final String CONFIGURATION_LOGIN_IMAGES_FILE = "loginImages";
}
