/* Stand-in for AndEngine. */
package org.andengine.audio.music;

/** Nothing is played; the state is kept. */
public class Music {
	private float volume = 1;
	private boolean looping, playing;

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public float getVolume() {
		return volume;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}

	public void play() {
		playing = true;
	}

	public boolean isPlaying() {
		return playing;
	}
}
