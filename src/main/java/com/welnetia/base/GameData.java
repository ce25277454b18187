/*
 * Holds the sound and music switches in one shared instance and reads them from a private
 * preferences store when init is called. Until then both switches read true. setSoundSwitch writes
 * through mPreferences, so init must run before the first call to it.
 */
package com.welnetia.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved settings. init reads them from SharedPreferences; the switches are on until first saved.
 */
public class GameData {
	private static final GameData INSTANCE = new GameData();
	private static final String PREFS_NAME = "GameData";
	private static final String SOUND_SWITCH = "soundSwitch";
	private static final String MUSIC_SWITCH = "musicSwitch";
	private SharedPreferences mPreferences;
	private boolean mSoundSwitch = true;
	private boolean mMusicSwitch = true;
	public float mscale = 1;

	public static GameData getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// A key that was never saved reads as true, so on a first start both sound and music are
		// on.
		mSoundSwitch = mPreferences.getBoolean(SOUND_SWITCH, true);
		mMusicSwitch = mPreferences.getBoolean(MUSIC_SWITCH, true);
	}

	public boolean getSoundSwitch() {
		return mSoundSwitch;
	}

	public boolean getMusicSwitch() {
		return mMusicSwitch;
	}

	public void setSoundSwitch(boolean soundSwitch) {
		mSoundSwitch = soundSwitch;
		// commit writes the change to storage before it returns, so the next start reads the new
		// value.
		mPreferences.edit().putBoolean(SOUND_SWITCH, soundSwitch).commit();
	}
}
