/*
 * Stores an event, two an.e_2 values and a reason, and on invoke passes them with the cast
 * listener to a_2.f0 in the order event, reason, from, to.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;

public final class x_2 implements p_2.a_2 {
    public final b_2.a_2 a;
    public final int b;
    public final an.e_2 c;
    public final an.e_2 d;

    public x_2(b_2.a_2 event, an.e_2 from, an.e_2 to, int reason) {
        a = event;
        b = reason;
        c = from;
        d = to;
    }

    @Override
    public final void invoke(Object obj) {
        b_2 listener = (b_2) obj;
        a_2.f0(a, b, c, d, listener);
    }
}
