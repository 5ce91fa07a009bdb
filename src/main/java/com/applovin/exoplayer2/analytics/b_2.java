/*
 * Declares a listener contract of many overloaded callbacks, plus the two value types they carry.
 * Every callback but one takes an a_2 as its first argument. a_2 is an immutable bundle of ten
 * fields, compared and hashed by value. b_3 pairs a flag set with a SparseArray holding, for each
 * flag in that set, the matching a_2 picked from a larger array. Callback names run from a to h
 * and differ only in parameter types, so callers and implementers are both bound to the exact
 * signatures.
 */
package com.applovin.exoplayer2.analytics;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.common.base.Objects;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.p_2;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.m.o_2;

import java.io.IOException;

public interface b_2 {

    /**
     * Every field is final and set once in the constructor, so an instance cannot change after it
     * is built. The ten constructor arguments map in order to ji, ci, cN, jj, jk, jl, jm, jn, jo
     * and jp.
     */
    public static final class a_2 {
        public final long ji;
        public final ba_2 ci;
        public final int cN;
        /**
         * jj and jn may be null, so equals and hashCode hand them to Objects.equal and
         * Objects.hashCode instead of calling methods on them directly.
         */
        @Nullable
        public final p_2.a_2 jj;
        public final long jk;
        public final ba_2 jl;
        public final int jm;
        @Nullable
        public final p_2.a_2 jn;
        public final long jo;
        public final long jp;

        public a_2(long realtime, ba_2 eventState, int eventIndex, @Nullable p_2.a_2 eventId, long eventPosition, ba_2 currentState, int currentIndex, @Nullable p_2.a_2 currentId, long buffered, long currentPosition) {
            this.ji = realtime;
            this.ci = eventState;
            this.cN = eventIndex;
            this.jj = eventId;
            this.jk = eventPosition;
            this.jl = currentState;
            this.jm = currentIndex;
            this.jn = currentId;
            this.jo = buffered;
            this.jp = currentPosition;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Comparing exact classes with getClass means only another a_2 can be equal; because
            // a_2 is final, this gives the same result as an instanceof test.
            if (obj == null || a_2.class != obj.getClass()) {
                return false;
            }
            a_2 other = (a_2) obj;
            // The six primitive fields are compared first with ==, and the four object fields
            // last, so a mismatch in a cheap field ends the test early.
            return this.ji == other.ji && this.cN == other.cN && this.jk == other.jk && this.jm == other.jm && this.jo == other.jo && this.jp == other.jp && Objects.equal(this.ci, other.ci) && Objects.equal(this.jj, other.jj) && Objects.equal(this.jl, other.jl) && Objects.equal(this.jn, other.jn);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the ten fields that equals compares, boxing the primitives, so equal
            // instances always produce the same hash.
            return Objects.hashCode(Long.valueOf(this.ji), this.ci, Integer.valueOf(this.cN), this.jj, Long.valueOf(this.jk), this.jl, Integer.valueOf(this.jm), this.jn, Long.valueOf(this.jo), Long.valueOf(this.jp));
        }
    }

    public static final class b_3 {
        private final com.applovin.exoplayer2.l.m_2 gH;
        /**
         * Keyed by flag, holds only those entries of the constructor's eventTimes whose keys come
         * from gH; entries under any other key are left out.
         */
        private final SparseArray<a_2> ja;

        public b_3(com.applovin.exoplayer2.l.m_2 flagSet, SparseArray<a_2> eventTimes) {
            this.gH = flagSet;
            // The flag set's size is used as the initial capacity, since the loop appends once per
            // index.
            SparseArray<a_2> byFlag = new SparseArray<>(flagSet.size());
            for (int i = 0; i < flagSet.size(); i++) {
                int flag = flagSet.fn(i);
                // SparseArray.get yields null for a flag with no entry, so each looked-up entry
                // passes through checkNotNull before it is stored. append is cheapest for
                // ascending keys and otherwise acts like put, so a repeated flag keeps its last
                // entry.
                byFlag.append(flag, com.applovin.exoplayer2.l.a_2.checkNotNull(eventTimes.get(flag)));
            }
            this.ja = byFlag;
        }
    }

    @Deprecated
    void a(a_2 eventTime);

    void a(a_2 eventTime, float value);

    void a(a_2 eventTime, int value);

    /**
     * Overloads are picked by the static argument types: a(t, 1, 2) calls this one, while a(t, 1,
     * 2L) calls the int, long form below.
     */
    void a(a_2 eventTime, int first, int second);

    @Deprecated
    void a(a_2 eventTime, int first, int second, int third, float ratio);

    void a(a_2 eventTime, int value, long time);

    void a(a_2 eventTime, int value, long first, long second);

    @Deprecated
    void a(a_2 eventTime, int value, com.applovin.exoplayer2.c.e_2 data);

    @Deprecated
    void a(a_2 eventTime, int value, com.applovin.exoplayer2.v_2 data);

    @Deprecated
    void a(a_2 eventTime, int value, String text, long time);

    void a(a_2 eventTime, long time);

    void a(a_2 eventTime, long time, int value);

    void a(a_2 eventTime, @Nullable ab_2 data, int value);

    void a(a_2 eventTime, ac_2 data);

    void a(a_2 eventTime, ak data);

    void a(a_2 eventTime, am data);

    void a(a_2 eventTime, an.a_2 data);

    void a(a_2 eventTime, an.e_2 first, an.e_2 second, int value);

    void a(a_2 eventTime, com.applovin.exoplayer2.c.e_2 data);

    void a(a_2 eventTime, com.applovin.exoplayer2.g.a_2 data);

    void a(a_2 eventTime, ad_2 first, h_2 second);

    void a(a_2 eventTime, j_2 first, m_2 second);

    void a(a_2 eventTime, j_2 first, m_2 second, IOException error, boolean flag);

    void a(a_2 eventTime, m_2 data);

    void a(a_2 eventTime, o_2 data);

    @Deprecated
    void a(a_2 eventTime, com.applovin.exoplayer2.v_2 data);

    /**
     * Several letters reuse identical parameter lists, as with b(a_2, v_2, h_2) below, so only the
     * method name tells the implementer which event arrived.
     */
    void a(a_2 eventTime, com.applovin.exoplayer2.v_2 data, @Nullable com.applovin.exoplayer2.c.h_2 extra);

    void a(a_2 eventTime, Exception error);

    void a(a_2 eventTime, Object value, long time);

    void a(a_2 eventTime, String text);

    @Deprecated
    void a(a_2 eventTime, String text, long time);

    void a(a_2 eventTime, String text, long first, long second);

    void a(a_2 eventTime, boolean flag);

    @Deprecated
    void a(a_2 eventTime, boolean flag, int value);

    /**
     * The only callback without an a_2 first argument; its b_3 carries one a_2 for each flag in
     * its set.
     */
    void a(an source, b_3 events);

    @Deprecated
    void b(a_2 eventTime);

    void b(a_2 eventTime, int value);

    void b(a_2 eventTime, int value, long first, long second);

    @Deprecated
    void b(a_2 eventTime, int value, com.applovin.exoplayer2.c.e_2 data);

    void b(a_2 eventTime, com.applovin.exoplayer2.c.e_2 data);

    void b(a_2 eventTime, j_2 first, m_2 second);

    @Deprecated
    void b(a_2 eventTime, com.applovin.exoplayer2.v_2 data);

    void b(a_2 eventTime, com.applovin.exoplayer2.v_2 data, @Nullable com.applovin.exoplayer2.c.h_2 extra);

    void b(a_2 eventTime, Exception error);

    void b(a_2 eventTime, String text);

    @Deprecated
    void b(a_2 eventTime, String text, long time);

    void b(a_2 eventTime, String text, long first, long second);

    void b(a_2 eventTime, boolean flag);

    void b(a_2 eventTime, boolean flag, int value);

    @Deprecated
    void c(a_2 eventTime);

    void c(a_2 eventTime, int value);

    void c(a_2 eventTime, com.applovin.exoplayer2.c.e_2 data);

    void c(a_2 eventTime, j_2 first, m_2 second);

    void c(a_2 eventTime, Exception error);

    void c(a_2 eventTime, boolean flag);

    void d(a_2 eventTime);

    @Deprecated
    void d(a_2 eventTime, int value);

    void d(a_2 eventTime, com.applovin.exoplayer2.c.e_2 data);

    void d(a_2 eventTime, Exception error);

    @Deprecated
    void d(a_2 eventTime, boolean flag);

    void e(a_2 eventTime);

    void e(a_2 eventTime, int value);

    void e(a_2 eventTime, boolean flag);

    void f(a_2 eventTime);

    void f(a_2 eventTime, int value);

    void g(a_2 eventTime);

    void h(a_2 eventTime);
}
