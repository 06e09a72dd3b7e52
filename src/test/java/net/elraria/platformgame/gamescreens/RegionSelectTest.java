/*
 * Reaches the region select screen through the main menu's Play button and moves a hover pointer,
 * so the screen picks a region from where it points, then taps OK, a lock or Back. Regions are
 * numbered from 1 here, while the save arrays start at 0: region 2 is regionsOpened[1] and is
 * stored under regionsopened2. Teardown zeroes and saves the cash and reloads the save data from
 * storage, so the arrays the tests edited match the stored ones again. Private members such as the
 * picker's region field and rankOnRegion are reached through reflection.
 */
package net.elraria.platformgame.gamescreens;

import static net.elraria.platformgame.GameHarness.frames;
import static net.elraria.platformgame.GameHarness.hover;
import static net.elraria.platformgame.GameHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;

import net.elraria.platformgame.GameHarness;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.options.Labels;
import net.elraria.platformgame.options.Settings;

public class RegionSelectTest {

	private MainGame game;

	@Before
	public void showRegionSelect() throws Exception {
		game = GameHarness.start();
		GameHarness.show(game.mainMenuScreen);
		tap(480, 190); // Play
	}

	@After
	public void restore() throws Exception {
		GameHarness.run(() -> {
			Settings.CASH = 0;
			Settings.saveCash();
			Settings.saveData.loadGame();
		});
	}

	/**
	 * Every pointer check goes through here, because reading regionChoosed straight after hover
	 * would still show the region of the previous position.
	 */
	private void hoverAndRender(int x, int y) throws Exception {
		hover(x, y);
		// one frame reads the pointer, the next moves the buttons
		frames(2);
	}

	@Test
	public void pointerPicksTheRegionAndOkOpensTheLevelPicker() throws Exception {
		hoverAndRender(240, 200);
		assertEquals(2, RegionSelectScreen.regionChoosed);
		hoverAndRender(400, 200);
		assertEquals(3, RegionSelectScreen.regionChoosed);
		hoverAndRender(80, 300);
		assertEquals(1, RegionSelectScreen.regionChoosed);
		// OK shows only because region 1 is open; the lock tests below close a region and expect
		// this flag to be false.
		assertTrue(RegionSelectScreen.showButtonOk);

		// the pointer rests on OK before the click, as a mouse's does
		hoverAndRender(440, 414);
		tap(440, 414);
		assertSame(game.pickerScreen, game.getScreen());
		// The level picker keeps the chosen region in a private field; reading 1 shows the region
		// hovered last is the one passed on.
		Field region = LevelPickerScreen.class.getDeclaredField("region");
		region.setAccessible(true);
		assertEquals(1, region.getInt(game.pickerScreen));
	}

	@Test
	public void aTallerWindowScalesThePointerOntoTheColourKey() throws Exception {
		// 720 px high, the 960 px key is drawn at three quarters of its size
		GameHarness.run(() -> Gdx.graphics.setDisplayMode(960, 720, false));
		try {
			frames(2);
			GameHarness.show(game.selectRegionScreen);
			// At three quarters scale the pointer (100, 300) falls on key point (133, 400), and
			// (60, 600) on (80, 800), the same spots the 800 x 480 tests map to regions 2 and 1.
			hoverAndRender(100, 300);
			assertEquals(2, RegionSelectScreen.regionChoosed);
			hoverAndRender(60, 600);
			assertEquals(1, RegionSelectScreen.regionChoosed);
		} finally {
			GameHarness.run(() -> Gdx.graphics.setDisplayMode(800, 480, false));
			frames(2);
			GameHarness.show(game.mainMenuScreen);
		}
	}

	@Test
	public void lockedRegionIsBoughtForTenCash() throws Exception {
		// Region 2 is closed only in memory, with exactly the 10 cash it costs.
		Settings.saveData.regionsOpened[1] = false;
		Settings.CASH = 10;
		hoverAndRender(240, 200);
		assertFalse(RegionSelectScreen.showButtonOk);

		tap(440, 414); // the lock in the OK button's place
		assertNotNull(GameHarness.dialog());
		// Button 0 accepts the purchase; the shop tests use button 1 to decline.
		GameHarness.tapDialogButton(0);

		assertTrue(Settings.saveData.regionsOpened[1]);
		assertEquals(0, Settings.CASH);
		// The unlock goes to the save store under the 1-based key, the cash to the settings store;
		// the default of -1 makes a missing cash key fail the check.
		LwjglPreferences stored = new LwjglPreferences("elraria_platform_game_save");
		assertTrue(stored.getBoolean("regionsopened2", false));
		assertEquals(0, new LwjglPreferences("elraria_platform_game").getInteger("cash", -1));
	}

	@Test
	public void lockedRegionUnderTenCashOpensNoDialog() throws Exception {
		Settings.saveData.regionsOpened[2] = false;
		// Nine cash is one below the price, so the lock opens no dialog and nothing is spent or
		// unlocked.
		Settings.CASH = 9;
		hoverAndRender(400, 200);

		tap(440, 414);
		assertNull(GameHarness.dialog());
		assertFalse(Settings.saveData.regionsOpened[2]);
		assertEquals(9, Settings.CASH);
	}

	@Test
	public void backReturnsToTheMenu() throws Exception {
		tap(520, 400);
		assertSame(game.mainMenuScreen, game.getScreen());
	}

	@Test
	public void rankFollowsTheShareOfTheRegionPoints() throws Exception {
		// The cases pin the thresholds of rankOnRegion(points, maximum): only the full 4100 of
		// 4100 gives rank4, 2500 still gives rank3 while 2400 gives rank2, and 1300 gives rank2
		// while 1200 gives rank1, so each cut-off lies between its pair.
		Method rank = RegionSelectScreen.class.getDeclaredMethod("rankOnRegion", int.class, int.class);
		rank.setAccessible(true);
		RegionSelectScreen screen = game.selectRegionScreen;
		assertEquals(Labels.rank4, rank.invoke(screen, 4100, 4100));
		assertEquals(Labels.rank3, rank.invoke(screen, 4099, 4100));
		assertEquals(Labels.rank3, rank.invoke(screen, 2500, 4100));
		assertEquals(Labels.rank2, rank.invoke(screen, 2400, 4100));
		assertEquals(Labels.rank2, rank.invoke(screen, 1300, 4100));
		assertEquals(Labels.rank1, rank.invoke(screen, 1200, 4100));
	}
}
