/*
 * View model that owns at most one MediaPlayer and exposes collections and playback state as
 * LiveData. The player is released both on demand and when the view model is cleared.
 */
package app.audio;

import android.app.Application;
import android.media.MediaPlayer;

import androidx.lifecycle.MutableLiveData;

import com.valledex.daltavia.data.model.RtCollection;

import app.base.BaseViewModel;

public final class RingtonePlayerViewModel extends BaseViewModel {
    public final Application application;
    public MediaPlayer mediaPlayer;
    public int selectedIndex;
    public final MutableLiveData<RtCollection> collections;
    public final MutableLiveData<Integer> playbackState;
    public final MutableLiveData<Integer> readonlyPlaybackState;

    public RingtonePlayerViewModel(Application application) {
        super(application);
        this.application = application;
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.collections = new MutableLiveData<>();
        this.playbackState = new MutableLiveData<>();
        // The read-only field points to the same LiveData object as playbackState, so values
        // posted to one are seen through the other.
        this.readonlyPlaybackState = this.playbackState;
    }

    /**
     * Stops, then releases, then clears the field. Once the field is null, a repeated call does
     * nothing.
     */
    public final void releasePlayer() {
        MediaPlayer playerToStop = this.mediaPlayer;
        if (playerToStop != null) {
            playerToStop.stop();
        }
        MediaPlayer playerToRelease = this.mediaPlayer;
        if (playerToRelease != null) {
            playerToRelease.release();
        }
        this.mediaPlayer = null;
    }

    @Override
    public final void onCleared() {
        releasePlayer();
    }
}
