/*
 * Defers a call that carries an int: kind 0 passes b, c and the invoke argument to a_2.n, and any
 * other kind passes them to a_2.a0; the constructor takes value before kind.
 */
package com.applovin.exoplayer2.analytics;

import com.applovin.exoplayer2.l.p_2;

public final class r0_2 implements p_2.a_2 {
    public final int a;
    public final b_2.a_2 b;
    public final int c;

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                a_2.n(this.b, this.c, (b_2) obj);
                return;
            default:
                a_2.a0(this.b, this.c, (b_2) obj);
                return;
        }
    }

    public r0_2(b_2.a_2 eventTime, int value, int kind) {
        this.a = kind;
        this.b = eventTime;
        this.c = value;
    }
}
