/*
 * Acts as either of two callbacks. invoke sends b, c and its argument to a_2.v when a is 0 and to
 * a_2.F otherwise. execute returns Q, called on the c field of the j_2 in b with the ea.s_2 in c.
 */
package com.applovin.exoplayer2.analytics;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;

import ka.j_2;

public final class n_2 implements p_2.a_2, ma.b_2.a_2 {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                a_2.v((b_2.a_2) this.b, (an.a_2) this.c, (b_2) obj);
                return;
            default:
                a_2.F((b_2.a_2) this.b, (String) this.c, (b_2) obj);
                return;
        }
    }

    public n_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object execute() {
        j_2 uploader = (j_2) this.b;
        ea.s_2 transportContext = (ea.s_2) this.c;
        return uploader.c.Q(transportContext);
    }
}
