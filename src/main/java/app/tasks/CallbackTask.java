/*
 * Packs one of several static calls and its three arguments into a Runnable to be run later. The
 * constructor stores the arguments untyped with kind last; run switches on kind and casts them to
 * the types that branch needs, so a caller must pair each kind with objects of those types or run
 * throws ClassCastException.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.sdk.ae_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinPostbackListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import kotlin.jvm.internal.Intrinsics;

import sqlite.SqlQuery;

public final class CallbackTask implements Runnable {
    /**
     * Chosen at construction and never changed, so one task always runs the same branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Kinds 0 to 4 have their own branches; every other value, including negatives, goes to
        // the default.
        switch (this.kind) {
            case 0:
                QueryHandler queryHandler = (QueryHandler) this.first;
                SqlQuery query = (SqlQuery) this.second;
                CursorFactory queryInterceptorProgram = (CursorFactory) this.third;
                // Kotlin's parameter check throws on the first null among the three before the
                // query is bound.
                Intrinsics.checkNotNullParameter(queryHandler, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                query.bind();
                throw null;
            case 1:
                com.applovin.impl.mediation.g.o((com.applovin.impl.mediation.g) this.first,
                        (MaxAdapterResponseParameters) this.second, (Activity) this.third);
                return;
            case 2:
                com.applovin.impl.privacy.a.c_2.f((com.applovin.impl.privacy.a.c_2) this.first, (Activity) this.second,
                        (com.applovin.impl.privacy.a.c_2.b_2) this.third);
                return;
            case 3:
                ae_2.c((ae_2) this.first, (com.applovin.impl.sdk.network.i_2) this.second,
                        (AppLovinPostbackListener) this.third);
                return;
            case 4:
                com.applovin.impl.sdk.t_2.b((com.applovin.impl.sdk.t_2) this.first,
                        (com.applovin.impl.sdk.ad.e_2) this.second, (Context) this.third);
                return;
            default:
                LoadOperationState.b((LoadOperationState) this.first, (UnityAds.UnityAdsLoadError) this.second, (String) this.third);
                return;
        }
    }
}
