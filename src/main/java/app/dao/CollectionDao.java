/*
 * Contract for storing, listing and deleting CollectionDetail rows, with separate lists for
 * favorite and recent entries.
 */
package app.dao;

import com.valledex.daltavia.data.model.CollectionDetail;

import java.util.ArrayList;

public interface CollectionDao {
    void insert(CollectionDetail item);

    ArrayList<CollectionDetail> getFavorites();

    ArrayList<CollectionDetail> getRecents();

    void delete(CollectionDetail itemAudio);
}
