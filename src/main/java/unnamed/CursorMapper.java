/*
 * Adapts DatabaseOps.mapCursor to the TaskCallback interface by casting the callback's argument to
 * a Cursor.
 */
package unnamed;

import android.database.Cursor;

public final class CursorMapper implements DatabaseOps.TaskCallback {
  public final DatabaseOps mapper;

  public CursorMapper(DatabaseOps mapper) {
    this.mapper = mapper;
  }

  @Override
  public final Object apply(Object cursor) {
    return this.mapper.mapCursor((Cursor) cursor);
  }
}
