package app.dao;

import android.database.Cursor;

import androidx.appcompat.widget.o_2;

import com.valledex.daltavia.data.model.ContactRingtone;

import app.helpers.ToastHolder;
import app.tasks.Database;
import app.tasks.MergeViewModel;

public final class ContactRingtoneDaoImpl implements ContactRingtoneDao {
   public final Database __db;
   public final ContactRingtoneInsertionAdapter __insertionAdapter;

   public ContactRingtoneDaoImpl(Database __db) {
      this.__db = __db;
      this.__insertionAdapter = new ContactRingtoneInsertionAdapter(__db);
   }

   /**
    * Same transaction pattern as the collection insert: endTransaction always runs, success is
    * marked only after insert returns.
    */
   public void insert(ContactRingtone item) {
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapter.insert(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Returns at most one record; with no match the result stays null, and if several rows share
    * the id only the first is read.
    */
   public ContactRingtone getById(String id) {
      MergeViewModel _statement = MergeViewModel.acquire(1, "SELECT * FROM ContactRingtone WHERE id = ?");
      _statement.bindString(1, id);

      this.__db.assertNotMainThread();
      Cursor _cursor = ToastHolder.query(this.__db, _statement);

      try {
         int _cursorIndexOfId = o_2.t(_cursor, "id");
         int _cursorIndexOfUri = o_2.t(_cursor, "uri");
         int _cursorIndexOfPath = o_2.t(_cursor, "path");
         ContactRingtone _result = null;
         if (_cursor.moveToFirst()) {
            String ringtoneId;
            // Every column may be null and is passed through as null to the constructor.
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
         _cursor.close();
         _statement.release();
      }
   }
}
