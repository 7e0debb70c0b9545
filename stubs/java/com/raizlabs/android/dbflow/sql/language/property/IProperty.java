// Stand-in for DBFlow 3's IProperty: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column or an expression that a query can name.
 */
public interface IProperty {

    /**
     * Its SQL text, e.g. "`id`".
     */
    String getQuery();
}
