/*
 * Drives the game screen the way a user would, by tapping named HUD entities found by reflection,
 * then checks which controls, guns and banner show and which sounds played. The exit button opens
 * the menu. Each gun button, the light button and the share button close it again, which
 * assertMenuOpen checks by the menu controls, the exit button and the banner flipping together.
 * The back key slides the exit board in: its right button hides the board and its left button
 * finishes the activity.
 */
package com.weaponcameragun2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.welnetia.manager.SFXManager;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.ADboard;
import com.welnetia.tiledmap.GunSprite;

import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game screen's controls, tapped on the game view, and the back key. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest extends GameTestSupport {
	/**
	 * These entities show exactly while the menu is open; exitbutton shows in the opposite case.
	 */
	private static final String[] MENU = { "menuBKSprite", "normalButton", "treebutton", "greenButton", "hotButton",
			"lightButton", "sharebutton" };

	private boolean bannerShows() throws Exception {
		return this.<View>get(activity, "mBanner").getVisibility() == View.VISIBLE;
	}

	private void assertMenuOpen(boolean open) throws Exception {
		for (String control : MENU) {
			assertEquals(control, open, shows(control));
		}
		assertEquals(!open, shows("exitbutton"));
		assertEquals(open, bannerShows());
	}

	@Test
	public void theMenuButtonOpensTheMenu() throws Exception {
		start();
		tap("exitbutton");
		assertMenuOpen(true);
	}

	@Test
	public void eachGunButtonSwitchesToItsGun() throws Exception {
		start();
		String[] buttons = { "normalButton", "treebutton", "greenButton", "hotButton" };
		List<GunSprite> guns = get(scene, "mGuns");
		SFXManager.getInstance();
		Sound[] shots = get(SFXManager.class, "sGunShotSound");
		Sound click = get(SFXManager.class, "mClick");
		// Counts down from the last gun, so gun 0, shown at the start, is picked last and every
		// switch is a real change.
		for (int i = 3; i >= 0; i--) {
			tap("exitbutton");
			// Reads and clears the click's played flag, so the assert after the gun button sees
			// only that tap.
			played(click);
			tap(buttons[i]);
			assertTrue(played(click));
			assertMenuOpen(false);
			for (GunSprite gun : guns) {
				boolean chosen = gun == guns.get(i);
				assertEquals(chosen, gun.isVisible());
				// Guns that are not chosen are parked at x -5000, far off screen.
				assertEquals(chosen ? gun.initx : -5000, gun.getX(), 0);
			}
			GunSprite gun = guns.get(i);
			float y = gun.getY();
			idle(1000);
			assertTrue(gun.getY() != y);
			// The allowed drift grows with the camera width as 10 * (width + 100) / 1000 + 0.01.
			// For a width of 1080 that is 11.81 pixels from inity after one second.
			assertEquals(gun.inity, gun.getY(), 10 * (activity.cameraWidth + 100) / 1000f + 0.01f);
			played(shots[i]);
			// A tap at the centre of the screen fires the chosen gun, which must play that gun's
			// own shot sound.
			tap(activity.cameraWidth / 2, activity.cameraHeight / 2);
			assertTrue(played(shots[i]));
		}
	}

	@Test
	public void theLightButtonTogglesTheTorch() throws Exception {
		start();
		Camera.Parameters parameters = activity.mCameraPreviewSurfaceView.getHardCamera().getParameters();
		AnimatedSprite light = get(scene, "lightButton");
		// Tile 1 goes with the torch off and tile 0 with it on, as the paired asserts below show.
		assertEquals(1, light.getCurrentTileIndex());
		tap("exitbutton");
		tap("lightButton");
		assertEquals(0, light.getCurrentTileIndex());
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, parameters.getFlashMode());
		assertMenuOpen(false);
		tap("exitbutton");
		tap("lightButton");
		assertEquals(1, light.getCurrentTileIndex());
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, parameters.getFlashMode());
	}

	@Test
	public void aCameraWithoutFlashIsLeftAlone() throws Exception {
		create();
		Camera.Parameters parameters = activity.mCameraPreviewSurfaceView.getHardCamera().getParameters();
		// With flash-mode removed before the splash ends, getFlashMode returns null for the whole
		// run.
		parameters.remove("flash-mode");
		idle(3000);
		scene = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
		tap("exitbutton");
		tap("lightButton");
		// Without flash the button still flips to tile 0 and closes the menu, but the flash mode
		// stays unset.
		assertEquals(0, this.<AnimatedSprite>get(scene, "lightButton").getCurrentTileIndex());
		assertNull(parameters.getFlashMode());
		assertMenuOpen(false);
	}

	@Test
	public void theShareButtonStartsAChooser() throws Exception {
		start();
		tap("exitbutton");
		Entity share = get(scene, "sharebutton");
		touch(MotionEvent.ACTION_DOWN, share.getX(), share.getY());
		// Pressing grows the button to 1.1. Lifting the finger sets it back to 1 and starts the
		// chooser.
		assertEquals(1.1f, share.getScaleX(), 0);
		touch(MotionEvent.ACTION_UP, share.getX(), share.getY());
		assertEquals(1f, share.getScaleX(), 0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Weapon Camera Gun SHARE", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("SHARE FUNNY GAME", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.weaponcameragun2"));
		assertMenuOpen(false);
	}

	@Test
	public void theBackKeyShowsTheExitBoard() throws Exception {
		start();
		ADboard board = get(scene, "mADboard");
		float hidden = board.getY();
		// Hidden means the board's whole height lies below y 0, the bottom edge in camera
		// coordinates, where y points up.
		assertTrue(hidden + board.getHeight() / 2 < 0);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Waiting 500 ms covers the 0.3 second slide.
		idle(500);
		assertEquals(activity.cameraHeight / 2, board.getY(), 0);
		float left = board.getX() - board.getWidth() / 2;
		float bottom = board.getY() - board.getHeight() / 2;
		// The play button sits at 0.75 of the width and the exit button at 0.25, both at half
		// height. These points turn those board-local positions into scene coordinates, measured
		// from the board's bottom-left corner.
		tap(left + board.getWidth() * 0.75f, bottom + board.getHeight() / 2);
		idle(500);
		assertEquals(hidden, board.getY(), 0);
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(500);
		tap(left + board.getWidth() * 0.25f, bottom + board.getHeight() / 2);
		assertTrue(activity.isFinishing());
	}
}
