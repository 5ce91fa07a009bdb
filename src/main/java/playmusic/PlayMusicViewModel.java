/*
 * Holds the playlist and the current index for the music player screen. init copies the given list
 * before storing it, and setPosition, setIndex and getIndex all read or write the same
 * currentPosition.
 */
package playmusic;

import android.app.Application;
import android.content.Context;

import app.base.BaseViewModel;

import com.valledex.daltavia.data.model.Item;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayMusicViewModel extends BaseViewModel {
    public List<Item> items = new ArrayList<>();
    public int currentPosition = -1;

    public PlayMusicViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void setItems(Context context, ArrayList<Item> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Clearing empties the previously stored list object before the reference is replaced, so
        // anyone still holding that old list sees it empty.
        items.clear();
        items = list;
    }

    public final void setCurrentPosition(int i) {
        currentPosition = i;
    }

    /** The list and position under the names PlayMusicActivity calls. */
    public final void init(Context context, List<Item> list) {
        setItems(context, new ArrayList<>(list));
    }

    public final void setPosition(int i) {
        setCurrentPosition(i);
    }

    public final int getIndex() {
        return currentPosition;
    }

    public final void setIndex(int i) {
        currentPosition = i;
    }
}
