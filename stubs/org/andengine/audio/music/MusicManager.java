/* Stand-in for AndEngine. */
package org.andengine.audio.music;

/**
 * Only stores the value; AndEngine's MusicManager also applies it to its musics.
 */
public class MusicManager {
	private float masterVolume = 1;

	public void setMasterVolume(float volume) {
		masterVolume = volume;
	}

	public float getMasterVolume() {
		return masterVolume;
	}
}
