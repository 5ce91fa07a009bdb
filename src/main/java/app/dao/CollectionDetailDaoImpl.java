/*
 * Runs the CollectionDetail table's SQL through a Room database. Writes and deletes each happen
 * inside their own transaction, while the two list queries read a cursor and rebuild one
 * CollectionDetail per row. The insertion and deletion adapters are built once in the constructor
 * on the same database and reused by every call. Every method checks it is off the main thread
 * before touching the database. Each read releases its cursor and pooled query in a finally block,
 * whether mapping succeeds or throws.
 */
package app.dao;

import android.database.Cursor;

import com.valledex.daltavia.data.model.CollectionDetail;

import java.util.ArrayList;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class CollectionDetailDaoImpl implements CollectionDao {
   public final RoomDatabase __db;
   public final CollectionDetailInsertionAdapter __insertionAdapter;
   public final CollectionDetailDeletionAdapter __deletionAdapter;

   /**
    * Both adapters are bound to this same database, so their statements run inside the
    * transactions this class opens.
    */
   public CollectionDetailDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapter = new CollectionDetailInsertionAdapter(__db);
      this.__deletionAdapter = new CollectionDetailDeletionAdapter(__db);
   }

   public void insert(CollectionDetail item) {
      // Room rejects this call on the main thread unless the database was built to allow it, so
      // callers must use a background thread.
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      try {
         // The adapter's statement is INSERT OR REPLACE, so an item whose id already exists
         // overwrites that row instead of failing.
         this.__insertionAdapter.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         // If setTransactionSuccessful was never reached, endTransaction rolls back, so an
         // exception from the insert leaves the table unchanged.
         this.__db.endTransaction();
      }

   }

   public ArrayList getFavorites() {
      // Matches only rows whose favorite column is exactly 1; the insertion adapter writes
      // booleans as 1 or 0, so this covers every favorite it stores.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CollectionDetail WHERE favorite = 1", 0);
      this.__db.assertNotMainThread();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         // Columns are looked up by name once, before the loop; a missing column throws here,
         // before any row is mapped.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
         int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "recent");
         int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
         // Capacity comes from the row count, so no matches yields an empty list, never null.
         ArrayList _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            int id = _cursor.getInt(_cursorIndexOfId);
            String title;
            // Text columns keep SQL NULL as Java null instead of reading a string from it.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               title = null;
            } else {
               title = _cursor.getString(_cursorIndexOfTitle);
            }

            String url;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
               url = null;
            } else {
               url = _cursor.getString(_cursorIndexOfUrl);
            }

            long duration = _cursor.getLong(_cursorIndexOfDuration);
            boolean favorite;
            // Any nonzero integer maps to true, e.g. 1 gives true and 0 gives false.
            if (_cursor.getInt(_cursorIndexOfFavorite) != 0) {
               favorite = true;
            } else {
               favorite = false;
            }

            boolean recent;
            if (_cursor.getInt(_cursorIndexOfRecent) != 0) {
               recent = true;
            } else {
               recent = false;
            }

            boolean download;
            if (_cursor.getInt(_cursorIndexOfDownload) != 0) {
               download = true;
            } else {
               download = false;
            }

            _result.add(new CollectionDetail(id, title, url, duration, favorite, recent, download));
         }

         return _result;
      } finally {
         // The cursor is closed and the pooled query released even if mapping throws; the
         // statement must not be used after release.
         _cursor.close();
         _statement.release();
      }
   }

   public ArrayList getRecents() {
      // Same column mapping as getFavorites, but filtered on recent = 1.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CollectionDetail WHERE recent = 1", 0);
      this.__db.assertNotMainThread();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
         int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
         int _cursorIndexOfRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "recent");
         int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
         ArrayList _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            int id = _cursor.getInt(_cursorIndexOfId);
            String title;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               title = null;
            } else {
               title = _cursor.getString(_cursorIndexOfTitle);
            }

            String url;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
               url = null;
            } else {
               url = _cursor.getString(_cursorIndexOfUrl);
            }

            long duration = _cursor.getLong(_cursorIndexOfDuration);
            boolean favorite;
            if (_cursor.getInt(_cursorIndexOfFavorite) != 0) {
               favorite = true;
            } else {
               favorite = false;
            }

            boolean recent;
            if (_cursor.getInt(_cursorIndexOfRecent) != 0) {
               recent = true;
            } else {
               recent = false;
            }

            boolean download;
            if (_cursor.getInt(_cursorIndexOfDownload) != 0) {
               download = true;
            } else {
               download = false;
            }

            _result.add(new CollectionDetail(id, title, url, duration, favorite, recent, download));
         }

         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Only the id is bound, so an item whose other fields differ still deletes the row with that
    * id; when no row matches, nothing is deleted and no error is raised.
    */
   public void delete(CollectionDetail itemAudio) {
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      try {
         SupportSQLiteStatement _stmt = this.__deletionAdapter.acquire();

         try {
            _stmt.bindLong(1, (long)itemAudio.getId());
            _stmt.executeUpdateDelete();
         } finally {
            // The statement goes back to the adapter in this inner finally even if execution
            // throws, before the outer transaction is closed.
            this.__deletionAdapter.release(_stmt);
         }

         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
