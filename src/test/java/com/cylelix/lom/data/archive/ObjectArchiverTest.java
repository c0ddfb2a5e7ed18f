/*
 * Round-trips an ArchivableMap and an ArchivableList through ObjectArchiver.archiveObject and then
 * unarchiveObject, and checks that the copy comes back as the same archivable type with the same
 * values. Strings, integers, booleans, doubles, nulls, nested archivable lists and plain nested
 * maps and lists are all covered.
 */
package com.cylelix.lom.data.archive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ObjectArchiverTest {

    @Test
    public void mapRoundTrip() {
        ArchivableMap<Object> map = new ArchivableMap<>();
        // The non-ASCII letter and the embedded double quotes check that the archive escapes and
        // decodes text rather than copying it raw.
        map.put("text", "caf\u00e9 \"quoted\"");
        map.put("count", 3);
        map.put("success", true);
        map.put("words", new ArchivableList<>(Arrays.asList("a", "b")));
        Map<String, Object> nested = new HashMap<>();
        nested.put("scores", Arrays.asList(1, 2));
        map.put("nested", nested);

        ArchivableObject copy = ObjectArchiver.unarchiveObject(ObjectArchiver.archiveObject(map));

        assertTrue(copy instanceof ArchivableMap);
        Map<String, Object> result = (ArchivableMap<Object>) copy;
        // A size of exactly 5 shows that no entry was lost or added on the way back.
        assertEquals(5, result.size());
        assertEquals("caf\u00e9 \"quoted\"", result.get("text"));
        // The int 3 is boxed to Integer, so this passes only if the number comes back as an
        // Integer, not as a Long or a Double.
        assertEquals(3, result.get("count"));
        assertEquals(true, result.get("success"));
        // The nested ArchivableList has to keep its own archivable type, not just compare equal as
        // a plain list.
        assertTrue(result.get("words") instanceof ArchivableList);
        assertEquals(Arrays.asList("a", "b"), result.get("words"));
        assertEquals(Arrays.asList(1, 2), ((Map<String, Object>) result.get("nested")).get("scores"));
    }

    @Test
    public void listRoundTripKeepsOrderNullsAndMaps() {
        Map<String, String> dates = new HashMap<>();
        dates.put("start", "2020-01-01 00:00:00");
        // The null in the middle and the mixed types check that the list keeps its order and its
        // null slots; the map goes in as a plain HashMap.
        ArchivableList<Object> list = new ArchivableList<>(Arrays.<Object>asList("z", null, 2.5, dates, "a"));

        ArchivableObject copy = ObjectArchiver.unarchiveObject(ObjectArchiver.archiveObject(list));

        assertTrue(copy instanceof ArchivableList);
        List<Object> result = (ArchivableList<Object>) copy;
        assertEquals(5, result.size());
        assertEquals("z", result.get(0));
        assertNull(result.get(1));
        // 2.5 has to come back as a Double for this equals check to pass.
        assertEquals(2.5, result.get(2));
        assertEquals("2020-01-01 00:00:00", ((Map<String, Object>) result.get(3)).get("start"));
        assertEquals("a", result.get(4));
    }
}
