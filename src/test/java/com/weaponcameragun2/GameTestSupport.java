package com.weaponcameragun2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.weaponcameragun2.activity.GameActivity;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.robolectric.Robolectric;

/** Starts the game under Robolectric and drives it as a user would: the clock, touches, the back key. */
public abstract class GameTestSupport {
	protected GameActivity activity;
	protected MainMenuScene scene;

	/** Creates the activity; the engine then shows the splash until its clock passes two seconds. */
	protected void create() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	protected void start() {
		create();
		idle(3000);
		scene = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A touch on the game view at a point in camera coordinates (y up). */
	protected void touch(int action, float x, float y) {
		View view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / activity.cameraWidth,
				(activity.cameraHeight - y) * view.getHeight() / activity.cameraHeight, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void tap(String control) throws Exception {
		Entity entity = get(scene, control);
		tap(entity.getX(), entity.getY());
	}

	protected boolean shows(String entity) throws Exception {
		return this.<Entity>get(scene, entity).isVisible();
	}

	/** Whether the sound was played since the last look. */
	protected static boolean played(Sound sound) throws Exception {
		boolean played = (Integer) get(sound, "mStreamID") != 0;
		set(sound, "mStreamID", 0);
		return played;
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object owner, String name) throws Exception {
		return (T) field(owner, name).get(owner instanceof Class ? null : owner);
	}

	protected static void set(Object owner, String name, Object value) throws Exception {
		field(owner, name).set(owner instanceof Class ? null : owner, value);
	}

	private static Field field(Object owner, String name) {
		for (Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
	}
}
