package com.cylelix.lom.utils.localization;

import android.content.Context;

import com.cylelix.framework.utils.FileUtils;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.events.LocalizationEvent;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class should be used to get localized texts throughout the app
 */
public class LocalizationManager {

    private static LocalizationManager sharedInstance;

    private final String DATABASE_DIRECTORY = "database";
    private final String LOCALIZABLES_FILE = "Localizable.strings";
    /**
     * Matches $(name), where name is letters, digits or underscores. A match cannot follow another
     * $, so $$(name) is left alone as an escape.
     */
    private final String PLACEHOLDERS_REGEX = "(?<!\\$)\\${1}\\([a-zA-Z0-9_]+\\)";
    private final String COMMENT_REGEX = "\\/\\*(.|[\r\n])*?\\*\\/";

    private Context context;
    private String currentLanguageCode;
    private List<String> availableLanguagesCodes;
    private Map<String, Object> localizables;

    private Pattern commentsRegex = Pattern.compile(COMMENT_REGEX);
    private Pattern placeholdersRegex = Pattern.compile(PLACEHOLDERS_REGEX);


    private LocalizationManager(Context context) {
        this.context = context;
    }

    /**
     * Must be called before sharedInstance(), which returns null until then. Each call replaces
     * the instance.
     */
    public static void initLocalizationManager(Context context) {
        sharedInstance = new LocalizationManager(context);
    }

    public static LocalizationManager sharedInstance() {
        return sharedInstance;
    }

    /**
     * To call when the app is starting and when the training change to a new one
     * @param training the currently selected training
     */
    public void loadLocalizablesDataForTraining(Training training) {
        // Loading all the localization files for all the languages in the training
        availableLanguagesCodes = (ArchivableList<String>) training.getAvailableLanguagesCodes();
        // All languages are loaded before one is chosen, so localizedString works for any
        // available code.
        loadLocalizablesData();

        String languageCode = training.getCurrentLanguageCode();
        if (languageCode == null) {
            // No language for this user : take the one from the device
            String userLanguage = Locale.getDefault().getLanguage().toLowerCase();
            if (availableLanguagesCodes.contains(userLanguage)) {
                languageCode = userLanguage;
            }
            else {
                // Falls back to the part before a hyphen, e.g. "pt-br" becomes "pt".
                int index = userLanguage.indexOf("-");
                if (index > 0) {
                    userLanguage = userLanguage.substring(0, index);
                    if (availableLanguagesCodes.contains(userLanguage)) {
                        languageCode = userLanguage;
                    }
                }
            }
        }

        // A stored code that is no longer available also falls back to the default.
        if ((languageCode == null) || !availableLanguagesCodes.contains(languageCode)) {
            // The user's phone's language is not available in this training : take the default one
            languageCode = training.getDefaultLanguageCode();
        }

        // Only the default language is persisted here. A language taken from the device is used
        // without being saved.
        if ((training.getCurrentLanguageCode() == null) && languageCode.equalsIgnoreCase(training.getDefaultLanguageCode())) {
            // No language saved yet and the default one is used : save it
            RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
            training.setCurrentLanguageCode(training.getDefaultLanguageCode());
            RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
        }

        currentLanguageCode = languageCode;
    }

    /**
     * To call when the data is refreshed for this training
     * @param training the new updated training after the update
     */
    public void reloadLocalizablesForTraining(Training training) {
        availableLanguagesCodes = (ArchivableList<String>) training.getAvailableLanguagesCodes();
        // Unlike loadLocalizablesDataForTraining, the stored code is taken as is, with no device
        // or default fallback. When no code is stored, the language already in use is kept.
        String storedLanguageCode = training.getCurrentLanguageCode();
        if (storedLanguageCode != null) {
            currentLanguageCode = storedLanguageCode;
        }
        loadLocalizablesData();
        EventBus.getDefault().post(LocalizationEvent.localizationUpdatedEvent());
    }

    private void loadLocalizablesData() {
        // Replaces the whole map. A language whose file fails to load maps to null.
        localizables = new HashMap<>();
        for(String languageCode : availableLanguagesCodes) {
            localizables.put(languageCode, localizablesForLanguageCode(languageCode));
        }
    }

    public String localizedString(String key) {
        return localizedString(key, currentLanguageCode);
    }

    public String localizedString(String key, String languageCode) {
        // languageCode must be a loaded language whose file was read.
        String localizedString = ((HashMap<String, String>) localizables.get(languageCode)).get(key);
        if (localizedString != null) {
            // A literal backslash-n in the file becomes a newline, and a backslash-quote becomes a
            // plain quote.
            localizedString = localizedString.replaceAll("\\\\n", "\n");
            localizedString = localizedString.replaceAll("\\\\\"", "\\\"");
        } else {
            // A missing key returns the key itself.
            localizedString = key;
        }
        return localizedString;
    }

    /**
     * Returns a localized string in the current language, replacing
     * placeholders with given values
     *
     * @param key the key for the string to retrieve - The placeholders are defined in the string itself and should explain their nature
     * @param placeholders a map containing placeholders keys and replacements. The placeholders keys are the name of the place holders as defined in the string. The value of the map is the replacement value.
     *
     */
    public String localizedStringWithPlaceholders(String key, Map<String, String> placeholders) {
        String str = localizedString(key);
        Map<String, String> updatedPlaceholders = new HashMap<>();

        // The keys are wrapped the way they appear in the string
        // So for "place_holder" key value, we have "$(place_holder)" as the key to replace in the
        // localized string
        for (Map.Entry<String, String> placehoder: placeholders.entrySet()) {
            // Keys are trimmed and wrapped, e.g. " name" becomes "$(name)".
            String phKey = String.format("$(%s)", placehoder.getKey().trim());
            updatedPlaceholders.put(phKey, placehoder.getValue());
        }

        // Replacing all the occurrences for the placeholders by the values
        Matcher matcher = placeholdersRegex.matcher(str);
        StringBuffer buffer = new StringBuffer();

        while (matcher.find()) {
            // Placeholders with no value are not replaced, so their text is copied through
            // unchanged.
            String value = updatedPlaceholders.get(matcher.group());
            if (value != null) {
                // quoteReplacement keeps any $ or \ in the values literal.
                matcher.appendReplacement(buffer, Matcher.quoteReplacement(value));
            }
        }
        matcher.appendTail(buffer);

        // Replacing the double $ characters (used to escape placeholders) by a simple one
        String updatedStr = buffer.toString();
        String doubleDollar = "$$(";
        // Runs after substitution, so an escaped "$$(x)" ends up as the literal "$(x)".
        return updatedStr.replace(doubleDollar, "$(");
    }

    private HashMap<String, String> localizablesForLanguageCode(String languageCode) {
        InputStream myInput;
        HashMap<String, String> map;

        try {
            // e.g. "database/fr/Localizable.strings".
            String filePath = DATABASE_DIRECTORY + "/" + languageCode + "/" + LOCALIZABLES_FILE;
            myInput = AssetsManager.sharedInstance().inputStreamForFile(filePath);
            String fileContent = FileUtils.stringContent(myInput);
            map = new HashMap<>();

            // Removing all the comments in the file
            Matcher matcher = commentsRegex.matcher(fileContent);
            // Comments are removed before splitting, so multi-line comments do not produce lines.
            String[] lines = matcher.replaceAll("").split("\n");

            for (String line : lines) {
                String trimmedLine = line.trim();
                // Only lines with exactly one "=" are kept. A key or value containing "=" drops
                // the entry.
                String[] components = trimmedLine.split("=");
                if (components.length == 2) {
                    String key = components[0];
                    String value = components[1];

                    key = key.trim();
                    // Strips the surrounding quotes, e.g. "\"title\"" becomes title.
                    key = key.substring(1, key.length() - 1);
                    value = value.trim();
                    // Drops the opening quote and the last two characters, e.g. "\"Hello\";"
                    // becomes Hello. A value shorter than two characters throws and voids the
                    // whole language.
                    value = value.substring(1, value.length() - 2);

                    map.put(key, value);
                }
            }

        } catch (Exception e) {
            // Any failure yields null for this language.
            map = null;
            e.printStackTrace();
        }


        return map;
    }

    /**
     * Listeners are notified so they can refresh. The code is not saved to the training.
     */
    public void setCurrentLanguageCode(String currentLanguageCode) {
        this.currentLanguageCode = currentLanguageCode;
        EventBus.getDefault().post(LocalizationEvent.localizationUpdatedEvent());
    }

    public String getCurrentLanguageCode() {
        return currentLanguageCode;
    }

    public List<String> getAvailableLanguagesCodes() {
        return availableLanguagesCodes;
    }
}
