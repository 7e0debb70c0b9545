// Stand-in for DBFlow 3's Delete: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    /**
     * Deletes every row of each table.
     */
    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            SQLite.delete(table).where().execute();
        }
    }
}
