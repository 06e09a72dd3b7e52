/*
 * Finishes levels with a set score and checks where the score is kept, what it unlocks and which
 * screen the result panel's OK leads to. Teardown zeroes the points of all 3 x 12 levels, leaves
 * only each region's first level open and saves, so each test starts from the same progress.
 */
package net.elraria.platformgame.model.level;

import static net.elraria.platformgame.GameHarness.frames;
import static net.elraria.platformgame.GameHarness.run;
import static net.elraria.platformgame.GameHarness.tap;
import static net.elraria.platformgame.model.level.LevelPlay.placePlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.elraria.platformgame.GameHarness;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.options.SaveData;
import net.elraria.platformgame.options.Settings;

public class FinishTest {

	private MainGame game;
	private SaveData save;

	@Before
	public void start() throws Exception {
		game = GameHarness.start();
		save = Settings.saveData;
	}

	@After
	public void restore() throws Exception {
		run(() -> {
			for (int region = 0; region < 3; region++)
				for (int level = 0; level < 12; level++) {
					save.levelsPoints[region][level] = 0;
					save.levelsOpened[region][level] = level == 0;
				}
			save.saveGame();
		});
		GameHarness.show(game.mainMenuScreen);
	}

	/**
	 * Sets the score, places the player at x 58, where GameLevel.finished turns true within three
	 * frames, and taps the result panel's OK; levelNum counts across regions from 1 to 36.
	 */
	private void finishWith(int region, int levelNum, int points) throws Exception {
		LevelPlay.play(game, region, levelNum, 150);
		run(() -> GameLevel.player.setPoints(points));
		placePlayer(58, 9);
		frames(3);
		assertTrue(GameLevel.finished);
		tap(LevelPlay.FINISH_OK[0], LevelPlay.FINISH_OK[1]);
	}

	@Test
	public void okKeepsTheScoreOpensTheNextLevelAndReturnsToThePicker() throws Exception {
		finishWith(1, 1, 100);
		// Region 1, level 1 is stored at [0][0], and the next level [0][1] opens.
		assertEquals(100, save.levelsPoints[0][0]);
		assertTrue(save.levelsOpened[0][1]);
		assertSame(game.pickerScreen, game.getScreen());
	}

	@Test
	public void aLowerScoreDoesNotReplaceTheBest() throws Exception {
		// A better score already saved must survive a lower finish.
		run(() -> save.levelsPoints[0][0] = 120);
		finishWith(1, 1, 100);
		assertEquals(120, save.levelsPoints[0][0]);
	}

	@Test
	public void theScoreGoesToTheRegionsRowAndItsLastLevelLeadsToRegionSelect() throws Exception {
		// Level 24 is the twelfth of region 2: (24 - 1) % 12 = 11, so its score goes to [1][11].
		finishWith(2, 24, 70);
		assertEquals(70, save.levelsPoints[1][11]);
		// Finishing does not open the second level of the next row; the last level of a region
		// leads to region select instead of the picker.
		assertFalse(save.levelsOpened[2][1]);
		assertSame(game.selectRegionScreen, game.getScreen());
	}
}
