package com.cylelix.lom.data.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Read-only list of the entities of a to-many relationship.
 */
public class ImmutableList<T> implements Iterable<T> {

    private final List<T> list;

    /**
     * The elements are copied, so later changes to the argument do not show here.
     */
    public ImmutableList(List<T> list) {
        this.list = Collections.unmodifiableList(new ArrayList<T>(list));
    }

    public int size() {
        return list.size();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public T get(int index) {
        return list.get(index);
    }

    /**
     * The first element, or null when the list is empty.
     */
    public T first() {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * A new modifiable copy of the elements (callers sort it).
     */
    public List<T> list() {
        return new ArrayList<T>(list);
    }

    @Override
    public Iterator<T> iterator() {
        return list.iterator();
    }
}
