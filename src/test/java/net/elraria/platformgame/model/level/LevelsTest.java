/*
 * Opens each of the 36 levels in turn in one game, moves once, checks weather and particles, then
 * leaves through the pause panel's Home button, expecting the main menu each time. RAIN lists the
 * levels with rain; those and the LEAVES levels must have a global particle effect, all others
 * none.
 */
package net.elraria.platformgame.model.level;

import static net.elraria.platformgame.model.level.LevelPlay.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.elraria.platformgame.GameHarness;
import net.elraria.platformgame.MainGame;

public class LevelsTest {

	private static final List<Integer> RAIN = Arrays.asList(4, 11, 30), LEAVES = Arrays.asList(14, 20, 27, 28, 36);

	@Test
	public void everyLevelOpensPlaysAndIsLeftThroughThePausePanel() throws Exception {
		MainGame game = GameHarness.start();
		for (int n = 1; n <= 36; n++) {
			// The region comes from the overall number: level 13 gives (13 - 1) / 12 + 1 = 2.
			GameLevel level = LevelPlay.play(game, (n - 1) / 12 + 1, n, 150);
			LevelPlay.touch(LevelPlay.RIGHT);
			boolean rain = RAIN.contains(n);
			assertEquals("level " + n, rain ? AtmoType.RAIN : AtmoType.NONE, GameLevel.weatherType);
			if (rain || LEAVES.contains(n))
				assertNotNull("level " + n, field(level, "globalParticle"));
			else
				assertNull("level " + n, field(level, "globalParticle"));
			// Only rain levels are checked for a storm flash; the others are not checked either
			// way.
			if (rain)
				assertNotNull("lights on bring the storm flash", field(level, "stormFlash"));

			LevelPlay.pause();
			GameHarness.tap(LevelPlay.HOME[0], LevelPlay.HOME[1]);
			assertSame("level " + n, game.mainMenuScreen, game.getScreen());
		}
	}
}
