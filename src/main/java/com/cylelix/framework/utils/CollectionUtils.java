package com.cylelix.framework.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionUtils {

    /**
     * This is mainly used for data that come from JSON (which has lists and maps), to translate them into an easier to use hash
     * @param itemsKey the main key to use to index and access the data efficiently
     * @param list the source list of hashmaps
     * @return a hash that indexes the given hashmaps using their common 'itemsKey' value
     */
    public static final Map listToMapUsingKey(final String itemsKey, final List<Map> list) {
        // Maps sharing the same itemsKey value overwrite each other, so the last one in the list
        // wins. Maps lacking the key all land under the null key.
        Map resultMap = new HashMap();
        for (Map map : list) {
            resultMap.put(map.get(itemsKey), map);
        }
        return resultMap;
    }

    /**
     * This is mainly used for data that come from JSON (which has lists and maps), to extract the values stored under a common key
     * @param itemsKey the main key to use to retrieve the value from the map
     * @param list the source list of hashmaps
     * @return a list of values corresponding to the the keys of the original hashmaps
     */
    public static final List extractValuesFromMapList(final String itemsKey, final List<Map> list) {
        List result = new ArrayList();
        for (Map map : list) {
            // Adds one entry per input map, in list order. Maps without the key add null, so the
            // result is always as long as the list.
            result.add(map.get(itemsKey));
        }
        return result;
    }

    public static final boolean isEmpty(final List list) {
        // A null list counts as empty.
        return list == null || list.isEmpty();
    }
}
