/*
 * Converts ArchivableObject instances to and from JSON strings of the form {"data": ..., "class":
 * ...}. Here "data" holds the object's own archive and "class" the fully qualified class name used
 * to rebuild it. Plain lists and maps are wrapped as ArchivableList or ArchivableMap before
 * archiving.
 */
package com.cylelix.lom.data.archive;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectArchiver {

    public static final String UNARCHIVER_CLASS_KEY = "class";
    public static final String UNARCHIVER_DATA_KEY = "data";

    public static ArchivableObject unarchiveObject(String archiveString) {
        ArchivableObject object = null;
        // Null, empty or unparsable input yields null; parse errors are only printed.
        if ((archiveString != null) && !archiveString.isEmpty()) {
            try {
                object = unarchiveObject(new JSONObject(archiveString));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    public static ArchivableObject unarchiveObject(JSONObject archive) {
        ArchivableObject res = null;
        if (archive != null) {
            try {
                String objectClass = archive.getString(UNARCHIVER_CLASS_KEY);
                // The named class needs a public no-argument constructor and must implement
                // ArchivableObject. If reading "data" or configuring fails after this, null is
                // returned.
                res = (ArchivableObject) Class.forName(objectClass).newInstance();
                JSONObject data = archive.getJSONObject(UNARCHIVER_DATA_KEY);
                res.configureObjectFromArchive(data);
            } catch (Exception e) {
                e.printStackTrace();
                res = null;
            }
        }
        return res;
    }

    public static String archiveObject(ArchivableObject object) {
        // A null object yields an empty string, while a failure during archiving yields null, so
        // callers get two different results for these cases.
        String result = "";
        if (object != null) {
            try {
                JSONObject res = new JSONObject();
                res.put(UNARCHIVER_DATA_KEY, object.archiveObject());
                res.put(UNARCHIVER_CLASS_KEY, object.getClass().getName());
                result = res.toString();
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    public static String archiveObject(Object object) {
        // Only lists and maps are archived through this overload; any other value gives null.
        if (object instanceof List) {
            return archiveObject(new ArchivableList((List) object));
        }
        if (object instanceof Map) {
            return archiveObject(new ArchivableMap((Map) object));
        }
        return null;
    }

    public static ArchivableObject makeObjectArchivable(Object object) {
        // Returns archivable objects unchanged, wraps lists and maps, and returns null for
        // anything else, including null.
        if (object instanceof ArchivableObject) {
            return (ArchivableObject) object;
        }
        if (object instanceof List) {
            return new ArchivableList((List) object);
        }
        if (object instanceof Map) {
            return new ArchivableMap((Map) object);
        }
        return null;
    }

}
