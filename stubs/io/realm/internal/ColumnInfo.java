// Stands in for Realm 0.8x (io.realm.internal.ColumnInfo): base of the proxies' column indices.
package io.realm.internal;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Map;

public abstract class ColumnInfo {

    private Map<String, Long> indicesMap;

    /**
     * Returns the index of the named column, or throws when the stored table lacks it.
     */
    protected final long getValidColumnIndex(Table table, String columnName, String realmPath, String className) {
        long index = table.getColumnIndex(columnName);
        if (index == -1) {
            throw new RealmMigrationNeededException(realmPath, "Field '" + columnName + "' not found for type " + className);
        }
        return index;
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        this.indicesMap = indicesMap;
    }
}
