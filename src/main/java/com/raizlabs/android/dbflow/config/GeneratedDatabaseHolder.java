/*
 * Builds the DataAccess database definition, which registers its tables and adapters into this
 * holder.
 */
package com.raizlabs.android.dbflow.config;

import tv.talnetra.ectv.data.DataAccessDataAccess_Database;

/**
 * Registers the project's databases; FlowManager.init loads it by name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new DataAccessDataAccess_Database(this);
  }
}
