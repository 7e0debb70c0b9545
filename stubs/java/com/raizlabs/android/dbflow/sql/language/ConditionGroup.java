// Stand-in for DBFlow 3's ConditionGroup: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions joined with AND, in parentheses.
 */
public class ConditionGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(" AND ");
            }
            conditions.get(i).appendConditionToQuery(query, args);
        }
        query.append(')');
    }
}
