// Stand-in for DBFlow 3's BaseModel: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * A model stored through the model adapter registered for its class.
 */
@SuppressWarnings("unchecked")
public class BaseModel implements Model {

    @Override
    public void save() {
        ModelAdapter adapter = FlowManager.getModelAdapter(getClass());
        adapter.save(this);
    }

    @Override
    public void delete() {
        ModelAdapter adapter = FlowManager.getModelAdapter(getClass());
        adapter.delete(this);
    }
}
