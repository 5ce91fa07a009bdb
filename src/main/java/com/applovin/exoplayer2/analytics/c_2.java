package com.applovin.exoplayer2.analytics;

import android.content.Intent;

import com.applovin.exoplayer2.l.p_2;
import com.valledex.daltavia.ui.component.launch.LauncherActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import ads.nativead.AdManager;
import kotlin.jvm.internal.Ref;
import runtime.EventContext;
import sync.SyncGuard;
import work.EventWorker;

/**
 * One class serves several callback interfaces. Each method casts a and b to the types it needs,
 * so an instance only works through the interface it was built for, and any other method throws
 * ClassCastException.
 */
public final class c_2 implements p_2.a_2, AdManager.InterstitialAdClosedListener, SyncGuard.Action, Continuation {
    public final Object a;
    public final Object b;

    public c_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public void invoke(Object obj) {
        a_2.L((b_2.a_2) this.a, (Exception) this.b, (b_2) obj);
    }

    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2) this.a;
        Map map = (Map) this.b;
        int[] table = com.google.firebase.remoteconfig.internal.b_2.k;
        // The first argument is always 0 here.
        return handler.b(0L, task, map);
    }

    @Override
    public void onAdClosed() {
        LauncherActivity activity = (LauncherActivity) this.a;
        Ref.ObjectRef nextScreenIntent = (Ref.ObjectRef) this.b;
        // The intent is read from the holder when the ad closes, so a value stored after
        // construction is the one used.
        activity.startActivity((Intent) nextScreenIntent.element);
        activity.finish();
    }

    @Override
    public Object execute() {
        EventWorker worker = (EventWorker) this.a;
        EventContext context = (EventContext) this.b;
        return worker.store.findEvents(context);
    }
}
