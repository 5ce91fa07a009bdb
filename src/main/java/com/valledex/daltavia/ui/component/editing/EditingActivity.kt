package com.valledex.daltavia.ui.component.editing

import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import com.valledex.daltavia.data.model.Item
import com.valledex.daltavia.ui.component.trim.TrimActivity
import java.io.Serializable

/**
 * The saved screen's edit button: "audio_extra" holds the saved audio in a one-item list. It opens in the app's
 * editor for one audio, the cutter (TrimActivity, which takes an Item as "audio_extra"), and this screen closes.
 */
class EditingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getSerializableExtra("audio_extra") as? ArrayList<*>)?.firstOrNull()?.let {
            startActivity(Intent(this, TrimActivity::class.java).putExtra("audio_extra", it as Item as Serializable))
        }
        finish()
    }
}
