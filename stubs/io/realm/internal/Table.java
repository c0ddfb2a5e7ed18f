// Stands in for Realm 0.8x (io.realm.internal.Table): one class's columns and rows, held in memory.
package io.realm.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Table implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final class Column implements Serializable {
        private static final long serialVersionUID = 1L;
        final String name;
        final ColumnType type;
        final boolean nullable;
        final Table target;
        boolean indexed;

        Column(String name, ColumnType type, boolean nullable, Table target) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.target = target;
        }
    }

    private final String name;
    private final List<Column> columns = new ArrayList<Column>();
    private long primaryKey = -2;
    /**
     * One cell array per row. A removed row leaves null, so row indices never shift. Dates are
     * kept as epoch milliseconds, links as the target row index (-1 for none), link lists as
     * ArrayList<Long>.
     */
    ArrayList<Object[]> rows = new ArrayList<Object[]>();
    transient ImplicitTransaction group;

    Table(ImplicitTransaction group, String name) {
        this.group = group;
        this.name = name;
    }

    public long addColumn(ColumnType type, String name, boolean nullable) {
        columns.add(new Column(name, type, nullable, null));
        return columns.size() - 1;
    }

    public long addColumnLink(ColumnType type, String name, Table target) {
        columns.add(new Column(name, type, true, target));
        return columns.size() - 1;
    }

    public void addSearchIndex(long columnIndex) {
        columns.get((int) columnIndex).indexed = true;
    }

    public boolean hasSearchIndex(long columnIndex) {
        return columns.get((int) columnIndex).indexed;
    }

    /**
     * An empty name means the table has no primary key.
     */
    public void setPrimaryKey(String columnName) {
        primaryKey = columnName.isEmpty() ? -2 : getColumnIndex(columnName);
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return -1;
    }

    public long getColumnCount() {
        return columns.size();
    }

    public String getColumnName(long columnIndex) {
        return columns.get((int) columnIndex).name;
    }

    public ColumnType getColumnType(long columnIndex) {
        return columns.get((int) columnIndex).type;
    }

    public boolean isColumnNullable(long columnIndex) {
        return columns.get((int) columnIndex).nullable;
    }

    public Table getLinkTarget(long columnIndex) {
        return columns.get((int) columnIndex).target;
    }

    public boolean hasSameSchema(Table other) {
        if (other.columns.size() != columns.size()) {
            return false;
        }
        for (int i = 0; i < columns.size(); i++) {
            Column a = columns.get(i), b = other.columns.get(i);
            if (!a.name.equals(b.name) || a.type != b.type || a.nullable != b.nullable) {
                return false;
            }
        }
        return true;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the first live row holding value in the column, or -1.
     */
    public long findFirstString(long columnIndex, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != null && value.equals(rows.get(i)[(int) columnIndex])) {
                return i;
            }
        }
        return -1;
    }

    public Row getUncheckedRow(long index) {
        return new Row(this, index);
    }

    /**
     * Appends a row of defaults: null in nullable columns, "" / 0 / false otherwise, no links.
     */
    public long addEmptyRow() {
        group.checkWritable();
        Object[] cells = new Object[columns.size()];
        for (int i = 0; i < cells.length; i++) {
            Column column = columns.get(i);
            switch (column.type) {
                case STRING: cells[i] = column.nullable ? null : ""; break;
                case INTEGER: case DATE: cells[i] = column.nullable ? null : 0L; break;
                case BOOLEAN: cells[i] = column.nullable ? null : false; break;
                case DOUBLE: cells[i] = column.nullable ? null : 0.0; break;
                case LINK: cells[i] = -1L; break;
                case LINK_LIST: cells[i] = new ArrayList<Long>(); break;
            }
        }
        rows.add(cells);
        return rows.size() - 1;
    }

    /**
     * Number of row slots, removed rows included.
     */
    public long size() {
        return rows.size();
    }

    public boolean isAttached(long index) {
        return rows.get((int) index) != null;
    }

    /**
     * Removes the row, clearing every link to it and taking it out of every link list.
     */
    public void removeRow(long index) {
        group.checkWritable();
        rows.set((int) index, null);
        for (Table table : group.tables()) {
            for (int c = 0; c < table.columns.size(); c++) {
                if (table.columns.get(c).target != this) {
                    continue;
                }
                for (Object[] cells : table.rows) {
                    if (cells == null) {
                        continue;
                    }
                    if (cells[c] instanceof List) {
                        ((List<?>) cells[c]).removeIf(target -> (Long) target == index);
                    } else if ((Long) cells[c] == index) {
                        cells[c] = -1L;
                    }
                }
            }
        }
    }

    /**
     * The raw cell: dates as epoch milliseconds, links as a row index (-1 for none), link lists
     * as a List of row indices.
     */
    public Object get(long columnIndex, long rowIndex) {
        return cells(rowIndex)[(int) columnIndex];
    }

    Object[] cells(long index) {
        Object[] cells = rows.get((int) index);
        if (cells == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        return cells;
    }

    void checkWritable() {
        group.checkWritable();
    }
}
