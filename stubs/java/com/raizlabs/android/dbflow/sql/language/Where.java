// Stand-in for DBFlow 3's Where: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The statement with its conditions (joined with AND) and order. The values of the conditions are
 * bound as parameters.
 */
public class Where<T> {
    private final From<T> from;
    private final SQLOperator[] conditions;
    private OrderBy orderBy;

    Where(From<T> from, SQLOperator[] conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    public Where<T> orderBy(OrderBy orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /**
     * Each row is loaded into a new model by the table's adapter.
     */
    public List<T> queryList() {
        List<T> models = new ArrayList<>();
        Cursor cursor = query(database(), "");
        try {
            while (cursor.moveToNext()) {
                models.add(load(cursor));
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * The first row as a model, or null when there is no row.
     */
    public T querySingle() {
        Cursor cursor = query(database(), " LIMIT 1");
        try {
            return cursor.moveToFirst() ? load(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The first column of the first row as a number, meant for a COUNT select.
     */
    public long count(DatabaseWrapper wrapper) {
        Cursor cursor = query(wrapper, "");
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void execute() {
        List<String> args = new ArrayList<>();
        String sql = toSql(args);
        database().execSQL(sql, args.toArray());
    }

    private Cursor query(DatabaseWrapper wrapper, String limit) {
        List<String> args = new ArrayList<>();
        String sql = toSql(args) + limit;
        return wrapper.rawQuery(sql, args.toArray(new String[0]));
    }

    private String toSql(List<String> args) {
        StringBuilder query = new StringBuilder(from.statement).append(" FROM ").append(adapter().getTableName());
        for (int i = 0; i < conditions.length; i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            conditions[i].appendConditionToQuery(query, args);
        }
        if (orderBy != null) {
            query.append(" ORDER BY ").append(orderBy.getQuery());
        }
        return query.toString();
    }

    private T load(Cursor cursor) {
        T model = adapter().newInstance();
        adapter().loadFromCursor(cursor, model);
        return model;
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(from.table);
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
    }
}
