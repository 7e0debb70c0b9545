// Stand-in for DBFlow 3's QueryBuilder: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * Backquotes a column name unless it already is: "id" and "`id`" both give "`id`".
     */
    public static String quoteIfNeeded(String name) {
        return name.startsWith("`") && name.endsWith("`") ? name : "`" + name + "`";
    }
}
