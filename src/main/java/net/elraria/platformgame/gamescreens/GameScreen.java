/*
 * Runs one playable level inside a libGDX Screen. The constructor only stores the level number and
 * carried-over points. show builds the level through loadLevelWithSettings, and render, resize,
 * pause and resume all delegate to it, so show must run first. Each frame render draws the level
 * and then polls its exit flags to switch to the main menu, region selection or level picker. hide
 * frees the per-show batch, font and game sounds and calls the platform ad hooks. The level is
 * held in a static field, so all instances share one live level at a time.
 */
package net.elraria.platformgame.gamescreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.effects.BigParticleType;
import net.elraria.platformgame.model.level.GameLevel;
import net.elraria.platformgame.model.player.Player;
import net.elraria.platformgame.model.player.PlayerType;
import net.elraria.platformgame.options.Settings;

public class GameScreen implements Screen{
	
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private BitmapFont font;
	/**
	 * Updated in resize. Nothing else in this class reads these fields.
	 */
	private int width, height;
	private MainGame game;
	
	/**
	 * levelNum chooses the level's effects and lighting in loadLevelWithSettings and, on exit,
	 * which picker screen comes next.
	 */
	private int levelNum;
	/**
	 * Passed unchanged to the GameLevel constructor on every load.
	 */
	private int levelPoints;
	
	/**
	 * Static, so creating a second GameScreen and showing it replaces the level seen by every
	 * instance. It stays null until show runs.
	 */
	private static GameLevel level;
	private Player player;
	
	/**
	 * No level is built here, so a new screen can be created cheaply and loaded only when
	 * setScreen calls show.
	 */
	public GameScreen(MainGame game, int levelNum, int levelPoints){
		this.game = game;
		this.levelNum = levelNum;
		this.levelPoints = levelPoints;
		
		
	}
	
	@Override
	public void render(float delta) {
		
		// Clears to opaque black each frame so the level draws over an empty buffer.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		
		
		// The level does its own update and drawing for this delta, independent of the empty batch
		// pass below.
		level.renderLevel(delta);
		
		
		batch.begin();
		batch.end();
		// The flags are checked after the frame is drawn. Both checks run each frame in this
		// order.
		if(level.exit){
			// Level music is stopped before menu music starts, and menu music plays only when
			// Settings.playMusic is on.
			GameLevel.soundManager.stopMusic();
			if(Settings.playMusic) MainGame.soundManager.playMenuMusic();
			// Game.setScreen calls hide on this screen, which frees the batch, font and game
			// sounds.
			game.setScreen(game.mainMenuScreen);
		}
		// For example, a levelNum equal to GameLevel.LEVELS_COUNTRY leads to selectRegionScreen,
		// while any other number leads to pickerScreen.
		if(level.exitToLevelPick){
			GameLevel.soundManager.stopMusic();
			if(Settings.playMusic) MainGame.soundManager.playMenuMusic();
			// the last level of each region returns to region selection
			if(levelNum == GameLevel.LEVELS_CITY || levelNum == GameLevel.LEVELS_COUNTRY || levelNum == GameLevel.LEVELS_FOREST)
				game.setScreen(game.selectRegionScreen);
			else game.setScreen(game.pickerScreen);
		}
	}
	
	@Override
	public void resize(int width, int height) {
		// Game.setScreen calls show before resize, so the level already exists when it is
		// forwarded the new size.
		this.width = width;
		this.height = height;
		level.resize(width, height); 
	}

	@Override
	public void show() {
		// Forces a redraw every frame so the level animates, whatever rendering mode was set
		// before.
		Gdx.graphics.setContinuousRendering(true);
		font = new BitmapFont();
		batch = new SpriteBatch();
		
		// Called after the batch and font exist, so each show builds a fresh level from the
		// current Settings.
		loadLevelWithSettings();
	}

	@Override
	public void hide() {
		// These are the objects created in show. A later show creates new ones, so each show/hide
		// pair owns its own.
		batch.dispose();
		font.dispose();
		// Game sounds are released on every hide, even if the next screen is another level, since
		// the next show reloads them.
		GameLevel.soundManager.disposeAllGame();
		game.actionResolver.show();
		game.actionResolver.showOrLoadInterstital();
	}

	@Override
	public void pause() {
		// pause and resume only flip the static GameLevel.pause flag, which applies to whichever
		// level is currently loaded.
		GameLevel.pause = true;
	}

	@Override
	public void resume() {
		GameLevel.pause = false;
		
	}

	@Override
	public void dispose() {
		// Only the level-wide exitGame is called here. The batch and font are freed in hide
		// instead.
		GameLevel.exitGame();

	}

	/**
	 * Maps level numbers 1 to 36 to a particle effect and a lighting name. All levels use
	 * PlayerType.DRUNKARD, and the light, effect and music switches are read from Settings at load
	 * time, so later changes do not reach the running level.
	 */
	private void loadLevelWithSettings(){
		// Reset first so that a levelNum outside 1 to 36 leaves level null instead of keeping the
		// previous level.
		level = null;
		switch(levelNum){
		case 1:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 2:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 3:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "halfdark_light", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		// Level 4 combines RAIN particles with "halfdark_light". RAIN is used only for levels 4,
		// 11 and 30.
		case 4:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.RAIN, Settings.lightsOn, "halfdark_light", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 5:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 6:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 7:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "halfdark_light", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 8:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "halfdark_light", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 9:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 10:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "halfdark_light", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 11:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.RAIN, Settings.lightsOn, "dark_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 12:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 13:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		// LEAFS particles are used only for levels 14, 20, 27, 28 and 36.
		case 14:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.LEAFS, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 15:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 16:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 17:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "halfdark_light", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 18:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "dark_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 19:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 20:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.LEAFS, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 21:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 22:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 23:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "halfdark_light", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 24:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "dark_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 25:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 26:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "dark_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		// Level 27 is the only one using "sunrise_ambient".
		case 27:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.LEAFS, Settings.lightsOn, "sunrise_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 28:	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.LEAFS, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 29:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "halfdark_light", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		// Level 30 pairs rain with "dark_ambient", as level 11 does.
		case 30:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.RAIN, Settings.lightsOn, "dark_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 31:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 32:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "halfdark_light", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 33:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "halfdark_light", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 34:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "dark_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 35:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.NONE, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		case 36:  	level = new GameLevel(levelNum, PlayerType.DRUNKARD, BigParticleType.LEAFS, Settings.lightsOn, "normal_ambient", Settings.playEffects, Settings.playMusic, this.levelPoints, game);break;
		}
		
	}
}
