package com.cylelix.framework.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static final String NBSP_CHAR = "\u00A0";

    /**
     * Spaces before ":", ";", "!", "?", "%" and "»" and after "«" (French typography).
     */
    private static final Pattern SPACES_BEFORE_PUNCTUATION = Pattern.compile(" +([:;!?%\u00BB])");
    private static final Pattern SPACES_AFTER_QUOTE = Pattern.compile("\u00AB +");
    private static final Pattern HTML_ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");

    private static final Map<String, String> namedEntities = new HashMap<>();

    static {
        namedEntities.put("nbsp", NBSP_CHAR);
        namedEntities.put("amp", "&");
        namedEntities.put("lt", "<");
        namedEntities.put("gt", ">");
        namedEntities.put("quot", "\"");
        namedEntities.put("apos", "'");
    }

    /**
     * Turns the spaces that must not break a line (before ":;!?%» and after «) into non-breaking
     * spaces, so "Vrai ?" keeps its question mark on the same line. Other spaces are kept; null
     * gives null.
     */
    public static String stringByAddingNonBreakingSpaceCharacters(String string) {
        if (string == null) {
            return null;
        }
        String result = SPACES_BEFORE_PUNCTUATION.matcher(string).replaceAll(NBSP_CHAR + "$1");
        return SPACES_AFTER_QUOTE.matcher(result).replaceAll("\u00AB" + NBSP_CHAR);
    }

    /**
     * Replaces numeric entities (&#233; &#xE9;) and the common named ones (&nbsp; &amp; &lt; &gt;
     * &quot; &apos;) by their characters. Unknown entities are left as they are.
     */
    public static String stringByCleaningHTMLEntities(String string) {
        if (string == null) {
            return null;
        }
        Matcher matcher = HTML_ENTITY.matcher(string);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String entity = matcher.group(1);
            String replacement;
            if (entity.startsWith("#x") || entity.startsWith("#X")) {
                replacement = codePointString(entity.substring(2), 16, matcher.group());
            } else if (entity.startsWith("#")) {
                replacement = codePointString(entity.substring(1), 10, matcher.group());
            } else {
                replacement = namedEntities.get(entity.toLowerCase(Locale.US));
                if (replacement == null) {
                    replacement = matcher.group();
                }
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static String codePointString(String digits, int radix, String original) {
        try {
            return new String(Character.toChars(Integer.parseInt(digits, radix)));
        } catch (IllegalArgumentException e) {
            return original;
        }
    }

    /**
     * True for null, "" and the text "null".
     */
    public static boolean isEmptyOrNullOrStringNull(String string) {
        return string == null || string.isEmpty() || "null".equals(string);
    }

    /**
     * Milliseconds as "m:ss", or "h:mm:ss" from one hour on. Negative durations count as 0.
     */
    public static String getTimeStringFromDuration(int duration) {
        int totalSeconds = Math.max(duration, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
