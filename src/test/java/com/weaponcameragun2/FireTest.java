/*
 * Fires the gun with a touch at the centre of the screen and follows what happens over the engine
 * clock. It checks the muzzle flash, the first gun's shot sound, the recoil upwards, and a single
 * shell body in the physics world. It also checks that smoke bursts at the gun's smoke point and
 * that the landing sound plays once the shell has fallen. Further tests check that a fallen shell
 * goes back to the pool and is handed out again, and that launchBomb pushes a shell much harder
 * when it is near the blast point.
 */
package com.weaponcameragun2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.welnetia.manager.SFXManager;
import com.welnetia.tiledmap.GunSprite;
import com.welnetia.tiledmap.Shell;

import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.jbox2d.common.Vec2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Firing: flash, gunshot, recoil, smoke and shells with physics; and the blast. */
@RunWith(RobolectricTestRunner.class)
public class FireTest extends GameTestSupport {
	private void fire() {
		touch(MotionEvent.ACTION_DOWN, activity.cameraWidth / 2, activity.cameraHeight / 2);
		touch(MotionEvent.ACTION_UP, activity.cameraWidth / 2, activity.cameraHeight / 2);
		// The 20 ms let the engine handle the touch and begin the recoil before anything is
		// checked.
		idle(20);
	}

	private PhysicsConnector onlyShell() {
		List<PhysicsConnector> connectors = scene.mPhysicsWorld.getPhysicsConnectorManager();
		// Exactly one connector means exactly one shell exists after a single shot.
		assertEquals(1, connectors.size());
		return connectors.get(0);
	}

	@Test
	public void aTouchFiresTheGun() throws Exception {
		start();
		GunSprite gun = this.<List<GunSprite>>get(scene, "mGuns").get(0);
		SFXManager.getInstance();
		Sound[] shots = get(SFXManager.class, "sGunShotSound");
		Sound shellSound = get(SFXManager.class, "sShellSound");
		played(shots[0]);
		played(shellSound);

		fire();
		assertTrue(gun.gunfire.isVisible());
		assertTrue(played(shots[0]));
		assertFalse(played(shots[1]));
		// The recoil moves the gun above its rest y, since camera y points up.
		assertTrue(gun.getY() > gun.inity);
		Shell shell = (Shell) onlyShell().getEntity();
		Body body = onlyShell().getBody();
		assertEquals(gun.shellx, shell.getX(), 15);
		assertEquals(gun.shelly, shell.getY(), 20);
		assertEquals(20, body.getJBox2DBody().getLinearVelocity().x, 0.01);
		// At 330 ms the flash is gone and no smoke spawns yet. At 830 ms smoke spawns at the gun's
		// smoke point and the gun is back at initx. By 1230 ms the smoke has stopped.
		idle(330);
		assertFalse(gun.gunfire.isVisible());
		assertFalse(scene.SmokeParticleSystem.isParticlesSpawnEnabled());
		idle(500);
		assertTrue(scene.SmokeParticleSystem.isParticlesSpawnEnabled());
		assertEquals(gun.smokex, (Float) get(scene.SmokeEmitter, "mCenterX"), 0);
		assertEquals(gun.smokey, (Float) get(scene.SmokeEmitter, "mCenterY"), 0);
		assertEquals(gun.initx, gun.getX(), 0);
		idle(400);
		assertFalse(scene.SmokeParticleSystem.isParticlesSpawnEnabled());
		float top = shell.getY();
		idle(700);
		// The shell sound waits for the fall: it has not played by 1930 ms but has by 2930 ms,
		// when the shell is below y 0.
		assertFalse(played(shellSound));
		assertTrue(shell.getY() < top);
		idle(1000);
		assertTrue(played(shellSound));
		assertTrue(shell.getY() < 0);
	}

	@Test
	public void aFallenShellGoesBackToThePoolAndOutAgain() throws Exception {
		start();
		fire();
		Shell shell = (Shell) onlyShell().getEntity();
		// Real time passes as well as looper time before each check. After this first pause the
		// shell is still in play and still the only connector.
		Thread.sleep(600);
		idle(50);
		assertTrue(shell.isVisible());
		assertSame(shell, onlyShell().getEntity());
		idle(3500);
		Thread.sleep(600);
		idle(50);
		// After about four seconds the shell has fallen out. It is hidden, its connector and body
		// are gone, and the scene's shells list is empty.
		assertFalse(shell.isVisible());
		assertTrue(scene.mPhysicsWorld.getPhysicsConnectorManager().isEmpty());
		assertFalse(scene.mPhysicsWorld.getBodies().hasNext());
		assertTrue(this.<List<Shell>>get(scene, "shells").isEmpty());

		fire();
		// The next shot hands out the same Shell object from the pool, visible again and backed by
		// a new body.
		assertSame(shell, onlyShell().getEntity());
		assertTrue(shell.isVisible());
		assertTrue(scene.mPhysicsWorld.getBodies().hasNext());
	}

	@Test
	public void aBlastPushesShellsAwayHarderNearItsPoint() throws Exception {
		start();
		fire();
		Shell shell = (Shell) onlyShell().getEntity();
		Vec2 velocity = onlyShell().getBody().getJBox2DBody().getLinearVelocity();
		float before = velocity.x;
		// A blast 64 px to the left of the shell pushes it to the right. The same blast 640 px
		// away, ten times as far, adds less than a hundredth of that push.
		scene.launchBomb(shell.getX() - 64, shell.getY(), 100, 10);
		// velocity was fetched before the blast and is read again after it, so this relies on
		// getLinearVelocity returning the body's own vector.
		float near = velocity.x - before;
		assertTrue(near > 0);
		assertEquals(0, onlyShell().getBody().getJBox2DBody().getLinearVelocity().y - 25, 1);
		before = velocity.x;
		scene.launchBomb(shell.getX() - 640, shell.getY(), 100, 10);
		assertTrue(velocity.x - before > 0);
		assertTrue(velocity.x - before < near / 100);
	}
}
