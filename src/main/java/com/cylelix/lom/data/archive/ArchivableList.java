package com.cylelix.lom.data.archive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List whose elements archive to JSON as {"items": [{"data": value, "archivableObject": flag},
 * ...]}, each element as ArchivableMap stores a value. Example: ["a"] archives to
 * {"items": [{"data": "a", "archivableObject": false}]}.
 */
public class ArchivableList<E> extends ArrayList<E> implements ArchivableObject {

    private static final String ARCHIVED_ITEMS_KEY = "items";
    private static final String ARCHIVED_DATA_KEY = "data";
    private static final String ARCHIVABLE_OBJECT_KEY = "archivableObject";

    public ArchivableList() {
        super();
    }

    /**
     * The elements are copied, so later changes to the argument do not show here.
     */
    public ArchivableList(List<E> list) {
        super(list);
    }

    @Override
    public JSONObject archiveObject() throws JSONException {
        JSONArray items = new JSONArray();
        for (E value : this) {
            JSONObject archive = new JSONObject();
            // Nested archivables, lists, sets and maps are stored as ObjectArchiver strings with
            // the flag true. A Set comes back as a list.
            if (value instanceof ArchivableObject) {
                archive.put(ARCHIVED_DATA_KEY, ObjectArchiver.archiveObject((ArchivableObject) value));
                archive.put(ARCHIVABLE_OBJECT_KEY, true);
            } else if (value instanceof List) {
                archive.put(ARCHIVED_DATA_KEY, ObjectArchiver.archiveObject(new ArchivableList((List) value)));
                archive.put(ARCHIVABLE_OBJECT_KEY, true);
            } else if (value instanceof Set) {
                archive.put(ARCHIVED_DATA_KEY, ObjectArchiver.archiveObject(new ArchivableList(new ArrayList((Set) value))));
                archive.put(ARCHIVABLE_OBJECT_KEY, true);
            } else if (value instanceof Map) {
                archive.put(ARCHIVED_DATA_KEY, ObjectArchiver.archiveObject(new ArchivableMap((Map) value)));
                archive.put(ARCHIVABLE_OBJECT_KEY, true);
            } else {
                archive.put(ARCHIVED_DATA_KEY, value);
                archive.put(ARCHIVABLE_OBJECT_KEY, false);
            }
            items.put(archive);
        }
        JSONObject res = new JSONObject();
        res.put(ARCHIVED_ITEMS_KEY, items);
        return res;
    }

    @Override
    public void configureObjectFromArchive(JSONObject archive) throws JSONException {
        JSONArray items = archive.getJSONArray(ARCHIVED_ITEMS_KEY);
        for (int i = 0; i < items.length(); i++) {
            JSONObject objectArchive = items.getJSONObject(i);
            Object object = objectArchive.opt(ARCHIVED_DATA_KEY);
            if (objectArchive.optBoolean(ARCHIVABLE_OBJECT_KEY, false)) {
                if (object instanceof String) {
                    add((E) ObjectArchiver.unarchiveObject((String) object));
                } else {
                    add((E) ObjectArchiver.unarchiveObject((JSONObject) object));
                }
            } else {
                add((E) object);
            }
        }
    }
}
