/*
 * Contract for saving a ContactRingtone and looking one up by its string id.
 */
package app.dao;

import com.valledex.daltavia.data.model.ContactRingtone;

public interface ContactRingtoneDao {

    void insert(ContactRingtone item);

    ContactRingtone getById(String id);
}
