/*
 * Pauses level 1 with Escape, holds the Right marker for five frames to check the player does not
 * move, resumes with the arrow button, then pauses again and goes Home, expecting the main menu
 * and its music. One test covers the whole run of steps, since each one starts in the state the
 * step before it left.
 */
package net.elraria.platformgame.model.level;

import static net.elraria.platformgame.GameHarness.frames;
import static net.elraria.platformgame.GameHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.elraria.platformgame.GameHarness;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.options.Settings;

public class PauseTest {

	@Test
	public void escapePausesTheArrowResumesAndHomeLeavesToTheMenu() throws Exception {
		MainGame game = GameHarness.start();
		LevelPlay.play(game, 1, 1, 150);

		LevelPlay.pause();
		assertTrue(GameLevel.pause);
		float x = GameLevel.player.getX();
		GameHarness.press(LevelPlay.RIGHT[0], LevelPlay.RIGHT[1]);
		frames(5);
		GameHarness.release();
		assertEquals("nothing moves while paused", x, GameLevel.player.getX(), 0.001f);

		tap(LevelPlay.RESUME[0], LevelPlay.RESUME[1]);
		assertFalse(GameLevel.pause);

		LevelPlay.pause();
		tap(LevelPlay.HOME[0], LevelPlay.HOME[1]);
		assertSame(game.mainMenuScreen, game.getScreen());
		assertTrue("menu music again", Settings.menuMusicPlaying);
	}
}
