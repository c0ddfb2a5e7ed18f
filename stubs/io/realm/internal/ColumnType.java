// Stands in for Realm 0.8x (io.realm.internal.ColumnType): the column kinds the proxies create.
package io.realm.internal;

public enum ColumnType {
    STRING, INTEGER, BOOLEAN, DOUBLE, DATE, LINK, LINK_LIST
}
