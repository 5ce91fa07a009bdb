/*
 * Turns rows of an event query into StoredEvent objects and appends them to a list the caller
 * supplies; invoke separately forwards an event, media and detail with the listener to a_2.l.
 * apply reads a fixed column layout, and for each row without an inline payload it runs a second
 * query against event_payloads. For apply the three fields must be an EventStore, a mutable list
 * and a TransportContext; for invoke they must be an event, a v_2 and an h_2.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;

import com.applovin.exoplayer2.l.p_2;

import encoding.Encoding;

import java.util.HashMap;
import java.util.List;

import persistence.EventStore;
import persistence.StoredEvent;

import support.RowMapper;

import transport.EventRecord;
import transport.Payload;
import transport.TransportContext;

public final class w implements p_2.a_2, EventStore.Function {
    public final Object a;
    public final Object b;
    public final Object c;

    public w(Object first, Object second, Object third) {
        a = first;
        b = second;
        c = third;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.l((b_2.a_2) a, (com.applovin.exoplayer2.v_2) b,
                (com.applovin.exoplayer2.c.h_2) c, (b_2) obj);
    }

    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) a;
        List<StoredEvent> eventList = (List) b;
        TransportContext transportContext = (TransportContext) c;
        Cursor cursor = (Cursor) obj;
        // Column layout: 0 id, 1 name, 2 timestamp, 3 uptime, 4 encoding name, 5 inline bytes, 6
        // optional code, 7 inline flag; an empty cursor adds nothing.
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            boolean hasInlineContext = cursor.getInt(7) != 0;
            EventRecord.Builder event = new EventRecord.Builder();
            event.metadata = new HashMap();
            event.setName(cursor
                    .getString(1));
            event.timestamp = cursor.getLong(2);
            event.uptime = cursor.getLong(3);
            if (hasInlineContext) {
                String encodingName = cursor.getString(4);
                event.setPayload(new Payload(encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName), cursor.getBlob(5)));
            } else {
                // The payload is stored separately, in chunks ordered by sequence number.
                String encodingName = cursor.getString(4);
                // A null encoding name falls back to EventStore.DEFAULT_ENCODING, the same rule
                // the inline branch uses.
                Encoding helper = encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                String param = String.valueOf(eventId);
                // Payload rows for this event id are read in sequence_num order, and the result of
                // EventStore.withCursor with RowMapper mode 8 is taken as the payload bytes.
                Cursor payloadCursor = store.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{param}, null, null, "sequence_num");
                byte[] blob = (byte[]) EventStore.withCursor(payloadCursor, new RowMapper(8));
                event.setPayload(new Payload(helper, blob));
            }
            // A NULL code column leaves event.code unset instead of storing 0.
            if (!cursor.isNull(6)) {
                event.code = cursor.getInt(6);
            }
            EventRecord record = event.build();
            eventList.add(new StoredEvent(eventId, transportContext, record));
        }
        // Results reach the caller only through eventList; the null return carries nothing.
        return null;
    }
}
