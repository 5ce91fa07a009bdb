/*
 * On detach of a row's view, cancels the holder's coroutine scope and clears the field, so the
 * next bind starts a new scope; attaching does nothing.
 */
package app.collection;

import android.view.View;

import androidx.annotation.NonNull;

import kotlinx.coroutines.CoroutineScopeKt;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {

    private final CollectionViewHolder holder;

    public ViewAttachListener(CollectionViewHolder vh) {
        this.holder = vh;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull View v) {
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull View v) {
        if (holder.job != null) CoroutineScopeKt.cancel(holder.job, null);
        holder.job = null;
    }
}
