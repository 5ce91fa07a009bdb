/*
 * Wraps one of five kinds of deferred static call with three untyped arguments, run later through
 * Runnable. run casts the stored arguments to the types of the branch chosen by kind, so each kind
 * must be built with matching argument types; kind 0 null-checks and binds a query, and kinds 1 to
 * 3 and the default each call one helper.
 */
package app.tasks;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.inmobi.media.eb_2;
import com.inmobi.media.g6_2;
import com.inmobi.media.pc_2;
import com.inmobi.media.rc_2;
import com.inmobi.media.w6_2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import sqlite.SqlQuery;

public final class EventTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public EventTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryHandler queryHandler = (QueryHandler) this.first;
                SqlQuery query = (SqlQuery) this.second;
                CursorFactory queryInterceptorProgram = (CursorFactory) this.third;
                // Throws on the first null among the handler, query and interceptor before bind is
                // called.
                Intrinsics.checkNotNullParameter(queryHandler, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                query.bind();
                throw null;
            case 1:
                com.applovin.impl.mediation.g.v((com.applovin.impl.mediation.g) this.first,
                        (MaxAdapterResponseParameters) this.second, (Activity) this.third);
                return;
            case 2:
                eb_2.a((eb_2) this.first, (w6_2) this.second, (JSONObject) this.third);
                return;
            case 3:
                g6_2.e((g6_2) this.first, (String) this.second, (String) this.third);
                return;
            // Any kind other than 0 to 3 lands here, with first expected to be a String and second
            // a Map.
            default:
                pc_2.b((String) this.first, (Map) this.second, (rc_2) this.third);
                return;
        }
    }
}
