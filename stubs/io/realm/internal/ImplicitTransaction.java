// Stands in for Realm 0.8x (io.realm.internal.ImplicitTransaction).
package io.realm.internal;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tables of one realm file, kept in memory and written to the file (Java serialization) on
 * every commit.
 */
public class ImplicitTransaction {

    private static final String MAGIC = "realm-stand-in 1";
    /** Files in use by path; instances on the same file share its tables. */
    private static final Map<String, ImplicitTransaction> OPEN = new HashMap<String, ImplicitTransaction>();

    private final String path;
    private final LinkedHashMap<String, Table> tables;
    private boolean inTransaction;
    private int users;
    /** Resolved column indices per model class, filled by Realm. */
    public final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<Class<?>, ColumnInfo>();

    /**
     * Loads the tables saved in the file. A missing or foreign file gives an empty realm, which
     * the next commit writes over.
     */
    private ImplicitTransaction(String path) {
        this.path = path;
        this.tables = read();
    }

    /**
     * Returns the tables of the file, shared while any user has it open. A missing file is
     * created.
     */
    public static synchronized ImplicitTransaction open(String path) {
        ImplicitTransaction transaction = OPEN.get(path);
        if (transaction == null) {
            transaction = new ImplicitTransaction(path);
            if (!new File(path).exists()) {
                transaction.save();
            }
            OPEN.put(path, transaction);
        }
        transaction.users++;
        return transaction;
    }

    /**
     * When the last user lets go, the next open reads the file again; uncommitted changes are lost.
     */
    public void release() {
        synchronized (ImplicitTransaction.class) {
            if (--users == 0 && OPEN.get(path) == this) {
                OPEN.remove(path);
            }
        }
    }

    /**
     * Deletes the file. Users still holding it keep the tables they had.
     */
    public static synchronized boolean delete(String path) {
        OPEN.remove(path);
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * Returns the named table, creating an empty one when absent.
     */
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    public String getPath() {
        return path;
    }

    Collection<Table> tables() {
        return tables.values();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkWritable();
        save();
        inTransaction = false;
    }

    /**
     * Puts back the rows last committed, which the file holds, into the same Table objects so
     * rows and lists already handed out stay usable.
     */
    public void cancelTransaction() {
        checkWritable();
        Map<String, Table> committed = read();
        for (Table table : tables.values()) {
            Table saved = committed.get(table.getName());
            table.rows = saved != null ? saved.rows : new ArrayList<Object[]>();
        }
        inTransaction = false;
    }

    void checkWritable() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Writes every table to a temporary file, then moves it over the realm file.
     */
    public void save() {
        File file = new File(path);
        File temp = new File(path + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(temp)))) {
            out.writeUTF(MAGIC);
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + path, e);
        }
        if (!temp.renameTo(file)) {
            throw new IllegalStateException("Could not replace " + path);
        }
    }

    @SuppressWarnings("unchecked")
    private LinkedHashMap<String, Table> read() {
        File file = new File(path);
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
                if (MAGIC.equals(in.readUTF())) {
                    LinkedHashMap<String, Table> loaded = (LinkedHashMap<String, Table>) in.readObject();
                    for (Table table : loaded.values()) {
                        table.group = this;
                    }
                    return loaded;
                }
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                // not a file of this format: start empty
            }
        }
        return new LinkedHashMap<String, Table>();
    }
}
