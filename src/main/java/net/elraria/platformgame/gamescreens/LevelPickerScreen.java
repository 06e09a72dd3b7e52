/*
 * Level-selection screen: it lays out a four-by-three grid of toggle buttons for the twelve levels
 * of the region picked earlier, puts a padlock over each locked level, and adds an OK button and a
 * cancel button. show() rebuilds all resources and actors on every visit, and the layout fields it
 * computes are shared by loadButtons and drawLockers. The chosen level lives only in the buttons'
 * checked state. OK turns it into an absolute level number and raises a flag, and render() then
 * shows a loading view with a tip for a few frames before switching to GameScreen. Cancel goes
 * back to the region screen.
 */
package net.elraria.platformgame.gamescreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.options.Labels;
import net.elraria.platformgame.options.Settings;

public class LevelPickerScreen implements Screen {

	// Stage
	private Stage stage;
	
	
	// Main Game Class
	private MainGame game;
	
	// Units Loading
	private int width, height, lvlNum, region;
	
	// Back func
	private Button cancelButton, okButton; 		
	/**
	 * Rebuilt in every loadButtons call from ContentLoader.buttonAtlas; its drawables back all
	 * fourteen button styles.
	 */
	private Skin buttonSkin;
	/**
	 * Grid geometry computed in show() and resize(); loadButtons places actors with it and
	 * drawLockers draws padlocks with the same numbers.
	 */
	private float buttonWidth, buttonHeight, buttonSeparatorWidth, buttonSeparatorHeight;
	/**
	 * Counts up by 0.1 per rendered frame once a level is chosen; at 1 the game screen starts.
	 * show() resets it to 0.
	 */
	private float viewTimer;
	/**
	 * Absolute level number minus one indexes this array; the entry is passed as the third
	 * GameScreen constructor argument.
	 */
	private int[] mapPoints;
	
	// Loading units
	private BitmapFont titleFont, tipsFont;
	private SpriteBatch batch;
	/**
	 * Set by the OK listener and read by render(); while true, render draws the loading view
	 * instead of leaving the picker interactive.
	 */
	private boolean okClickedAndLvlChoosed;
	private String textTip;
	/**
	 * Drawn once per show() in the range 0 to 7 and used only for levels other than 2, 3 and 4.
	 */
	private int randomTip;
	
	//Graphic resources
	private Texture background, darkScreen, locker;
	private TextureAtlas atlas;
	
	/**
	 * Only stores the game reference; stage, batch, buttons and textures are all created in
	 * show(), so show() must run before render() or dispose().
	 */
	public LevelPickerScreen(final MainGame game) {
		this.game = game;
	}
	
	// Level num picked
	private int levelPicked;
	
	@Override
	public void render(float delta) {
		// DRAW START
		Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		batch.begin();	
			// The quad starts at (-10, -10) and is width+10 by height+10, so it runs from 10
			// pixels past the left and bottom edges up to exactly the right and top edges.
			batch.draw(ContentLoader.backgroundLevelPicker, -10f, -10f, (width + 10), (height + 10));
		batch.end();
		
		// Stage actions advance only while picking; once OK is accepted they stop under the
		// loading overlay.
		if(okClickedAndLvlChoosed == false){
			stage.act();
		}		
		
		batch.begin();		
			stage.draw();
		batch.end();
		
		batch.begin();		
			// Drawn after the stage so each padlock lands on top of its locked button.
			drawLockers(batch);
		batch.end();
		
		if(okClickedAndLvlChoosed == true){
			
			// Levels 2, 3 and 4 always get their matching tip; every other level takes the random
			// pick from show().
			switch (lvlNum) {
				case 2: textTip = Labels.tipDoubleJump;
				break;
				case 3: textTip = Labels.tipBreakGlass;
				break;
				case 4: textTip = Labels.tipKillEnemies;
				break;
				default:
					// randomTip is 0 to 7 here, so a roll of 0 takes the default branch and shows
					// tip5, the same text as case 8.
					switch (randomTip) {
						case 1: textTip = Labels.tipDoubleJump;
						break;
						case 2: textTip = Labels.tipBreakGlass;
						break;
						case 3: textTip = Labels.tipKillEnemies;
						break;
						case 4: textTip = Labels.tip1;
						break;
						case 5: textTip = Labels.tip2;
						break;
						case 6: textTip = Labels.tip3;
						break;
						case 7: textTip = Labels.tip4;
						break;
						case 8: textTip = Labels.tip5;
						break;
						default: textTip = Labels.tip5;
						break;
					}
				break;
			}
			
			batch.begin();
				// The loading texture fills the screen and hides the grid. Text sits at width/15
				// from the left; at 800x480 that is x=53 with the title at y=320 and the tip at
				// about y=266.
				batch.draw(ContentLoader.loadingTexture, 0f, 0f, width, height);
				
				titleFont.draw(batch, Labels.textLoading, width/15, height/1.5f);
				tipsFont.draw(batch, textTip, width/15, height/1.8f);
						
			batch.end();
			// These two calls and requestRendering run on every frame of the loading phase, not
			// once.
			game.actionResolver.hide();
			game.actionResolver.showOrLoadInterstital();
			Gdx.graphics.requestRendering();
			
			// Start Loading Level
			viewTimer += 0.1f;
			if(viewTimer >= 1f){			
	
				// lvlNum is absolute (1 to 36). For example, region 2 with button 3 gives lvlNum
				// 15, and mapPoints[14] = 300 is passed.
				game.setScreen(new GameScreen(game, lvlNum, mapPoints[lvlNum -1]));
			}
		}
		// DRAW END
	}

	@Override
	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
		// height is an int, so height / 4 is whole-number division before it becomes a float;
		// buttons are square.
		this.buttonHeight = height / 4;
		this.buttonWidth = buttonHeight;
		// Same formulas as in show(): four columns leave five horizontal gaps, and four
		// button-high rows (three level rows plus the OK/cancel row) leave four vertical gaps.
		this.buttonSeparatorWidth = ((width - (buttonHeight * 4)) / 5);
		this.buttonSeparatorHeight = ((height - (buttonHeight * 4)) / 4);
	}

	@Override
	public void show() {
		// LOAD UNITS START
		this.width = Gdx.graphics.getWidth();
		this.height = Gdx.graphics.getHeight();
		// show() can run on each visit, so the previous texture is released before a new one is
		// loaded.
		if(darkScreen != null) darkScreen.dispose();
		this.darkScreen = new Texture(Gdx.files.internal("graphic/black.png"));
		// At 800x480: buttonHeight = buttonWidth = 120, buttonSeparatorWidth = (800-480)/5 = 64,
		// and buttonSeparatorHeight = (480-480)/4 = 0, so the rows touch vertically; at 482 pixels
		// high the vertical gap becomes 0.5.
		this.buttonHeight = height / 4;
		this.buttonWidth = buttonHeight;
		this.buttonSeparatorWidth = ((width - (buttonHeight * 4)) / 5);
		this.buttonSeparatorHeight = ((height - (buttonHeight * 4)) / 4);
		
		// The stage is built fresh on each show(), so buttons and listeners do not pile up across
		// visits; the earlier stage is disposed here.
		if(stage != null) stage.dispose();
		// Sized in screen pixels, so actor coordinates use the same units as the batch draws in
		// render().
		this.stage  = new Stage(width, height);
		stage.clear();
		// Routes touches to this visit's stage; it has to be set again on each visit because the
		// processor is global.
		Gdx.input.setInputProcessor(stage);
		// On Android the back key is caught by the application instead of being passed to the
		// system.
		Gdx.input.setCatchBackKey(true);
		
		//Region selected
		region = RegionSelectScreen.regionChoosed;
				
		this.titleFont = ContentLoader.menuFontRed;
		// setScale changes the shared font objects held by ContentLoader, so the new scale stays
		// in effect for anything else that draws with them.
		this.titleFont.setScale(ContentLoader.scaleTitleText(width, height));
      //fonts  	
        this.tipsFont = ContentLoader.menuFontBlack;
        this.tipsFont.setScale(ContentLoader.scaleNormalText(width, height));
        
		if(batch != null) batch.dispose();
		this.batch = new SpriteBatch();
		// The order matters: loadButtons needs the new stage and layout fields, and checkTheLast
		// needs the buttons and region; the unchecking clears the grid before the preselection.
		loadGraphics();
		loadButtons();
		uncheckAllButtons();
		preparePoints();
		Gdx.graphics.setContinuousRendering(true);
		// Resetting the flag and timer makes a return visit start in picking mode and not jump
		// straight to loading.
		okClickedAndLvlChoosed = false;
		viewTimer = 0;
		checkTheLast();
		// Math.random() is below 1, so the cast yields 0 to 7.
		randomTip = (int) (Math.random() * 8);
	}	

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// show() releases the earlier visit's ones, so these are the last visit's.
		locker.dispose();
		stage.dispose();
		batch.dispose();
		darkScreen.dispose();
	}
	
	/**
	 * Level styles get only up and checked drawables, so the checked image shows the selection. OK
	 * and cancel get up and down drawables, so they look pressed only while touched.
	 */
	private void loadButtons() {
		// Buttons skin
		ButtonStyle bs1, bs2, bs3, bs4, bs5, bs6, bs7, bs8, bs9, bs10, bs11, bs12, back, ok;
		buttonSkin = new Skin();
		buttonSkin.addRegions(ContentLoader.buttonAtlas);
		bs1 = new ButtonStyle();
		bs2 = new ButtonStyle();
		bs3 = new ButtonStyle();
		bs4 = new ButtonStyle();
		bs5 = new ButtonStyle();
		bs6 = new ButtonStyle();
		bs7 = new ButtonStyle();
		bs8 = new ButtonStyle();
		bs9 = new ButtonStyle();
		bs10 = new ButtonStyle();
		bs11 = new ButtonStyle();
		bs12 = new ButtonStyle();
		back = new ButtonStyle();
		ok = new ButtonStyle();
	
		
		
		// Button Styles
		ok.up = buttonSkin.getDrawable("buttonptaszekNormal");
		ok.down = buttonSkin.getDrawable("buttonptaszekClicked");
		back.up = buttonSkin.getDrawable("buttonxNormal");
		back.down = buttonSkin.getDrawable("buttonxClicked");
		bs1.up = buttonSkin.getDrawable("button1Normal");
		bs1.checked = buttonSkin.getDrawable("button1Clicked");
		bs2.up = buttonSkin.getDrawable("button2Normal");
		bs2.checked = buttonSkin.getDrawable("button2Clicked");
		bs3.up = buttonSkin.getDrawable("button3Normal");
		bs3.checked = buttonSkin.getDrawable("button3Clicked");
		bs4.up = buttonSkin.getDrawable("button4Normal");
		bs4.checked = buttonSkin.getDrawable("button4Clicked");
		bs5.up = buttonSkin.getDrawable("button5Normal");
		bs5.checked = buttonSkin.getDrawable("button5Clicked");
		bs6.up = buttonSkin.getDrawable("button6Normal");
		bs6.checked = buttonSkin.getDrawable("button6Clicked");
		bs7.up = buttonSkin.getDrawable("button7Normal");
		bs7.checked = buttonSkin.getDrawable("button7Clicked");
		bs8.up = buttonSkin.getDrawable("button8Normal");
		bs8.checked = buttonSkin.getDrawable("button8Clicked");
		bs9.up = buttonSkin.getDrawable("button9Normal");
		bs9.checked = buttonSkin.getDrawable("button9Clicked");
		bs10.up = buttonSkin.getDrawable("button10Normal");
		bs10.checked = buttonSkin.getDrawable("button10Clicked");
		bs11.up = buttonSkin.getDrawable("button11Normal");
		bs11.checked = buttonSkin.getDrawable("button11Clicked");
		bs12.up = buttonSkin.getDrawable("button12Normal");
		bs12.checked = buttonSkin.getDrawable("button12Clicked");
		
		// Buttons create
		button1 = new Button(bs1);
		button2 = new Button(bs2);
		button3 = new Button(bs3);
		button4 = new Button(bs4);
		button5 = new Button(bs5);
		button6 = new Button(bs6);
		button7 = new Button(bs7);
		button8 = new Button(bs8);
		button9 = new Button(bs9);
		button10 = new Button(bs10);
		button11 = new Button(bs11);
		button12 = new Button(bs12);
			
	
		// Buttons allocation
		button1.setPosition(buttonSeparatorWidth, (height - buttonSeparatorHeight) - buttonHeight);
		button1.setHeight(buttonHeight);
		button1.setWidth(buttonWidth);
		// touchDown returns true so the stage delivers the matching touchUp to this listener.
		button1.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				// Button's own click handling toggles the checked state before this runs. For an
				// open level, everything is unchecked and this one is checked again, which keeps
				// exactly one selection even when the toggle turned it off.
				if(Settings.saveData.levelsOpened[region-1][0]){
					MainGame.soundManager.playMenuTin();
					uncheckAllButtons();
					button1.setChecked(true);
				}else{
					// For a locked level the toggle is undone, so the selection is only ever an
					// open level.
					button1.setChecked(false);
				}	
			}
		});
		
		button2.setPosition((buttonSeparatorWidth * 2) + buttonWidth, (height - buttonSeparatorHeight) - buttonHeight);
		button2.setHeight(buttonHeight);
		button2.setWidth(buttonWidth);
		button2.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				if(Settings.saveData.levelsOpened[region-1][1]){
					MainGame.soundManager.playMenuTin();
					uncheckAllButtons();
					button2.setChecked(true);
				}else{
					button2.setChecked(false);
				}	
			}
		});
		
		button3.setPosition((buttonSeparatorWidth * 3) + (buttonWidth * 2), (height - buttonSeparatorHeight) - buttonHeight);
		button3.setHeight(buttonHeight);
		button3.setWidth(buttonWidth);
		button3.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				if(Settings.saveData.levelsOpened[region-1][2]){
					MainGame.soundManager.playMenuTin();
					uncheckAllButtons();
					button3.setChecked(true);
				}else{
					button3.setChecked(false);
				}	
			}
		});
		
		button4.setPosition((buttonSeparatorWidth * 4) + (buttonWidth * 3), (height - buttonSeparatorHeight) - buttonHeight);
		button4.setHeight(buttonHeight);
		button4.setWidth(buttonWidth);
		button4.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				if(Settings.saveData.levelsOpened[region-1][3]){
					MainGame.soundManager.playMenuTin();
					uncheckAllButtons();
					button4.setChecked(true);
				}else{
					button4.setChecked(false);
				}	
			}
		});
		
		button5.setPosition(buttonSeparatorWidth, (height - (buttonSeparatorHeight * 2)) - (buttonHeight * 2));
		button5.setHeight(buttonHeight);
		button5.setWidth(buttonWidth);
		button5.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				if(Settings.saveData.levelsOpened[region-1][4]){
					MainGame.soundManager.playMenuTin();
					uncheckAllButtons();
					button5.setChecked(true);
				}else{
					button5.setChecked(false);
				}	
			}
		});
		
		button6.setPosition((buttonSeparatorWidth * 2) + buttonWidth, (height - (buttonSeparatorHeight * 2)) - (buttonHeight * 2));
		button6.setHeight(buttonHeight);
		button6.setWidth(buttonWidth);
		button6.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				if(Settings.saveData.levelsOpened[region-1][5]){
					MainGame.soundManager.playMenuTin();
					uncheckAllButtons();
					button6.setChecked(true);
				}else{
					button6.setChecked(false);
				}	
			}
		});
		
		button7.setPosition((buttonSeparatorWidth * 3) + (buttonWidth * 2), (height - (buttonSeparatorHeight * 2)) - (buttonHeight * 2));
		button7.setHeight(buttonHeight);
		button7.setWidth(buttonWidth);
		button7.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				if(Settings.saveData.levelsOpened[region-1][6]){
					MainGame.soundManager.playMenuTin();
					uncheckAllButtons();
					button7.setChecked(true);
				}else{
					button7.setChecked(false);
				}	
			}
		});
		
		button8.setPosition((buttonSeparatorWidth * 4) + (buttonWidth * 3), (height - (buttonSeparatorHeight * 2)) - (buttonHeight * 2));
		button8.setHeight(buttonHeight);
		button8.setWidth(buttonWidth);
		button8.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				if(Settings.saveData.levelsOpened[region-1][7]){
					MainGame.soundManager.playMenuTin();
					uncheckAllButtons();
					button8.setChecked(true);
				}else{
					button8.setChecked(false);
				}	
			}
		});
		
		button9.setPosition(buttonSeparatorWidth, (height - (buttonSeparatorHeight * 3)) - (buttonHeight * 3));
		button9.setHeight(buttonHeight);
		button9.setWidth(buttonWidth);
		button9.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				if(Settings.saveData.levelsOpened[region-1][8]){
					MainGame.soundManager.playMenuTin();
					uncheckAllButtons();
					button9.setChecked(true);
				}else{
					button9.setChecked(false);
				}	
			}
		});
		
		button10.setPosition((buttonSeparatorWidth * 2) + buttonWidth, (height - (buttonSeparatorHeight * 3)) - (buttonHeight * 3));
		button10.setHeight(buttonHeight);
		button10.setWidth(buttonWidth);
		button10.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				if(Settings.saveData.levelsOpened[region-1][9]){
					MainGame.soundManager.playMenuTin();
					uncheckAllButtons();
					button10.setChecked(true);
				}else{
					button10.setChecked(false);
				}	
			}
		});
		
		button11.setPosition((buttonSeparatorWidth * 3) + (buttonWidth * 2), (height - (buttonSeparatorHeight * 3)) - (buttonHeight * 3));
		button11.setHeight(buttonHeight);
		button11.setWidth(buttonWidth);
		button11.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				if(Settings.saveData.levelsOpened[region-1][10]){
					MainGame.soundManager.playMenuTin();
					uncheckAllButtons();
					button11.setChecked(true);
				}else{
					button11.setChecked(false);
				}		
			}
		});
		
		button12.setPosition((buttonSeparatorWidth * 4) + (buttonWidth * 3), (height - (buttonSeparatorHeight * 3)) - (buttonHeight * 3));
		button12.setHeight(buttonHeight);
		button12.setWidth(buttonWidth);
		button12.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				if(Settings.saveData.levelsOpened[region-1][11]){
					MainGame.soundManager.playMenuTin();
					uncheckAllButtons();
					button12.setChecked(true);
				}else{
					button12.setChecked(false);
				}		
			}
		});
		
		okButton = new Button(ok);
		// OK sits in the bottom row at the first column's x; cancel at width - (buttonHeight +
		// buttonSeparatorWidth) mirrors it on the right edge.
		okButton.setPosition(buttonSeparatorWidth, buttonSeparatorHeight);
		okButton.setHeight(buttonHeight);
		okButton.setWidth(buttonWidth);
		okButton.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				// Nothing happens without a selection. The 1-based button index is shifted by 12
				// per region: region 1 gives 1-12, region 2 gives 13-24, region 3 gives 25-36. Any
				// other region leaves 0.
				if(checkChecked() != -1){	
					int fixedLevelNumber = 0;
					if(region == 1){
						fixedLevelNumber = checkChecked();
					}else if(region == 2){
						fixedLevelNumber = checkChecked() + 12;
					}else if(region == 3){
						fixedLevelNumber = checkChecked() + 24;
					}
					
					lvlNum = fixedLevelNumber;
					MainGame.soundManager.stopMenuMusic();
					MainGame.soundManager.playMenuClick2();
					// render() picks this up on its next frame and starts the loading view.
					okClickedAndLvlChoosed = true;
				}	
			}
		});
		
		cancelButton = new Button(back);
		cancelButton.setPosition(width - (buttonHeight + buttonSeparatorWidth), buttonSeparatorHeight);
		cancelButton.setHeight(buttonHeight);
		cancelButton.setWidth(buttonWidth);
		cancelButton.addListener(new InputListener(){
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				MainGame.soundManager.playMenuClick2();
				uncheckAllButtons();
				// The selection is cleared before leaving; the region screen's show() then takes
				// over input.
				game.setScreen(game.selectRegionScreen);
			}
			
		});
		
	// ADD ACTORS
		stage.addActor(cancelButton);
		stage.addActor(okButton);
		stage.addActor(button1);
		
		stage.addActor(button2);
		stage.addActor(button3);
		stage.addActor(button4);
		stage.addActor(button5);
		stage.addActor(button6);
		stage.addActor(button7);
		stage.addActor(button8);
		stage.addActor(button9);
		stage.addActor(button10);
		stage.addActor(button11);
		stage.addActor(button12);
		
	}
	
	// Buttons
	private Button button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12;
	
	/**
	 * Used by each level listener to keep a single selection, and by show() before checkTheLast
	 * preselects one.
	 */
	private void uncheckAllButtons() {
		button1.setChecked(false);
		button2.setChecked(false);
		button3.setChecked(false);
		button4.setChecked(false);
		button5.setChecked(false);
		button6.setChecked(false);
		button7.setChecked(false);
		button8.setChecked(false);
		button9.setChecked(false);
		button10.setChecked(false);
		button11.setChecked(false);
		button12.setChecked(false);
	}
	
	/**
	 * Each padlock uses the exact position formula of the matching button in loadButtons, so the
	 * two places must change together; buttonWidth by buttonHeight covers the button exactly.
	 */
	private void drawLockers(SpriteBatch batch) {
		
		if(!Settings.saveData.levelsOpened[region-1][0]){
			batch.draw(locker, buttonSeparatorWidth, (height - buttonSeparatorHeight) - buttonHeight, buttonWidth, buttonHeight);
		}
		
		if(!Settings.saveData.levelsOpened[region-1][1]){
			batch.draw(locker, (buttonSeparatorWidth * 2) + buttonWidth, (height - buttonSeparatorHeight) - buttonHeight, buttonWidth, buttonHeight);
		}
		
		if(!Settings.saveData.levelsOpened[region-1][2]){
		batch.draw(locker, (buttonSeparatorWidth * 3) + (buttonWidth * 2), (height - buttonSeparatorHeight) - buttonHeight, buttonWidth, buttonHeight);
		}
		
		if(!Settings.saveData.levelsOpened[region-1][3]){
			batch.draw(locker, (buttonSeparatorWidth * 4) + (buttonWidth * 3), (height - buttonSeparatorHeight) - buttonHeight, buttonWidth, buttonHeight);
		}
		
		if(!Settings.saveData.levelsOpened[region-1][4]){
			batch.draw(locker, buttonSeparatorWidth, (height - (buttonSeparatorHeight * 2)) - (buttonHeight * 2), buttonWidth, buttonHeight);
		}
		
		if(!Settings.saveData.levelsOpened[region-1][5]){
			batch.draw(locker, (buttonSeparatorWidth * 2) + buttonWidth, (height - (buttonSeparatorHeight * 2)) - (buttonHeight * 2), buttonWidth, buttonHeight);
		}
		
		if(!Settings.saveData.levelsOpened[region-1][6]){
			batch.draw(locker, (buttonSeparatorWidth * 3) + (buttonWidth * 2), (height - (buttonSeparatorHeight * 2)) - (buttonHeight * 2), buttonWidth, buttonHeight);
		}
		
		if(!Settings.saveData.levelsOpened[region-1][7]){
			batch.draw(locker, (buttonSeparatorWidth * 4) + (buttonWidth * 3), (height - (buttonSeparatorHeight * 2)) - (buttonHeight * 2), buttonWidth, buttonHeight);
		}
		
		if(!Settings.saveData.levelsOpened[region-1][8]){
			batch.draw(locker, buttonSeparatorWidth, (height - (buttonSeparatorHeight * 3)) - (buttonHeight * 3), buttonWidth, buttonHeight);
		}
		
		if(!Settings.saveData.levelsOpened[region-1][9]){
			batch.draw(locker, (buttonSeparatorWidth * 2) + buttonWidth, (height - (buttonSeparatorHeight * 3)) - (buttonHeight * 3), buttonWidth, buttonHeight);
		}
		
		if(!Settings.saveData.levelsOpened[region-1][10]){
			batch.draw(locker, (buttonSeparatorWidth * 3) + (buttonWidth * 2), (height - (buttonSeparatorHeight * 3)) - (buttonHeight * 3), buttonWidth, buttonHeight);
		}
		
		if(!Settings.saveData.levelsOpened[region-1][11]){
			batch.draw(locker, (buttonSeparatorWidth * 4) + (buttonWidth * 3), (height - (buttonSeparatorHeight * 3)) - (buttonHeight * 3), buttonWidth, buttonHeight);
		}
	}
	
	/**
	 * Counts open levels among indices 1 to 11 and checks the button one past that count. For
	 * example, if levels 1 to 4 are open, indices 1, 2 and 3 count, temp is 3, and button 4 is
	 * preselected. Index 0 is skipped, so a count of 0 selects button 1.
	 */
	private void checkTheLast() {
		int temp = 0;
		for(int i = 1; i < 12; i++){
			if(Settings.saveData.levelsOpened[region-1][i] == true){
				temp++;
			}
		}
		
		switch (temp) {
		case 0: button1.setChecked(true);
			break;
		case 1: button2.setChecked(true);
			break;
		case 2: button3.setChecked(true);
			break;
		case 3: button4.setChecked(true);
			break;
		case 4: button5.setChecked(true);
			break;
		case 5: button6.setChecked(true);
			break;
		case 6: button7.setChecked(true);
			break;
		case 7: button8.setChecked(true);
			break;
		case 8: button9.setChecked(true);
			break;
		case 9: button10.setChecked(true);
			break;
		case 10: button11.setChecked(true);
			break;
		case 11: button12.setChecked(true);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Scans buttons 1 to 12 in order and returns the first checked one's 1-based index, or -1 when
	 * none is checked; the level listeners keep at most one checked.
	 */
	private int checkChecked() {
		int result = -1;
		if(button1.isChecked()){
			result = 1;
		}else if(button2.isChecked()){
			result = 2;
		}else if(button3.isChecked()){
			result = 3;
		}else if(button4.isChecked()){
			result = 4;
		}else if(button5.isChecked()){
			result = 5;
		}else if(button6.isChecked()){
			result = 6;
		}else if(button7.isChecked()){
			result = 7;
		}else if(button8.isChecked()){
			result = 8;
		}else if(button9.isChecked()){
			result = 9;
		}else if(button10.isChecked()){
			result = 10;
		}else if(button11.isChecked()){
			result = 11;
		}else if(button12.isChecked()){
			result = 12;
		}
		
		return result;
	}
	
	/**
	 * Sixty slots are allocated but only indices 0 to 35 are set, twelve per region in level
	 * order; the rest stay 0.
	 */
	private void preparePoints() {
		mapPoints = new int[6 * 10];
	
		// First 12 levels
		// 1 - 12
		mapPoints[0] = 150;
		mapPoints[1] = 100;
		mapPoints[2] = 180;
		mapPoints[3] = 430;
		mapPoints[4] = 400;
		mapPoints[5] = 300;
		mapPoints[6] = 400;
		mapPoints[7] = 350;
		mapPoints[8] = 360;
		mapPoints[9] = 480;
		mapPoints[10] = 400;
		mapPoints[11] = 550;
		
		// Second 12 levels
		// 13 - 24
		mapPoints[12] = 230;
		mapPoints[13] = 390;
		mapPoints[14] = 300;
		mapPoints[15] = 200;
		mapPoints[16] = 370;
		mapPoints[17] = 510;
		mapPoints[18] = 500;
		mapPoints[19] = 450;
		mapPoints[20] = 400;
		mapPoints[21] = 600;
		mapPoints[22] = 350;
		mapPoints[23] = 400;
		
		// Third 12 levels
		// 25 - 36
		mapPoints[24] = 270;
		mapPoints[25] = 350;
		mapPoints[26] = 200;
		mapPoints[27] = 400;
		mapPoints[28] = 320;
		mapPoints[29] = 300;
		mapPoints[30] = 100;
		mapPoints[31] = 300;
		mapPoints[32] = 300;
		mapPoints[33] = 300;
		mapPoints[34] = 100;
		mapPoints[35] = 400;
		
	}
	
	/**
	 * The Texture is owned by this screen and released on the next visit or in dispose().
	 */
	private void loadGraphics() {
		// Called on each show(), so the previous visit's padlock texture is released before the
		// file is loaded again.
		if(locker != null) locker.dispose();
		this.locker = new Texture(Gdx.files.internal("graphic/klodka.png"));
	}
}
