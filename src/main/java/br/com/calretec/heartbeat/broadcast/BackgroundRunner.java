package br.com.calretec.heartbeat.broadcast;

import br.com.calretec.heartbeat.events.EventRequester;

public class BackgroundRunner {
	private EventRequester helper;

	public BackgroundRunner (EventRequester helper) {
	    this.helper = helper;
    }

	public void startInBackground() {
		// pauseEvents runs on a new thread each call, and calls can overlap.
		new Thread() {
			@Override
			public void run() {
				BackgroundRunner.this.helper.pauseEvents();
			}
		}.start();

	}
}
