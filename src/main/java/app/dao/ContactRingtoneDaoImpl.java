/*
 * Reads and writes ContactRingtone rows through a Room database. Insert runs the insertion adapter
 * inside a transaction, and getById runs a one-parameter query and maps at most one row back into
 * an entity. Both methods refuse to run on the main thread.
 */
package app.dao;

import android.database.Cursor;

import com.valledex.daltavia.data.model.ContactRingtone;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class ContactRingtoneDaoImpl implements ContactRingtoneDao {
   public final RoomDatabase __db;
   public final ContactRingtoneInsertionAdapter __insertionAdapter;

   public ContactRingtoneDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapter = new ContactRingtoneInsertionAdapter(__db);
   }

   public void insert(ContactRingtone item) {
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      try {
         // The adapter uses INSERT OR REPLACE, so saving an existing id replaces its uri and path.
         this.__insertionAdapter.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         // If the success flag was not set, ending the transaction rolls the insert back.
         this.__db.endTransaction();
      }

   }

   public ContactRingtone getById(String id) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContactRingtone WHERE id = ?", 1);
      // The id fills the query's only placeholder; placeholder indexes start at 1.
      _statement.bindString(1, id);

      this.__db.assertNotMainThread();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
         int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
         ContactRingtone _result = null;
         // Only the first row is read, and when no row matches the method returns null.
         if (_cursor.moveToFirst()) {
            String ringtoneId;
            if (_cursor.isNull(_cursorIndexOfId)) {
               ringtoneId = null;
            } else {
               ringtoneId = _cursor.getString(_cursorIndexOfId);
            }

            String uri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
               uri = null;
            } else {
               uri = _cursor.getString(_cursorIndexOfUri);
            }

            String path;
            if (_cursor.isNull(_cursorIndexOfPath)) {
               path = null;
            } else {
               path = _cursor.getString(_cursorIndexOfPath);
            }

            _result = new ContactRingtone(ringtoneId, uri, path);
         }

         return _result;
      } finally {
         // The cursor and pooled query are released whether or not mapping throws.
         _cursor.close();
         _statement.release();
      }
   }
}
