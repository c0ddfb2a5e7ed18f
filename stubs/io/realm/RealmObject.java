// Stands in for Realm 0.8x (io.realm.RealmObject).
package io.realm;

import io.realm.internal.Row;

/**
 * Base of the model classes. A managed object is a proxy whose realm and row the Realm sets.
 */
public abstract class RealmObject {

    protected Realm realm;
    protected Row row;

    public boolean isValid() {
        return row != null && row.isAttached();
    }

    /**
     * Deletes the row; links to it are cleared. Needs a write transaction.
     */
    public void removeFromRealm() {
        if (row == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.checkIfValid();
        row.getTable().removeRow(row.getIndex());
    }
}
