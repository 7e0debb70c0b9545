// Stand-in for DBFlow 3's Property: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Operator eq(T value) {
        return new Operator(getQuery(), "=", value);
    }

    /**
     * SQL LIKE: '%' matches any run of characters, and ASCII letters match in either case.
     */
    public Operator like(String value) {
        return new Operator(getQuery(), " LIKE ", value);
    }
}
