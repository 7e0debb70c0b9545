// Stand-in for DBFlow 3's From: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql.language;

/**
 * A SELECT or DELETE statement on the table of a model class.
 */
public class From<T> {
    final String statement;
    final Class<T> table;

    From(String statement, Class<T> table) {
        this.statement = statement;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<T> orderBy(OrderBy orderBy) {
        return where().orderBy(orderBy);
    }
}
