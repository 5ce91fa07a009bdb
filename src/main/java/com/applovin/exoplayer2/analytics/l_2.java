/*
 * Defers one call until invoke gets its argument: kind 0 sends the stored b and that argument to
 * a_2.r, and every other kind sends them to a_2.J.
 */
package com.applovin.exoplayer2.analytics;

import com.applovin.exoplayer2.l.p_2;

public final class l_2 implements p_2.a_2 {
    public final int a;
    public final b_2.a_2 b;

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                a_2.r(this.b, (b_2) obj);
                return;
            default:
                a_2.J(this.b, (b_2) obj);
                return;
        }
    }

    public l_2(b_2.a_2 eventTime, int kind) {
        this.a = kind;
        this.b = eventTime;
    }
}
