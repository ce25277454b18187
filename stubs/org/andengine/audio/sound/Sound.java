// Stand-in for AndEngine (stubs/): one sound loaded into a SoundPool, played at its volume and rate.
package org.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;
	private float mVolume = 1, mRate = 1;
	private int mStreamID;

	Sound(SoundManager pSoundManager, int pSoundID) {
		mSoundManager = pSoundManager;
		mSoundID = pSoundID;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}

	public void setRate(float pRate) {
		mRate = pRate;
	}

	public void play() {
		mStreamID = mSoundManager.mSoundPool.play(mSoundID, mVolume, mVolume, 1, 0, mRate);
	}
}
