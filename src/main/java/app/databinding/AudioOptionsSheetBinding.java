package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** AudioOptionsActivity's screen (activity_audio_options), built by the activity from the views it looked up. */
public final class AudioOptionsSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flAlarmSound;
    @NonNull
    public final FrameLayout flContactRingtone;
    @NonNull
    public final FrameLayout flDownload;
    @NonNull
    public final FrameLayout flNotificationSound;
    @NonNull
    public final FrameLayout flRingtone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFavorite;
    @NonNull
    public final TextView tvAudioDur;
    @NonNull
    public final TextView tvAudioTitle;
    @NonNull
    public final TextView tvPlayAudio;
    @NonNull
    public final View viewToolbar;

    public AudioOptionsSheetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAlarmSound,
            @NonNull FrameLayout flContactRingtone, @NonNull FrameLayout flDownload, @NonNull FrameLayout flNotificationSound,
            @NonNull FrameLayout flRingtone, @NonNull ImageView ivBack, @NonNull ImageView ivFavorite,
            @NonNull TextView tvAudioDur, @NonNull TextView tvAudioTitle, @NonNull TextView tvPlayAudio, @NonNull View viewToolbar) {
        this.rootView = rootView;
        this.flAlarmSound = flAlarmSound;
        this.flContactRingtone = flContactRingtone;
        this.flDownload = flDownload;
        this.flNotificationSound = flNotificationSound;
        this.flRingtone = flRingtone;
        this.ivBack = ivBack;
        this.ivFavorite = ivFavorite;
        this.tvAudioDur = tvAudioDur;
        this.tvAudioTitle = tvAudioTitle;
        this.tvPlayAudio = tvPlayAudio;
        this.viewToolbar = viewToolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
