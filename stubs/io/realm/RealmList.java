// Stands in for Realm 0.8x (io.realm.RealmList): a plain list or a live link list view.
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmObject> extends AbstractList<E> {

    private final List<E> unmanaged;
    private final Class<E> clazz;
    private final LinkView view;
    private final Realm realm;

    /**
     * An unmanaged list, held in memory only.
     */
    public RealmList() {
        this.unmanaged = new ArrayList<E>();
        this.clazz = null;
        this.view = null;
        this.realm = null;
    }

    /**
     * A managed list: reads and writes go to the link list; elements must be objects of realm.
     */
    RealmList(Class<E> clazz, LinkView view, Realm realm) {
        this.unmanaged = null;
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
    }

    @Override
    public E get(int location) {
        if (view == null) {
            return unmanaged.get(location);
        }
        realm.checkIfValid();
        return realm.get(clazz, view.getTargetRowIndex(location));
    }

    @Override
    public int size() {
        if (view == null) {
            return unmanaged.size();
        }
        realm.checkIfValid();
        return (int) view.size();
    }

    @Override
    public void add(int location, E object) {
        // Null is accepted and stored here, in either mode; Realm's RealmList refuses null
        // elements with an IllegalArgumentException.
        if (view == null) {
            unmanaged.add(location, object);
        } else {
            realm.checkIfValid();
            view.insert(location, object.row.getIndex());
        }
    }

    @Override
    public E set(int location, E object) {
        E previous = get(location);
        if (view == null) {
            unmanaged.set(location, object);
        } else {
            view.set(location, object.row.getIndex());
        }
        return previous;
    }

    @Override
    public E remove(int location) {
        E removed = get(location);
        if (view == null) {
            unmanaged.remove(location);
        } else {
            view.remove(location);
        }
        return removed;
    }

    @Override
    public void clear() {
        if (view == null) {
            unmanaged.clear();
        } else {
            realm.checkIfValid();
            view.clear();
        }
    }
}
