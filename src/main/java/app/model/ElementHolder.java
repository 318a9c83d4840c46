/*
 * Wraps an s_2 so that e ignores the metric id it is given and returns source.D(). minusKey, get
 * and plus hand this object to static helpers in k8.b_2, and fold applies the operation exactly
 * once to the accumulator and this.
 */
package app.model;

import Xc.i_2;

import app.core.s_2;

import i0.K_2;

import i8.j_2;

import java.util.List;

public final class ElementHolder implements K_2, Xc.g_2 {
    public static final j_2 keyDescriptor = new j_2(24);
    public final s_2 source;

    public ElementHolder(s_2 source) {
        this.source = source;
    }

    @Override // i0.K_2
    public final List e(Integer metricId) {
        return this.source.D();
    }

    @Override // Xc.i_2
    public final i_2 minusKey(Xc.h_2 key) {
        return k8.b_2.N(this, key);
    }

    @Override // Xc.g_2, Xc.i_2
    public final Xc.g_2 get(Xc.h_2 key) {
        return k8.b_2.u(this, key);
    }

    @Override // Xc.g_2
    public final Xc.h_2 getKey() {
        // Every instance returns the same static keyDescriptor, so all holders report one shared
        // key.
        return keyDescriptor;
    }

    @Override // Xc.i_2
    public final i_2 plus(i_2 context) {
        return k8.b_2.T(this, context);
    }

    @Override // Xc.i_2
    public final Object fold(Object obj, gd.e_2 operation) {
        return operation.invoke(obj, this);
    }
}
