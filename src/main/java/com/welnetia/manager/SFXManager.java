/*
 * Loads gun shot and interface sounds from sfx/ assets once, when its single instance is created,
 * reads the saved sound and music switches from GameData, and plays sounds through static methods.
 * INSTANCE is built during class initialization, so ResourcesManager must already hold the
 * activity and context before this class is first touched. Every play call goes through playSound,
 * which does nothing while sounds are muted. Muting also sets all volumes to 0 and saves the new
 * switch to GameData.
 */
package com.welnetia.manager;

import com.welnetia.base.GameData;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager {
	private static final SFXManager INSTANCE = new SFXManager();
	public static SFXManager getInstance() {
		return INSTANCE;
	}
	/**
	 * Both default to muted until the constructor reads the saved switches.
	 */
	public boolean mSoundsMuted = true;
	public boolean mMusicMuted = true;
	private static Sound[] sGunShotSound;
	private static Sound mClick;
	private static Sound sCockSound;
	private static Sound sShellSound;
	private static Sound sTriggerSound;
	private static Sound sZoomSound;

	public SFXManager() {
		// Five shots are loaded from gunshot0.ogg to gunshot4.ogg, so playGunShotSound takes an
		// index from 0 to 4.
		sGunShotSound = new Sound[5];
		SoundManager soundManager = new SoundManager();
		SoundFactory.setAssetBasePath("sfx/");
		// An IOException is logged and loading stops, so the sound that failed and every later one
		// stay null.
		try {
			int len = sGunShotSound.length;
			for (int i = 0; i < len; i++) {
				sGunShotSound[i] = SoundFactory
						.createSoundFromAsset(
								soundManager,
								ResourcesManager.getInstance().activity,
								"gunshot" + i + ".ogg");
			}
			mClick = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "click.ogg");
			sCockSound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "cock.ogg");
			sShellSound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "shell.ogg");
			sTriggerSound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "trigger.ogg");
			sZoomSound = SoundFactory.createSoundFromAsset(soundManager,
					ResourcesManager.getInstance().activity, "zoom.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		/*
		 * Sound Setting
		 */
		// Init GameData
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		if (GameData.getInstance().getMusicSwitch())
			mMusicMuted = false;
		else
			mMusicMuted = true;
		if (GameData.getInstance().getSoundSwitch())
			mSoundsMuted = false;
		else
			mSoundsMuted = true;
	}

	private static void setVolumeForAllSounds(float pVolume) {
		int len = sGunShotSound.length;
		for (int i = 0; i < len; i++) {
			sGunShotSound[i].setVolume(pVolume);
		}
		mClick.setVolume(pVolume);
		sShellSound.setVolume(pVolume);
		sCockSound.setVolume(pVolume);
		sTriggerSound.setVolume(pVolume);
		sZoomSound.setVolume(pVolume);
	}

	public static boolean isSoundMuted() {
		return getInstance().mSoundsMuted;
	}

	public static void setSoundMuted(boolean pMuted) {
		getInstance().mSoundsMuted = pMuted;
		// Volume 0 when muted and 1 when not, applied to every loaded sound.
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
		GameData.getInstance().setSoundSwitch(!pMuted);
	}

	/**
	 * Flips the state and saves it. For example, starting unmuted, the flag becomes true, volumes
	 * go to 0, the saved switch becomes false, and true is returned.
	 */
	public static boolean toggleSoundMuted() {
		getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
		GameData.getInstance().setSoundSwitch(!getInstance().mSoundsMuted);
		return getInstance().mSoundsMuted;
	}
	public static boolean isMusicMuted() {
		return getInstance().mMusicMuted;
	}

	public static void playClick(float pRate, float pVolume) {
		playSound(mClick, pRate, pVolume);
	}

	public static void playCockSound(float pRate, float pVolume) {
		playSound(sCockSound, pRate, pVolume);
	}

	public static void playShellSound(float pRate, float pVolume) {
		playSound(sShellSound, pRate, pVolume);
	}

	public static void playGunShotSound(int index, float pRate, float pVolume) {
		playSound(sGunShotSound[index], pRate, pVolume);
	}

	public static void playTriggerSound(float pRate, float pVolume) {
		playSound(sTriggerSound, pRate, pVolume);
	}

	public static void playZoomSound(float pRate, float pVolume) {
		playSound(sZoomSound, pRate, pVolume);
	}

	/**
	 * The mute flag, not the volume, decides whether anything plays. The volume passed in replaces
	 * any volume set by setVolumeForAllSounds, and the rate is applied before playing.
	 */
	private static void playSound(Sound pSound, float pRate, float pVolume) {
		if (isSoundMuted() == false) {
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}
}
