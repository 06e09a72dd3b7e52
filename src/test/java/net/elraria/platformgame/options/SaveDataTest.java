/*
 * Writes save data through the preferences store and reads it back into new objects. The stored
 * keys number levels across regions from 1: levelspoints15 is index 14, that is region index 14 /
 * 12 = 1 and level index 14 % 12 = 2, and levelspoints48 is region index 3, level index 11.
 * Teardown zeroes those keys, closes the unlocks the load wrote back, flushes, and reloads
 * Settings.saveData so the running game agrees with the store again.
 */
package net.elraria.platformgame.options;

import static net.elraria.platformgame.GameHarness.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import net.elraria.platformgame.GameHarness;

public class SaveDataTest {

	private Preferences store;

	@After
	public void restore() throws Exception {
		run(() -> {
			store.putInteger("levelspoints15", 0);
			store.putInteger("levelspoints48", 0);
			store.putBoolean("levelsopened16", false);
			store.putBoolean("regionsopened5", false);
			store.putBoolean("levelsopened49", false);
			store.flush();
			Settings.saveData.loadGame();
		});
	}

	@Test
	public void playerDataKeepsItsArraysForTheNextStart() throws Exception {
		GameHarness.start();
		store = Gdx.app.getPreferences("elraria_platform_game_save");
		run(() -> {
			// The points are saved from one PlayerData and read by a second one built on the
			// game's thread, so the value must come from the store.
			PlayerData data = new PlayerData();
			data.levelsPoints[0][0] = 30;
			data.savePlayerData();
		});
		// levelsOpened holds ints here, so an open level reads as 1, unlike the booleans of
		// SaveData.
		PlayerData next = GameHarness.onGl(() -> new PlayerData());
		assertEquals(30, next.levelsPoints[0][0]);
		assertEquals(1, next.levelsOpened[0][1]);
	}

	@Test
	public void savedPointsOpenTheNextLevelAndTheLastLevelTheNextRegion() throws Exception {
		GameHarness.start();
		SaveData save = Settings.saveData;
		run(() -> {
			store = Gdx.app.getPreferences("elraria_platform_game_save");
			store.putInteger("levelspoints15", 40); // region 2, level 3
			store.putInteger("levelspoints48", 10); // region 4, level 12
			store.flush();
			// loadGame reads the points and derives the unlocks: points on region 2, level 3 open
			// level 4 only, and points on region 4's last level open region 5 and its first level.
			save.loadGame();
		});
		assertEquals(40, save.levelsPoints[1][2]);
		assertTrue(save.levelsOpened[1][3]);
		assertFalse(save.levelsOpened[1][4]);
		assertEquals(10, save.levelsPoints[3][11]);
		assertTrue(save.regionsOpened[4]);
		assertTrue(save.levelsOpened[4][0]);
		assertFalse(save.levelsOpened[4][1]);
		// the unlocks are written back under the same numbering
		assertTrue(store.getBoolean("levelsopened16"));
		assertTrue(store.getBoolean("regionsopened5"));
	}
}
