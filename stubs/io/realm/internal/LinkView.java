// Stands in for Realm 0.8x (io.realm.internal.LinkView): the rows of one link list cell.
package io.realm.internal;

import java.util.List;

public class LinkView {

    private final Table table;
    private final long row;
    private final int column;

    LinkView(Table table, long row, long column) {
        this.table = table;
        this.row = row;
        this.column = (int) column;
    }

    @SuppressWarnings("unchecked")
    private List<Long> targets() {
        return (List<Long>) table.cells(row)[column];
    }

    public long size() {
        return targets().size();
    }

    public long getTargetRowIndex(long pos) {
        return targets().get((int) pos);
    }

    public void add(long targetRowIndex) {
        table.checkWritable();
        targets().add(targetRowIndex);
    }

    public void insert(long pos, long targetRowIndex) {
        table.checkWritable();
        targets().add((int) pos, targetRowIndex);
    }

    public void set(long pos, long targetRowIndex) {
        table.checkWritable();
        targets().set((int) pos, targetRowIndex);
    }

    public void remove(long pos) {
        table.checkWritable();
        targets().remove((int) pos);
    }

    public void clear() {
        table.checkWritable();
        targets().clear();
    }
}
