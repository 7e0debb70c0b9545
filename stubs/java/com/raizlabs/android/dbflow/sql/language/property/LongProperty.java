// Stand-in for DBFlow 3's LongProperty: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql.language.property;

public class LongProperty extends BaseProperty {

    public LongProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
