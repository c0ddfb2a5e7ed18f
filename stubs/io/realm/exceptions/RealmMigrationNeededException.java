// Stands in for Realm 0.8x (io.realm.exceptions.RealmMigrationNeededException).
package io.realm.exceptions;

/**
 * Thrown when a stored table no longer matches its model class; the message names the realm file.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String message) {
        super(message + " (" + path + ")");
    }
}
