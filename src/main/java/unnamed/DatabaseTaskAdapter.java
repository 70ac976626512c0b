/*
 * Bridges a DatabaseOps to its TaskCallback interface: apply casts its argument to SQLiteDatabase
 * and returns what Sync gives for it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseTaskAdapter implements DatabaseOps.TaskCallback {
    public final DatabaseOps overrideRef;

    public DatabaseTaskAdapter(DatabaseOps databaseOps) {
        this.overrideRef = databaseOps;
    }

    @Override
    public final Object apply(Object database) {
        return this.overrideRef.Sync((SQLiteDatabase) database);
    }
}
