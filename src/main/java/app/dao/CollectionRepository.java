/*
 * Holds two references typed Object, filled with DAOs by one constructor and with AtomicInteger
 * counters by the other, so readers must cast according to which constructor was used.
 */
package app.dao;

import java.util.concurrent.atomic.AtomicInteger;

public final class CollectionRepository {
    public final Object fileItemDao;
    public final Object itemAudioDao;

    public CollectionRepository(ContactRingtoneDao fileItemDao, CollectionDao itemAudioDao) {
        this.fileItemDao = fileItemDao;
        this.itemAudioDao = itemAudioDao;
    }

    // The same two slots, holding counters instead of DAOs.
    public CollectionRepository() {
        fileItemDao = new AtomicInteger();
        itemAudioDao = new AtomicInteger();
    }
}
