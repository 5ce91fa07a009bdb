/*
 * Lays out items like LinearLayoutManager but makes every smooth scroll last a fixed time. The
 * time is read from the public scrollDuration field each time the scroller asks how long to
 * scroll, so a change to the field applies to scrolls started after it.
 */
package com.valledex.daltavia.ui.component.premium;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * Time in milliseconds for each smooth scroll, 1000 by default.
     */
    public int scrollDuration;

    public CustomLinearLayoutManager(Context context) {
        super(context);
        this.scrollDuration = 1000;
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Context context = recyclerView.getContext();
        // Scroller whose scroll time is always the configured duration
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public final int calculateTimeForScrolling(int distance) {
                // The distance is ignored, so moving one item and moving fifty items both take
                // scrollDuration.
                return CustomLinearLayoutManager.this.scrollDuration;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public CustomLinearLayoutManager(Context context, int orientation) {
        this(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // 0 is LinearLayoutManager.HORIZONTAL, so items are laid out horizontally and in normal,
        // not reversed, order.
        setOrientation(0);
        setReverseLayout(false);
    }
}
