// Stands in for Realm 0.8x (io.realm.RealmQuery).
package io.realm;

import io.realm.internal.ColumnType;
import io.realm.internal.Table;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions joined by and, or() and groups. A dotted field name follows links and link lists; a
 * list matches when any element matches.
 */
public class RealmQuery<E extends RealmObject> {

    /**
     * Alternatives joined by or(), each a list of conditions that must all hold.
     */
    private static final class Group implements Predicate<Long> {
        final List<List<Predicate<Long>>> alternatives = new ArrayList<List<Predicate<Long>>>();

        Group() {
            alternatives.add(new ArrayList<Predicate<Long>>());
        }

        void add(Predicate<Long> condition) {
            alternatives.get(alternatives.size() - 1).add(condition);
        }

        @Override
        public boolean test(Long row) {
            for (List<Predicate<Long>> conditions : alternatives) {
                if (conditions.stream().allMatch(condition -> condition.test(row))) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final Deque<Group> groups = new ArrayDeque<Group>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
        groups.push(new Group());
    }

    /**
     * Adds a condition on the values the path reaches from a row: it holds when any value passes
     * the test. Dates are compared as epoch milliseconds, an empty link as null.
     */
    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        String[] names = fieldName.split("\\.");
        Table[] tables = new Table[names.length];
        long[] columns = new long[names.length];
        Table current = table;
        for (int i = 0; i < names.length; i++) {
            tables[i] = current;
            // Only the name is checked, never the column's type against the value, so a value of
            // another kind just decides the match by comparison, where Realm throws an
            // IllegalArgumentException for a type mismatch.
            columns[i] = current.getColumnIndex(names[i]);
            if (columns[i] == -1) {
                throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
            }
            current = current.getLinkTarget(columns[i]);
        }
        boolean link = tables[names.length - 1].getColumnType(columns[names.length - 1]) == ColumnType.LINK;
        groups.peek().add(row -> {
            List<Object> values = new ArrayList<Object>();
            collect(tables, columns, 0, row, link, values);
            return values.stream().anyMatch(test);
        });
        return this;
    }

    private static void collect(Table[] tables, long[] columns, int depth, long row, boolean link, List<Object> values) {
        Object cell = tables[depth].get(columns[depth], row);
        if (depth == columns.length - 1) {
            values.add(link && (Long) cell == -1 ? null : cell);
        } else if (cell instanceof List) {
            for (Object target : (List<?>) cell) {
                collect(tables, columns, depth + 1, (Long) target, link, values);
            }
        } else if ((Long) cell != -1) {
            collect(tables, columns, depth + 1, (Long) cell, link, values);
        }
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, cell -> Objects.equals(cell, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, cell -> Objects.equals(cell, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        Long number = value == null ? null : value.longValue();
        return where(fieldName, cell -> Objects.equals(cell, number));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        Long millis = value == null ? null : value.getTime();
        return where(fieldName, cell -> Objects.equals(cell, millis));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        Long number = value == null ? null : value.longValue();
        return where(fieldName, cell -> !Objects.equals(cell, number));
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return where(fieldName, cell -> cell != null && (Long) cell <= value.getTime());
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return where(fieldName, cell -> cell != null && (Long) cell > value);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return where(fieldName, cell -> cell == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return where(fieldName, cell -> cell != null);
    }

    /**
     * Starts a new alternative: the conditions before and after it are each joined by and.
     */
    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<Predicate<Long>>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        groups.peek().add(group);
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        groups.pop();
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<Long> rows = new ArrayList<Long>();
        // Every row slot is tested once, now; rows added by later commits never join these
        // results, unlike Realm's results, which follow later changes to the realm.
        for (long row = 0; row < table.size(); row++) {
            if (table.isAttached(row) && groups.getLast().test(row)) {
                rows.add(row);
            }
        }
        return new RealmResults<E>(realm, clazz, table, rows);
    }

    public RealmResults<E> findAllSorted(String fieldName, boolean sortAscending) {
        RealmResults<E> results = findAll();
        results.sort(fieldName, sortAscending);
        return results;
    }

    /**
     * The first match in row order, or null.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
