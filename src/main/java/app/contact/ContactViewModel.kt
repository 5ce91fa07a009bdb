/*
 * Loads the device's contacts into a list grouped under first-letter headers, and writes a chosen
 * sound as a contact's custom ringtone. readContacts runs on the IO dispatcher and posts Loading
 * and then Success to contacts. saveRingtoneToContact reads selectedContact, selectedItem and
 * selectedIndex, which must be set beforehand, then updates the contacts provider and patches the
 * loaded list in place. Both paths get ringtone titles from RingtoneManager and fall back to a
 * permission message when that throws SecurityException.
 */
package app.contact

import android.app.Application
import android.content.ContentValues
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.valledex.daltavia.R
import com.valledex.daltavia.data.model.ContactItem
import com.valledex.daltavia.data.model.Item
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valledex.daltavia.data.repository.Resource

class ContactViewModel(application: Application) : BaseViewModel(application) {

    val app = application
    /**
     * Evaluated once when the view model is created, so granting a permission afterwards does not
     * change this value.
     */
    val hasPermissions =
        ContextCompat.checkSelfPermission(app, "android.permission.READ_CONTACTS") == 0 &&
        ContextCompat.checkSelfPermission(app, "android.permission.WRITE_CONTACTS") == 0

    /* ---------- live-data / state ---------- */
    @JvmField val contacts = MutableLiveData<Resource<List<ContactItem>>>()
    val lastContact   = MutableLiveData<ContactItem.Body?>()
    val selectedContact = MutableLiveData<ContactItem.Body?>()
    val editedContact = MutableLiveData<ContactItem.Body?>()

    /**
     * Position in the contacts list that saveRingtoneToContact overwrites. It counts header rows
     * too, because it indexes the full list.
     */
    var selectedIndex      = 0
    var selectedItem: Item? = null
    var hasSelection        = false
    /**
     * When true, a successful save forgets the chosen sound, so the next save returns early until
     * a new sound is picked.
     */
    var clearSelectionOnSave = false

    /* ---------- public API ---------- */
    fun readContacts() {
        // Values are posted rather than set because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            contacts.postValue(Resource.Loading<List<ContactItem>>(0))

            val list       = mutableListOf<ContactItem>()
            val resolver   = app.contentResolver
            var prevLetter: Char? = null

            // Sorting by display name makes contacts that share a first letter arrive together, so
            // one header is inserted each time the letter changes.
            val cursor = resolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,                       // projection
                null, null,                 // selection
                ContactsContract.Contacts.DISPLAY_NAME + " ASC"
            )

            // Title shown for contacts that use the default ringtone
            val defRing: String = try {
                // The default ringtone title is looked up once and reused for every contact
                // without a custom ringtone. It is an empty string when no Ringtone comes back.
                val ringtone: Ringtone? = RingtoneManager.getRingtone(
                    app, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)
                )
                if (ringtone != null) ringtone.getTitle(app) else ""
            } catch (e: SecurityException) {
                app.getString(R.string.require_permission)
            }

            if (cursor != null) {
                val idxName = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                val idxId   = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                val idxRing = cursor.getColumnIndex(ContactsContract.Contacts.CUSTOM_RINGTONE)

                while (cursor.moveToNext()) {
                    val name        = if (cursor.isNull(idxName)) null else cursor.getString(idxName)
                    val id          = if (cursor.isNull(idxId)) null else cursor.getLong(idxId)
                    val rawRingtone = if (cursor.isNull(idxRing)) null else cursor.getString(idxRing)

                    val ringtoneName: String
                    val isDefault: Boolean
                    // A null CUSTOM_RINGTONE column means the contact uses the default, so the row
                    // gets the shared title and isDefault true.
                    if (rawRingtone == null) {
                        ringtoneName = defRing
                        isDefault    = true
                    } else {
                        ringtoneName = try {
                            RingtoneManager.getRingtone(
                                app, Uri.parse(rawRingtone)
                            )?.getTitle(app) ?: ""
                        } catch (e: SecurityException) {
                            app.getString(R.string.require_permission)
                        }
                        isDefault = false
                    }

                    // Rows with a null or empty name, or a null id, add neither a header nor a
                    // body.
                    if (name.isNullOrEmpty() || id == null) continue
                    val firstLetter = name.first().uppercaseChar()
                    // Example: the sorted names Alex, Anna, Bob produce Header A, Body Alex, Body
                    // Anna, Header B, Body Bob.
                    if (prevLetter != firstLetter) {
                        list += ContactItem.Header(firstLetter.toString())
                        prevLetter = firstLetter
                    }
                    list += ContactItem.Body(
                        id, name, firstLetter.toString(), ringtoneName, isDefault
                    )
                }
                // If the query returns a null cursor, list stays empty and Success is still posted
                // with it.
                cursor.close()
            }

            contacts.postValue(Resource.Success(list))
        }
    }

    // The names the contact screen calls them by.
    fun loadContacts() = readContacts()
    fun applyRingtone() = saveRingtoneToContact()

    fun saveRingtoneToContact() {
        // Nothing is written unless both a contact and a sound are selected.
        val contact = selectedContact.value ?: return
        val item    = selectedItem         ?: return

        val values = ContentValues().apply {
            put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contact.id)
            put(ContactsContract.Contacts.CUSTOM_RINGTONE, item.uri)
        }
        // The update targets the contact row whose id is appended to Contacts.CONTENT_URI and
        // stores the item's uri as its custom ringtone.
        val contactUri = Uri.withAppendedPath(
            ContactsContract.Contacts.CONTENT_URI, contact.id.toString()
        )
        app.contentResolver.update(contactUri, values, null, null)

        // Replaces the entry at selectedIndex with a copy that carries the new title and isDefault
        // false. It then assigns contacts directly, which LiveData allows only on the main thread,
        // so observers redraw. When contacts holds no data, this step is skipped.
        contacts.value?.data?.let { currentList ->
            (currentList as MutableList<ContactItem>)[selectedIndex] =
                contact.copy(ringtone = item.title, isDefault = false)
            contacts.value = Resource.Success(currentList)
        }

        if (clearSelectionOnSave) selectedItem = null
    }
}
