/*
 * Holds static methods that each take a b_2 listener and, in all but I, a b_2.a_2 event followed
 * by event-specific data, and every body is empty, so a call returns at once with no effect.
 * Nothing here keeps state, and the methods neither call each other nor read their arguments, so
 * any order of calls is harmless, and so is null for any object argument. Several share the same
 * parameter shape under different names, such as B, R, b0 and g0 each taking an Exception, so only
 * the name decides which one a caller reaches.
 */
package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o_2;

import java.io.IOException;

/**
 * Declared final, with only static methods and no fields, so no instance carries state.
 */
public final class t0_2 {
    public static void A(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.v_2 media, @Nullable h_2 detail) {
    }

    public static void B(b_2 listener, b_2.a_2 event, Exception error) {
    }

    public static void C(b_2 listener, b_2.a_2 event, Object output, long time) {
    }

    public static void D(b_2 listener, b_2.a_2 event, String name) {
    }

    /**
     * Deprecated like H, T, z and others, but the annotation has no effect at run time and the
     * body is still empty.
     */
    @Deprecated
    public static void E(b_2 listener, b_2.a_2 event, String name, long time) {
    }

    public static void F(b_2 listener, b_2.a_2 event, String name, long time, long duration) {
    }

    public static void G(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    @Deprecated
    public static void H(b_2 listener, b_2.a_2 event, boolean flag, int value) {
    }

    public static void I(b_2 listener, an source, b_2.b_3 events) {
    }

    @Deprecated
    public static void J(b_2 listener, b_2.a_2 event) {
    }

    public static void K(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void L(b_2 listener, b_2.a_2 event, int value, long time, long duration) {
    }

    @Deprecated
    public static void M(b_2 listener, b_2.a_2 event, int value, com.applovin.exoplayer2.c.e_2 counters) {
    }

    public static void N(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.c.e_2 counters) {
    }

    /**
     * O, a0 and v take the same j_2 and m_2 pair, and w adds an IOException and a flag; all four
     * discard them.
     */
    public static void O(b_2 listener, b_2.a_2 event, j_2 load, m_2 data) {
    }

    @Deprecated
    public static void P(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.v_2 media) {
    }

    public static void Q(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.v_2 media, @Nullable h_2 detail) {
    }

    public static void R(b_2 listener, b_2.a_2 event, Exception error) {
    }

    public static void S(b_2 listener, b_2.a_2 event, String name) {
    }

    @Deprecated
    public static void T(b_2 listener, b_2.a_2 event, String name, long time) {
    }

    public static void U(b_2 listener, b_2.a_2 event, String name, long time, long duration) {
    }

    public static void V(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    public static void W(b_2 listener, b_2.a_2 event, boolean flag, int value) {
    }

    @Deprecated
    public static void X(b_2 listener, b_2.a_2 event) {
    }

    public static void Y(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void Z(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.c.e_2 counters) {
    }

    @Deprecated
    public static void a(b_2 listener, b_2.a_2 event) {
    }

    public static void a0(b_2 listener, b_2.a_2 event, j_2 load, m_2 data) {
    }

    /**
     * The float level is never read or range-checked, so NaN or negative values pass without
     * effect.
     */
    public static void b(b_2 listener, b_2.a_2 event, float level) {
    }

    public static void b0(b_2 listener, b_2.a_2 event, Exception error) {
    }

    public static void c(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void c0(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    public static void d(b_2 listener, b_2.a_2 event, int value, int other) {
    }

    public static void d0(b_2 listener, b_2.a_2 event) {
    }

    /**
     * e takes three ints and a float and does nothing with them; unlike d, which takes two ints,
     * it is marked deprecated.
     */
    @Deprecated
    public static void e(b_2 listener, b_2.a_2 event, int value, int other, int extra, float ratio) {
    }

    @Deprecated
    public static void e0(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void f(b_2 listener, b_2.a_2 event, int value, long time) {
    }

    public static void f0(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.c.e_2 counters) {
    }

    public static void g(b_2 listener, b_2.a_2 event, int value, long time, long duration) {
    }

    public static void g0(b_2 listener, b_2.a_2 event, Exception error) {
    }

    @Deprecated
    public static void h(b_2 listener, b_2.a_2 event, int value, com.applovin.exoplayer2.c.e_2 counters) {
    }

    @Deprecated
    public static void h0(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    @Deprecated
    public static void i(b_2 listener, b_2.a_2 event, int value, com.applovin.exoplayer2.v_2 media) {
    }

    public static void i0(b_2 listener, b_2.a_2 event) {
    }

    @Deprecated
    public static void j(b_2 listener, b_2.a_2 event, int value, String name, long time) {
    }

    public static void j0(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void k(b_2 listener, b_2.a_2 event, long time) {
    }

    public static void k0(b_2 listener, b_2.a_2 event, boolean flag) {
    }

    public static void l(b_2 listener, b_2.a_2 event, long time, int value) {
    }

    public static void l0(b_2 listener, b_2.a_2 event) {
    }

    /**
     * The item may be null, as the annotation allows; the body never touches it, so null raises no
     * exception.
     */
    public static void m(b_2 listener, b_2.a_2 event, @Nullable ab_2 item, int value) {
    }

    public static void m0(b_2 listener, b_2.a_2 event, int value) {
    }

    public static void n(b_2 listener, b_2.a_2 event, ac_2 entry) {
    }

    public static void n0(b_2 listener, b_2.a_2 event) {
    }

    public static void o(b_2 listener, b_2.a_2 event, ak settings) {
    }

    public static void o0(b_2 listener, b_2.a_2 event) {
    }

    public static void p(b_2 listener, b_2.a_2 event, am state) {
    }

    public static void q(b_2 listener, b_2.a_2 event, an.a_2 commands) {
    }

    /**
     * r receives an event, a from and a to an.e_2 value and an int, the same kinds of values that
     * x_2 stores and passes on to a_2.f0.
     */
    public static void r(b_2 listener, b_2.a_2 event, an.e_2 from, an.e_2 to, int value) {
    }

    public static void s(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.c.e_2 counters) {
    }

    public static void t(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.g.a_2 tags) {
    }

    public static void u(b_2 listener, b_2.a_2 event, ad_2 groups, com.applovin.exoplayer2.j.h_2 selection) {
    }

    public static void v(b_2 listener, b_2.a_2 event, j_2 load, m_2 data) {
    }

    /**
     * The IOException is only a parameter type here: it is received, never thrown or rethrown, and
     * then discarded with the flag.
     */
    public static void w(b_2 listener, b_2.a_2 event, j_2 load, m_2 data, IOException error, boolean flag) {
    }

    public static void x(b_2 listener, b_2.a_2 event, m_2 data) {
    }

    public static void y(b_2 listener, b_2.a_2 event, o_2 size) {
    }

    /**
     * z has the same signature as P, and both are deprecated; neither records the media value.
     */
    @Deprecated
    public static void z(b_2 listener, b_2.a_2 event, com.applovin.exoplayer2.v_2 media) {
    }
}
