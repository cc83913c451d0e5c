package app.util;

import f.h.a.b.e2;
import f.h.a.b.f1;
import f.h.a.b.g1;
import f.h.a.b.n1;
import f.h.a.b.p1;
import f.h.a.b.q1;
import f.h.a.b.q2.s0;
import f.h.a.b.r1;

import java.util.List;

public final class PlayerEventListener implements q1.c {
  public final VideoSource holder;

  @Override
  public void b() {
    r1.r(this);
  }

  @Override
  public void V(boolean enabled) {
    r1.s(this, enabled);
  }

  @Override
  public void N(int value) {
    r1.j(this, value);
  }

  @Override
  public void f(int value) {
    r1.k(this, value);
  }

  @Override
  public void k0(boolean enabled) {
    r1.d(this, enabled);
  }

  @Override
  public void j(int value) {
    r1.o(this, value);
  }

  @Override
  public void O(boolean enabled, int state) {
    r1.h(this, enabled, state);
  }

  @Override
  public void s(int value) {
    r1.q(this, value);
  }

  @Override
  public void i(boolean enabled) {
    r1.e(this, enabled);
  }

  @Override
  public void y(n1 error) {
    r1.l(this, error);
  }

  @Override
  public void e0(n1 error) {
    r1.m(this, error);
  }

  @Override
  public void x(f1 mediaItem, int reason) {
    r1.f(this, mediaItem, reason);
  }

  @Override
  public void S(g1 mediaMetadata) {
    r1.g(this, mediaMetadata);
  }

  @Override
  public void p(List list) {
    r1.t(this, list);
  }

  @Override
  public void Q(s0 trackGroups, f.h.a.b.s2.l trackSelections) {
    r1.v(this, trackGroups, trackSelections);
  }

  @Override
  public void v(boolean enabled) {
    r1.c(this, enabled);
  }

  @Override
  public void H(e2 timeline, int reason) {
    r1.u(this, timeline, reason);
  }

  @Override
  public void e(q1.f_2 oldPosition, q1.f_2 newPosition, int reason) {
    r1.p(this, oldPosition, newPosition, reason);
  }

  @Override
  public void z(q1.b commands) {
    r1.a(this, commands);
  }

  @Override
  public void b0(q1 player, q1.d events) {
    r1.b(this, player, events);
  }

  // Playing and in state 3 (ready).
  @Override
  public void g(boolean playWhenReady, int state) {
    if (playWhenReady && state == 3) {
      MediaPlaybackManager manager = MediaPlaybackManager.INSTANCE;
      MediaPlaybackManager.onPlaybackReady(this.holder);
    }

  }

  @Override
  public void X(p1 playbackParameters) {
    r1.i(this, playbackParameters);
  }

  public PlayerEventListener(VideoSource holder) {
    this.holder = holder;
  }
}
