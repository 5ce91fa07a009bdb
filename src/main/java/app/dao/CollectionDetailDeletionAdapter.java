/*
 * Supplies the delete-by-id SQL and binding that CollectionDetailDaoImpl uses to remove a
 * CollectionDetail row.
 */
package app.dao;

import com.valledex.daltavia.data.model.CollectionDetail;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class CollectionDetailDeletionAdapter extends EntityDeletionOrUpdateAdapter<CollectionDetail> {

    public CollectionDetailDeletionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // The single placeholder is filled with the entity's id, so rows match on id alone.
        return "DELETE FROM `CollectionDetail` WHERE `id` = ?";
    }

    /** Binds the row's id to the query's one placeholder (Room's generated form). */
    @Override
    public final void bind(SupportSQLiteStatement statement, CollectionDetail entity) {
        statement.bindLong(1, entity.getId());
    }
}
