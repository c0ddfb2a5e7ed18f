/*
 * Converts between org.json trees and plain Java collections recursively. JSON to Java turns each
 * JSONObject into a HashMap and each JSONArray into an ArrayList, maps JSONObject.NULL to null,
 * and leaves strings, numbers and booleans as they are. Java to JSON does the reverse for Lists
 * and Maps and passes any other value, null included, through unchanged.
 */
package com.cylelix.framework.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONUtils {

    /**
     * JSON -> Java utils methods
     */

    public static Object jsonObjectToJavaObject(Object value) {
        if (value instanceof JSONObject) {
            value = jsonObjectToMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            value = jsonArrayToList((JSONArray) value);
        } else if (value == null || value == JSONObject.NULL) {
            value = null;
        }
        return value;
    }

    public static List jsonArrayToList(JSONArray array) {
        if (array == null) {
            return null;
        }

        List result = new ArrayList(array.length());
        for (int i = 0; i < array.length(); ++i) {
            result.add(jsonObjectToJavaObject(array.opt(i)));
        }
        return result;
    }

    /**
     * Keys keep their strings, and values are converted recursively, so nested objects become
     * nested maps. A null object gives null rather than an empty map.
     */
    public static Map jsonObjectToMap(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        Map result = new HashMap(jsonObject.length());
        Iterator<String> it = jsonObject.keys();
        while (it.hasNext()) {
            String key = it.next();
            result.put(key, jsonObjectToJavaObject(jsonObject.opt(key)));
        }
        return result;
    }


    /**
     * Java -> JSON utils methods
     */

    public static Object javaObjectToJSONObject(Object object) {
        if (object instanceof List) {
            object = javaListToJSONArray((List) object);
        } else if (object instanceof Map) {
            object = javaMapToJSONObject((Map)object);
        }
        return object;
    }

    public static JSONArray javaListToJSONArray(List list) {
        JSONArray res = new JSONArray();
        for (Object object : list) {
            res.put(javaObjectToJSONObject(object));
        }
        return res;
    }

    /**
     * Keys become strings through toString; for example Integer key 7 gives "7". An exception from
     * JSONObject.put is printed and stops the loop, so the entries added so far are returned.
     */
    public static JSONObject javaMapToJSONObject(Map map) {
        JSONObject res = new JSONObject();
        try {
            for (Object key : map.keySet()) {
                res.put(key.toString(), JSONUtils.javaObjectToJSONObject(map.get(key)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
}
