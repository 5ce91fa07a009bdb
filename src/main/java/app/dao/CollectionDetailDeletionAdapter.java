package app.dao;

import com.valledex.daltavia.data.model.CollectionDetail;

import app.tasks.Database;
import app.tasks.RowQuery;

/**
 * Supplies the delete-by-id statement that CollectionDetailDaoImpl.delete binds and runs.
 */
public final class CollectionDetailDeletionAdapter extends RowQuery<CollectionDetail> {

    public CollectionDetailDeletionAdapter(Database __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `CollectionDetail` WHERE `id` = ?";
    }
}
