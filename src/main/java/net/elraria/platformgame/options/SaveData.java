/*
 * Tracks which of 5 regions and 60 levels are open, plus the points scored on each level, with one
 * preferences key per value in its own file. The constructor allocates defaults, then loadGame
 * overwrites them from storage and applies unlock rules. It calls saveGame whenever a rule opens
 * something. Settings creates one instance in its static block.
 */
package net.elraria.platformgame.options;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

//this is to manage level progress data
public class SaveData {
	//tables for levels and regions data
	public boolean[][] levelsOpened;
	public boolean[] regionsOpened;
	public int[][] levelsPoints;
	
	//preferences class
	private Preferences preferences;
	
	//preferences names
	public static final String PREFERENCE_REGIONS_OPENED_NAMES = "regionsopened";
	public static final String PREFERENCE_LEVELS_OPENED = "levelsopened";
	public static final String PREFERENCE_LEVELS_POINTS_NAME = "levelspoints";
	
	//constructors
	public SaveData(){
		//initialize preferences class
		preferences = Gdx.app.getPreferences("elraria_platform_game_save");
		
		// prepareArrays must run first, because loadGame writes into the arrays it allocates.
		prepareArrays();
		loadGame();
	}
	
	
	private void prepareArrays(){
		levelsOpened = new boolean[5][12];
		regionsOpened = new boolean[5];
		regionsOpened[0] = true;
		regionsOpened[1] = false;
		regionsOpened[2] = false;
		regionsOpened[3] = false;
		regionsOpened[4] = false;
		levelsPoints = new int[5][12];
		
		for(int i = 0; i < 5; i++){
			for(int j = 0; j < 12; j++){
				levelsOpened[i][j] = false;
				levelsPoints[i][j] = 0;
			}
		}
		
		levelsOpened[0][0] = true;
	}
	
	//load level progress from preferences
	public void loadGame(){
		// The key suffix for level j of region i is j+1+12*i, which runs from 1 to 60. For
		// example, region 1, level 0 uses levelsopened13. Missing keys fall back to region 0 and
		// its level 0 being open.
		for(int i = 0; i < 5; i++){
			if(i == 0)
				regionsOpened[i] = preferences.getBoolean(PREFERENCE_REGIONS_OPENED_NAMES+Integer.toString(i+1), true);
			else
				regionsOpened[i] = preferences.getBoolean(PREFERENCE_REGIONS_OPENED_NAMES+Integer.toString(i+1), false);

			for(int j = 0; j < 12; j++){
				if(i == 0 & j == 0){
					levelsOpened[i][j] = preferences.getBoolean(PREFERENCE_LEVELS_OPENED+Integer.toString((j+1)+(12*i)), true);
					levelsPoints[i][j] = preferences.getInteger(PREFERENCE_LEVELS_POINTS_NAME+Integer.toString((j+1)+(12*i)), 0);

				}
				else{
					levelsOpened[i][j] = preferences.getBoolean(PREFERENCE_LEVELS_OPENED+Integer.toString((j+1)+(12*i)), false);
					levelsPoints[i][j] = preferences.getInteger(PREFERENCE_LEVELS_POINTS_NAME+Integer.toString((j+1)+(12*i)), 0);
				}
			}
		}
		
		//fix unlock values
		if(levelsPoints[0][11] != 0){
			// A nonzero score on a region's last level (index 11) opens the next region and that
			// region's first level. Region 4 has no next region.
			levelsOpened[1][0] = true;
			regionsOpened[1] = true;
			saveGame();
		}
		if(levelsPoints[1][11] != 0){
			levelsOpened[2][0] = true;
			regionsOpened[2] = true;
			saveGame();
		}
		if(levelsPoints[2][11] != 0){
			levelsOpened[3][0] = true;
			regionsOpened[3] = true;
			saveGame();
		}			
		if(levelsPoints[3][11] != 0){
			levelsOpened[4][0] = true;
			regionsOpened[4] = true;
			saveGame();
		}
		
		// Points on level j open level j+1 in the same region; for example, points at [2][4] open
		// [2][5]. j stops at 10, so the index stays within 12.
		for(int i = 0; i < 5; i++)
			for(int j = 0; j < 11; j++){
				if(levelsPoints[i][j] != 0){
					levelsOpened[i][j+1] = true;
					saveGame();
				}
			}
		
		//regions 1-3 and their first levels are always unlocked in memory
		regionsOpened[1] = true;
		regionsOpened[2] = true;
		regionsOpened[3] = true;
		levelsOpened[1][0] = true;
		levelsOpened[2][0] = true;
		levelsOpened[3][0] = true;
	}
	
	/**
	 * Uses the same key numbering as loadGame. The forced unlocks at the end of loadGame reach
	 * storage only when this runs later.
	 */
	public void saveGame(){
		for(int i = 0; i < 5; i++){
			preferences.putBoolean(PREFERENCE_REGIONS_OPENED_NAMES+Integer.toString(i+1), regionsOpened[i]);
			preferences.flush();
			for(int j = 0; j < 12; j++){
				preferences.putBoolean(PREFERENCE_LEVELS_OPENED+Integer.toString((j+1)+(12*i)), levelsOpened[i][j]); 
				preferences.putInteger(PREFERENCE_LEVELS_POINTS_NAME+Integer.toString((j+1)+(12*i)), levelsPoints[i][j]);
				preferences.flush();
			}
		}
		preferences.flush();
	}
}
