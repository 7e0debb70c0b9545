// Stand-in for DBFlow 3's Select: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * SELECT of the given columns, or of all columns when none are given.
 */
public class Select {
    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        StringBuilder statement = new StringBuilder("SELECT ");
        if (properties.length == 0) {
            statement.append('*');
        }
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                statement.append(',');
            }
            statement.append(properties[i].getQuery());
        }
        return new From<>(statement.toString(), table);
    }
}
