// Stand-in for DBFlow 3's Method: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * An SQL function used as a selected column.
 */
public class Method implements IProperty {
    private final String query;

    private Method(String query) {
        this.query = query;
    }

    public static Method count() {
        return new Method("COUNT(*)");
    }

    /**
     * The result column is named after the column itself ("MAX(`id`) AS `id`"), so a model's
     * loadFromCursor reads the maximum into that field.
     */
    public static Method max(IProperty property) {
        return new Method("MAX(" + property.getQuery() + ") AS " + property.getQuery());
    }

    @Override
    public String getQuery() {
        return query;
    }
}
