/*
 * Supplies the insert SQL for CollectionDetail and copies an entity's fields into its seven
 * placeholders, in the same order as the column list.
 */
package app.dao;

import com.valledex.daltavia.data.model.CollectionDetail;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class CollectionDetailInsertionAdapter extends EntityInsertionAdapter {

    public CollectionDetailInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a repeated id overwrite the existing row.
        return "INSERT OR REPLACE INTO `CollectionDetail` (`id`,`title`,`url`,`duration`,`favorite`,`recent`,`download`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // The superclass is used without a type argument, so bind receives Object; any item that
        // is not a CollectionDetail throws ClassCastException here.
        CollectionDetail entity = (CollectionDetail) item;
        statement.bindLong(1, (long) entity.getId());
        // Null strings are bound as SQL NULL, since bindString cannot take null.
        if (entity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTitle());
        }
        if (entity.getUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getUrl());
        }
        statement.bindLong(4, entity.getDuration());
        // Booleans are stored as 1 or 0, matching the favorite = 1 and recent = 1 filters in the
        // DAO queries.
        statement.bindLong(5, entity.getFavorite() ? 1L : 0L);
        statement.bindLong(6, entity.getRecent() ? 1L : 0L);
        statement.bindLong(7, entity.getDownload() ? 1L : 0L);

    }
}
