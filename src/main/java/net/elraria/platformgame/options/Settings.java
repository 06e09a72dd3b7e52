/*
 * Keeps options, shop purchases and cash as static fields backed by the elraria_platform_game
 * preferences file, while level progress lives in SaveData. obtainPreferences must run before any
 * other method, because each one uses preferences. getSettings reloads everything and refreshes
 * Labels, and savePreferences writes the options and then calls it.
 */
package net.elraria.platformgame.options;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
	public static Preferences preferences; // accessor to preferences class
	
	public static Language language; // saved language selected
	
	public static boolean playMusic; // do music is played
	public static boolean playEffects; // do sound effects are played
	public static boolean lightsOn;
	
	public static boolean haveBag;
	public static boolean noAdds;
	
	public static final String langENG = "english";
	public static final String langPOL = "polish";
	public static final String langFRA = "france";
	public static final String langDE = "germany";	
	
	/**
	 * CASH stays in memory until saveCash writes it; each purchase subtracts its cost and saves at
	 * once.
	 */
	public static int CASH = 0;
	
	public static final int NOADDS_COST = 20;
	public static final int BAG_COST = 10;
	public static final int UNLOCK_COST = 10;
	
	//load game
	public static SaveData saveData;
	
	//to detect if music was already started
	public static boolean menuMusicPlaying = false;
	
	static{
		//create instance
		saveData = new SaveData();
	}
	
	//pull application preferences instance
	public static void obtainPreferences(){
		preferences = Gdx.app.getPreferences("elraria_platform_game");
	}
	
	//get cash from preferences class
	public static void getCash(){
		CASH = preferences.getInteger("cash", 0);
	}
	
	public static void saveCash(){
		preferences.putInteger("cash", CASH);
		preferences.flush();
	}
	
	//get all settings from preferences class
	public static void getSettings(){
		// A missing key yields english. A string matching none of the four constants leaves
		// language, and with it the Labels text, unchanged.
		String lang = preferences.getString("language", langENG);
		
		// Reloading progress here reapplies SaveData's unlock rules on every settings refresh.
		saveData.loadGame();
		
		if(lang.equals(langENG))
			language = Language.ENGLISH;
		else if(lang.equals(langPOL))
			language = Language.POLISH;
		else if(lang.equals(langFRA))
			language = Language.FRANCE;
		else if(lang.equals(langDE))
			language = Language.GERMANY;
		
		noAdds = preferences.getBoolean("noAdds", false);
		haveBag = preferences.getBoolean("bag", false);
		
		playMusic = preferences.getBoolean("music", true);
		playEffects = preferences.getBoolean("sound", true);
		lightsOn = preferences.getBoolean("lights", true);
		
		//read cash
		getCash();
		
		Labels.reloadStrings(language);
	}
	
	public static void buyBag(){
		// Buys only when cash covers the cost and no bag is owned; for example, CASH 15 becomes 5.
		if(CASH >= BAG_COST && !haveBag){
			haveBag = true;
			CASH -= BAG_COST;
			saveCash();
			preferences.putBoolean("bag", haveBag);
			preferences.flush();
		}
	}
	
	public static void buyNoAdds(){
		if(CASH >= NOADDS_COST && !noAdds){
			noAdds = true;
			CASH -= NOADDS_COST;
			saveCash();
			preferences.putBoolean("noAdds", noAdds);
			preferences.flush();
		}
	}
	
	/**
	 * lang should be one of langENG, langPOL, langFRA or langDE for getSettings to change
	 * language.
	 */
	public static void savePreferences(String lang, boolean music, boolean sounds, boolean lights){
		//change all preferences
		preferences.putString("language", lang);
		preferences.putBoolean("music", music);
		preferences.putBoolean("sound", sounds);
		preferences.putBoolean("lights", lights);
		
		preferences.flush();
		
		//refresh settings
		getSettings();
	}
	
	public static void buyCountryUnlock(){
		// Needs only enough cash. It opens region 1 and its first level, then writes them to the
		// save file through saveGame.
		if(CASH >= UNLOCK_COST){
			saveData.regionsOpened[1] = true;
			saveData.levelsOpened[1][0] = true;
			CASH -= UNLOCK_COST;
			saveCash();
			saveData.saveGame();
			preferences.flush();
		}
	}
	
	public static void buyParkUnlock(){
		if(CASH >= UNLOCK_COST){
			saveData.regionsOpened[2] = true;
			saveData.levelsOpened[2][0] = true;
			CASH -= UNLOCK_COST;
			saveCash();
			saveData.saveGame();
			preferences.flush();
		}
	}
	
	
	
	
	
	
}
