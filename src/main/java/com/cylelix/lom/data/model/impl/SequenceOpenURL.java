/*
 * A sequence that opens a URL, with a message for when the target application is missing. Tokens
 * of the form $(NAME) in that message are swapped for values of the current user, the language,
 * the sequence, its coaching and the requested application name. resolvedMissingApplicationMessage
 * walks the list of supported tokens and asks valueForPlaceholder for each value, URL-encoding it
 * before substitution. finalizeConfiguration lets the parent finish first, then fixes the card
 * count at one.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractSequenceOpenURL;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.utils.localization.LocalizationManager;

import io.realm.Realm;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SequenceOpenURL extends AbstractSequenceOpenURL {
    public final static String SEQUENCE_ID_PLACEHOLDER = "$(SEQUENCE_ID)";
    public final static String COACHING_ID_PLACEHOLDER = "$(COACHING_ID)";
    public final static String IN_APP_BROWSER = "inAppWebBrowser";
    public final static String LEARNER_ID_PLACEHOLDER = "$(LEARNER_ID)";
    public final static String USER_ID_PLACEHOLDER = "$(USER_ID)";
    public final static String APPLICATION_SERVER_ID_PLACEHOLDER = "$(APPLICATION_SERVER_ID)";
    public final static String APPLICATION_VERSION_ID_PLACEHOLDER = "$(APPLICATION_VERSION)";
    public final static String LANGUAGE_PLACEHOLDER = "$(LANGUAGE)";
    public final static String OS_PLACEHOLDER = "$(USER_OS)";
    public final static String REQUESTED_APPLICATION_NAME_PLACEHOLDER = "$(REQUESTED_APPLICATION_NAME)";
    /**
     * Tokens are substituted in this order, one pass per token, so only tokens listed here are
     * ever resolved.
     */
    static List<String> supportedPlaceholders = Arrays.asList(new String[] {
            LEARNER_ID_PLACEHOLDER,
            USER_ID_PLACEHOLDER,
            APPLICATION_SERVER_ID_PLACEHOLDER,
            APPLICATION_VERSION_ID_PLACEHOLDER,
            LANGUAGE_PLACEHOLDER,
            OS_PLACEHOLDER,
            SEQUENCE_ID_PLACEHOLDER,
            COACHING_ID_PLACEHOLDER,
            REQUESTED_APPLICATION_NAME_PLACEHOLDER
    });

    public SequenceOpenURL(RealmSequence realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> dict) {
        return super.willConfigureWithMap(dict);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> dict) {
        super.didConfigureWithMap(dict);
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> dict) {
    }

    /// MARK: - Public methods

    @Override
    public void finalizeConfiguration(Realm realm) {
        super.finalizeConfiguration(realm);
        // Set after the parent call so that it overrides whatever card count the parent computed.
        setCardsCount(1);
    }

    /// MARK: private methods

    private String valueForPlaceholder(String stringPlaceholder) {
        // A null or empty token resolves to empty text. Otherwise the value starts as the token
        // itself, so any token that no branch matches maps to its own text.
        String value = "";
        if(stringPlaceholder == null || stringPlaceholder.length() == 0) {
            return value;
        }
        else
            value = stringPlaceholder;

        if (stringPlaceholder.equals(LEARNER_ID_PLACEHOLDER)) {
            value =  User.currentUser().getLearner().getUid();
        } else if (stringPlaceholder.equals(USER_ID_PLACEHOLDER)) {
            value = User.currentUser().getUid();
        } else if (stringPlaceholder.equals(APPLICATION_SERVER_ID_PLACEHOLDER)) {
            value = "com.example.learningapp";
        } else if (stringPlaceholder.equals(APPLICATION_VERSION_ID_PLACEHOLDER)) {
            // the version placeholder keeps its own text
        } else if (stringPlaceholder.equals(LANGUAGE_PLACEHOLDER)) {
            value = LocalizationManager.sharedInstance().getCurrentLanguageCode();
        } else if (stringPlaceholder.equals(OS_PLACEHOLDER)) {
            value = "Android";
        } else if (stringPlaceholder.equals(SEQUENCE_ID_PLACEHOLDER)) {
            value = getUid();
        } else if (getCoaching() != null && stringPlaceholder.equals(COACHING_ID_PLACEHOLDER)) {
            value = getCoaching().getUid();
        } else if (stringPlaceholder.equals(REQUESTED_APPLICATION_NAME_PLACEHOLDER)) {
            value = getAndroidRequestedApplicationName();
        }

        // Null from a uid or from the application name becomes empty text, so the encoder always
        // receives a string.
        if (value == null) {
            value = "";
        }

        return value;
    }

    private String resolvedStringPlaceholders(String stringToParse) {
        String stringResolved = stringToParse;
        for (String supportedPlaceholder : supportedPlaceholders) {
            // A failure while resolving or encoding a token, such as a current user without a
            // learner, is caught here. That token is then left untouched and the loop goes on with
            // the next one.
            try {
                String value = valueForPlaceholder(supportedPlaceholder);
                // replace swaps every occurrence of the token. UTF-8 form encoding turns a space
                // into '+', so "My App" is inserted as "My+App".
                stringResolved = stringResolved.replace(supportedPlaceholder, URLEncoder.encode(value, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stringResolved;
    }

    public String resolvedMissingApplicationMessage() {
        // A null message comes back null, since every replace on it throws and is caught.
        return resolvedStringPlaceholders(getMissingApplicationMessage());
    }
}
