package org.kodein.di.android.support;

import i.a.a.j0.z1.a;
import i.a.a.k0.t_2;

import n.s.j;
import n.s.m_2;
import n.s.n_2;
import n.s.o_2;
import n.s.v_2;

public final class AndroidLifecycleScope$getRegistry$$inlined$synchronizedIfNull$lambda$2 implements m_2 {
    public t_2 g;
    public a h;
    public n_2 i;

    /**
     * Triggered by ON_DESTROY; drops i from h.a so the destroyed owner is no longer held.
     */
    @v_2(j.a.ON_DESTROY)
    public final void onDestroy() {
        o_2 lifecycle = (o_2) this.i.getLifecycle();
        lifecycle.d("removeObserver");
        lifecycle.a_4.e(this);
        this.g.a();
        this.h.a.remove(this.i);
    }
}
