/*
 * Supplies the insert-or-replace SQL for ContactRingtone and binds id, uri and path to its three
 * placeholders in column order.
 */
package app.dao;

import com.valledex.daltavia.data.model.ContactRingtone;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class ContactRingtoneInsertionAdapter extends EntityInsertionAdapter {

    public ContactRingtoneInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ContactRingtone` (`id`,`uri`,`path`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // The superclass passes Object, so an item that is not a ContactRingtone throws
        // ClassCastException here.
        ContactRingtone entity = (ContactRingtone) item;
        // Each field is checked for null first and bound as SQL NULL, so a ringtone with no path
        // is stored with a NULL path column.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }

        if (entity.getUri() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getUri());
        }

        if (entity.getPath() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getPath());
        }

    }
}
