// Stand-in for DBFlow 3's BaseContentProvider: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Only the nested converter type that the generated *_Table classes implement.
 */
public abstract class BaseContentProvider {

    public interface PropertyConverter {
        IProperty fromName(String columnName);
    }
}
