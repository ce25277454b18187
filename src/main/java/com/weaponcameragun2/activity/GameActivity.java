package com.weaponcameragun2.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher. The camera is the size of the display; the camera preview lies behind the
 * transparent game view, with the banner placeholder over the top. The splash shows for two
 * seconds of the engine's clock; then the game loads and takes its place.
 */
public class GameActivity extends BaseGameActivity {
	public float cameraWidth;
	public float cameraHeight;
	public CameraPreviewSurfaceView mCameraPreviewSurfaceView;
	private View mBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		cameraWidth = metrics.widthPixels;
		cameraHeight = metrics.heightPixels;
		SmoothCamera camera = new SmoothCamera(0, 0, cameraWidth, cameraHeight, 1000, 1000, 1);
		mEngine = new Engine(camera);

		FrameLayout layout = new FrameLayout(this);
		mCameraPreviewSurfaceView = new CameraPreviewSurfaceView(this);
		layout.addView(mCameraPreviewSurfaceView);
		layout.addView(createRenderView());
		// Stands in for the ad banner: a plain grey strip at the top.
		mBanner = new View(this);
		mBanner.setBackgroundColor(Color.GRAY);
		mBanner.setVisibility(View.GONE);
		layout.addView(mBanner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				(int) (50 * metrics.density), Gravity.TOP));
		setContentView(layout);

		ResourcesManager.prepareManager(mEngine, this, camera, this, mEngine.getVertexBufferObjectManager());
		SceneManager.getInstance().createSplashScene();
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void showBannerAds() {
		setBannerVisibility(View.VISIBLE);
	}

	public void hideBannerAds() {
		setBannerVisibility(View.GONE);
	}

	private void setBannerVisibility(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mBanner.setVisibility(visibility);
			}
		});
	}
}
