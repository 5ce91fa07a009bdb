/*
 * Sorts RtCollection items so those whose album equals "Notifications" come first.
 */
package app.home.actions;

import com.valledex.daltavia.data.model.RtCollection;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class NotificationAlbumComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        // The arguments are swapped: if t matches and t2 doesn't, compareValues(false, true) is
        // negative and t goes first. A null album counts as no match.
        return ComparisonsKt.compareValues(Boolean.valueOf(Intrinsics.areEqual(((RtCollection) t2).getAlbum(), "Notifications")), Boolean.valueOf(Intrinsics.areEqual(((RtCollection) t).getAlbum(), "Notifications")));
    }
}
