/*
 * Ties one AudioViewHolder's coroutine work to its view's attachment. Attaching does nothing.
 * Detaching cancels the holder's scope, if one is set, and clears the slot.
 */
package app.audio.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import java.util.concurrent.CancellationException;

public final class DisposeOnDetachListener implements View.OnAttachStateChangeListener {
    public final AudioViewHolder holder;

    public DisposeOnDetachListener(AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onViewAttachedToWindow(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public final void onViewDetachedFromWindow(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        AudioViewHolder holder = this.holder;
        CoroutineScope job = holder.job;
        if (job != null) {
            // A null cause cancels with the library's default CancellationException.
            CoroutineScopeKt.cancel(job, (CancellationException) null);
        }
        // Clearing the slot makes a second detach a no-op.
        holder.job = null;
    }
}
