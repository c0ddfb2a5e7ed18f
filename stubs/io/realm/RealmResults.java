// Stands in for Realm 0.8x (io.realm.RealmResults).
package io.realm;

import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.Comparator;
import java.util.List;

/**
 * The rows a query matched, in row order until sorted. Rows deleted since drop out.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Long> rows;

    RealmResults(Realm realm, Class<E> clazz, Table table, List<Long> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.rows = rows;
    }

    private List<Long> rows() {
        rows.removeIf(row -> !table.isAttached(row));
        return rows;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return realm.get(clazz, rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }

    /**
     * Deletes every object of the results from the realm. Needs a write transaction.
     */
    @Override
    public void clear() {
        realm.checkIfValid();
        for (long row : rows()) {
            table.removeRow(row);
        }
        rows.clear();
    }

    public void sort(String fieldName, boolean sortAscending) {
        sort(new String[] {fieldName}, new boolean[] {sortAscending});
    }

    public void sort(String fieldName1, boolean sortAscending1, String fieldName2, boolean sortAscending2,
                     String fieldName3, boolean sortAscending3) {
        sort(new String[] {fieldName1, fieldName2, fieldName3}, new boolean[] {sortAscending1, sortAscending2, sortAscending3});
    }

    /**
     * Stable sort on the given fields of this class, the first deciding; null comes first.
     */
    @SuppressWarnings("unchecked")
    public void sort(String[] fieldNames, boolean[] sortAscending) {
        Comparator<Long> order = (a, b) -> 0;
        for (int i = 0; i < fieldNames.length; i++) {
            long column = table.getColumnIndex(fieldNames[i]);
            if (column == -1) {
                throw new IllegalArgumentException("Field '" + fieldNames[i] + "' does not exist.");
            }
            Comparator<Long> byField = Comparator.comparing(row -> (Comparable<Object>) table.get(column, row),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            order = order.thenComparing(sortAscending[i] ? byField : byField.reversed());
        }
        rows().sort(order);
    }
}
