// Stands in for Realm 0.8x (io.realm.internal.android.JsonUtils): JSON date parsing.
package io.realm.internal.android;

import java.time.OffsetDateTime;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JsonUtils {

    private static final Pattern MILLIS = Pattern.compile("^(?:/Date\\()?(-?\\d+)(?:[+-]\\d+)?(?:\\)/)?$");

    /**
     * Reads milliseconds since the epoch (bare or as "/Date(ms)/") or an ISO-8601 date with offset.
     */
    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        Matcher matcher = MILLIS.matcher(date);
        if (matcher.matches()) {
            return new Date(Long.parseLong(matcher.group(1)));
        }
        return Date.from(OffsetDateTime.parse(date).toInstant());
    }
}
