/*
 * Runs when an interstitial ad closes and opens the next screen chosen by kind. Kind 0 goes from
 * the home screen to audio options, kind 1 from output to contacts, and any other value from photo
 * selection to the call screen. The owner is cast to the activity that kind expects, and the
 * payload to the value that kind carries, so a mismatched pair throws ClassCastException.
 */
package home

import ads.nativead.AdManager
import android.content.Intent
import android.os.Parcelable
import com.valledex.daltavia.data.model.ContactItem
import com.valledex.daltavia.data.model.Item
import com.valledex.daltavia.data.model.Photo
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity
import com.valledex.daltavia.ui.component.contact.ContactActivity
import com.valledex.daltavia.ui.component.home.HomeActivity
import com.valledex.daltavia.ui.component.output.OutputActivity
import com.valledex.daltavia.ui.component.selectphoto.SelectPhotoActivity
import com.valledex.daltavia.ui.component.setcallscreen.CallScreenActivity
import java.io.Serializable
import java.util.ArrayList

// Its datatransport branch (EventStore.QueryFunction.apply, the SDK's own event query) is cut: SDK internals.
class CallbackAction(val kind: Int, val owner: Any?, val payload: Any?): AdManager.InterstitialAdClosedListener {
    override fun onAdClosed() {
        when (kind) {
            0 -> {
                Intent(this.owner as HomeActivity, AudioOptionsActivity::class.java).apply {
                    (this@CallbackAction.owner as HomeActivity).getViewModel().label.value?.data?.let {
                        this.putParcelableArrayListExtra("list_audio_play_extra", it as ArrayList<out Parcelable>)
                        // For this kind, payload is the Int index into the audio list.
                        this.putExtra("position_play", this@CallbackAction.payload as Int)
                    }
                    (this@CallbackAction.owner as HomeActivity).startActivity(this)
                }
                Unit
            }

            1 -> {
                (this.owner as OutputActivity).startActivity(
                    Intent(this.owner as OutputActivity, ContactActivity::class.java).putExtra("audio_extra", this.payload as Item as Serializable)
                )
                Unit
            }

            else -> {
                val owner_priceReward = this.owner as SelectPhotoActivity
                val it = Intent(owner_priceReward, CallScreenActivity::class.java).apply {
                    this.putExtra("photo_extra", (this@CallbackAction.payload as Photo?) as Serializable)
                    // The flag is forwarded from the launching intent and is false when it is
                    // absent.
                    this.putExtra("key_set_call_default_or_contact", owner_priceReward.intent.getBooleanExtra("key_set_call_default_or_contact", false))
                    // The contact extra is copied only when the launching intent has one.
                    owner_priceReward.intent.getSerializableExtra("contact_extra")?.let {
                        this.putExtra("contact_extra", it as ContactItem.Body)
                    }
                    // The launching intent must carry an Item under audio_extra, because the cast
                    // throws otherwise.
                    this.putExtra("audio_extra", owner_priceReward.intent.getSerializableExtra("audio_extra") as Item as Serializable)
                }
                owner_priceReward.startActivity(it)
            }
        }
    }
}
