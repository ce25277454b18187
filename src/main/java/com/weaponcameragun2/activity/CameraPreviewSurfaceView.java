package com.weaponcameragun2.activity;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

import org.andengine.util.debug.Debug;

/**
 * The device camera's live picture, behind the game view. The camera opens with the view, so its
 * parameters (zoom, torch) can be read and set before the preview starts.
 */
public class CameraPreviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private final Camera mCamera;

	public CameraPreviewSurfaceView(Context context) {
		super(context);
		mCamera = Camera.open();
		getHolder().addCallback(this);
	}

	public Camera getHardCamera() {
		return mCamera;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (IOException e) {
			Debug.e(e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		mCamera.stopPreview();
		surfaceCreated(holder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mCamera.stopPreview();
	}
}
