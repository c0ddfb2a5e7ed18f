/*
 * String constants for analytics, grouped by comments into screen tags, data events, social
 * invitation names and behavior events. Every field is a public static final String initialised
 * with a literal, so each is a compile-time constant: the compiler copies the value into each
 * class that uses it. After changing a value, recompile every user, or it keeps the old text. Code
 * that receives these values sees only the string, never the field name. Renaming a field changes
 * no reported text, but editing a value changes it.
 */
package com.cylelix.lom.utils.analytics;

public class GAEvents {
    // Tags
    public static final String HOME_TAG = "Home";
    /**
     * Some tags are mixed case with no spaces, such as "CoachingDescription", so they must be
     * passed exactly as written.
     */
    public static final String COACHING_TAG = "Coaching";
    public static final String COACHING_DESCRIPTION_TAG = "CoachingDescription";

    public static final String DASHBOARD_TAG = "Dashboard";
    public static final String TOOLBOX_TAG = "Toolbox";
    public static final String ABOUT_TAG = "About";
    public static final String DISCLAIMER_TAG = "Disclaimer";
    public static final String CONTACT_TAG = "Contact";

    // Events
    public static final String SEQUENCE_STARTED_DATA_EVENT = "sequenceStarted";
    /**
     * The four data-event values are camelCase identifiers. The last one has a plural "Coachings"
     * in its value but not in its field name.
     */
    public static final String SEQUENCE_COMPLETED_DATA_EVENT = "sequenceCompleted";
    public static final String COACHING_COMPLETED_DATA_EVENT = "coachingCompleted";
    public static final String ALL_COACHING_COMPLETED_DATA_EVENT = "allCoachingsCompleted";

    /**
     * These values are lower-case platform words, unlike the camelCase event values around them.
     */
    public static final String SOCIAL_MAIL_INVITATION = "email";
    public static final String SOCIAL_MESSAGE_INVITATION = "message";
    public static final String SOCIAL_FACEBOOK_INVITATION = "facebook";
    public static final String SOCIAL_TWITTER_INVITATION = "twitter";

    // Behaviors events
    public static final String USER_DID_SELECT_SUGGESTED_ACTIVITY_ALL_COACHING_COMPLETED_BEHAVIOR_EVENT = "userDidSelectSuggestedActivityAllCoachingsCompleted";
    /**
     * Every behavior value begins with "userDid" and repeats its field name in camelCase. The
     * longest one keeps the plural "Coachings" like its data-event counterpart.
     */
    public static final String USER_DID_SELECT_SUGGESTED_ACTIVITY_BEHAVIOR_EVENT = "userDidSelectSuggestedActivity";
    public static final String USER_DID_OPEN_COMMENT_AS_RATING_BEHAVIOR_EVENT = "userDidOpenCommentAsRating";
    public static final String USER_DID_REFUSE_RATE_BEHAVIOR_EVENT = "userDidRefuseToRate";
    public static final String USER_DID_ACCEPT_RATE_BEHAVIOR_EVENT = "userDidAcceptToRate";
    public static final String USER_DID_OPEN_COMMENT_AS_SHARING_BEHAVIOR_EVENT = "userDidOpenCommentAsSharing";
    public static final String USER_DID_REFUSE_SHARING_BEHAVIOR_EVENT = "userDidRefuseToShare";
    public static final String USER_DID_ACCEPT_SHARING_BEHAVIOR_EVENT = "userDidAcceptToShare";
    public static final String USER_DID_ACCEPT_LIKE_BEHAVIOR_EVENT = "userDidAcceptLike";
    public static final String USER_DID_REFUSE_LIKE_BEHAVIOR_EVENT = "userDidRefuseLike";
}
