/*
 * Coerces loosely typed values into Java primitives, strings, JSON text and dates. Most converters
 * return a default for null, cast a value already of the target type, and otherwise parse its
 * toString() text. integerFromObject falls back to 0 on bad text, while the other numeric and
 * boolean converters let NumberFormatException escape. Values that are neither Date nor Long are
 * parsed as dates with one shared formatter, guarded by a lock because SimpleDateFormat is not
 * thread-safe.
 */
package com.cylelix.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ValuesUtils {

    /**
     * One instance is used by dateFromObject; dateFormatter() returns a copy of it. Changing
     * that copy does not change dateFromObject.
     */
    private static SimpleDateFormat dateFormatter;

    static {
        // Locale.US keeps parsing independent of the device locale. The CET zone means text
        // carrying no zone is read as Central European time.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        dateFormatter.setTimeZone(TimeZone.getTimeZone("CET"));
    }

    public static SimpleDateFormat dateFormatter() {
        // Cloning under the same lock as dateFromObject keeps the copy from being taken in the
        // middle of a parse.
        synchronized (dateFormatter) {
            return (SimpleDateFormat) dateFormatter.clone();
        }
    }

    /**
     * Object -> double value.
     *
     */
    public static double doubleFromObject(Object value) {
        double result = 0;

        if (value == null) {
            result = 0;
        } else if (value instanceof Double) {
            result = (Double) value;
        } else {
            // Other types are parsed from their text, so Integer 3 gives 3.0 and "abc" throws
            // NumberFormatException.
            result = Double.valueOf(value.toString());
        }

        return result;
    }

    /**
     * Object -> int value.
     *
     */
    public static int integerFromObject(Object value) {
        int result = 0;

        if (value != null) {

            if (value instanceof Integer) {
                result = (int) value;
            } else {
                try {
                    // Going through Double accepts decimal text and truncates toward zero; for
                    // example "3.9" gives 3 and "-3.9" gives -3.
                    result = Double.valueOf(value.toString()).intValue();
                } catch(Exception e) {
                    // Non-numeric values fall back to 0
                }
            }
        }

        return result;
    }

    /**
     * Object -> float value.
     *
     */
    public static float floatFromObject(Object value) {
        float result = 0;

        if (value == null) {
            result = 0;
        } else if (value instanceof Float) {
            result = (Float) value;
        } else {
            result = Float.valueOf(value.toString());
        }

        return result;
    }

    /**
     * Object -> short value.
     *
     */
    public static long shortFromObject(Object value) {
        // The result is a long, but it is narrowed to short range first. Non-Short values go
        // through Double.shortValue, which wraps; for example 70000 gives 4464.
        long result = 0;

        if (value == null) {
            result = 0;
        } else if (value instanceof Short) {
            result = (long) (short) (Short) value;
        } else {
            result = Double.valueOf(value.toString()).shortValue();
        }

        return result;
    }

    /**
     * Object -> long value.
     *
     */
    public static long longFromObject(Object value) {
        long result = 0;

        if (value == null) {
            result = 0;
        } else if (value instanceof Long) {
            result = (Long) value;
        } else {
            // Parsing through Double truncates decimals; for example "12.7" gives 12.
            result = Double.valueOf(value.toString()).longValue();
        }

        return result;
    }

    /**
     * Object -> String value.
     *
     */
    public static String stringFromObject(Object value) {
        String result = "";

        if (value == null) {
            result = "";
        } else if (value instanceof String) {
            result = (String) value;
        } else {
            result = value.toString();
        }

        return result;
    }


    /**
     * Object -> Boolean value.
     *
     */
    public static boolean booleanFromObject(Object value) {
        boolean result = false;

        if (value == null) {
            result = false;
        } else if (value instanceof Boolean) {
            result = (Boolean) value;
        } else if (value instanceof String) {
            // String text counts as true only when it is "true" in any letter case; "1" or "yes"
            // give false.
            result = Boolean.valueOf((String) value);
        } else {
            // Other values must print as an integer. Integer 2 gives true and 0 gives false, while
            // Double 1.0 prints "1.0" and throws NumberFormatException.
            result = Integer.valueOf(value.toString()) != 0;
        }

        return result;
    }

    /**
     * Object -> String JSON object.
     *
     */
    public static String javaObjectToJSONString(Object object) {
        String result = "";
        if (object == null) {
            result = "";
        } else {
            Object json = JSONUtils.javaObjectToJSONObject(object);
            // Only Lists and Maps become JSON text. Anything else returns its own toString, so the
            // String "abc" comes back as abc without JSON quotes.
            result = json.toString();
        }
        return result;
    }

    /**
     * Object -> Date value.
     *
     */
    public static Date dateFromObject(Object value) {
        Date result = null;

        if (value == null) {
            result = null;
        } else if (value instanceof Date) {
            result = (Date) value;
        } else if (value instanceof Long) {
            // A Long is taken as milliseconds since the epoch.
            result = new Date((Long) value);
        } else {
            try {
                synchronized (dateFormatter) {
                    // Parse failures are printed and leave the result null.
                    result = dateFormatter.parse(value.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
