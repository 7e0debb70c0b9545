// Stand-in for DBFlow 3's IntProperty: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class IntProperty extends BaseProperty {

    public IntProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Operator eq(int value) {
        return new Operator(getQuery(), "=", value);
    }
}
