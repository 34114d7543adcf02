/* Stand-in for AndEngine. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Calls back each time the given seconds have passed; without autoReset, once. */
public class TimerHandler implements IUpdateHandler {
	private final float seconds;
	private final boolean autoReset;
	private final ITimerCallback callback;
	private float elapsed;
	private boolean done;

	public TimerHandler(float seconds, ITimerCallback callback) {
		this(seconds, false, callback);
	}

	public TimerHandler(float seconds, boolean autoReset, ITimerCallback callback) {
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (done) return;
		elapsed += secondsElapsed;
		// With autoReset this fires at most once per update, where AndEngine's version loops once
		// for each whole period passed.
		if (elapsed >= seconds) {
			elapsed -= seconds;
			done = !autoReset;
			callback.onTimePassed(this);
		}
	}
}
