/*
 * Checks that the credits open and their back button returns to the main menu.
 */
package net.elraria.platformgame.gamescreens;

import static net.elraria.platformgame.GameHarness.tap;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import net.elraria.platformgame.GameHarness;
import net.elraria.platformgame.MainGame;

public class CreditsTest {

	@Test
	public void creditsShowAndBackReturnsToTheMenu() throws Exception {
		MainGame game = GameHarness.start();
		GameHarness.show(game.mainMenuScreen);
		GameHarness.show(game.creditsScreen);
		GameHarness.frames(2);
		assertSame(game.creditsScreen, game.getScreen());
		// At 800 x 480, y 430 from the top is 50 from the bottom, inside the button spanning 710
		// to 790 and 10 to 90.
		tap(750, 430);
		assertSame(game.mainMenuScreen, game.getScreen());
	}
}
