// Stand-in for DBFlow 3's BaseProperty: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

/**
 * A column of a model's table.
 */
public abstract class BaseProperty implements IProperty {
    private final String columnName;

    BaseProperty(Class<?> table, String columnName) {
        // This stub drops table; DBFlow keeps it for getTable.
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    /**
     * The key of this column in ContentValues: the quoted column name.
     */
    public String getCursorKey() {
        return getQuery();
    }
}
