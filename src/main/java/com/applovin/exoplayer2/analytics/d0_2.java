/*
 * Holds an event time and two objects until invoke supplies the b_2 target, then makes one call. A
 * kind of 0 passes them to a_2.G as a v_2 and h_2 pair; any other kind passes them to a_2.M as a
 * j_2 and m_2 pair.
 */
package com.applovin.exoplayer2.analytics;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;

public final class d0_2 implements p_2.a_2 {
    public final int a;
    public final b_2.a_2 b;
    public final Object c;
    public final Object d;

    public d0_2(b_2.a_2 eventTime, Object first, Object second, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.a;
        b_2.a_2 eventTime = this.b;
        Object second = this.d;
        Object first = this.c;
        switch (kind) {
            case 0:
                a_2.G(eventTime, (com.applovin.exoplayer2.v_2) first, (h_2) second, (b_2) obj);
                return;
            // Any kind but 0, such as 1, lands here; a pair that does not fit this branch fails
            // its cast.
            default:
                a_2.M(eventTime, (j_2) first, (m_2) second, (b_2) obj);
                return;
        }
    }
}
