/* Stand-in for AndEngine. */
package org.andengine.audio.sound;

/**
 * Only stores the value; AndEngine's SoundManager also applies it to its sounds.
 */
public class SoundManager {
	private float masterVolume = 1;

	public void setMasterVolume(float volume) {
		masterVolume = volume;
	}

	public float getMasterVolume() {
		return masterVolume;
	}
}
