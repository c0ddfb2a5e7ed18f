/*
 * A String-keyed map that can turn itself into JSON and back for ObjectArchiver, delegating all
 * Map calls to an internal HashMap. archiveObject wraps each value in an entry holding "data" and
 * an "archivableObject" flag. Nested archivable objects, lists, sets and maps are archived to
 * strings through ObjectArchiver, and other values are stored as they are.
 * configureObjectFromArchive reverses this, unarchiving flagged entries and putting the rest back
 * unchanged.
 */
package com.cylelix.lom.data.archive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchivableMap<V> implements ArchivableObject, Map<String, V> {

    private static final String ARCHIVED_DATA_KEY = "data";
    private static final String ARCHIVABLE_OBJECT_KEY = "archivableObject";

    private Map<String, V> map;

    public ArchivableMap() {
        map = new HashMap<String, V>();
    }

    /**
     * The given map is copied, so later changes to it do not reach this instance; null yields an
     * empty map.
     */
    public ArchivableMap(Map<String, V> map) {
        if (map == null) {
            this.map = new HashMap<String, V>();
        } else {
            this.map = new HashMap<String, V>(map);
        }
    }

    @Override
    public JSONObject archiveObject() throws JSONException {
        JSONObject res = new JSONObject();
        // Example: {"a": 5, "b": [1, 2]} becomes {"a": {"data": 5, "archivableObject": false},
        // "b": {"data": an archived list string, "archivableObject": true}}.
        for (String key : map.keySet()) {
            JSONObject archive = new JSONObject();
            V value = map.get(key);
            if (value instanceof ArchivableObject) {
                archive.put(ARCHIVED_DATA_KEY, ObjectArchiver.archiveObject((ArchivableObject) value));
                archive.put(ARCHIVABLE_OBJECT_KEY, true);
            } else if (value instanceof List) {
                archive.put(ARCHIVED_DATA_KEY, ObjectArchiver.archiveObject(new ArchivableList((List) value)));
                archive.put(ARCHIVABLE_OBJECT_KEY, true);
            } else if (value instanceof Set) {
                // A set is archived as a list, so it comes back as an ArchivableList rather than a
                // Set.
                archive.put(ARCHIVED_DATA_KEY, ObjectArchiver.archiveObject(new ArchivableList(new ArrayList((Set) value))));
                archive.put(ARCHIVABLE_OBJECT_KEY, true);
            } else if (value instanceof Map) {
                archive.put(ARCHIVED_DATA_KEY, ObjectArchiver.archiveObject(new ArchivableMap((Map) value)));
                archive.put(ARCHIVABLE_OBJECT_KEY, true);
            } else {
                archive.put(ARCHIVED_DATA_KEY, value);
                archive.put(ARCHIVABLE_OBJECT_KEY, false);
            }
            res.put(key, archive);
        }
        return res;
    }

    @Override
    public void configureObjectFromArchive(JSONObject archive) throws JSONException {
        Iterator<String> iterator = archive.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Every entry must be a JSONObject in the format written by archiveObject, or the cast
            // throws.
            JSONObject objectArchive = (JSONObject) archive.get(key);
            Object object = objectArchive.opt(ARCHIVED_DATA_KEY);
            // A missing flag counts as false, so the raw data value is stored.
            boolean archivedObject = objectArchive.optBoolean(ARCHIVABLE_OBJECT_KEY, false);
            if (archivedObject) {
                // Accepts the data both as the archived string that archiveObject writes and as an
                // already parsed JSONObject.
                if (object instanceof String) {
                    map.put(key, (V) ObjectArchiver.unarchiveObject((String) object));
                } else {
                    map.put(key, (V) ObjectArchiver.unarchiveObject((JSONObject) object));
                }
            } else {
                // Unflagged values are stored as read from JSON, with no type check against V.
                map.put(key, (V) object);
            }
        }
    }

    /**
     * These Map methods forward to the internal map; keySet, values and entrySet are its live
     * views, so changes made through them change this map.
     */
    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public Set<Entry<String, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        return map.keySet();
    }

    @Override
    public V put(String key, V value) {
        return map.put(key, value);
    }

    @Override
    public void putAll(Map<? extends String, ? extends V> map) {
        this.map.putAll(map);
    }

    @Override
    public V remove(Object key) {
        return map.remove(key);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Collection<V> values() {
        return map.values();
    }

    @Override
    public String toString() {
        return map.toString();
    }

}
