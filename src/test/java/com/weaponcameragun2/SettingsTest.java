/*
 * Checks on a started game that muting sets the gunshot volume to 0 and back to 1, silences the
 * shot and is kept for the next start. It also checks that the options layer slides in from 480
 * above the middle and back out, detaching itself. Lastly it checks that the ResourcesManager load
 * and unload calls change the splash region and the atlases' hardware state.
 */
package com.weaponcameragun2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welnetia.Layer.OptionsLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import java.util.List;

import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sound settings, the options overlay and the resource calls, on a started game. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends GameTestSupport {
	@Test
	public void theMuteSwitchIsKeptForTheNextStart() throws Exception {
		start();
		// A fresh SFXManager reads the stored mute state, so its field shows what the next start
		// would see.
		assertFalse(new SFXManager().mSoundsMuted);
		try {
			SFXManager.setSoundMuted(true);
			assertTrue(SFXManager.isSoundMuted());
			Sound[] shots = get(SFXManager.class, "sGunShotSound");
			assertEquals(0f, (Float) get(shots[4], "mVolume"), 0);
			played(shots[0]);
			tap(activity.cameraWidth / 2, activity.cameraHeight / 2);
			assertFalse(played(shots[0]));
			assertTrue(new SFXManager().mSoundsMuted);

			// The toggle returns the new muted state: false after unmuting, then true.
			assertFalse(SFXManager.toggleSoundMuted());
			// The array is read again after the toggle, so the volume check sees the sounds as
			// they are now.
			shots = get(SFXManager.class, "sGunShotSound");
			assertEquals(1f, (Float) get(shots[4], "mVolume"), 0);
			assertFalse(new SFXManager().mSoundsMuted);
			assertTrue(SFXManager.toggleSoundMuted());
			assertTrue(new SFXManager().mSoundsMuted);
		} finally {
			// Unmuting in finally keeps the saved mute state from carrying over into later runs.
			SFXManager.setSoundMuted(false);
		}
	}

	@Test
	public void theOptionsLayerSlidesInAndOut() throws Exception {
		start();
		OptionsLayer layer = OptionsLayer.getInstance();
		float middle = activity.cameraHeight / 2;
		SceneManager.getInstance().showLayer(layer);
		assertSame(scene, get(layer, "mParent"));
		// Right after showLayer the layer sits at middle + 480, above the screen since y points
		// up. At 60 ms it is part way, and by 260 ms it rests at the middle.
		assertEquals(middle + 480, layer.getY(), 0);
		idle(60);
		assertTrue(layer.getY() > middle && layer.getY() < middle + 480);
		idle(200);
		assertEquals(middle, layer.getY(), 0);

		// onHideLayer alone slides the layer out within 300 ms, then leaves it detached with no
		// update handlers.
		layer.onHideLayer();
		idle(300);
		assertEquals(middle + 480, layer.getY(), 0);
		assertNull(get(layer, "mParent"));
		assertTrue(this.<List<?>>get(layer, "mUpdateHandlers").isEmpty());
	}

	@Test
	public void resourcesUnloadAndLoadOnAStartedGame() throws Exception {
		start();
		ResourcesManager resources = ResourcesManager.getInstance();
		resources.loadSplashScreen();
		assertNotNull(resources.splash_region);
		resources.unloadSplashScreen();
		assertNull(resources.splash_region);
		Object menu = get(resources, "menuTextureAtlas");
		resources.unloadMenuTextures();
		// The atlas's mLoadedToHardware flag follows each unload and load call.
		assertFalse((Boolean) get(menu, "mLoadedToHardware"));
		resources.loadMenuTextures();
		assertTrue((Boolean) get(menu, "mLoadedToHardware"));
		resources.unloadGameTextures();
		assertFalse((Boolean) get(resources.Gun0TextureAtlas, "mLoadedToHardware"));
		assertFalse((Boolean) get(resources.ParticleTextureAtlas, "mLoadedToHardware"));
		for (Object atlas : new Object[] { resources.Gun1TextureAtlas, resources.Gun2TextureAtlas,
				resources.Gun3TextureAtlas, resources.FireTextureAtlas }) {
			assertFalse((Boolean) get(atlas, "mLoadedToHardware"));
		}
	}
}
