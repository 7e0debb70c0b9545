// Stand-in for DBFlow 3's SQLOperator: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition of a WHERE clause. Its SQL holds a '?' for each value, and the values are added to
 * args in the same order, to be bound as parameters.
 */
public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
