/*
 * Holds the game's textures, fonts, animations and dialog style in public static fields, so any
 * class can read them once the matching load method has run. Each load method builds its assets
 * from internal files. Animations come from packed atlases: numbered regions such as bottle-1 to
 * bottle-8 are collected in order and wrapped in frame-timed Animation objects. Order matters in
 * one place: loadButtonAtlas reads menuFontBlack, so loadFonts must run before it. unloadAll sets
 * many of the fields back to null, and the scale helpers turn the screen height into font scale
 * factors.
 */
package net.elraria.platformgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class ContentLoader {
	
	public static BitmapFont menuFontBlack;
	public static BitmapFont menuFontWhite;
	public static BitmapFont menuFontRed;

	public static BitmapFont gameFontGreen;
	public static BitmapFont gameFontBlack;
	public static BitmapFont gameFontBlue;
	public static BitmapFont gameFontWhite;
	public static Animation coinAnimation; 
	public static Animation trampolineAnimation;
	public static Animation bottleInAir;
	
	public static Animation policeCar;
	public static Animation madCow;
	public static Animation wolf;
	
	/**
	 * Frame counts and per-frame durations in seconds for the animations below; the glass breaking
	 * has 7 frames at 0.08 s, about 0.56 s in total.
	 */
	private final static int windowFrames = 7;
	private static final float windowFrameDuration = 0.08f;
	public static Texture windowTexture;
	public static Texture doorTexture;
	public static Texture doorOrGlassText;
	
	public static Texture birdTexture;
	public static Texture cashTexture;
	
	public static Texture lampTexture;
	
	/**
	 * Six lamp frames at 0.06 s give a lamp breaking run of about 0.36 s.
	 */
	private final static int lampFrames = 6;
	private final static float lampFrameDuration = 0.06f;
	
	/**
	 * The bottle frame time is also doubled to 0.12 s for the ground bottle, coins and trampoline,
	 * and the door frames reuse the glass frame time.
	 */
	private final static int doorFrames = 7;
	private final static float bottleFrameDuration = 0.06f;
	private final static int bottleFrames = 8;
	
	
	public static Animation bottleOnGround; 
	public static Animation breakingBottle;
	public static Animation breakingWindow;
	public static Animation breakingLathern;
	public static Animation breakingDoors;
	public static Animation breakingBird;
	
	public static Texture smallCloud;
	public static Texture bigCloud;
	public static Texture smallStormyCloud;
	public static Texture bigStormyCloud;
	
	public static Texture cityPlatform;
	public static Texture parkPlatform;
	public static Texture countryPlatform;

	public static Texture shadow;
	public static Texture background;
	public static Texture backgroundMap;
	public static Texture backgroundMainMenu;
	public static Texture backgroundOptions;
	public static Texture backgroundShop;
	public static Texture backgroundCredits;
	public static Texture backgroundLevelPicker;
	public static Texture descriptionCity;
	public static Texture descriptionPark;
	public static Texture descriptionCountry;
	
	public static Texture loadingTexture;
	
	public static Texture lockerCity;
	public static Texture lockerCountry;
	public static Texture lockerPark;
	
	/**
	 * regionAtlas is set by loadRegionMap and buttonAtlas by loadButtonAtlas; each stays null
	 * until its method runs.
	 */
	public static TextureAtlas regionAtlas;
	
	public static TextureAtlas buttonAtlas;
	
	/**
	 * Built in loadButtonAtlas from menuFontBlack and a drawable of buttonAtlas.
	 */
	public static Window.WindowStyle windowStyle;

	
	/**
	 * Opens its own atlas from animations.pack and collects regions bottle-1 through bottle-8 in
	 * order; eight frames at 0.06 s make one 0.48 s cycle of the thrown bottle.
	 */
	public static void loadBottleThrowable() {
		TextureAtlas textureAtlas = new
		TextureAtlas(Gdx.files.internal("data/animations.pack"));
		TextureRegion[] temp = new
		TextureRegion[bottleFrames];
		for (int i = 0; i < bottleFrames; i++) { temp[i] = textureAtlas.findRegion("bottle-" +(i+1)); }
			bottleInAir = new Animation(bottleFrameDuration, temp);
		} 
				
		/**
		 * Loads the pickup animations, three plain textures and the breaking animations from two
		 * atlases. The ground bottle, coins and trampoline play at twice the bottle frame time,
		 * 0.12 s per frame, so the four-frame coin loop lasts 0.48 s.
		 */
		public static void loadCoinsAndBottles() {
		TextureAtlas textureAtlas = new
		TextureAtlas(Gdx.files.internal("data/animations.pack"));
		TextureRegion[] temp1 = new
		TextureRegion[4];
		for (int i = 0; i < 4; i++) { temp1[i] = textureAtlas.findRegion("bottle-goround-" +(i+1)); }
			bottleOnGround = new Animation(bottleFrameDuration*2, temp1);
			
			TextureRegion[] temp2 = new TextureRegion[4];
			for (int i = 0; i < 4; i++) { temp2[i] = textureAtlas.findRegion("money-" + (i+1)); }
			coinAnimation = new Animation(bottleFrameDuration*2, temp2);
			
			
			TextureRegion[] temp3 = new TextureRegion[3];
	       	for(int i=0; i<3; i++) { temp3[i] = textureAtlas.findRegion("trampoline-"+(i+1)); }
	       	trampolineAnimation = new Animation(bottleFrameDuration*2, temp3);
			
		
	      	windowTexture = new Texture(Gdx.files.internal("graphic/glass.png"));
	      	doorTexture = new Texture(Gdx.files.internal("graphic/plot.png"));
	      	birdTexture = new Texture(Gdx.files.internal("graphic/bird.png"));
	      	
	    // A second atlas holds the breaking sequences, each looked up by a name prefix plus a
	    // 1-based index, so loop index i reads frame i+1.
	    TextureAtlas textureAtlas2 = new TextureAtlas(Gdx.files.internal("data/breakingAnimations/breaking.pack"));
	    TextureRegion[] temp5 = new TextureRegion[bottleFrames + 1];
	    for (int i = 0; i < bottleFrames; i++) {
        	temp5[i] = textureAtlas2.findRegion("bottle-rozwalanie-" +(i+1));
     	}
	    
      	breakingBottle = new Animation(bottleFrameDuration, temp5);
	    
      	TextureRegion[] temp7 = new TextureRegion[windowFrames + 1];
      	for (int i = 0; i < windowFrames; i++) {
        	temp7[i] = textureAtlas2.findRegion("glass-rozwalanie-" +(i+1));
     	}
      	breakingWindow = new Animation(windowFrameDuration, temp7);
		
      	TextureRegion[] temp9 = new TextureRegion[doorFrames + 1];
      	for (int i = 0; i < doorFrames; i++) {
        	temp9[i] = textureAtlas2.findRegion("plot-rozwalanie-" +(i+1));
     	}
      	// Door breaking reuses the glass frame duration of 0.08 s.
      	breakingDoors = new Animation(windowFrameDuration, temp9);
      	
      	TextureRegion[] temp11 = new TextureRegion[8];
      	// This loop reads regions bird-1 through bird-7.
      	for (int i = 0; i < 7; i++) {
         	temp11[i] = textureAtlas2.findRegion("bird-" +(i+1));
      	}
      	breakingBird = new Animation(windowFrameDuration, temp11);
	    
	    TextureRegion[] temp6 = new TextureRegion[lampFrames + 1];
	    for (int i = 0; i < lampFrames; i++) {
        	temp6[i] = textureAtlas2.findRegion("lamp-rozwalanie-" +(i+1));
     	}
	    
      	// Lamp breaking plays at the lamp frame time of 0.06 s per frame.
      	breakingLathern = new Animation(lampFrameDuration, temp6);
      	}
	      	
		
	/**
	 * Creates the seven bitmap fonts from the fonts/hiero folder, replacing any earlier references
	 * with new BitmapFont objects. It must run before loadButtonAtlas, which uses menuFontBlack.
	 */
	public static void loadFonts() {
		menuFontBlack = null;
		menuFontWhite = null;
		menuFontRed = null;
		gameFontGreen = null;
		gameFontBlack = null;
		gameFontBlue = null;
		gameFontWhite = null;
		
		gameFontGreen = new BitmapFont(Gdx.files.internal("fonts/hiero/game_green.fnt"));
		gameFontBlack = new BitmapFont(Gdx.files.internal("fonts/hiero/game_black.fnt"));
		gameFontBlue = new BitmapFont(Gdx.files.internal("fonts/hiero/game_blue.fnt"));
		gameFontWhite = new BitmapFont(Gdx.files.internal("fonts/hiero/game_white.fnt"));
		
		menuFontWhite = new BitmapFont(Gdx.files.internal("fonts/hiero/menu_white.fnt"));
		menuFontBlack = new BitmapFont(Gdx.files.internal("fonts/hiero/menu_black.fnt"));
		menuFontRed = new BitmapFont(Gdx.files.internal("fonts/hiero/menu_red.fnt"));
	}
	
	

	public static void loadLampTexture() {
		lampTexture = new Texture(Gdx.files.internal("graphic/lamp_glass.png"));		
	}
	
	/**
	 * Texture(String) resolves its path as an internal file, the same as the Gdx.files.internal
	 * form used by the other loaders.
	 */
	public static void loadPlatforms() {
		cityPlatform = new Texture("graphic/platform_city.png");
		countryPlatform = new Texture ("graphic/platformv.png");
		parkPlatform = new Texture("graphic/platform_park.png");
	}
	
	public static void loadClouds() {
		bigCloud = new Texture(Gdx.files.internal("graphic/clouds/bigcloud.png"));
		bigStormyCloud = new Texture(Gdx.files.internal("graphic/clouds/bigdarkcloud.png"));
		smallCloud = new Texture(Gdx.files.internal("graphic/clouds/cloud.png"));
		smallStormyCloud = new Texture(Gdx.files.internal("graphic/clouds/darkcloud.png"));
	}
	
	/**
	 * Loads everything the region map screen draws: the three lock images, map backgrounds and
	 * shadow, region descriptions, the map atlas, the cash icon and the loading image.
	 */
	public static void loadRegionMap() {
		lockerCity = new Texture(Gdx.files.internal("data/mapmenu/klodka-city.png"));
		lockerCountry = new Texture(Gdx.files.internal("data/mapmenu/klodka-village.png"));
		lockerPark = new Texture(Gdx.files.internal("data/mapmenu/klodka-park.png"));
		background = new Texture(Gdx.files.internal("data/mapmenu/mapa-tlo2.png"));
		backgroundMap = new Texture(Gdx.files.internal("graphic/menu_backgrounds/map-bg-3.png"));
		shadow = new Texture(Gdx.files.internal("graphic/menu_backgrounds/map-shadow.png"));
		descriptionCity = new Texture(Gdx.files.internal("data/mapmenu/map-opis-city.png"));
		descriptionCountry = new Texture(Gdx.files.internal("data/mapmenu/map-opis-village.png"));
		descriptionPark = new Texture(Gdx.files.internal("data/mapmenu/map-opis-park.png"));
		regionAtlas = new TextureAtlas(Gdx.files.internal("data/mapmenu/map.pack"));
		cashTexture = new Texture(Gdx.files.internal("graphic/waluta160.png"));
		loadingTexture = new Texture(Gdx.files.internal("graphic/test_load.png"));
	}
	
	public static void loadBackgrounds() {
		backgroundLevelPicker = new Texture(Gdx.files.internal("graphic/menu_backgrounds/levelpicker_background.png"));
		backgroundCredits = new Texture(Gdx.files.internal("graphic/menu_backgrounds/credits_background.png"));
		backgroundMainMenu = new Texture(Gdx.files.internal("graphic/menu_backgrounds/sc-menu.png"));
		backgroundOptions = new Texture(Gdx.files.internal("graphic/menu_backgrounds/sc-options.png"));
		backgroundShop = new Texture(Gdx.files.internal("graphic/menu_backgrounds/sc-shop-1.png"));
	}
	
	
	/**
	 * Requires loadFonts to have run, since titleFont is menuFontBlack itself and its scale is set
	 * right away. The dialog background comes from a Skin built on buttonAtlas, looked up by the
	 * name dialogbackground.
	 */
	public static void loadButtonAtlas() {
		buttonAtlas = new TextureAtlas(Gdx.files.internal("data/buttons.pack"));
		 windowStyle = new Window.WindowStyle();
		 windowStyle.titleFont = menuFontBlack;
		 // Scales by screen height through scaleNormalText: at 720 pixels high this is 51/64,
		 // about 0.797. The font object is shared, so this scale also applies wherever
		 // menuFontBlack is drawn.
		 windowStyle.titleFont.setScale(scaleNormalText(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
		 windowStyle.stageBackground = new Skin(buttonAtlas).getDrawable("dialogbackground");
	}
	
	public static void loadGameGraphics() {
	}
    
    /**
     * Builds the three chaser animations from a fresh opponents atlas on each call, all at 0.08 s
     * per frame. Because the atlas is new, its regions start unflipped, so repeated calls do not
     * flip frames back.
     */
    public static void loadChasingOpponents(int level) {
    	TextureAtlas opponentsAtlas = new TextureAtlas(Gdx.files.internal("data/opponents.pack"));
    	policeCar = null;
    	madCow = null;
    	wolf = null;
    	TextureRegion[] temp = new TextureRegion[2];
    	for (int i = 0; i < 2; i++) {
    		temp[i] = opponentsAtlas.findRegion("police-" + (i+1));
    		// Mirrors each frame on the x axis only; findRegion returns null for a name it lacks,
    		// which would fail at this call.
    		temp[i].flip(true, false);
    	}
    	policeCar = new Animation(0.08f, temp);
    	
    	TextureRegion[] temp1 = new TextureRegion[3];
    	for (int i = 0; i < 3; i++){
    		temp1[i] = opponentsAtlas.findRegion("cow-" + (i+1));
    		temp1[i].flip(true, false);
    	}
    	madCow = new Animation(0.08f, temp1);
    	
    	TextureRegion[] temp2 = new TextureRegion[2];
    	for (int i = 0; i < 2; i++){
    		temp2[i] = opponentsAtlas.findRegion("wilk-" + (i+1));
    		temp2[i].flip(true, false);
    	}
    	wolf = new Animation(0.08f, temp2);    	
    }
    
    /**
     * Sets the listed fields to null; code reading them afterwards sees null until the matching
     * load method runs again. Fields not listed, such as wolf, doorTexture and breakingDoors, keep
     * their values.
     */
    public static void unloadAll(){
    	
    	backgroundCredits = null;
    	backgroundOptions = null;
    	backgroundMainMenu = null;
    	backgroundLevelPicker = null;
    	backgroundShop = null;
		
		menuFontBlack = null;
		menuFontWhite = null;
		menuFontRed = null;
		gameFontGreen = null;
		gameFontBlack = null;
		gameFontBlue = null;
		gameFontWhite = null;
		
		
		
		windowStyle = null;
		
		
		bottleOnGround = null;
		bottleInAir = null;
		coinAnimation = null;
		
		lampTexture = null;
		windowTexture = null;
		
		trampolineAnimation = null;
		
		cityPlatform = null;
		countryPlatform = null;
		parkPlatform = null;
		
		smallCloud = null;
		bigCloud = null;
		smallStormyCloud = null;
		bigStormyCloud = null;
		lockerCity = null;
		lockerCountry = null;
		lockerPark = null;
		shadow = null;
		backgroundMap = null;
		background = null;
		descriptionCity = null;
		descriptionCountry = null;
		descriptionPark = null;
		regionAtlas = null;
		buttonAtlas = null;
		
		breakingBottle = null;
		breakingWindow = null;
		breakingLathern = null;
		
		policeCar = null;
		madCow = null;
		
		cashTexture = null;
		
		birdTexture = null;
		breakingBird = null;
    }
    
    public static void releaseGame() {
    }
    
    /**
     * Only height is used: it is divided by 14 with integer division, then by 64 as a float. For
     * height 720 that is 51/64 = 0.796875; any height under 14 gives 0.
     */
    public static float scaleNormalText(int width, int height) {
    		return height / 14 / 64.0f;
    }
    
    /**
     * Same pattern with 20: for height 720, 36/64 = 0.5625.
     */
    public static float scaleLittleText(int width, int height) {
    	return height / 20 / 64.0f;
    }
    
    /**
     * Same pattern with 8: for height 720, 90/64 = 1.40625.
     */
    public static float scaleTitleText(int width, int height) {
        	return height / 8 / 64.0f;
    }
    /**
     * Same pattern with 12: for height 720, 60/64 = 0.9375.
     */
    public static float scaleMenuText(int width, int height) {
    	return height / 12 / 64.0f;
    }    
}
