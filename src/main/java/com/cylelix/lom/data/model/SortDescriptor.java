/*
 * Pairs a field name with a direction and applies one or several such pairs to Realm query
 * results. The static sort copies the descriptors, in list order, into parallel field and
 * direction arrays and sorts the results with both arrays in a single call.
 */
package com.cylelix.lom.data.model;

import io.realm.RealmResults;

import java.util.List;

public class SortDescriptor {

    private String field;
    private boolean ascending;


    public static void sort(RealmResults results, List<SortDescriptor> sortDescriptors) {
        // An empty list leaves the results untouched, so sort is never called with empty arrays.
        if (sortDescriptors.size() == 0) {
            return;
        }

        String[] fields = new String[sortDescriptors.size()];
        boolean[] ascendings = new boolean[sortDescriptors.size()];

        for (int i=0; i < sortDescriptors.size(); i++) {
            SortDescriptor sortDescriptor = sortDescriptors.get(i);
            fields[i] = sortDescriptor.field;
            ascendings[i] = sortDescriptor.ascending;
        }
        //noinspection unchecked
        results.sort(fields, ascendings);
    }

    public SortDescriptor(String field, boolean ascending) {
        this.field = field;
        this.ascending = ascending;
    }

    public void sort(RealmResults results) {
        //noinspection unchecked
        results.sort(field, ascending);
    }

    public String getField() {
        return field;
    }

    public boolean isAscending() {
        return ascending;
    }
}
