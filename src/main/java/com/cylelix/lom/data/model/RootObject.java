/*
 * Sets out the lifecycle each model implements: default setup, setup from a map, conversion to a
 * map, deletion and a uid. configureWithMap fixes the order of setup: willConfigureWithMap may
 * swap in another map, updateWithMap applies it, and didConfigureWithMap then sees that same map.
 * The static sort and relationship lookups give empty results unless a subclass hides them.
 */
package com.cylelix.lom.data.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Abstract base class for models.
 */
public abstract class RootObject implements Comparable<RootObject> {

    abstract public void configureWithDefaultValues();

    public void configureWithMap(Map<String, Object> map) {
        Map<String, Object> mapToUse = willConfigureWithMap(map);

        updateWithMap(mapToUse);

        didConfigureWithMap(mapToUse);
    }

    abstract public void updateWithMap(Map<String, Object> map);

    abstract public Map<String, Object> willConfigureWithMap(Map<String, Object> map);

    abstract public void didConfigureWithMap(Map<String, Object> map);

    abstract public Map<String, Object> convertToMap();

    abstract public void didConvertObjectToMap(Map<String, Object> map);

    abstract public void delete();

    abstract public String getUid();

    @Override
    public int compareTo(RootObject another) {
        // Every pair compares as equal unless a subclass overrides this method.
        return 0;
    }

    public static List<SortDescriptor> sortDescriptors() {
        return new ArrayList<>(0);
    }

    public static String relationshipsMapping(String relationName) {
        return "";
    }

    public static String relationshipsKeyMapping(String relationName) {
        return "";
    }
}
