// Stand-in for DBFlow 3's Transaction: a small working replacement of the members this app calls; not the library.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public final class Transaction {
    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;

    private Transaction(ITransaction transaction, DatabaseDefinition databaseDefinition) {
        this.transaction = transaction;
        this.databaseDefinition = databaseDefinition;
    }

    /**
     * Runs on the calling thread and returns when the transaction is committed.
     */
    public void executeSync() {
        databaseDefinition.executeTransaction(transaction);
    }

    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Transaction build() {
            return new Transaction(transaction, databaseDefinition);
        }
    }
}
