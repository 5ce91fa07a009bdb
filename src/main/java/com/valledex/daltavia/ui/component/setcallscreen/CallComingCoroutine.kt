/*
 * Builds and shows an incoming-call overlay for one phone number. run first works out a display
 * name and a background image source. Without contacts permission it uses the unknown label and
 * the stored default background. Otherwise it looks the number up in the phone book and prefers a
 * per-contact URI from the local database over the stored default. If the background is non-empty,
 * it switches to the main thread to fill the receiver's binding, attach the button listeners and
 * add the overlay to the window manager.
 */
package com.valledex.daltavia.ui.component.setcallscreen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.valledex.daltavia.R
import com.valledex.daltavia.data.local.AppDatabase
import com.bumptech.glide.Glide
import app.dao.ContactRingtoneDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.merge.ClickHandler
import app.ringtone.audiooptions.AudioOptionsActionListener
import app.util.PreferencesStore
import java.io.File

class CallComingCoroutine(private val receiver: CustomPhoneStateReceiver, private val phoneNumber: String, private val context: Context) {

    /**
     * Holds the display name and the background source; both the try branch and the catch branch
     * assign it before it is read.
     */
    private lateinit var pair: Pair<String,String>
    suspend fun run(){
        try {
            // An absent preference key gives "" here, which later makes run skip showing the
            // overlay entirely.
            var user_id = PreferencesStore.sharedPreferences.getString("key_screen_call_default", "").toString()
            pair = if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Pair(
                    context.getString(R.string.unknown),
                    user_id
                )

            } else {

                // Uri.encode escapes characters such as + or # so the number stays a single path
                // segment of the lookup URI.
                val phoneBookUri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber)
                )

                val cursor = context.contentResolver.query(
                    phoneBookUri,
                    null,
                    null,
                    null,
                    ContactsContract.PhoneLookup.DISPLAY_NAME + " ASC"
                )


                // Falls back to the raw number when no contact matches
                var phoneName = phoneNumber
                // When several contacts share the number, only the first row is used, which is the
                // alphabetically first display name because of the sort order.
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex returns -1 for a missing column, so the name and id are read
                    // only when the column exists.
                    if (cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME) >= 0) {
                        phoneName = cursor.getString(
                            cursor.getColumnIndex(
                                ContactsContract.PhoneLookup.DISPLAY_NAME
                            )
                        )
                        val idContact =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID))
                        Log.e("TAG", "getContactName: $phoneName")
                        Log.e("TAG", "idContact: $idContact")
                        Log.e("TAG", "background: $user_id")

                        val contactRingtoneDao: ContactRingtoneDao =
                            AppDatabase.provider.getDatabase(context.applicationContext)
                                .contactRingtoneDao()
                        // The contact's _ID string is the key. With no stored row, or a row with a
                        // null uri, the stored default is used instead.
                        val contactRingtone = contactRingtoneDao.getById(idContact)
                        val new_uri = contactRingtone?.uri ?: PreferencesStore.sharedPreferences.getString("key_screen_call_default", "").toString()
                        user_id = new_uri
                    }
                }
                // Not reached if an earlier step throws; the catch then replaces the whole result
                // with the unknown label and the default.
                cursor?.close()
                Pair(phoneName, user_id)
            }
        } catch (e: Exception) {
            Log.e("TAG", "getContactName: ${e.message}")
            pair = Pair(
                context.getString(R.string.unknown),
                PreferencesStore.sharedPreferences.getString("key_screen_call_default", "").toString()
            )
        }

            val background = pair.second

            if (background != "") {
                val appDir = context.applicationContext.filesDir.absolutePath
                val myFile = File(appDir, "default.png")
                // Binding and window changes must run on the main thread; run suspends until this
                // block finishes.
                withContext(Dispatchers.Main) {
                    Glide.with(context)
                        .load(background)
                        .error(myFile.absolutePath)
                        .into(receiver.binding.avatar)

                    receiver.binding.titleText.text = pair.first
                    receiver.binding.subtitleText.text = phoneNumber

                    receiver.binding.acceptButton.setOnClickListener(
                        AudioOptionsActionListener(
                        3,
                        receiver,
                        context
                    ))
                    receiver.binding.declineButton.setOnClickListener(
                        ClickHandler(
                        2,
                        receiver,
                        context
                    ))

                    // Show the call screen as an overlay window
                    try {
                        val wm = context
                            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        // On IllegalArgumentException or BadTokenException, removeReceiver is
                        // unregistered from the application context and the error is logged; other
                        // exceptions propagate out of run.
                        wm.addView(receiver.binding.root, receiver.layoutParams)
                    } catch (e: IllegalArgumentException) {
                        Log.e("TAG", "WindowManager: ${e.message}")
                        context.applicationContext.unregisterReceiver(receiver.removeReceiver)
                    } catch (e: WindowManager.BadTokenException) {
                        context.applicationContext.unregisterReceiver(receiver.removeReceiver)
                        Log.e("TAG", "WindowManager: ${e.message}")
                    }
                }

            }

    }

}
