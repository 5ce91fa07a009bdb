package com.valledex.daltavia.ui.component.audio;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.valledex.daltavia.data.model.CollectionDetail;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.RtCollection;
import com.valledex.daltavia.ui.component.audiooptions.AudioOptionsActivity;

import java.util.ArrayList;

/**
 * AudioActivity's parts held by merged holders whose other branches belong to other screens: the role of
 * ResultCallbackAdapter's result callback (AudioOptionsActivity's answer)
 * and ListenerDispatcher kind 2 (insets).
 */
final class AudioOptionsResult implements ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {
    private final AudioActivity activity;

    AudioOptionsResult(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        Item item = data.getParcelableExtra("set_contact_action");
        if (item != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("set_contact_action", (Parcelable) item));
            activity.finish();
        }
        RtCollection collection = activity.getViewModel().collections.getValue();
        int position = activity.getViewModel().selectedIndex;
        if (collection != null && position >= 0 && position < collection.getTracks().size()) {
            CollectionDetail track = collection.getTracks().get(position);
            track.setFavorite(data.getBooleanExtra("KEY_OPTION_AUDIO", false));
            track.setDownload(data.getBooleanExtra("KEY_OPTION_AUDIO_DOWNLOAD", false));
            activity.adapter.notifyItemChanged(position);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        // A zero inset leaves the margin as it is.
        if (bottom > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.binding.content.rootView.getLayoutParams();
            params.bottomMargin = bottom;
            activity.binding.content.rootView.setLayoutParams(params);
        }
        if (top > 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.binding.imageThird.getLayoutParams();
            params.topMargin = top;
            activity.binding.imageThird.setLayoutParams(params);
        }
        return insets;
    }
}
