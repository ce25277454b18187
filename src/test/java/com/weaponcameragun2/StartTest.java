/*
 * Creates the game and checks that the splash is current with its region loaded. After three
 * seconds of engine clock it checks the switch to SCENE_MENU, that the splash region is freed,
 * that only gun 0 shows and is moving, that only the exit button shows and that the banner is
 * hidden. The findings are printed before the asserts, so a failing run still shows what the
 * screen held.
 */
package com.weaponcameragun2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.manager.SceneManager.SceneType;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.tiledmap.GunSprite;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start; prints what the screen holds once the splash is over. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestSupport {
	/**
	 * The controls to inspect; after the start only exitbutton should show.
	 */
	private static final String[] CONTROLS = { "exitbutton", "menuBKSprite", "normalButton", "treebutton",
			"greenButton", "hotButton", "lightButton", "sharebutton" };

	@Test
	public void theSplashGivesWayToTheGameScreen() throws Exception {
		create();
		assertEquals(SceneType.SCENE_SPLASH, SceneManager.getInstance().getCurrentScene().getSceneType());
		assertNotNull(ResourcesManager.getInstance().splash_region);
		// 3000 ms passes the two-second splash timer with room to spare.
		idle(3000);
		scene = (MainMenuScene) SceneManager.getInstance().getCurrentScene();

		List<Integer> guns = new ArrayList<Integer>();
		List<GunSprite> all = get(scene, "mGuns");
		for (GunSprite gun : all) {
			if (gun.isVisible()) {
				// indexOf gives the gun's position in mGuns, so a start with only the first gun
				// shown prints [0].
				guns.add(all.indexOf(gun));
			}
		}
		List<String> controls = new ArrayList<String>();
		for (String control : CONTROLS) {
			if (shows(control)) {
				controls.add(control);
			}
		}
		boolean banner = this.<View>get(activity, "mBanner").getVisibility() == View.VISIBLE;
		System.out.println("Scene: " + scene.getSceneType() + "\nGun shown: " + guns + "\nHUD controls shown: "
				+ controls + "\nBanner shown: " + banner);

		assertEquals(SceneType.SCENE_MENU, scene.getSceneType());
		assertEquals(null, ResourcesManager.getInstance().splash_region);
		assertEquals("[0]", guns.toString());
		float y = all.get(0).getY();
		idle(500);
		// Gun 0's y differs 500 ms later, so it is already moving right after the start.
		assertTrue(all.get(0).getY() != y);
		assertEquals("[exitbutton]", controls.toString());
		assertEquals(false, banner);
	}
}
