/*
 * Runs a region-picking map screen where the player points at areas of a drawn map to select the
 * city, country or park region, hear its ambient loop, read its score and rank, and then either
 * proceed or buy access. Each render pass first swaps the region overlays to match the flags set
 * in the previous pass, then repositions the buttons, then draws. It ends by sampling a hidden
 * colour-coded copy of the map under the pointer, which sets the selection flags and regionChoosed
 * for the next pass. show() builds the batch, stages, skin and pixmap that hide() disposes, so
 * show must run before render.
 */
package net.elraria.platformgame.gamescreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.options.Labels;
import net.elraria.platformgame.options.Settings;

public class RegionSelectScreen implements Screen{
	
	public RegionSelectScreen(MainGame game){
		this.game = game;
	}
	
	private MainGame game;
	private SpriteBatch batch;
	private BitmapFont fontTitle,fontText;
	private Stage stage, buttonStage;
	private Skin buttonSkin;
	private Button backButton, okButton;
	/**
	 * The three region overlays are replaced every frame by manageMapStates; the two unknow
	 * regions stay as loaded.
	 */
	private TextureRegion cityRegion, parkRegion, countryRegion, unknow1, unknow2;
	/**
	 * Pixmap read from the colour-coded map image, used only to look up which region lies under
	 * the pointer; it is released in hide().
	 */
	private Pixmap coloredMap;
	private TextButton unlockButton;
	private boolean cityActive, parkActive, countryActive;
	private int width,height;
	private int buttonHeight, buttonWidth;
	/**
	 * heightAspect is the side length in pixels at which the square map is drawn, derived from the
	 * screen height and the source map's proportions.
	 */
	private float widthAspect,heightAspect;
	/**
	 * Read each frame by hideButtonOk to decide whether the OK or the unlock button sits in the
	 * shared button slot.
	 */
	public static boolean showButtonOk = false;
	private int mapWidth, mapHeight;
	/**
	 * 0 means nothing selected, 1 city, 2 country, 3 park; the same numbers index regionsOpened
	 * and levelsPoints after subtracting one.
	 */
	public static int regionChoosed = 0;

	// Sounds
	private int soundHelper, currentSound;
	private float stateTime=0;

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stateTime += delta;
		// Uses flags set by checkPixelColor at the end of the previous frame, so overlay
		// highlighting lags the pointer by one frame.
		manageMapStates();
		hideButtonOk();
	    
        stage.act();

        batch.begin();
        // Background and Map
        batch.draw(ContentLoader.background,0,0,width,height);
        batch.draw(ContentLoader.backgroundMap, 0, 0, mapWidth, mapHeight);
        batch.draw(ContentLoader.shadow, 0, 0, mapWidth, mapHeight);
        // Region overlays
        batch.draw(cityRegion, 0, 0, mapWidth, mapHeight);
        batch.draw(parkRegion, 0, 0, mapWidth, mapHeight);
        batch.draw(countryRegion, 0, 0, mapWidth, mapHeight);
        // Unknown regions
        batch.draw(unknow1, 0, 0, mapWidth, mapHeight);
        batch.draw(unknow2, 0, 0, mapWidth, mapHeight);
        
        drawDesc(batch);
        drawLockers(batch);

        batch.end();
    
        batch.begin();
        stage.draw();
        batch.end();
	    
        // Runs after drawing, so the selection it makes only shows up on the next frame.
        checkPixelColor();
	}

	@Override
	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
		buttonHeight = height/6;
		buttonWidth = buttonHeight;
		
		// resize can arrive before show has loaded the pixmap, and calcAspects divides by its
		// size.
		if(coloredMap != null)
			calcAspects();
	}

	@Override
	public void show() {
		// Starts each visit with nothing selected, so neither the OK nor the unlock button is
		// placed until the pointer hits a region.
		regionChoosed = 0;
		
		width = Gdx.graphics.getWidth();
		height = Gdx.graphics.getHeight();
		
		soundHelper = 0;
		currentSound = 0;

		fontTitle = ContentLoader.menuFontBlack;
		fontTitle.setScale(ContentLoader.scaleTitleText(width, height));
		fontText = ContentLoader.menuFontBlack;
		fontText.setScale(ContentLoader.scaleNormalText(width, height));

		cityActive = false;
		parkActive = false;
		countryActive = false;
		showButtonOk = false;
		
		buttonHeight = height/6;
		buttonWidth = buttonHeight;
		batch = new SpriteBatch();
        // Only this stage receives input and holds the buttons and unlock dialogs.
        stage = new Stage(width, height);
        stage.clear();
        
    	buttonStage = new Stage(width, height);
        buttonStage.clear();
        
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
		
        loadGraphics();
        calcAspects();
       
  		buttonSkin = new Skin();
  		buttonSkin.addRegions(ContentLoader.buttonAtlas);
  			
  		// BACK
  		Button.ButtonStyle styleBack = new Button.ButtonStyle();
  		styleBack.up = buttonSkin.getDrawable("buttonbackNormal");
  		styleBack.down = buttonSkin.getDrawable("buttonbackClicked");
  		backButton = new Button(styleBack);
  			
  		// Placed four button widths from the right edge, one width to the right of the OK/unlock
  		// slot at five widths.
  		backButton.setPosition(width-buttonWidth*4, buttonHeight/3);
  		backButton.setHeight(buttonHeight+buttonHeight/3);
  		backButton.setWidth(buttonWidth);
  		
  		backButton.addListener(new InputListener(){

			@Override
  			public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
  				// Returning true claims the touch so scene2d also delivers the matching touchUp.
  				return true;
  			}

  			@Override
  			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
  	        	stopAmbientSounds();
  	        	
  	        	regionChoosed = 0;
  				MainGame.soundManager.playMenuClick2();
  				game.setScreen(game.mainMenuScreen);
  			}
  		});
  		
  		// OKAY
  		Button.ButtonStyle styleOK = new Button.ButtonStyle();
  		styleOK.up = buttonSkin.getDrawable("buttonptaszekNormal");
  		styleOK.down = buttonSkin.getDrawable("buttonptaszekClicked");
  		okButton = new Button(styleOK);
  			
  		okButton.setPosition(width-buttonWidth*5, buttonHeight/3);
  		okButton.setHeight(buttonHeight);
  		okButton.setWidth(buttonWidth);
  		
  		okButton.addListener(new InputListener(){

			@Override
  			public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
  				return true;
  			}

  			@Override
  			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
  				stopAmbientSounds();
  				MainGame.soundManager.playMenuClick2();
  				game.setScreen(game.pickerScreen);
  			}
  		});
  		
		// LOCK
  		TextButton.TextButtonStyle unlockButtonStyle = new TextButton.TextButtonStyle();
  		unlockButtonStyle.up = buttonSkin.getDrawable("klodka-otwarta");
  		unlockButtonStyle.down = buttonSkin.getDrawable("klodka-otwarta");
  		unlockButtonStyle.font = fontTitle;
  			 
  		unlockButton = new TextButton("", unlockButtonStyle);
  		// Parked off-screen; hideButtonOk moves it into the slot only for a selected region that
  		// is still locked.
  		unlockButton.setPosition(-500, -500);
  		unlockButton.setHeight(buttonHeight);
  		unlockButton.setWidth(buttonWidth);
  		
  		unlockButton.addListener(new InputListener(){
  			
			@Override
  			public boolean touchDown(InputEvent event, float x, float y, int pointer,int button) {
  				return true;
  			}

  			@Override
  			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {	
  				// With enough cash a confirmation dialog opens for country or park; a selected
  				// city has no unlock dialog, and too little cash only plays the fail sound.
  				if(Settings.CASH >= Settings.UNLOCK_COST){
  		
  					if(regionChoosed == 2){
  						new GameDialog(Labels.textUnlockArea, ContentLoader.windowStyle, GameDialog.UNLOCK_COUNTRY, game).show(stage);				
  				
  					}else if(regionChoosed == 3){
  						new GameDialog(Labels.textUnlockArea, ContentLoader.windowStyle, GameDialog.UNLOCK_PARK, game).show(stage);				
  			
  					}
  										
  				}else{
  					MainGame.soundManager.playFailClick();
  				}
  			}
  		});
		 			 
  		stage.addActor(unlockButton);
  		stage.addActor(okButton);
  		stage.addActor(backButton);
		
	}
		
	// Reads the color of the color-coded map under the pointer to find the hovered region
	private void checkPixelColor(){
		int x = Gdx.input.getX();
		int y = Gdx.input.getY();
		// Ratio of the drawn map side to the source map width; the pointer coordinates are divided
		// by it to find the source pixel, for a smaller or a larger map alike.
		float prop = heightAspect/coloredMap.getWidth();

		// The offset adds x*(1/prop-1), so x+additionX equals x/prop. Example: source map 1000x500
		// and screen height 480 give heightAspect 960 and prop 0.96; pointer x 480 gives offset 20
		// and samples source column 500.
		int additionX = (int) (x*(1/prop-1));
		int additionY = (int) (y*(1/prop-1));

		int region = coloredMap.getPixel(x+additionX, y+additionY);

		// CITY
		if(region == -16776961){
			cityActive = true;
			parkActive = false;
			countryActive = false;
			soundHelper = 1;
			regionChoosed = 1;
			// Whether OK is offered depends on the region's saved open flag; otherwise
			// hideButtonOk shows the unlock button instead.
			if( Settings.saveData.regionsOpened[0] )
				showButtonOk = true;
			else
				showButtonOk = false;
		
		// COUNTRY
		}else if(region == -10092289){
			cityActive = false;
			parkActive = false;
			countryActive = true;
			soundHelper = 2;
			regionChoosed = 2;	
			if( Settings.saveData.regionsOpened[1] )
				showButtonOk = true;
			else
				showButtonOk = false;
			
		// PARK
		}else if(region == 16777215){
			cityActive = false;
			parkActive = true;
			countryActive = false;
			soundHelper = 3;
			regionChoosed = 3;
			if( Settings.saveData.regionsOpened[2] )
				showButtonOk = true;
			else
				showButtonOk = false;
			
		}

		if(currentSound != soundHelper){
			currentSound = soundHelper;
			// All three loops are stopped before the new one starts, so at most one ambient loop
			// plays after a change.
			stopAmbientSounds();
			if(currentSound == 1)
				MainGame.soundManager.playCityAmbient();
			else if(currentSound == 2)
				MainGame.soundManager.playCountryAmbient();
			else if(currentSound == 3)
				MainGame.soundManager.playParkAmbient();
			
		}
		
		// Continuous rendering is switched off but one more frame is requested; since every render
		// ends here, frames keep coming one request at a time.
		Gdx.graphics.setContinuousRendering(false);
		Gdx.graphics.requestRendering();
	}
	
	@Override
	public void hide() {
		// show() builds these again on the next visit.
		batch.dispose();
		stage.dispose();
		buttonStage.dispose();
		buttonSkin.dispose();
		coloredMap.dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		// Clears the selection after the app returns; the flags and buttons are refreshed once the
		// pointer is sampled again.
		regionChoosed = 0;
		
	}

	@Override
	public void dispose() {
		
	}
	
	
	private void loadGraphics(){
		
        // Load some textures
        cityRegion = ContentLoader.regionAtlas.findRegion("map-cityOff-1");
        parkRegion = ContentLoader.regionAtlas.findRegion("map-parkOff-1");
        countryRegion = ContentLoader.regionAtlas.findRegion("map-villageOff-2");
        unknow1 = ContentLoader.regionAtlas.findRegion("map-dontknow-1");
        unknow2 = ContentLoader.regionAtlas.findRegion("map-dontknow-2");
        
        // The texture is created only to reach its pixel data; it is not drawn.
        Texture tempMap = new Texture(Gdx.files.internal("data/mapmenu/map-kol.png"));
        
        // The first consumed pixmap is released; a second prepare and consume supplies the pixmap
        // kept for colour lookup, after which the texture is released too.
        tempMap.getTextureData().prepare();
        tempMap.getTextureData().consumePixmap().dispose();

        tempMap.getTextureData().prepare();
        coloredMap = tempMap.getTextureData().consumePixmap();
        tempMap.dispose();
 
	}
	
	/**
	 * Both buttons share the slot five button widths from the right, and the unused one is moved
	 * to -500,-500 off-screen.
	 */
	private void hideButtonOk(){       
	    if(showButtonOk){
	        okButton.setPosition(width-buttonWidth*5, buttonHeight/3);
			unlockButton.setPosition(-500, -500);
	    }
	       
	    else{
	    	// With no region selected neither button is placed, and the unlock button stays
	    	// wherever it last was.
	    	if(regionChoosed != 0)
	    		unlockButton.setPosition(width-buttonWidth*5, buttonHeight/3);
	        okButton.setPosition(-500, -500);
	    }
		
	}
	
	private void calcAspects(){
		// Scales the source width by screen height over source height. Example: 1000x500 source on
		// a 480-high screen gives 960.
		heightAspect = (float)height/coloredMap.getHeight()*coloredMap.getWidth();
		
		// Width and height both take the same value, so the map and its overlays are drawn as a
		// square anchored at the bottom-left corner.
		mapWidth = (int) heightAspect;
		mapHeight = (int) heightAspect;

	}

	/**
	 * Picks the highlighted or dimmed overlay for each region from the flags; at most one flag is
	 * true because checkPixelColor sets them together.
	 */
	private void manageMapStates() {
		if(cityActive)
			cityRegion = ContentLoader.regionAtlas.findRegion("map-city");
		else if(!cityActive)
			cityRegion = ContentLoader.regionAtlas.findRegion("map-cityOff-1");
		
		if(parkActive)
			parkRegion = ContentLoader.regionAtlas.findRegion("map-park");
		else if(!parkActive)
			parkRegion = ContentLoader.regionAtlas.findRegion("map-parkOff-1");

		if(countryActive)
			countryRegion = ContentLoader.regionAtlas.findRegion("map-village");
		else if(!countryActive)
			countryRegion= ContentLoader.regionAtlas.findRegion("map-villageOff-2");
		
	}

	private void stopAmbientSounds(){
		MainGame.soundManager.stopCityAmbient();
		MainGame.soundManager.stopParkAmbient();
		MainGame.soundManager.stopCountryAmbient();		
	}
	
	/**
	 * A locker image covers each region whose saved open flag is false; indices 0, 1, 2 are city,
	 * country, park.
	 */
	private void drawLockers(SpriteBatch batch){
		
		if(!Settings.saveData.regionsOpened[0])
			batch.draw(ContentLoader.lockerCity, 0, 0, mapWidth, mapHeight);	
		
		if(!Settings.saveData.regionsOpened[1])
			batch.draw(ContentLoader.lockerCountry, 0, 0, mapWidth, mapHeight);	
		
		if(!Settings.saveData.regionsOpened[2])
			batch.draw(ContentLoader.lockerPark, 0, 0, mapWidth, mapHeight);
		
	}
	
	private void drawDesc(SpriteBatch batch){
		// The description panel is a map-sized image placed flush with the right screen edge, with
		// title and text laid out at fixed fractions of the map size.
		if(regionChoosed == 1){
			batch.draw(ContentLoader.descriptionCity, width-mapWidth, 0, mapWidth, mapHeight);		
			fontTitle.draw(batch, Labels.textCity, width-mapWidth/1.5f, mapHeight-(mapHeight/6));
			fontText.draw(batch, Labels.regionYourPoints+calcRegionPoints(regionChoosed)+"/"+calcTotalRegionPoints(regionChoosed), width-mapWidth/1.3f, mapHeight-(mapHeight/3.5f));
			fontText.draw(batch, Labels.regionRank+rankOnRegion(calcRegionPoints(regionChoosed), calcTotalRegionPoints(regionChoosed)), width-mapWidth/1.3f, mapHeight-(mapHeight/2.5f));
			
		}else if(regionChoosed == 2){
			batch.draw(ContentLoader.descriptionCountry, width-mapWidth, 0, mapWidth, mapHeight);		
			fontTitle.draw(batch, Labels.textCountry, width-mapWidth/1.5f, mapHeight-(mapHeight/6));
			
			// Locked regions show a blocked message instead of points and rank; the city branch
			// always shows points.
			if(Settings.saveData.regionsOpened[1]){
				fontText.draw(batch, Labels.regionYourPoints+calcRegionPoints(regionChoosed)+"/"+calcTotalRegionPoints(regionChoosed), width-mapWidth/1.3f, mapHeight-(mapHeight/3.5f));
				fontText.draw(batch, Labels.regionRank+rankOnRegion(calcRegionPoints(regionChoosed), calcTotalRegionPoints(regionChoosed)), width-mapWidth/1.3f, mapHeight-(mapHeight/2.5f));
			}else
				fontText.draw(batch, Labels.regionCountryBlocked, width-mapWidth/1.15f, mapHeight-(mapHeight/2.5f));
					
		}else if(regionChoosed == 3){
			batch.draw(ContentLoader.descriptionPark, width-mapWidth, 0, mapWidth, mapHeight);		
			fontTitle.draw(batch, Labels.textPark, width-mapWidth/1.5f, mapHeight-(mapHeight/6));
			
			if(Settings.saveData.regionsOpened[2]){
				fontText.draw(batch, Labels.regionYourPoints+calcRegionPoints(regionChoosed)+"/"+calcTotalRegionPoints(regionChoosed), width-mapWidth/1.3f, mapHeight-(mapHeight/3.5f));
				fontText.draw(batch, Labels.regionRank+rankOnRegion(calcRegionPoints(regionChoosed), calcTotalRegionPoints(regionChoosed)), width-mapWidth/1.3f, mapHeight-(mapHeight/2.5f));	
			}else
				fontText.draw(batch, Labels.regionParkBlocked, width-mapWidth/1.15f, mapHeight-(mapHeight/2.5f));

		}
		}
	
	/**
	 * Compares the points with fixed fractions of the total. Example: total 4100 gives rank4 at
	 * exactly 4100, rank3 from 2460, rank2 from 1230 and rank1 below that.
	 */
	private String rankOnRegion(int pointsOnRegion, int total){
		String s = "";
			if(pointsOnRegion == total)
				s = Labels.rank4;
			else if(pointsOnRegion >= total*0.6f)
				s = Labels.rank3;
			else if(pointsOnRegion >= total*0.3f)
				s = Labels.rank2;
			else if(pointsOnRegion < total*0.3f)
				s = Labels.rank1;
		return s;
	}
	
	private int calcRegionPoints(int region){
		int points = 0;
		// Sums the first twelve level scores of row region-1, so region must be 1 to 3 here;
		// drawDesc only calls it in those cases.
		for(int i=0;i<12;i++){
			points += Settings.saveData.levelsPoints[region-1][i];
		}
		return points;	
	}
	
	private int calcTotalRegionPoints(int region){
		int points = 0;
		// The totals are fixed per selected region and read from regionChoosed; any other value
		// returns 0.
		if(regionChoosed == 1){
			points = 4100;
		}else if(regionChoosed == 2){
			points = 4600;
		}else if(regionChoosed == 3){
			points = 3340;
		}
		
		return points;
	}

}
