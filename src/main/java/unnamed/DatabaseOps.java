/*
 * Database helpers: a callback that maps one object to another, conversion of a cursor into an
 * object, and Sync run against a SQLiteDatabase.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public interface DatabaseOps {
    interface TaskCallback {
        Object apply(Object input);
    }

    Object mapCursor(Cursor cursor);

    Object Sync(SQLiteDatabase database);
}
