package p.a.a.a.d2.r.event;

import n.s.u_2;

import r.r.c.j;

// Hands a value to the wrapped observer only while an event is pending.
public final class ObserverWrapper implements u_2 {
    public final SingleLiveEvent liveEvent;
    public final u_2 observer;

    public ObserverWrapper(SingleLiveEvent liveEvent, u_2 observer) {
        this.liveEvent = liveEvent;
        this.observer = observer;
    }

    @Override
    public final void a(Object value) {
        SingleLiveEvent liveEvent = this.liveEvent;
        u_2 observer = this.observer;
        j.e(liveEvent, "this$0");
        j.e(observer, "$observer");
        // Only the first wrapper to run after each raise of pending clears it; other observers and
        // later replays of the same value are skipped.
        if (liveEvent.pending.compareAndSet(true, false)) {
            observer.a(value);
        }
    }
}
