// Stand-in for DBFlow 3's Operator: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A column compared with one value, e.g. "`type`=?" with the value as its argument.
 */
public class Operator implements SQLOperator {
    private final String column;
    private final String operation;
    private final Object value;

    public Operator(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(column).append(operation).append('?');
        // Bound as text here; DBFlow 3 writes the escaped value into the SQL itself.
        args.add(String.valueOf(value));
    }
}
