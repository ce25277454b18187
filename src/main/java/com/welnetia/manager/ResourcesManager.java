/*
 * Holds the engine, activity, camera and vertex buffer manager in one shared instance, and loads,
 * unloads and reloads the textures and fonts that the rest of the game reads from its public
 * fields. prepareManager must run first, since every loader reads activity for its texture and
 * font managers and assets. Menu and game graphics use buildable atlases: regions are declared
 * from asset files, then each atlas is built, which packs the regions, and only then loaded. The
 * splash screen uses a fixed-position atlas with no build step. Build failures are logged, not
 * thrown.
 */
package com.welnetia.manager;

import android.content.Context;
import android.graphics.Color;

import com.weaponcameragun2.activity.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	/**
	 * Static, yet set through the instance in prepareManager and read through getInstance() by
	 * callers; there is one value for the whole process.
	 */
	public static float CAMERA_WIDTH;
	public static float CAMERA_HEIGHT;
	/**
	 * Both stay at 1.0; this class never changes them.
	 */
	public float cameraScaleFactorX = 1.0f;
	public float cameraScaleFactorY = 1.0f;
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	public ITextureRegion mShareButtonRegion;
	public ITextureRegion mNormalButtonRegion;
	public ITextureRegion mGreenButtonRegion;
	public ITextureRegion mHotButtonRegion;
	public ITextureRegion mExitButtonRegion;
	public ITextureRegion mTreeButtonRegion;
	public ITextureRegion mBKMenu;
	public ITiledTextureRegion lightMenuRegion;
	public BuildableBitmapTextureAtlas GameMenuTextureAtlas;
	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;

	public BuildableBitmapTextureAtlas Gun0TextureAtlas;
	public ITextureRegion mGun0Region;
	public ITextureRegion mA1Region;
	public ITextureRegion mA2Region;
	public ITextureRegion mA3Region;
	public ITextureRegion mA4Region;
	public ITextureRegion mA5Region;
	public ITextureRegion mA6Region;

	public BuildableBitmapTextureAtlas Gun1TextureAtlas;
	public ITextureRegion mGun1Region;

	public BuildableBitmapTextureAtlas Gun2TextureAtlas;
	public ITextureRegion mGun2Region;

	public BuildableBitmapTextureAtlas Gun3TextureAtlas;
	public ITextureRegion mGun3Region;

	public BuildableBitmapTextureAtlas FireTextureAtlas;
	public ITextureRegion mParticleFireRegion;

	public BuildableBitmapTextureAtlas ParticleTextureAtlas;
	public ITextureRegion mParticleBloodRegion;
	public ITextureRegion mParticleSmokeRegion;
	public ITextureRegion mShellRegion;

	private BuildableBitmapTextureAtlas menuOtherAtlas;

	public Engine engine;
	public GameActivity activity;
	public Context context;
	public SmoothCamera camera;
	public VertexBufferObjectManager vbom;
	public ITextureRegion menu_background_region;
	public ITextureRegion splash_region;
	private BitmapTextureAtlas splashTextureAtlas;
	private BuildableBitmapTextureAtlas startupmenuTextureAtlas;
	public ITextureRegion mMenuPlayButtonRegion;
	public ITextureRegion mMenuExitButtonRegion;
	public Font font;
	public Font fontArchive;

	/**
	 * Loads the menu atlases first, then the two menu fonts; call after prepareManager.
	 */
	public void loadMenuResources() {
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	/**
	 * Each loader sets its own asset base path, so the startup menu graphics and the game graphics
	 * can load in this order without one path leaking into the other.
	 */
	public void loadGameResources() {
		loadStartupMenuGraphics();
		loadNewGameGraphics();
		loadGameFonts();
	}

	private void loadMenuGraphics() {
		// The base path is static state of the factory, shared by every loader, so it is set again
		// here. Each asset name below is resolved under it; for example, share.png becomes
		// gfx/menu/share.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		menuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menuOtherAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Cut into 2 columns by 1 row, so the image yields two equal tiles side by side.
		lightMenuRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuOtherAtlas, activity,
						"menu_sound.png", 2, 1);
		mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuOtherAtlas, activity, "share.png");
		mNormalButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuOtherAtlas, activity, "normalbutton.png");
		mGreenButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuOtherAtlas, activity, "greenbutton.png");
		mHotButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuOtherAtlas, activity, "hotbutton.png");
		mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuOtherAtlas, activity, "exitbutton.png");
		mTreeButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuOtherAtlas, activity, "treebutton.png");
		mBKMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuOtherAtlas, activity, "menubk.png");

		// Regions only get their place in the texture when build packs them, so build must come
		// before load. The builder arguments are border spacing 0, spacing between sources 0 and
		// padding 1, which puts one pixel around each image so bilinear filtering does not pull
		// color from its neighbor.
		try {
			this.menuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.menuTextureAtlas.load();
			this.menuOtherAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.menuOtherAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadStartupMenuGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		startupmenuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		menu_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(startupmenuTextureAtlas, activity,
						"menu_background.png");
		mMenuPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(startupmenuTextureAtlas, activity,
						"btn_play.png");
		mMenuExitButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(startupmenuTextureAtlas, activity,
						"btn_exit.png");
		try {
			this.startupmenuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.startupmenuTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadMenuAudio() {
	}

	private void loadMenuFonts() {
		// Fonts are looked up under font/, separate from the graphics base path.
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// 36-pixel antialiased white text with a 2-pixel black outline, rasterized into its own
		// 1024x1024 texture; load must follow so the texture is available before the font is
		// drawn.
		font = FontFactory.createStrokeFromAsset(
				activity.getFontManager(), mainFontTexture,
				activity.getAssets(), "font.ttf", 36, true, Color.WHITE, 2,
				Color.BLACK);
		font.load();
		
		final ITexture archiveFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Same face at half size, 18 pixels with a 1-pixel outline, in a second texture so the two
		// fonts do not share glyph space.
		fontArchive = FontFactory.createStrokeFromAsset(
				activity.getFontManager(), archiveFontTexture,
				activity.getAssets(), "font.ttf", 18, true, Color.WHITE, 1,
				Color.BLACK);
		fontArchive.load();
	}

	private void loadNewGameGraphics() {
		// Switches the shared base path to gfx/main/ for all the game images below.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
		GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		GameMenuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Gun0TextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGun0Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				Gun0TextureAtlas, activity, "gun0.png");
		mA1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				Gun0TextureAtlas, activity, "a1.png");
		mA2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				Gun0TextureAtlas, activity, "a2.png");
		mA3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				Gun0TextureAtlas, activity, "a3.png");
		mA4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				Gun0TextureAtlas, activity, "a4.png");
		mA5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				Gun0TextureAtlas, activity, "a5.png");
		mA6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				Gun0TextureAtlas, activity, "a6.png");

		Gun1TextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGun1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				Gun1TextureAtlas, activity, "gun1.png");

		Gun2TextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGun2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				Gun2TextureAtlas, activity, "gun2.png");

		Gun3TextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGun3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				Gun3TextureAtlas, activity, "gun3.png");

		FireTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mParticleFireRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(FireTextureAtlas, activity,
						"particle_fire.png");

		ParticleTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mParticleBloodRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(ParticleTextureAtlas, activity,
						"particle_blood.png");
		mParticleSmokeRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(ParticleTextureAtlas, activity, "particle_smoke.png");
		mShellRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(ParticleTextureAtlas, activity, "shell.png");
		// All atlases are built before any is loaded. A build exception, for example on
		// Gun2TextureAtlas, therefore skips every remaining build and all seven loads, and no game
		// region has a loaded texture.
		try {
			this.GameBackgroundTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 0));
			this.Gun0TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.Gun1TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.Gun2TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.Gun3TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.FireTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.ParticleTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.GameBackgroundTextureAtlas.load();
			this.Gun0TextureAtlas.load();
			this.Gun1TextureAtlas.load();
			this.Gun2TextureAtlas.load();
			this.Gun3TextureAtlas.load();
			this.FireTextureAtlas.load();
			this.ParticleTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadGameFonts() {
	}

	public void loadSplashScreen() {
		// splash.png is placed at (0, 0) explicitly in a plain 256x256 atlas, so no build step is
		// needed and the image must fit within 256x256. Plain BILINEAR is used here rather than
		// premultiplied alpha.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	/**
	 * Requires loadSplashScreen first, since splashTextureAtlas is null until then. Clearing
	 * splash_region keeps callers from using a region whose texture has been unloaded.
	 */
	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		splash_region = null;
	}

	/**
	 * Requires loadGameResources first, because every atlas named here is null before it runs.
	 * System.gc only asks the VM to collect; it does not force a collection.
	 */
	public void unloadGameTextures() {
		GameBackgroundTextureAtlas.unload();
		Gun0TextureAtlas.unload();
		Gun1TextureAtlas.unload();
		Gun2TextureAtlas.unload();
		Gun3TextureAtlas.unload();
		FireTextureAtlas.unload();
		GameMenuTextureAtlas.unload();
		ParticleTextureAtlas.unload();
		System.gc();
	}

	public void unloadMenuTextures() {
		menuTextureAtlas.unload();
		menuOtherAtlas.unload();
	}

	/**
	 * Reloads the atlases that loadMenuResources built earlier; calling this before
	 * loadMenuResources dereferences null fields.
	 */
	public void loadMenuTextures() {
		menuTextureAtlas.load();
		menuOtherAtlas.load();
	}

	/**
	 * Must run before any load method and before SFXManager is first used, because both read
	 * activity and context from here.
	 */
	public static void prepareManager(Engine engine, GameActivity activity,
			SmoothCamera camera, Context context, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().context = context;
		// Camera size comes from the activity's fields and is stored in the static fields, shared
		// by every reader.
		getInstance().CAMERA_WIDTH = activity.cameraWidth;
		getInstance().CAMERA_HEIGHT = activity.cameraHeight;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
}
