/*
 * Sits between SingleLiveEvent and each observer registered on it.
 */
package p.a.a.a.d2.r.event;

import androidx.lifecycle.Observer;


import kotlin.jvm.internal.Intrinsics;

// Hands a value to the wrapped observer only while an event is pending.
public final class ObserverWrapper implements Observer {
    public final SingleLiveEvent liveEvent;
    public final Observer observer;

    public ObserverWrapper(SingleLiveEvent liveEvent, Observer observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        SingleLiveEvent liveEvent = this.liveEvent;
        Observer observer = this.observer;
        Intrinsics.checkNotNullParameter(liveEvent, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // compareAndSet clears the shared pending flag atomically, so each value is delivered
        // once: after setValue(x), the first wrapper turns true into false and passes x on, while
        // another wrapper or a later redelivery finds false and skips.
        if (liveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
