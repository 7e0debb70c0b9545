// Stand-in for DBFlow 3's FlowManager: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Holds the app context and the project's GeneratedDatabaseHolder, and finds a database or a
 * model adapter by class.
 */
public class FlowManager {
    private static Context context;
    private static DatabaseHolder databaseHolder;

    /**
     * Loads the project's GeneratedDatabaseHolder. Each call starts with fresh database
     * definitions, which open their databases through this context when first used.
     */
    public static void init(Context context) {
        FlowManager.context = context;
        try {
            databaseHolder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("GeneratedDatabaseHolder could not be loaded", e);
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * An unregistered class gives null here, whereas DBFlow throws InvalidDBConfiguration.
     * getModelAdapter then fails with a NullPointerException.
     */
    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return databaseHolder.getDatabase(databaseClass);
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseHolder.getDatabaseForTable(table);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
    }
}
