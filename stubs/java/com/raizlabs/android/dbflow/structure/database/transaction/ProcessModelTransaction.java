// Stand-in for DBFlow 3's ProcessModelTransaction: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Hands each added model, in order, to a ProcessModel.
 */
public final class ProcessModelTransaction<TModel extends Model> implements ITransaction {
    private final ProcessModel<TModel> processModel;
    private final List<TModel> models;

    private ProcessModelTransaction(ProcessModel<TModel> processModel, List<TModel> models) {
        this.processModel = processModel;
        this.models = models;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        for (TModel model : models) {
            processModel.processModel(model);
        }
    }

    public interface ProcessModel<TModel extends Model> {
        void processModel(TModel model);
    }

    public static final class Builder<TModel extends Model> {
        private final ProcessModel<TModel> processModel;
        private final List<TModel> models = new ArrayList<>();

        public Builder(ProcessModel<TModel> processModel) {
            this.processModel = processModel;
        }

        public Builder<TModel> addAll(Collection<? extends TModel> models) {
            this.models.addAll(models);
            return this;
        }

        public ProcessModelTransaction<TModel> build() {
            return new ProcessModelTransaction<>(processModel, models);
        }
    }
}
