// Stand-in for AndEngine (stubs/): owns the SoundPool that its sounds play through.
package org.andengine.audio.sound;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {
	final SoundPool mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
}
