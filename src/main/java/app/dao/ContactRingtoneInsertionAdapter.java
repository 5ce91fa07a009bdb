package app.dao;

import com.valledex.daltavia.data.model.ContactRingtone;

import app.sqlite.WaveCallback;
import app.tasks.Database;
import app.tasks.InsertionAdapter;

/**
 * Writes ContactRingtone rows with INSERT OR REPLACE, so a conflict on a unique column replaces
 * the stored record.
 */
public final class ContactRingtoneInsertionAdapter extends InsertionAdapter {

    public ContactRingtoneInsertionAdapter(Database __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ContactRingtone` (`id`,`uri`,`path`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(WaveCallback statement, Object item) {
        ContactRingtone entity = (ContactRingtone) item;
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
