/*
 * Drives the options screen in a running game by tapping screen points, then checks both the
 * in-memory settings and what reached the preferences file. Setup shows the main menu before the
 * options screen, so OK and X have a screen to return to. Teardown saves English with all three
 * switches on and turns music and sounds back on, so each test starts from the same settings
 * whatever the one before it changed.
 */
package net.elraria.platformgame.gamescreens;

import static net.elraria.platformgame.GameHarness.run;
import static net.elraria.platformgame.GameHarness.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;

import net.elraria.platformgame.GameHarness;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.effects.SoundManager;
import net.elraria.platformgame.options.Labels;
import net.elraria.platformgame.options.Language;
import net.elraria.platformgame.options.Settings;

public class OptionsTest {

	/**
	 * The same preferences file the game writes, read here as raw bytes so the cancel test can
	 * compare it before and after.
	 */
	private static final File PREFERENCES = new File(System.getProperty("user.home"), ".prefs/elraria_platform_game");

	private MainGame game;

	@Before
	public void showOptions() throws Exception {
		game = GameHarness.start();
		GameHarness.show(game.mainMenuScreen);
		GameHarness.show(game.optionsScreen);
	}

	@After
	public void restoreSettings() throws Exception {
		run(() -> {
			Settings.savePreferences(Settings.langENG, true, true, true);
			SoundManager.setMusic(true);
			SoundManager.setSounds(true);
		});
	}

	@Test
	public void okSavesLanguageAndCheckBoxesForTheNextStart() throws Exception {
		tap(112, 270); // Polish flag
		tap(627, 97); // lights check box, on before
		tap(50, 430); // OK

		assertSame(game.mainMenuScreen, game.getScreen());
		assertEquals(Language.POLISH, Settings.language);
		assertEquals("Graj", Labels.textPlay);
		assertFalse(Settings.lightsOn);
		assertTrue(Settings.playMusic);
		// a new start reads the file the OK wrote
		LwjglPreferences stored = new LwjglPreferences("elraria_platform_game");
		assertEquals(Settings.langPOL, stored.getString("language"));
		// Each default passed to getBoolean is the opposite of the value expected, so a key that
		// was never written fails the check instead of passing by chance.
		assertFalse(stored.getBoolean("lights", true));
		assertTrue(stored.getBoolean("music", false));
	}

	@Test
	public void cancelLeavesSettingsAndFileAsTheyWere() throws Exception {
		// A missing file is kept as null; assertArrayEquals accepts two nulls, so a file that did
		// not exist must still not exist after X.
		byte[] before = PREFERENCES.exists() ? Files.readAllBytes(PREFERENCES.toPath()) : null;

		tap(688, 270); // German flag
		tap(171, 97); // music check box
		tap(750, 430); // X

		assertSame(game.mainMenuScreen, game.getScreen());
		// X throws away the flag and check box taps: language, labels and music stay as the
		// teardown of the previous test left them.
		assertEquals(Language.ENGLISH, Settings.language);
		assertEquals("Play", Labels.textPlay);
		assertTrue(Settings.playMusic);
		byte[] after = PREFERENCES.exists() ? Files.readAllBytes(PREFERENCES.toPath()) : null;
		assertArrayEquals(before, after);
	}
}
