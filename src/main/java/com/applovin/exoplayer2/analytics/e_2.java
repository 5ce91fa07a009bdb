package com.applovin.exoplayer2.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.ItemSavedTrim;
import com.valledex.daltavia.ui.component.contact.ContactActivity;
import com.valledex.daltavia.ui.component.saved.SavedActivity;
import com.valledex.daltavia.ui.component.selectaudiotrim.SelectAudioActivity;
import com.valledex.daltavia.ui.component.trim.TrimActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import ads.nativead.AdManager;
import callbacks.IndexedCallback;
import runtime.EventContext;
import runtime.EventRecord;
import app.saved.progress.ItemSaveModel;
import storage.BasicStoredEvent;
import storage.EventStore;
import storage.StoreConfig;
import storage.StoredEvent;
import types.Priority;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;

/**
 * a only selects the onAdClosed branch: 2 opens ContactActivity from SavedActivity, and any other
 * value opens TrimActivity from SelectAudioActivity. The other methods ignore a and only cast b
 * and c.
 */
public final class e_2 implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, AdManager.InterstitialAdClosedListener, StatisticsCallback, EventStore.Operation {
    public final int a;
    public final Object b;
    public final Object c;

    public e_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public void invoke(Object obj) {
        a_2.U((b_2.a_2) this.b, (Exception) this.c, (b_2) obj);
    }

    @Override
    public void onAdClosed() {
        Object second = this.c;
        Object first = this.b;
        switch (this.a) {
            case 2: {
                Context context = (SavedActivity) first;
                Item item = (Item) second;
                context.startActivity(new Intent(context, ContactActivity.class)
                        .putExtra("audio_extra", (Serializable) item));
                return;
            }
            default: {
                Context context = (SelectAudioActivity) first;
                Item item = (Item) second;
                context.startActivity(new Intent(context, TrimActivity.class)
                        .putExtra("audio_extra", (Serializable) item));
                return;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.b,
                (com.applovin.impl.sdk.n_2) this.c, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    @Override
    public void apply(Statistics progress) {
        ItemSavedTrim itemSavedTrim = (ItemSavedTrim) this.b;
        ItemSaveModel itemSaveModel = (ItemSaveModel) this.c;
        float time = (float) progress.getTime();
        long endPos;
        long startPos;
        if (itemSavedTrim.isTrimSide() == 0) {
            endPos = itemSavedTrim.getEndPos();
            startPos = itemSavedTrim.getStartPos();
        } else {
            endPos = itemSavedTrim.getDuration();
            startPos = itemSavedTrim.getEndPos() - itemSavedTrim.getStartPos();
        }
        // Percentage of the processed span, capped at 100.
        float percent = time / (endPos - startPos) * 100;
        // Example: a start of 2000 and an end of 5000 give a span of 3000, so a time of 1500
        // reports 50. When isTrimSide() is nonzero and the duration is 10000, the span is 10000 -
        // 3000 = 7000. Equal bounds divide by zero in float. A positive time then gives Infinity,
        // which is capped to 100, and a zero time gives NaN, which fails the comparison and is
        // passed on unchanged.
        ItemSaveModel.setProgress(itemSaveModel, percent > 100.0F ? 100.0F : percent);
    }

    @Override
    public Object apply(Object obj) {
        EventStore store = (EventStore) this.b;
        EventContext context = (EventContext) this.c;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        StoreConfig config = store.config;
        // The first load takes up to the batch limit from the context's own priority, so those
        // events lead the list.
        ArrayList list = store.loadEvents(database, context, config.getBatchLimit());
        Priority[] priorities = Priority.values();
        int i = 0;
        // Fill the rest of the batch with events of the other priorities.
        for (Priority priority : priorities) {
            if (priority != context.getPriority()) {
                int remaining = config.getBatchLimit() - list.size();
                // Stops once the batch is full. Which other priorities fill first follows the
                // declaration order of Priority.values().
                if (remaining <= 0) {
                    break;
                }
                list.addAll(store.loadEvents(database, context.withPriority(priority), remaining));
            }
        }
        HashMap map = new HashMap<>();
        StringBuilder builder = new StringBuilder("event_id IN (");
        // i is still 0 from its declaration above. Ids 4, 7 and 9 produce "event_id IN (4,7,9)",
        // with no comma after the last id.
        for (; i < list.size(); i++) {
            builder.append(((StoredEvent) list.get(i)).getId());
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        // map is read below as event id mapped to a set of EventStore.Metadata.
        EventStore.withCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null,
                null, null, null), new IndexedCallback(map, 11));
        // Attach the stored metadata to each loaded event.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) iterator.next();
            if (!map.containsKey(storedEvent.getId())) {
                // Events without metadata stay exactly as loaded.
                continue;
            }
            EventRecord.Builder recordBuilder = storedEvent.getRecord().toBuilder();
            for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) map.get(storedEvent.getId())) {
                recordBuilder.addMetadata(metadata.name, metadata.value);
            }
            long id = storedEvent.getId();
            EventContext eventContext = storedEvent.getContext();
            EventRecord record = recordBuilder.build();
            // Replaces the event in place, so list order is kept. Id and context carry over, and
            // only the record gains the metadata.
            iterator.set(new BasicStoredEvent(id, eventContext, record));
        }
        return list;
    }
}
