/*
 * Checks what a fresh start leaves: the main menu reached, preferences loaded, English labels and
 * the menu music playing.
 */
package net.elraria.platformgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.elraria.platformgame.options.Labels;
import net.elraria.platformgame.options.Language;
import net.elraria.platformgame.options.Settings;

public class StartTest {

	@Test
	public void launcherStartsThroughTheSplashToTheMainMenu() throws Exception {
		MainGame game = GameHarness.start();

		// The screen recorded at start is used, because other tests sharing the game may have
		// changed the current one.
		assertSame(game.mainMenuScreen, GameHarness.screenAtStart);
		assertNotNull(Settings.preferences);
		assertEquals(Language.ENGLISH, Settings.language);
		assertEquals("Play", Labels.textPlay);
		assertTrue("menu music started", GameHarness.menuMusicAtStart);
	}
}
