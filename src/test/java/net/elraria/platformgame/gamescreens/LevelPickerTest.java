/*
 * Checks the level picker: the last open level starts checked, a locked level's button cannot be
 * checked, OK starts the checked level, and cancel returns to region selection. Before each test a
 * score for the first level is saved and reloaded and region 2 is chosen. After each test the
 * score and the second level's opened flag are reset and saved, and the menu is shown again, so
 * the next test starts from a known state.
 */
package net.elraria.platformgame.gamescreens;

import static net.elraria.platformgame.GameHarness.onGl;
import static net.elraria.platformgame.GameHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import net.elraria.platformgame.GameHarness;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.model.level.GameLevel;
import net.elraria.platformgame.options.Settings;

public class LevelPickerTest {

	private MainGame game;

	@Before
	public void showPicker() throws Exception {
		game = GameHarness.start();
		GameHarness.show(game.mainMenuScreen);
		GameHarness.run(() -> {
			// level 1 of the country scored, so its level 2 is open and 3 is not
			Settings.saveData.levelsPoints[1][0] = 10;
			Settings.saveData.saveGame();
			Settings.saveData.loadGame();
			RegionSelectScreen.regionChoosed = 2;
		});
		GameHarness.show(game.pickerScreen);
	}

	@After
	public void restore() throws Exception {
		GameHarness.run(() -> {
			Settings.saveData.levelsPoints[1][0] = 0;
			Settings.saveData.levelsOpened[1][1] = false;
			Settings.saveData.saveGame();
		});
		GameHarness.show(game.mainMenuScreen);
	}

	/** The level button drawn at the given screen point (y from the top). */
	private boolean checked(int x, int y) throws Exception {
		// Stage.hit takes stage coordinates with y from the bottom, so the given y is flipped
		// against the screen height; the actor hit must be a Button or the cast fails.
		return onGl(() -> ((Button) ((Stage) Gdx.input.getInputProcessor()).hit(x, Gdx.graphics.getHeight() - y, true)).isChecked());
	}

	@Test
	public void lockedLevelCannotBeCheckedAndOkPlaysTheCheckedOne() throws Exception {
		// The level buttons sit 184 pixels apart, 60 pixels from the top: x 124, 308 and 492 are
		// buttons 1, 2 and 3.
		assertTrue("the last open level is preselected", checked(308, 60));
		tap(124, 60); // button 1
		assertTrue(checked(124, 60));
		assertFalse(checked(308, 60));
		tap(492, 60); // button 3, locked
		assertFalse(checked(492, 60));
		assertTrue(checked(124, 60));

		GameHarness.keepOutput();
		tap(124, 420); // OK
		GameHarness.waitUntil(() -> game.getScreen() instanceof GameScreen, 300);
		String printed = GameHarness.output();
		assertEquals(13, GameLevel.lvlIndex);
		assertTrue(printed, printed.contains("ads stand-in: asked to hide the banner"));
		assertTrue(printed, printed.contains("ads stand-in: asked to show or load an interstitial"));
	}

	@Test
	public void cancelReturnsToRegionSelect() throws Exception {
		tap(676, 420);
		assertSame(game.selectRegionScreen, game.getScreen());
	}
}
