package app.audio.list;

import android.view.View;

import kg.l_2;

import ug.d0_2;

/**
 * Holds the row's holder so the job stored on it can be handed off and cleared when the row's view
 * leaves the window.
 */
public final class DisposeOnDetachListener implements View.OnAttachStateChangeListener {
    public final AudioViewHolder holder;

    public DisposeOnDetachListener(AudioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onViewAttachedToWindow(View p0) {
        l_2.f(p0, "p0");
    }

    @Override
    public final void onViewDetachedFromWindow(View p0) {
        l_2.f(p0, "p0");
        // The job is handed to d0_2.b once and then cleared, so a repeat detach finds null and
        // skips the call.
        AudioViewHolder holder = this.holder;
        zg.d_2 job = holder.job;
        if (job != null) {
            d0_2.b(job);
        }
        holder.job = null;
    }
}
