/*
 * Game entry point: holds one instance of each menu screen, shares Settings and a SoundManager
 * through static fields, and passes platform actions through the ActionResolver given to its
 * constructor. create runs once at startup in a fixed order: settings first, then the screens,
 * localized labels, an optional interstitial, menu sound, and finally the splash screen. dispose
 * frees the menu and game sounds and then calls ContentLoader's release and unload methods.
 */
package net.elraria.platformgame;

import com.badlogic.gdx.Game;

import net.elraria.platformgame.effects.SoundManager;
import net.elraria.platformgame.gamescreens.CreditsScreen;
import net.elraria.platformgame.gamescreens.LevelPickerScreen;
import net.elraria.platformgame.gamescreens.MainMenuScreen;
import net.elraria.platformgame.gamescreens.OptionsScreen;
import net.elraria.platformgame.gamescreens.RegionSelectScreen;
import net.elraria.platformgame.gamescreens.ShopScreen;
import net.elraria.platformgame.gamescreens.SplashScreen;
import net.elraria.platformgame.model.level.GameLevel;
import net.elraria.platformgame.options.Labels;
import net.elraria.platformgame.options.Settings;

public class MainGame extends Game {
	
	public static Settings settings;
	
	
	public static SoundManager soundManager;
	
	public SplashScreen splashScreen;
	public ShopScreen shopScreen;
	public LevelPickerScreen pickerScreen;
	public CreditsScreen creditsScreen;
	public MainMenuScreen mainMenuScreen;
	public RegionSelectScreen selectRegionScreen;
	public OptionsScreen optionsScreen;

    public ActionResolver actionResolver;

	
	public MainGame(ActionResolver actionResolver){
        this.actionResolver = actionResolver;
    }

	
	@Override
	public void create() {
				
		// Settings are prepared before anything else because the steps below read
		// Settings.language, noAdds, playMusic and playEffects.
		Settings.obtainPreferences();
		Settings.getSettings();
				
		shopScreen = new ShopScreen(this);
		pickerScreen = new LevelPickerScreen(this);
		creditsScreen = new CreditsScreen(this);
		mainMenuScreen = new MainMenuScreen(this);
		optionsScreen = new OptionsScreen(this);
		splashScreen = new SplashScreen(this);
		selectRegionScreen = new RegionSelectScreen(this);
		
		Labels.reloadStrings(Settings.language);
        // The interstitial is requested only when Settings.noAdds is false.
        if (!Settings.noAdds)
            actionResolver.showOrLoadInterstital();
		
		soundManager = new SoundManager(0, Settings.playMusic, Settings.playEffects);
		soundManager.initMenuSounds();
		soundManager.playMenuMusic();
		
		this.setScreen(splashScreen);
	}

	@Override
	public void dispose() {
		
		soundManager.disposeAllMenu();
		// Game sounds belong to a separate static SoundManager on GameLevel, so they are freed
		// through that field and not through this class's own soundManager.
		GameLevel.soundManager.disposeAllGame();
		ContentLoader.releaseGame();
		ContentLoader.unloadAll();
	}
}
