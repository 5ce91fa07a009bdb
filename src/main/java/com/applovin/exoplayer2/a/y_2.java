/*
 * Dispatches one event to a listener callback, and the stored mode picks which a_2 method handles
 * it.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class y_2 implements p_2.a_2 {
    public final int a;
    public final b_2.a_2 b;

    public y_2(b_2.a_2 event, int mode) {
        a = mode;
        b = event;
    }

    @Override
    public final void invoke(Object obj) {
        int mode = a;
        b_2.a_2 event = b;
        // Mode 0 calls a_2.c0, and every other value, such as 1 or -5, calls a_2.Q.
        switch (mode) {
            case 0:
                a_2.c0(event, (b_2) obj);
                return;
            default:
                a_2.Q(event, (b_2) obj);
                return;
        }
    }
}
