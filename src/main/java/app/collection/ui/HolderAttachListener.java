/*
 * Stops a row's background binding work when its view is detached from the window, by cancelling
 * the holder's coroutine scope; attaching does nothing.
 */
package app.collection.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;
import java.util.concurrent.CancellationException;

public final class HolderAttachListener implements View.OnAttachStateChangeListener {
    public final CollectionViewHolder holder;

    public HolderAttachListener(CollectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onViewDetachedFromWindow(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");

        if (holder.job != null) {
            CoroutineScopeKt.cancel(holder.job, (CancellationException) null);
        }
        // Setting the scope to null lets the adapter's next bind skip cancelling a scope that is
        // already gone.
        holder.job = null;
    }

    @Override
    public void onViewAttachedToWindow(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }
}
