// Stands in for Realm 0.8x (io.realm.internal.Row / UncheckedRow): typed access to one table row.
package io.realm.internal;

import java.util.Date;

public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public long getIndex() {
        return index;
    }

    public Table getTable() {
        return table;
    }

    public boolean isAttached() {
        return table.isAttached(index);
    }

    private Object get(long columnIndex) {
        return table.get(columnIndex, index);
    }

    private void set(long columnIndex, Object value) {
        table.checkWritable();
        table.cells(index)[(int) columnIndex] = value;
    }

    public String getString(long columnIndex) {
        return (String) get(columnIndex);
    }

    /**
     * A non-empty value already held by another row of the primary key column is refused.
     */
    public void setString(long columnIndex, String value) {
        if (columnIndex == table.getPrimaryKey() && !value.isEmpty()) {
            long found = table.findFirstString(columnIndex, value);
            if (found != -1 && found != index) {
                throw new IllegalArgumentException("Primary key constraint broken. Value already exists: " + value);
            }
        }
        set(columnIndex, value);
    }

    public long getLong(long columnIndex) {
        return (Long) get(columnIndex);
    }

    /**
     * No duplicate check is made here, even on the primary key column, unlike Realm's table, which
     * refuses an integer key another row already holds.
     */
    public void setLong(long columnIndex, long value) {
        set(columnIndex, value);
    }

    public boolean getBoolean(long columnIndex) {
        return (Boolean) get(columnIndex);
    }

    public void setBoolean(long columnIndex, boolean value) {
        set(columnIndex, value);
    }

    public double getDouble(long columnIndex) {
        return (Double) get(columnIndex);
    }

    public void setDouble(long columnIndex, double value) {
        set(columnIndex, value);
    }

    public Date getDate(long columnIndex) {
        return new Date((Long) get(columnIndex));
    }

    /**
     * The full millisecond value is kept and read back by getDate; Realm of this line stores dates
     * only to whole seconds and drops the milliseconds.
     */
    public void setDate(long columnIndex, Date value) {
        set(columnIndex, value.getTime());
    }

    public boolean isNull(long columnIndex) {
        return get(columnIndex) == null;
    }

    public void setNull(long columnIndex) {
        set(columnIndex, null);
    }

    public long getLink(long columnIndex) {
        return (Long) get(columnIndex);
    }

    public void setLink(long columnIndex, long targetRowIndex) {
        set(columnIndex, targetRowIndex);
    }

    public boolean isNullLink(long columnIndex) {
        return getLink(columnIndex) == -1;
    }

    public void nullifyLink(long columnIndex) {
        set(columnIndex, -1L);
    }

    public LinkView getLinkList(long columnIndex) {
        return new LinkView(table, index, columnIndex);
    }
}
