package net.elraria.platformgame.options;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps progress as int flags (0 locked, 1 opened) for 5 regions of 12 levels, stored as whole
 * arrays, each as a JSON string under its own preferences key.
 */
public class PlayerData {
	//regions opened
	public int[] regionsOpened;
	
	//levels in regions are opened and have points
	public int[][] levelsOpened;
	public int[][] levelsPoints;
	
	//map where data will be stored
	public Map<String, int[]> mapData;
	
	//preferences class
	private Preferences preferences;
	private Json json = new Json();
	
	
	
	public PlayerData(){
		preferences = Gdx.app.getPreferences("elraria_platform_game");
		
		// Defaults must exist before loading, because only regions 0 to 2 are read back and rows 3
		// and 4 keep these values.
		resetAll();
		loadData();
		
	}
	
	private void resetAll(){
		levelsOpened = new int[5][12];
		regionsOpened = new int[5];
		regionsOpened[0] = 1;
		regionsOpened[1] = 0;
		regionsOpened[2] = 0;
		regionsOpened[3] = 0;
		regionsOpened[4] = 0;
		levelsPoints = new int[5][12];
		
		for(int i = 0; i < 5; i++){
			for(int j = 0; j < 12; j++){
				levelsOpened[i][j] = 0;
				levelsPoints[i][j] = 0;
			}
		}
		
		levelsOpened[0][0] = 1;
	}
	
	//get data from preferences class
	public void loadData(){
		System.out.println(preferences.get().get("regions"));
	
		mapData = null;
		// Preferences keep only primitive and string values, so the arrays are put in this map
		// and each is written back as a JSON string.
		mapData = new HashMap<String, int[]>();

		if(preferences.contains("regions")){ // data already exists
			regionsOpened = json.fromJson(int[].class, preferences.getString("regions"));
			levelsOpened[0] = json.fromJson(int[].class, preferences.getString("levelsOpened0"));
			levelsOpened[1] = json.fromJson(int[].class, preferences.getString("levelsOpened1"));
			levelsOpened[2] = json.fromJson(int[].class, preferences.getString("levelsOpened2"));
			levelsPoints[0] = json.fromJson(int[].class, preferences.getString("levelsPoints0"));
			levelsPoints[1] = json.fromJson(int[].class, preferences.getString("levelsPoints1"));
			levelsPoints[2] = json.fromJson(int[].class, preferences.getString("levelsPoints2"));
			
			// A nonzero score on level 12 (index 11) of a region opens the next region and its
			// first level.
			if(levelsPoints[0][11] != 0){
				levelsOpened[1][0] = 1;
				regionsOpened[1] = 1;
			}
			if(levelsPoints[1][11] != 0){
				levelsOpened[2][0] = 1;
				regionsOpened[2] = 1;
			}
			if(levelsPoints[2][11] != 0){
				levelsOpened[3][0] = 1;
				regionsOpened[3] = 1;
			}			
			if(levelsPoints[3][11] != 0){
				levelsOpened[4][0] = 1;
				regionsOpened[4] = 1;
			}
			
			// Any nonzero score opens the next level in the same region; j stops at 10 so j+1
			// stays within the 12 levels.
			for(int i = 0; i < 4; i++)
				for(int j = 0; j < 11; j++){
					if(levelsPoints[i][j] != 0)
						levelsOpened[i][j+1] = 1;
				}
			
			savePlayerData();

		}
		else{ // no data yet
			System.out.println("NULL KURWA");
			savePlayerData();
			System.out.println(preferences.get());
		}	
	}
	
	/**
	 * Only regions 0 to 2 are written, so rows 3 and 4 are not kept across restarts by this class.
	 */
	public void savePlayerData(){
		mapData.put("regions", regionsOpened);
		mapData.put("levelsOpened0", levelsOpened[0]);
		mapData.put("levelsOpened1", levelsOpened[1]);
		mapData.put("levelsOpened2", levelsOpened[2]);
		mapData.put("levelsPoints0", levelsPoints[0]);
		mapData.put("levelsPoints1", levelsPoints[1]);
		mapData.put("levelsPoints2", levelsPoints[2]);

		for(Map.Entry<String, int[]> entry : mapData.entrySet())
			preferences.putString(entry.getKey(), json.toJson(entry.getValue()));
		preferences.flush();
	}
	
}
