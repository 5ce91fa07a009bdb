/*
 * Callbacks from a mix editor: preview start and stop, the playback position of a track, effect
 * updates, track selection and removal, and a track's segment start and end.
 */
package i6;

import com.valledex.daltavia.data.model.AudioMixEffects;

public interface MixEditorListener {
    void onPreviewStart();

    void onPreviewStop();

    void onPositionChanged(int index, long position);

    void onEffectsUpdated(AudioMixEffects effects);

    void onTrackSelected(int index);

    void onSegmentChanged(int trackIndex, long startTime, long endTime);

    void onTrackRemoved(int index);
}
