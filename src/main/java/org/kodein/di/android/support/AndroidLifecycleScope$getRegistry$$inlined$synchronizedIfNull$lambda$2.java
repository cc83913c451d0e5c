/*
 * On ON_DESTROY, detaches itself from owner i's lifecycle, calls g.a(), then removes i from h.a;
 * all three fields must be set before that event arrives.
 */
package org.kodein.di.android.support;

import i.a.a.j0.z1.a;
import i.a.a.k0.t_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.lifecycle.LifecycleObserver;

public final class AndroidLifecycleScope$getRegistry$$inlined$synchronizedIfNull$lambda$2 implements LifecycleObserver {
    public t_2 g;
    public a h;
    public LifecycleOwner i;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        this.i.getLifecycle().removeObserver(this);
        this.g.a();
        // This runs last, so if g.a() throws, i stays in h.a.
        this.h.a.remove(this.i);
    }
}
