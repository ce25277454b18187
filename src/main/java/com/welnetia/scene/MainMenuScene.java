/*
 * Runs a shooting screen that draws a gun sprite over a transparent scene background; each
 * touch-down on the scene fires it, and a HUD menu lets the player pick one of four guns, toggle
 * the torch or share. createScene must run first: it calls init to read the hardware camera's
 * parameters and build the shell pool, then creates two layer entities, the physics world, the
 * guns, debris sprites, particle systems and the HUD, and registers a handler that tidies ejected
 * shells about every 500 ms. A shot goes from onSceneTouchEvent to fire, which animates the flash
 * and recoil, queues a shell through addShell and later calls showSmoke. The shared isbulletready
 * flag blocks a new shot until the recoil finishes. Shells move from shellsBuffer into shells and,
 * once dead, through removeShell back into SHELL_POOL, with shell bodies created and destroyed
 * inside update-thread runnables.
 */
package com.welnetia.scene;

import android.content.Intent;
import android.hardware.Camera;
import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.ADboard;
import com.welnetia.tiledmap.GunSprite;
import com.welnetia.tiledmap.ObjectPool;
import com.welnetia.tiledmap.Shell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseQuadInOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener{
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	private Random mRandom;
	/**
	 * The four guns built by initGuns, indexed 0–3 in the same order as the gun buttons and
	 * switchGun's argument.
	 */
	private ArrayList<GunSprite> mGuns;
	private Sprite normalButton;
	private Sprite treebutton;
	private Sprite greenButton;
	private Sprite hotButton;
	
	private Sprite exitbutton;
	private Sprite sharebutton;
	
	private AnimatedSprite lightButton;
	/**
	 * Index into mGuns of the gun on screen; fire, showSmoke and addShell all read it, so it must
	 * stay within 0–3.
	 */
	private int gunindex;
	private HUD hud;
	/**
	 * UI scale that sizes the buttons, guns and debris and multiplies every recoil and bob offset
	 * in pixels. The value of 1 set by init only holds until createScene computes the real one.
	 */
	private float mscale;
	/**
	 * Shot gate: fire clears it, and the end of the recoil's vertical sequence sets it again.
	 * switchGun also sets it, so a newly chosen gun can fire at once.
	 */
	private boolean isbulletready; 
	
	/**
	 * True only while updateShells runs; addShell does nothing in that window, so a shot fired
	 * then ejects no shell.
	 */
	private boolean updatingShells;
	/**
	 * Static, but init replaces it each time the scene is created, binding the pool to the current
	 * scene instance.
	 */
	private static ObjectPool SHELL_POOL;
	/**
	 * shells holds the shells that updateShells ticks. addShell only appends to shellsBuffer,
	 * which is merged in at the start of the next cleanup pass. shellsToRemove collects dead
	 * shells so that shells is never changed while it is being iterated.
	 */
	private  ArrayList<Shell> shells;
	private  ArrayList<Shell> shellsToRemove;
	private  ArrayList<Shell> shellsBuffer;
	
	/**
	 * Collision category bits: two fixtures collide only when each one's mask contains the other's
	 * category. MASK is 1 | 2 = 3, so fixtures using these defs hit both categories.
	 */
	private static final short WALL = 1;
	private static final short OBJECT = 2;
	private static final short MASK =  WALL | OBJECT; 
	/**
	 * Six debris sprites reused by addExplodeObjectStone; they wait off screen at (-2000, -2000)
	 * with culling on until a blast places them.
	 */
	private Sprite mA1;
	private Sprite mA2;
	private Sprite mA3;
	private Sprite mA4;
	private Sprite mA5;
	private Sprite mA6;
	
	public SpriteParticleSystem SmokeParticleSystem;
	public BaseParticleEmitter SmokeEmitter;
	private SpriteParticleSystem bombparticleSystem;
	private  BaseParticleEmitter bombparticleemitter;
	/**
	 * Countdown in 0.05 s timer ticks, reloaded to 6 each time it reaches zero; both particle
	 * systems decrement it while they spawn.
	 */
	private int BombTime;
	
	/**
	 * Arguments are density, elasticity, friction, sensor flag, category, mask and group index.
	 * Shell bodies in addShell use this def, so shells are category WALL and collide with both
	 * categories.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 0.4f, 0.3f,false,WALL,MASK,(short)0); 
	public final static FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2.0f, 0.4f, 0.3f,false,OBJECT,MASK,(short)0);
	/**
	 * Given no filter arguments, so debris bodies keep Box2D's default collision filter instead of
	 * the WALL/OBJECT bits.
	 */
	public final static FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory.createFixtureDef(3.0f, 0.4f, 0.5f, false);
	public FixedStepPhysicsWorld mPhysicsWorld;
	
	/**
	 * Created off screen at (-5000, -5000) on the top layer and not moved anywhere in this class.
	 */
	private Rectangle mFilterRectangle;
	private ADboard mADboard;
	private ContactListener mContactListener;
	/**
	 * Read once in init, then edited and written back by the zoom and torch methods, so a setting
	 * made by one call carries into the next.
	 */
	private Camera.Parameters mParameters;
	/**
	 * The zoom level is kept within 1..maxzoom. zoomstep is a fifth of that range, and at least 1.
	 */
	private int maxzoom;
	private int currentzoom;
	private float zoomstep;
	/**
	 * firstlayer is attached before lastlayer, so the guns and filter rectangle on lastlayer draw
	 * over the debris and particles on firstlayer. createScene reaches them through getFirstChild
	 * and getLastChild, which relies on them being the scene's first and last children.
	 */
	public Entity firstlayer;
	public Entity lastlayer;
	private Sprite menuBKSprite;
	/**
	 * Wall-clock time of the last shell cleanup, in milliseconds.
	 */
	private long mCleanTime;
	
	/**
	 * Resets per-scene state and must run before anything else in createScene. Zoom example:
	 * getMaxZoom 30 gives zoomstep (30-1)/5 = 5.8. A maximum of 3 gives 0.4, which is raised to 1
	 * so each zoom call still moves at least one level.
	 */
	private void init(){
		mRandom = new Random();
		gunindex=0;
		BombTime=6;
		isbulletready=true;
		mscale=1;
		// Reads the camera parameters once, so a preview surface with an open hardware camera must
		// already exist at this point.
		mParameters = resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().getParameters();	
		maxzoom = mParameters.getMaxZoom();
		currentzoom=1;
		zoomstep=(maxzoom-1)/5.0f;
		if(zoomstep<1){
			zoomstep=1;
		}
		
		shells = new ArrayList<Shell>();
		shellsBuffer=new ArrayList<Shell>();
		shellsToRemove=new ArrayList<Shell>();
		
		
		mGuns = new ArrayList<GunSprite>();
		SHELL_POOL = new ObjectPool(ResourcesManager.getInstance().mShellRegion,
				ResourcesManager.getInstance().activity, MainMenuScene.this);	
		
		

	}
	/**
	 * Builds everything in dependency order: init first, then the layers, then the physics world,
	 * then mscale before the guns and HUD that are sized with it.
	 */
	@Override
	public void createScene() {
		
		init();
		// The menu starts closed (only the exit button shows), so the banner is hidden to match.
		resourcesManager.activity.hideBannerAds();
		GameData.getInstance().init(resourcesManager.context);
		firstlayer = new Entity();
		attachChild(firstlayer);
		lastlayer = new Entity();
		attachChild(lastlayer);
		
		
		createBackground();
		
		// About twice standard gravity, pulling bodies toward lower y.
		final Vector2 gravity = new Vector2(0, -19.6133f);
		// 60 fixed steps per second, body sleeping disabled, 8 velocity and 3 position iterations.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, gravity, false,8,3);
		
		//Filter
		mFilterRectangle=new Rectangle(-5000, -5000, resourcesManager.CAMERA_WIDTH, resourcesManager.CAMERA_HEIGHT, vbom);
		getLastChild().attachChild(mFilterRectangle);
		// Example: a 1280-wide camera gives (1280+100)/1000 = 1.38, and an 800-wide one gives 0.9.
		// It must be set before initGuns and createHUD, which scale with it.
		mscale=(resourcesManager.CAMERA_WIDTH+100)/1000f;
		// initGuns fills mGuns and switchGun(0) then indexes into it, so this order cannot be
		// swapped.
		initGuns();
		switchGun(0);
		
		
		
		// Publishes the scale through the GameData singleton.
		GameData.getInstance().mscale=mscale;
		mA1= new Sprite(-2000, -2000,ResourcesManager.getInstance().mA1Region,vbom);
		getFirstChild().attachChild(mA1);
		mA1.setCullingEnabled(true);
		
		mA2= new Sprite(-2000, -2000,ResourcesManager.getInstance().mA2Region,vbom);
		getFirstChild().attachChild(mA2);
		mA2.setCullingEnabled(true);
		
		
		mA3= new Sprite(-2000, -2000,ResourcesManager.getInstance().mA3Region,vbom);
		getFirstChild().attachChild(mA3);
		mA3.setCullingEnabled(true);
		
		mA4= new Sprite(-2000, -2000,ResourcesManager.getInstance().mA4Region,vbom);
		getFirstChild().attachChild(mA4);
		mA4.setCullingEnabled(true);
		
		mA5= new Sprite(-2000, -2000,ResourcesManager.getInstance().mA5Region,vbom);
		getFirstChild().attachChild(mA5);
		mA5.setCullingEnabled(true);
		
		mA6= new Sprite(-2000, -2000,ResourcesManager.getInstance().mA6Region,vbom);
		getFirstChild().attachChild(mA6);
		mA6.setCullingEnabled(true);
		
        
        

		// The emitter is cast and kept so that showSmoke can recentre it later.
		SmokeParticleSystem = SmokeBuild();
		getFirstChild().attachChild(SmokeParticleSystem);
		SmokeEmitter=(BaseParticleEmitter) SmokeParticleSystem.getParticleEmitter();

		
		bombparticleSystem = ExplosionBuild();
		getFirstChild().attachChild(bombparticleSystem);
		bombparticleemitter=(BaseParticleEmitter) bombparticleSystem.getParticleEmitter();
		
       
		
		// Runs after mscale is set, because every button's size and position uses it.
		createHUD();
		
		// Registering the world as an update handler is what steps the simulation and moves the
		// connected sprites each frame.
		registerUpdateHandler(mPhysicsWorld);
		setOnSceneTouchListener(this);
		mCleanTime=System.currentTimeMillis();
		// Cleanup is throttled by wall time instead of pSecondsElapsed. It runs on the first frame
		// more than 500 ms after the last pass, so shells are checked about twice a second.
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}	
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if(System.currentTimeMillis()-mCleanTime>500){
					mCleanTime=System.currentTimeMillis();
					updateShells();
				}
				
				
			}
		});
	}

	/**
	 * Builds the menu overlay on a HUD so it stays fixed to the camera. At first only the exit
	 * button shows; it opens the menu by showing the background and six menu buttons. Each menu
	 * button closes the menu again after its action, which returns to the exit-only state.
	 */
	private void createHUD(){
		hud = new HUD();
		menuBKSprite=new Sprite(0, 0,ResourcesManager.getInstance().mBKMenu, vbom);
		menuBKSprite.setPosition(ResourcesManager.getInstance().CAMERA_WIDTH*0.5f,ResourcesManager.getInstance().CAMERA_HEIGHT*0.5f);
		// Stretches the background 20 px past the camera in each direction: for a 1280-wide camera
		// and a 512-wide texture, the x scale is 1300/512 ≈ 2.54.
		menuBKSprite.setScale((ResourcesManager.getInstance().CAMERA_WIDTH+20)/menuBKSprite.getWidth(), (ResourcesManager.getInstance().CAMERA_HEIGHT+20)/menuBKSprite.getHeight());
		menuBKSprite.setVisible(false);
		hud.attachChild(menuBKSprite);
		
	    // Its tile index tracks the torch. A tap on tile 0 shows tile 1 and turns the torch off; a
	    // tap on tile 1 shows tile 0 and turns it on.
	    lightButton= new AnimatedSprite(0, 0, ResourcesManager.getInstance().lightMenuRegion, vbom){
	    	@Override
	    	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    	        // Only the release acts, but returning true for every action makes the scene
	    	        // treat the whole touch as handled.
	    	        if (pSceneTouchEvent.isActionUp()) {      			        
	    	        	if(getCurrentTileIndex()==0){
	    	        		setCurrentTileIndex(1);
	    	        		SFXManager.playClick(1, 1);
	    	        		closelight();
	    	        	}else{
	    	        		setCurrentTileIndex(0);
	    	        		SFXManager.playClick(1, 1);
	    	        		openlight();
	    	        	}
	    	        	normalButton.setVisible(false);	     
	    	   			treebutton.setVisible(false);	     
	    	   			greenButton.setVisible(false);	     
	    	   			hotButton.setVisible(false);
	    	   			menuBKSprite.setVisible(false);
	    	   			lightButton.setVisible(false);
	    	   			sharebutton.setVisible(false);
	    	   			exitbutton.setVisible(true);
	    	   			ResourcesManager.getInstance().activity.hideBannerAds();
	    	        }
	    	        return true;
	   	    }
	    };
	    // Top-left corner with a 20 px side margin. Positions are sprite centres, so the sprite
	    // sits half its scaled width in from the left and half its scaled height down from the
	    // top.
	    lightButton.setPosition(lightButton.getWidth()*mscale*0.5f+20, resourcesManager.CAMERA_HEIGHT-lightButton.getHeight()*mscale*0.5f);
	    registerTouchArea(lightButton);
	    hud.attachChild(lightButton);
	    lightButton.setScale(mscale);
	    // Starts on tile 1, so the first tap goes to openlight.
	    lightButton.setCurrentTileIndex(1);
		lightButton.setVisible(false);
	    
	    // The four gun buttons call switchGun with 0 to 3, matching the order in which initGuns
	    // adds guns to mGuns.
	    normalButton= new Sprite(0, 0, ResourcesManager.getInstance().mNormalButtonRegion, vbom){
	    	@Override
	    	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    	        if (pSceneTouchEvent.isActionUp()) {
	    	        	
	    	        	SFXManager.playClick(1, 1);
	    	        	switchGun(0);
	    	        	
	    	   			normalButton.setVisible(false);	     
	    	   			treebutton.setVisible(false);	     
	    	   			greenButton.setVisible(false);	     
	    	   			hotButton.setVisible(false);
	    	   			menuBKSprite.setVisible(false);
	    	   			lightButton.setVisible(false);
	    	   			sharebutton.setVisible(false);
	    	   			exitbutton.setVisible(true);
	    	   			ResourcesManager.getInstance().activity.hideBannerAds();
	    	        }
	    	        return true;
	   	    }
	    };
	    // Top-right corner, 20 px in from the right edge.
	    normalButton.setPosition(resourcesManager.CAMERA_WIDTH-normalButton.getWidth()*mscale*0.5f-20, resourcesManager.CAMERA_HEIGHT-normalButton.getHeight()*mscale*0.5f);
	    registerTouchArea(normalButton);
	    hud.attachChild(normalButton);
	    normalButton.setScale(mscale);
	    normalButton.setVisible(false);

	    // The gun buttons stack downward in one column, spaced by normalButton's scaled height h
	    // plus 20 px. Their centres are at height-0.5h, -1.5h-20, -2.5h-40 and -3.5h-60. For h =
	    // 100 and height 720, that gives 670, 550, 430 and 310.
	    treebutton= new Sprite(normalButton.getX(),resourcesManager.CAMERA_HEIGHT-normalButton.getHeight()*mscale*1.5f-20, ResourcesManager.getInstance().mTreeButtonRegion, vbom){
	    	@Override
	    	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    	        if (pSceneTouchEvent.isActionUp()) {
	    	        	
	    	        	SFXManager.playClick(1, 1);
	    	        	switchGun(1);
	    	        	
	    	   			normalButton.setVisible(false);	     
	    	   			treebutton.setVisible(false);	     
	    	   			greenButton.setVisible(false);	     
	    	   			hotButton.setVisible(false);
	    	   			menuBKSprite.setVisible(false);
	    	   			lightButton.setVisible(false);
	    	   			sharebutton.setVisible(false);
	    	   			exitbutton.setVisible(true);
	    	   			ResourcesManager.getInstance().activity.hideBannerAds();
	    	        }
	    	        return true;
	   	    }
	    };
	    registerTouchArea(treebutton);
	    hud.attachChild(treebutton);
	    treebutton.setScale(mscale);
	    treebutton.setVisible(false);
	    
	    greenButton= new Sprite(normalButton.getX(),resourcesManager.CAMERA_HEIGHT-normalButton.getHeight()*mscale*2.5f-40, ResourcesManager.getInstance().mGreenButtonRegion, vbom){
	    	@Override
	    	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    	        if (pSceneTouchEvent.isActionUp()) {
	    	        	
	    	        	SFXManager.playClick(1, 1);
	    	        	switchGun(2);
	    	        	
	    	   			normalButton.setVisible(false);	     
	    	   			treebutton.setVisible(false);	     
	    	   			greenButton.setVisible(false);	     
	    	   			hotButton.setVisible(false);
	    	   			menuBKSprite.setVisible(false);
	    	   			lightButton.setVisible(false);
	    	   			sharebutton.setVisible(false);
	    	   			exitbutton.setVisible(true);
	    	   			ResourcesManager.getInstance().activity.hideBannerAds();
	    	        }
	    	        return true;
	   	    }
	    };
	    registerTouchArea(greenButton);
	    hud.attachChild(greenButton);
	    greenButton.setScale(mscale);
	    greenButton.setVisible(false);
	    
	    hotButton= new Sprite(normalButton.getX(),resourcesManager.CAMERA_HEIGHT-normalButton.getHeight()*mscale*3.5f-60, ResourcesManager.getInstance().mHotButtonRegion, vbom){
	    	@Override
	    	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    	        if (pSceneTouchEvent.isActionUp()) {
	    	        	
	    	        	SFXManager.playClick(1, 1);
	    	        	switchGun(3);
	    	        	
	    	   			normalButton.setVisible(false);	     
	    	   			treebutton.setVisible(false);	     
	    	   			greenButton.setVisible(false);	     
	    	   			hotButton.setVisible(false);
	    	   			menuBKSprite.setVisible(false);
	    	   			lightButton.setVisible(false);
	    	   			sharebutton.setVisible(false);
	    	   			exitbutton.setVisible(true);
	    	   			ResourcesManager.getInstance().activity.hideBannerAds();
	    	        }
	    	        return true;
	   	    }
	    };
	    registerTouchArea(hotButton);
	    hud.attachChild(hotButton);
	    hotButton.setScale(mscale);
	    hotButton.setVisible(false);
	    
        // Visible at start. It opens the menu and shows the banner, while each other button hides
        // both again.
        exitbutton= new Sprite(0, 0, ResourcesManager.getInstance().mExitButtonRegion, vbom){
	    	@Override
	    	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    	        if (pSceneTouchEvent.isActionUp()) {      			        
	    	   			normalButton.setVisible(true);	     
	    	   			treebutton.setVisible(true);	     
	    	   			greenButton.setVisible(true);	     
	    	   			hotButton.setVisible(true);
	    	   			menuBKSprite.setVisible(true);
	    	   			lightButton.setVisible(true);
	    	   			sharebutton.setVisible(true);
	    	   			exitbutton.setVisible(false);
	    	   			ResourcesManager.getInstance().activity.showBannerAds();
	    	        }
	    	        return true;
	   	    }
	    };
	    // Bottom of the right column, half its scaled height plus 10 px up from the bottom edge.
	    exitbutton.setPosition(normalButton.getX(),exitbutton.getHeight()*mscale*0.5f+10);
	    registerTouchArea(exitbutton);
	    hud.attachChild(exitbutton);
	    exitbutton.setScale(mscale);
	    
	    // Grows to scale 1.1 while pressed and drops to scale 1 on release, then opens the system
	    // share chooser with a plain-text message.
	    sharebutton= new Sprite(0, 0, ResourcesManager.getInstance().mShareButtonRegion, vbom){
	    	@Override
	    	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    	        if (pSceneTouchEvent.isActionDown()) {		    	        	
	    	        	setScale(1.1f);
	    	        	
	    	        }
	    	        if (pSceneTouchEvent.isActionUp()) {
	    	        	setScale(1f);
	    	        
	    	        	Intent share = new Intent(android.content.Intent.ACTION_SEND);
	    	        	share.setType("text/plain");

	    	        	// Add data to the intent, the receiving app will decide what to do with it.
	    	        	share.putExtra(Intent.EXTRA_SUBJECT, "SHARE FUNNY GAME");
	    	        	share.putExtra(Intent.EXTRA_TEXT, "Become a virtual soldier! #Weapon Cam Simulator# \nhttps://play.google.com/store/apps/details?id=" + resourcesManager.activity.getApplicationContext().getPackageName());

	    	        	share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	        	resourcesManager.activity.startActivity(Intent.createChooser(share, resourcesManager.activity.getTitle()+ " SHARE"));
	    	   			normalButton.setVisible(false);	     
	    	   			treebutton.setVisible(false);	     
	    	   			greenButton.setVisible(false);	     
	    	   			hotButton.setVisible(false);
	    	   			menuBKSprite.setVisible(false);
	    	   			lightButton.setVisible(false);
	    	   			sharebutton.setVisible(false);
	    	   			exitbutton.setVisible(true);
	    	   			ResourcesManager.getInstance().activity.hideBannerAds();
	    	        }
	    	        return true;
	   	    }
	    };
	    // Left column, one scaled lightButton height plus 20 px below lightButton's centre.
	    sharebutton.setPosition(sharebutton.getWidth()*mscale*0.5f+20, resourcesManager.CAMERA_HEIGHT-lightButton.getHeight()*mscale*1.5f-20);
	    registerTouchArea(sharebutton);
	    hud.attachChild(sharebutton);
	    sharebutton.setScale(mscale);
		sharebutton.setVisible(false);
		// The board is 128 px tall, and its centre is at -128/2-100 = -164, so its top edge sits
		// 100 px below the visible area until onBackKeyPressed calls show.
		mADboard=new ADboard(0, 0, resourcesManager.CAMERA_WIDTH, 128, vbom);
	    mADboard.setPosition(ResourcesManager.getInstance().CAMERA_WIDTH*0.5f, -mADboard.getHeight()*0.5f-100);
	    mADboard.init(hud);
	    hud.attachChild(mADboard);
		// Hands the finished HUD to the camera so it draws over the scene.
		ResourcesManager.getInstance().camera.setHUD(hud);
	}
	/**
	 * Fires on each touch-down that reaches the scene; moves and releases do nothing. Returning
	 * false leaves the event unconsumed.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
			if(touchEvent.isActionDown()){
				fire();
			}
		return false;
	}

	/**
	 * The back key does not leave the scene here; it only asks the board to show.
	 */
	@Override
	public void onBackKeyPressed() {
		mADboard.show();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	/**
	 * Clears the children, modifiers, update handlers (which include the physics world and the
	 * shell cleanup) and touch areas before dispose.
	 */
	@Override
	public void disposeScene() {
		detachChildren();
		clearEntityModifiers();
		clearUpdateHandlers();
		clearTouchAreas();

	    dispose();
		System.gc();
	}

	
	/**
	 * A transparent clear colour, so the scene does not paint over what lies behind it.
	 */
	private void createBackground(){	
		getBackground().setColor(Color.TRANSPARENT);
	}

	/**
	 * When isbulletready is set, plays the flash, sound and recoil and queues a shell; otherwise
	 * it only plays the dry trigger sound. The vertical kick lasts 0.2 + 0.4 = 0.6 s and re-arms
	 * the gun. The horizontal shake lasts 4 × 0.2 = 0.8 s and then calls showSmoke. A new shot can
	 * start 0.2 s before the last one's smoke, and because it clears the gun's modifiers, that
	 * earlier smoke callback never runs.
	 */
	private void fire(){	
		if(isbulletready){		
		isbulletready=false;
		// Clearing first restarts the flash from scale 0.6 if the previous one is still animating.
		mGuns.get(gunindex).gunfire.clearEntityModifiers();
		mGuns.get(gunindex).gunfire.setVisible(true);
		// A 0.3 s elastic grow from scale 0.6 to 1, after which the listener hides the flash.
		mGuns.get(gunindex).gunfire.registerEntityModifier(new ScaleModifier(0.3f, 0.6f, 1f,
				new IEntityModifier.IEntityModifierListener(){
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
			mGuns.get(gunindex).gunfire.setVisible(false);
			}
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
			}
		 }, EaseElasticOut.getInstance()));  
		
		
		SFXManager.playGunShotSound(gunindex,1,1);	

		// Also removes the looping bob started by switchGun, so the recoil runs alone from
		// initx/inity.
		mGuns.get(gunindex).clearEntityModifiers();		
		mGuns.get(gunindex).registerEntityModifier(new ParallelEntityModifier(

			    new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
					showSmoke();
					}

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
					}
			              }, new MoveXModifier(0.2f, mGuns.get(gunindex).initx,mGuns.get(gunindex).initx+10*mscale,EaseBounceOut.getInstance()),
			            		  new MoveXModifier(0.2f, mGuns.get(gunindex).initx+10*mscale,mGuns.get(gunindex).initx,EaseBounceOut.getInstance()),
			            		  new MoveXModifier(0.2f, mGuns.get(gunindex).initx,mGuns.get(gunindex).initx-10*mscale,EaseBounceOut.getInstance()),
			            		  new MoveXModifier(0.2f, mGuns.get(gunindex).initx-10*mscale,mGuns.get(gunindex).initx,EaseBounceOut.getInstance())
			    ),new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
					isbulletready=true;
					}
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {
					}
			              },new MoveYModifier(0.2f, mGuns.get(gunindex).inity,mGuns.get(gunindex).inity+40*mscale,EaseStrongOut.getInstance()),
			            		  new MoveYModifier(0.4f, mGuns.get(gunindex).inity+40*mscale,mGuns.get(gunindex).inity,EaseQuadInOut.getInstance())
			            		  )
			    
		));			

		// Does nothing if a cleanup pass is running at this moment.
		addShell();



		
		}else{
			SFXManager.playTriggerSound(1, 1);
		}
	}

 

/**
 * Builds a burst particle system that starts with spawning off. After spawning is enabled, it
 * switches itself off after 6 ticks of 0.05 s, which is 0.3 s at 200–250 particles per second,
 * capped at 500 live particles.
 */
private SpriteParticleSystem ExplosionBuild(){
	
	IParticleEmitter circle = new CircleParticleEmitter(-1000, -1000, 100);
	float mParticleSpawnRateMin = 200;
	float mParticleSpawnRateMax = 250;
	int mMaxParticles = 500;
	final SpriteParticleSystem particleSystem = new SpriteParticleSystem(circle, mParticleSpawnRateMin, mParticleSpawnRateMax, mMaxParticles, ResourcesManager.getInstance().mParticleBloodRegion, vbom);
	// Additive blending (source alpha, one), so overlapping particles brighten instead of covering
	// each other.
	particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
	particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-50, 50, -50, 50));

	float minimumLifeTime =0.3f;
	float maximumLifeTime =0.5f;
    particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(minimumLifeTime, maximumLifeTime));

	// Over the 0.5 s maximum lifetime, each particle fades from alpha 1 to 0.1 and grows from
	// scale 8 to 35. A particle that expires at 0.3 s stops part-way.
	particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, maximumLifeTime, 1, 0.1f));

	particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, maximumLifeTime, 8, 35));
	// Two colour ramps split the 0.5 s at 0.25 s: the first covers the early half and the second
	// the late half.
	particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(0,  maximumLifeTime/2f,  0.9411765f, 0.5019608f,  0.8784314f, 0.39215687f,  0.5921569f ,0.101960786f ));
	particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>( maximumLifeTime/2f,  maximumLifeTime,  0.5019608f, 0.19607843f, 0.39215687f,0.17254902f,0.101960786f,0.023529412f));
	// Stays off until other code turns spawning on; the timer below then limits the burst.
	particleSystem.setParticlesSpawnEnabled(false);
	particleSystem.registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback() { 
		  
	    @Override 
	    public void onTimePassed(final TimerHandler pTimerHandler) { 
			// Counts only while spawning, so the countdown stays idle between bursts.
			if(particleSystem.isParticlesSpawnEnabled()){
					 BombTime--;
					 if(BombTime==0){
						 particleSystem.setParticlesSpawnEnabled(false);
							BombTime=6;
					 }
			}
	    } 
	})
	);
	
	return particleSystem;
	}
	
/**
 * Builds the muzzle smoke: grey puffs at alpha 0.7 with normal alpha blending, drifting at up to
 * 45 px/s sideways and 40 px/s vertically, living 0.5–2 s, capped at 400 particles.
 */
private SpriteParticleSystem SmokeBuild(){
	
	// The emitter is parked off screen. showSmoke moves it to the current gun's smoke point before
	// spawning.
	IParticleEmitter center = new CircleParticleEmitter(-1000, -1000, 50);
	float mParticleSpawnRateMin = 60;
	float mParticleSpawnRateMax = 120;
	int mMaxParticles = 400;
	final SpriteParticleSystem particleSystem = new SpriteParticleSystem(center, mParticleSpawnRateMin, mParticleSpawnRateMax, mMaxParticles, ResourcesManager.getInstance().mParticleSmokeRegion, vbom);
	particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA));
	particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-45, 45, -40, 40));
	particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(0.9f, 0.9f, 0.9f));
	particleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.7f));
	// Over the first second, each puff shrinks from scale 1 to 0.6 and its alpha moves from 1.2 to
	// 0.4; after that, these modifiers stop changing it.
	particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1, 1f, 0.6f));
	particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1, 1.2f, 0.4f));

	particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(0.5f, 2f));
	particleSystem.setParticlesSpawnEnabled(false);
	particleSystem.registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback() {      
	    @Override 
	    public void onTimePassed(final TimerHandler pTimerHandler) { 
			// This uses the same BombTime countdown as the explosion system. Enabling spawning in
			// showSmoke gives a puff of about 0.3 s.
			if(particleSystem.isParticlesSpawnEnabled()){
				BombTime--;
					 if(BombTime==0){
						 particleSystem.setParticlesSpawnEnabled(false);
							BombTime=6;
					 }
			}
	    } 
	})
	);
	
	return particleSystem;
	}

	/**
	 * Reads the smoke point of the gun selected now. The spawning it enables lasts until the timer
	 * in SmokeBuild counts BombTime down to zero.
	 */
	private void showSmoke(){
		SmokeEmitter.setCenter(mGuns.get(gunindex).smokex,mGuns.get(gunindex).smokey);
		SmokeParticleSystem.setParticlesSpawnEnabled(true);
    }
  
	
	/**
	 * Scatters the six debris sprites as a two-column, three-row block around (x, y) and gives
	 * each a dynamic body for dt = 3 seconds. With w = h = 18, the columns sit at x-9 and x+9 and
	 * the rows at y+18, y and y-18. Each piece has its own one-shot timer that unlinks and
	 * destroys its body and hides the sprite again.
	 */
	private void addExplodeObjectStone(float x,float y){
		float w=18;
		float h=18;
		float dt=3;
		final HashMap<String, String> userData=new HashMap<String, String>();
		// A single map is shared as user data by all six bodies, tagging each with type
		// bodyobject.
		userData.put("type", "bodyobject");
		
		// Position and scale are set before createBoxBody because the body is built from the
		// sprite's current placement.
		mA1.setPosition(x-0.5f*w,y+h);	
		mA1.setVisible(true);
		mA1.setScale(mscale);
		final Body b1=PhysicsFactory.createBoxBody(mPhysicsWorld, mA1, BodyDef.BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
		b1.setUserData(userData);
        // The connector copies the body's position and rotation back to the sprite on every
        // physics step.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mA1,
        		b1, true, true));  
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(dt, new ITimerCallback() {					  
		    public void onTimePassed(final TimerHandler pTimerHandler) { 
				// The timer cleans up only if a connector for this sprite is still registered;
				// otherwise it does nothing.
				final PhysicsConnector physicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA1);
				if (physicsConnector != null) {
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					mPhysicsWorld.destroyBody(b1);
	 				
					mA1.setVisible(false);
					resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
				}
		    }}));

		
		mA2.setPosition(x+0.5f*w,y+h);	
		mA2.setVisible(true);
		mA2.setScale(mscale);
		final Body b2=PhysicsFactory.createBoxBody(mPhysicsWorld, mA2, BodyDef.BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
		b2.setUserData(userData);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mA2,
        		b2, true, true));  
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(dt, new ITimerCallback() {					  
		    public void onTimePassed(final TimerHandler pTimerHandler) { 
				final PhysicsConnector physicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA2);
				if (physicsConnector != null) {
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					mPhysicsWorld.destroyBody(b2);
	 				
					mA2.setVisible(false);
					resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
				}
		    }}));
		
		
		mA3.setPosition(x-0.5f*w,y);	
		mA3.setVisible(true);
		mA3.setScale(mscale);
		final Body b3=PhysicsFactory.createBoxBody(mPhysicsWorld, mA3, BodyDef.BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
		b3.setUserData(userData);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mA3,
        		b3, true, true));  
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(dt, new ITimerCallback() {					  
		    public void onTimePassed(final TimerHandler pTimerHandler) { 
				final PhysicsConnector physicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA3);
				if (physicsConnector != null) {
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					mPhysicsWorld.destroyBody(b3);
	 				
					mA3.setVisible(false);
					resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
				}
		    }}));
		
		
		mA4.setPosition(x+0.5f*w,y);	
		mA4.setVisible(true);
		mA4.setScale(mscale);
		final Body b4=PhysicsFactory.createBoxBody(mPhysicsWorld, mA4, BodyDef.BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
		b4.setUserData(userData);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mA4,
        		b4, true, true));  
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(dt, new ITimerCallback() {					  
		    public void onTimePassed(final TimerHandler pTimerHandler) { 
				final PhysicsConnector physicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA4);
				if (physicsConnector != null) {
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					mPhysicsWorld.destroyBody(b4);
	 				
					mA4.setVisible(false);
					resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
				}
		    }}));
		
		
		mA5.setPosition(x-0.5f*w,y-h);	
		mA5.setVisible(true);
		mA5.setScale(mscale);
		final Body b5=PhysicsFactory.createBoxBody(mPhysicsWorld, mA5, BodyDef.BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
		b5.setUserData(userData);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mA5,
        		b5, true, true));  
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(dt, new ITimerCallback() {					  
		    public void onTimePassed(final TimerHandler pTimerHandler) { 
				final PhysicsConnector physicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA5);
				if (physicsConnector != null) {
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					mPhysicsWorld.destroyBody(b5);
	 				
					mA5.setVisible(false);
					resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
				}
		    }}));
		

		mA6.setPosition(x+0.5f*w,y-h);	
		mA6.setVisible(true);
		mA6.setScale(mscale);
		final Body b6=PhysicsFactory.createBoxBody(mPhysicsWorld, mA6, BodyDef.BodyType.DynamicBody, OBJECT_BODY_FIXTURE_DEF);
		b6.setUserData(userData);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mA6,
        		b6, true, true));  
        resourcesManager.engine.registerUpdateHandler(new TimerHandler(dt, new ITimerCallback() {					  
		    public void onTimePassed(final TimerHandler pTimerHandler) { 
				final PhysicsConnector physicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mA6);
				if (physicsConnector != null) {
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					mPhysicsWorld.destroyBody(b6);
	 				
					mA6.setVisible(false);
					resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
					

				}
		    }}));

	

	}
    /**
     * Euclidean distance between two points; for (0,0) and (3,4) it returns 5.
     */
    private float getDistance(Vector2 src, Vector2 des) {
        return (float) Math.sqrt((des.x - src.x) * (des.x - src.x) + (des.y - src.y) * (des.y - src.y));
    }
    
    /**
     * Applies a blast impulse from point (x, y), given in pixels, to every body in the physics
     * world. Strength falls off linearly as (maxDistance - distance) / maxDistance: with
     * maxDistance 10 and maxForce 100, a body 4 m away gets 0.6 × 100 = 60. A body beyond
     * maxDistance is treated as 0.01 inside it and still gets 0.001 × maxForce when maxDistance is
     * 10.
     */
    public void launchBomb(float x,float y, float maxForce, float maxDistance){
	
    	boolean doSuction=true;
    	Iterator<Body> allMyBodies= mPhysicsWorld.getBodies();
		while (allMyBodies.hasNext()){
			Body b=allMyBodies.next();
			// Divides by 32 to convert pixels to the Box2D metres that body positions use, so
			// distance and maxDistance are both in metres.
			Vector2 b2TouchPosition=new Vector2(x/32f,y/32f);
			Vector2 b2BodyPosition=new Vector2(b.getPosition().x,b.getPosition().y);
			if (doSuction) {
				float distance=getDistance(b2BodyPosition, b2TouchPosition);
                 if (distance>maxDistance) {
                                 distance=(float) (maxDistance-0.01);
                 }

                 float strength=(maxDistance-distance)/maxDistance;
                 float force=strength*maxForce;
                 // atan2 gives the direction from the body toward the blast point. The impulse
                 // below divides both components by -1, which reverses it and pushes the body away
                 // from (x, y).
                 float angle=(float) Math.atan2(b2TouchPosition.y-b2BodyPosition.y, b2TouchPosition.x-b2BodyPosition.x);              

                 // Each body also gets a fixed spin impulse of 10, whatever its distance.
                 b.applyAngularImpulse(10);
                 b.applyLinearImpulse(new Vector2((float)Math.cos(angle) * force/-1, (float)Math.sin(angle) * force/-1), b.getPosition());                
				
			}else{
                      float distance=getDistance(b2BodyPosition, b2TouchPosition);
                      if (distance>maxDistance) {
                                      distance=(float) (maxDistance-0.01);

                      }

                      float strength=(maxDistance-distance)/maxDistance;
                      float force=strength*maxForce;
                      float angle=(float) Math.atan2(
                      b2BodyPosition.y-b2TouchPosition.y, b2BodyPosition.x-b2TouchPosition.x);
                      b.applyLinearImpulse(new Vector2((float)Math.cos(angle)*force/-1, (float)Math.sin(angle) * force), b.getPosition());
	
			}
		}
	
    }
    /**
     * Raises the hardware zoom by zoomstep, capped at maxzoom, and writes the parameters back.
     * currentzoom is an int, so the compound addition truncates: from 1 with step 5.8 it becomes
     * 6, not 6.8.
     */
    private void zoomin(){
    	currentzoom += zoomstep;
    	if(currentzoom>maxzoom){
    		currentzoom=maxzoom;
    	}
    	mParameters.setZoom(currentzoom);
    	resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().setParameters(mParameters);
    }

    /**
     * The reverse of zoomin, with a floor of 1: from 6 with step 5.8, the result 0.2 truncates to
     * 0 and is then raised to 1.
     */
    private void zoomout(){
    	currentzoom -= zoomstep;
		if(currentzoom<1){	
			currentzoom=1;
		}
    	mParameters.setZoom(currentzoom);
    	resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().setParameters(mParameters);
    }

    /**
     * getFlashMode returns null on a camera without flash, so the torch methods change nothing
     * there.
     */
    private void openlight(){
    	if(mParameters.getFlashMode() != null){  		
    		mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	    	resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().setParameters(mParameters);
    	}
    }
    private void closelight(){
    	if(mParameters.getFlashMode() != null){ 
    		mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	    	resourcesManager.activity.mCameraPreviewSurfaceView.getHardCamera().setParameters(mParameters);
    	}
    }
    
	

	/**
	 * Creates the four guns in the order the gun buttons expect, all hidden off screen at (-5000,
	 * -5000) on the top layer. For each gun, initx/inity is the resting position, shellx/shelly is
	 * where addShell spawns shells and smokex/smokey is where showSmoke places smoke. All are
	 * fractions of the camera size, so a 1280×720 camera rests gun 0 at (768, 144).
	 */
	private void initGuns(){		
		GunSprite gun0=new GunSprite(-5000, -5000,resourcesManager.mGun0Region, vbom);
		gun0.initx=resourcesManager.CAMERA_WIDTH*0.6f;
		gun0.inity=resourcesManager.CAMERA_HEIGHT*0.2f;
		gun0.shellx=resourcesManager.CAMERA_WIDTH*0.5f;
		gun0.shelly=resourcesManager.CAMERA_HEIGHT*0.2f;
		gun0.smokex=resourcesManager.CAMERA_WIDTH*0.4f;
		gun0.smokey=resourcesManager.CAMERA_HEIGHT*0.5f;
		// The flash is a child of the gun, so its coordinates are in the gun's local space and it
		// moves and scales with the gun.
		gun0.gunfire=new Sprite(360, 459,resourcesManager.mParticleFireRegion, vbom);
		gun0.gunfire.setVisible(false);
		gun0.gunfire.setAlpha(0.9f);
		gun0.gunfire.setZIndex(-1);
		gun0.attachChild(gun0.gunfire);
		gun0.setScale(mscale);
		gun0.setVisible(false);
		gun0.setCullingEnabled(true);
		getLastChild().attachChild(gun0);		
		mGuns.add(gun0);
		
		GunSprite gun1=new GunSprite(-5000, -5000,resourcesManager.mGun1Region, vbom);
		gun1.initx=resourcesManager.CAMERA_WIDTH*0.6f;
		gun1.inity=resourcesManager.CAMERA_HEIGHT*0.2f;
		gun1.shellx=resourcesManager.CAMERA_WIDTH*0.5f;
		gun1.shelly=resourcesManager.CAMERA_HEIGHT*0.2f;
		gun1.smokex=resourcesManager.CAMERA_WIDTH*0.4f;
		gun1.smokey=resourcesManager.CAMERA_HEIGHT*0.5f;
		gun1.gunfire=new Sprite(405, 352,resourcesManager.mParticleFireRegion, vbom);
		gun1.gunfire.setVisible(false);
		gun1.gunfire.setAlpha(0.9f);
		gun1.gunfire.setZIndex(-1);
		gun1.attachChild(gun1.gunfire);
		gun1.setScale(mscale);
		gun1.setVisible(false);
		gun1.setCullingEnabled(true);
		getLastChild().attachChild(gun1);		
		mGuns.add(gun1);
		
		
		GunSprite gun2=new GunSprite(-5000, -5000,resourcesManager.mGun2Region, vbom);
		gun2.initx=resourcesManager.CAMERA_WIDTH*0.6f;
		gun2.inity=resourcesManager.CAMERA_HEIGHT*0.2f;
		gun2.shellx=resourcesManager.CAMERA_WIDTH*0.5f;
		gun2.shelly=resourcesManager.CAMERA_HEIGHT*0.2f;
		gun2.smokex=resourcesManager.CAMERA_WIDTH*0.4f;
		gun2.smokey=resourcesManager.CAMERA_HEIGHT*0.5f;
		gun2.gunfire=new Sprite(373, 376,resourcesManager.mParticleFireRegion, vbom);
		gun2.gunfire.setVisible(false);
		gun2.gunfire.setZIndex(-1);
		gun2.attachChild(gun2.gunfire);
		gun2.setScale(mscale);
		gun2.setVisible(false);
		gun2.setCullingEnabled(true);
		getLastChild().attachChild(gun2);		
		mGuns.add(gun2);
		

		GunSprite gun3=new GunSprite(-5000, -5000,resourcesManager.mGun3Region, vbom);
		gun3.initx=resourcesManager.CAMERA_WIDTH*0.6f;
		// Gun 3 rests lower, at 10% of the height, and smokes from the horizontal centre instead
		// of 40%.
		gun3.inity=resourcesManager.CAMERA_HEIGHT*0.1f;
		gun3.shellx=resourcesManager.CAMERA_WIDTH*0.5f;
		gun3.shelly=resourcesManager.CAMERA_HEIGHT*0.2f;
		gun3.smokex=resourcesManager.CAMERA_WIDTH*0.5f;
		gun3.smokey=resourcesManager.CAMERA_HEIGHT*0.5f;
		gun3.gunfire=new Sprite(490, 457,resourcesManager.mParticleFireRegion, vbom);
		gun3.gunfire.setVisible(false);
		gun3.gunfire.setZIndex(-1);
		gun3.attachChild(gun3.gunfire);
		gun3.setScale(mscale);
		gun3.setVisible(false);
		gun3.setCullingEnabled(true);
		getLastChild().attachChild(gun3);		
		mGuns.add(gun3);

	}

    /**
     * Parks every gun off screen with updates ignored, then places the chosen gun at its rest
     * position, resumes its updates and starts an endless bob of ±10×mscale pixels around inity,
     * taking 2 s each way. index must be 0–3: the size check only guards the loop, and get still
     * throws for an index out of range.
     */
    private void switchGun(int index){
    	if(mGuns.size()>0){
    		for(GunSprite g:mGuns){
    			g.setPosition(-5000, -5000);
    			// Ignoring updates freezes a hidden gun's modifiers, so its recoil and bob stop
    			// while it is not selected.
    			g.setIgnoreUpdate(true);
    			g.setVisible(false);
    		}
    	}
		mGuns.get(index).setPosition(mGuns.get(index).initx, mGuns.get(index).inity);	
		mGuns.get(index).setIgnoreUpdate(false);
		mGuns.get(index).setVisible(true);
		gunindex=index;
		// Re-arms firing even if the previous gun was mid-recoil, because that gun's frozen recoil
		// callback will not run.
		isbulletready=true;
		mGuns.get(index).registerEntityModifier(new LoopEntityModifier(null, -1, null, new SequenceEntityModifier(
				new MoveYModifier(2f,mGuns.get(index).inity-10*mscale , mGuns.get(index).inity+10*mscale,EaseQuadInOut.getInstance()) ,
				new MoveYModifier(2f,mGuns.get(index).inity+10*mscale , mGuns.get(index).inity-10*mscale,EaseQuadInOut.getInstance())	
		)));		
		    
    }
    
    /**
     * Runs on the engine update thread from createScene's handler. It merges newly queued shells,
     * calls update on each, and collects those whose isDead returns true. Only after the loop does
     * it remove them from the list and pass them to removeShell, because removing inside the
     * for-each loop would throw ConcurrentModificationException.
     */
    private void updateShells(){
		updatingShells=true;
		if(shellsBuffer.size()>0){
			shells.addAll(shellsBuffer);
			shellsBuffer.clear();
		}
		
		if(shells.size()>0){
			for(Shell shell:shells){
				// Null entries are skipped rather than updated.
				if(shell != null){
					shell.update();
		               if (shell.isDead()) {
		            	   shellsToRemove.add(shell);
		               }
				}
		           
		        }
		}

		if(shellsToRemove.size()>0){
			for(Shell shell:shellsToRemove){
				shells.remove(shell);
				removeShell(shell);
			}
			shellsToRemove.clear();
		}
		updatingShells=false;
	}
		
	/**
	 * Queues the teardown with runOnUpdateThread, so it runs after the current update pass instead
	 * of while updateShells is still iterating. The shell goes back to SHELL_POOL only when its
	 * connector is found.
	 */
	private void removeShell(final Shell shell){

			resourcesManager.activity.runOnUpdateThread(new Runnable() {
				@Override
	            public void run() {
				final PhysicsConnector physicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(shell);
				if (physicsConnector != null) {
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					mPhysicsWorld.destroyBody(physicsConnector.getBody());
	 				
	 				SHELL_POOL.recyclePoolItem(shell);
				}
		    }});
			

	}


		
	/**
	 * Queues one shell on the update thread. It takes a shell from SHELL_POOL at the current gun's
	 * shell point, gives it a dynamic body thrown at (20, 25) m/s with a spin of 4 rad/s, links
	 * sprite and body, and plays the shell sound after 2.0–2.9 s. The shell enters shellsBuffer,
	 * not shells, so updateShells picks it up on its next pass.
	 */
	private void addShell(){		
		if(!updatingShells){

			resourcesManager.activity.runOnUpdateThread(new Runnable() {
		            @Override
		            public void run() {

		            // gunindex is read when the runnable runs, not when fire called addShell.
		            Shell shell = SHELL_POOL.obtainShell(mGuns.get(gunindex).shellx, mGuns.get(gunindex).shelly);

		            final Body shellBody = PhysicsFactory.createBoxBody(mPhysicsWorld, shell, BodyDef.BodyType.DynamicBody, STATIC_FIXTURE_DEF);	            
		            shellBody.setLinearVelocity(20, 25);
		            shellBody.setAngularVelocity(4);
		            shellsBuffer.add(shell);

		            mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(shell, shellBody, true, true));		            
					shell.clearEntityModifiers();					
					// nextInt(10) is 0–9, so the delay is 2 s plus 0.0–0.9 s; for example, 7 gives
					// 2.7 s. Clearing first drops any delay left on a recycled shell.
					shell.registerEntityModifier(new DelayModifier(2+mRandom.nextInt(10)/10f,			
							new IEntityModifier.IEntityModifierListener(){
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
									SFXManager.playShellSound(1, 1);
								}

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {

								}
				               }));
	           } 
	         });
		}

	}
	
	

}
