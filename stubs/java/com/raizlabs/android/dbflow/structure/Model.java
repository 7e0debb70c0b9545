// Stand-in for DBFlow 3's Model: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.structure;

public interface Model {

    void save();

    void delete();
}
