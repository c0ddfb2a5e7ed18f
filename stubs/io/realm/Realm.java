// Stands in for Realm 0.8x (io.realm.Realm).
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens a realm file, runs transactions, creates and finds objects. A model class M is served by
 * the proxy io.realm.<M simple name>RealmProxy, found by name.
 */
public class Realm {

    private static final Map<Class<?>, Constructor<?>> PROXY_CONSTRUCTORS = new HashMap<Class<?>, Constructor<?>>();

    private final ImplicitTransaction transaction;
    private boolean closed;

    private Realm(ImplicitTransaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Opens the configured file, creating it when absent. Instances on one file share its tables.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(ImplicitTransaction.open(configuration.getPath()));
    }

    /**
     * Deletes the file. Instances still open keep the tables they had.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return ImplicitTransaction.delete(configuration.getPath());
    }

    /**
     * Once every instance on the file is closed, the next getInstance reads the file again.
     */
    public void close() {
        if (!closed) {
            closed = true;
            transaction.release();
        }
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public String getPath() {
        return transaction.getPath();
    }

    public void beginTransaction() {
        checkIfValid();
        transaction.beginTransaction();
    }

    /**
     * Writes all tables to the file.
     */
    public void commitTransaction() {
        checkIfValid();
        transaction.commitTransaction();
    }

    /**
     * Drops every change made since beginTransaction.
     */
    public void cancelTransaction() {
        checkIfValid();
        transaction.cancelTransaction();
    }

    public boolean isInTransaction() {
        return transaction.isInTransaction();
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Runs the block in its own transaction: committed when it returns, cancelled when it throws.
     */
    public void executeTransaction(Transaction block) {
        beginTransaction();
        try {
            block.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        return get(clazz, getTable(clazz).addEmptyRow());
    }

    /**
     * Creates the object with its String primary key already set.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = createObject(clazz);
        object.row.setString(getTable(clazz).getPrimaryKey(), (String) primaryKeyValue);
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public <E extends RealmObject> RealmResults<E> allObjects(Class<E> clazz) {
        return where(clazz).findAll();
    }

    /**
     * The object of the given row, as its proxy.
     */
    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        Table table = getTable(clazz);
        try {
            E object = clazz.cast(proxyConstructor(clazz).newInstance(getColumnInfo(clazz)));
            object.realm = this;
            object.row = table.getUncheckedRow(rowIndex);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create a proxy for " + clazz.getName(), e);
        }
    }

    Table getTable(Class<? extends RealmObject> clazz) {
        getColumnInfo(clazz);
        return transaction.getTable("class_" + clazz.getSimpleName());
    }

    /**
     * On first use of a class in this file, creates its table through the proxy's initTable and
     * checks it through validateTable, whose ColumnInfo the proxies then receive.
     */
    ColumnInfo getColumnInfo(Class<? extends RealmObject> clazz) {
        ColumnInfo columnInfo = transaction.columnInfos.get(clazz);
        if (columnInfo == null) {
            Class<?> proxyClass = proxyConstructor(clazz).getDeclaringClass();
            try {
                proxyClass.getMethod("initTable", ImplicitTransaction.class).invoke(null, transaction);
                columnInfo = (ColumnInfo) proxyClass.getMethod("validateTable", ImplicitTransaction.class).invoke(null, transaction);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                throw new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(proxyClass.getName() + " lacks initTable or validateTable", e);
            }
            transaction.columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }

    private static synchronized Constructor<?> proxyConstructor(Class<?> clazz) {
        Constructor<?> constructor = PROXY_CONSTRUCTORS.get(clazz);
        if (constructor == null) {
            try {
                constructor = Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy").getDeclaredConstructor(ColumnInfo.class);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(clazz.getName() + " is not part of the schema for this Realm", e);
            }
            constructor.setAccessible(true);
            PROXY_CONSTRUCTORS.put(clazz, constructor);
        }
        return constructor;
    }
}
