/*
 * String clean-up and number checks for data values. cleanMapStrings runs cleanedString on every
 * String value of a map in place, and isNumber first normalises text with cleanedNumber and then
 * requires the whole result to match NUMBER_REGEX.
 */
package com.cylelix.framework.utils;

import java.util.HashSet;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataUtils {

    public static final String NBSP_STR = "&nbsp;";
    public static final String NBSP_CHAR = "\u00A0";
    /**
     * An optional sign, at least one digit, and an optional fraction that needs digits after the
     * dot; "5." and ".5" do not match in full.
     */
    public static final String NUMBER_REGEX = "[-+]?[0-9]+(\\.[0-9]+|[0-9]*)";
    private static Pattern numberRegex = Pattern.compile(NUMBER_REGEX);

    public static final Map<String, Object> cleanMapStrings(final Map<String, Object> map) {
        Object tmp;
        // iterating over a copy of the keys allows the map to be modified in the loop
        for (String key : new HashSet<String>(map.keySet())) {
            tmp = map.get(key);
            if (tmp instanceof String) {
                map.put(key, cleanedString((String) tmp));
            }
        }
        return map;
    }

    public static final String cleanedString(final String string) {
        // The input must not be null. Trimming runs first, then the StringUtils step, and any
        // &nbsp; entity left afterwards becomes the real U+00A0 character.
        return StringUtils.stringByAddingNonBreakingSpaceCharacters(string.trim()).replace(NBSP_STR, NBSP_CHAR);
    }

    public static final String cleanedNumber(final String string) {
        // Example: "1 234,5%%" becomes "1234.5". None of these patterns holds a regex
        // metacharacter, so each replaceAll acts as a literal replacement.
        return string.replaceAll(" ", "").replaceAll(",", ".").replaceAll("%%", "");
    }
    public static final boolean isNumber(String string) {
        String cleanedStringNumber = cleanedNumber(string);
        Matcher matcher = numberRegex.matcher(cleanedStringNumber);
        // find may match only part of the text, so the length check rejects partial matches:
        // "12abc" finds "12", and lengths 2 and 5 differ, so the result is false.
        return matcher.find() && matcher.group().length() == cleanedStringNumber.length();
    }
}
