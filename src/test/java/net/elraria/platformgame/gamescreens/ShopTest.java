/*
 * Opens the shop with a chosen amount of cash, taps its items and answers the confirmation dialog
 * by button index, checking prices, ownership and what reaches the preferences store. The cash
 * arithmetic shows the bag costs 10 and removing ads 20. Teardown clears both purchases in memory
 * and in the store and zeroes the cash, so no test sees an item already owned.
 */
package net.elraria.platformgame.gamescreens;

import static net.elraria.platformgame.GameHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;

import net.elraria.platformgame.GameHarness;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.options.Settings;

public class ShopTest {

	private MainGame game;

	@Before
	public void start() throws Exception {
		game = GameHarness.start();
		GameHarness.show(game.mainMenuScreen);
	}

	@After
	public void restore() throws Exception {
		GameHarness.run(() -> {
			Settings.haveBag = false;
			Settings.noAdds = false;
			Settings.preferences.putBoolean("bag", false);
			Settings.preferences.putBoolean("noAdds", false);
			Settings.CASH = 0;
			Settings.saveCash();
		});
	}

	/** Only a test gives cash: the billing stand-in never sells it. */
	private void openShopWithCash(int cash) throws Exception {
		// Cash is set through GameHarness.run before the screen is shown, like every other change
		// to game state in these tests.
		GameHarness.run(() -> Settings.CASH = cash);
		GameHarness.show(game.shopScreen);
	}

	@Test
	public void bagAndNoAdsAreBoughtOnceEach() throws Exception {
		openShopWithCash(30);
		tap(320, 339); // bag
		GameHarness.tapDialogButton(0);
		assertTrue(Settings.haveBag);
		// 30 minus the bag's 10 leaves 20, which then pays exactly for removing ads and leaves 0.
		assertEquals(20, Settings.CASH);
		tap(120, 331); // no ads
		GameHarness.tapDialogButton(0);
		assertTrue(Settings.noAdds);
		assertEquals(0, Settings.CASH);
		LwjglPreferences stored = new LwjglPreferences("elraria_platform_game");
		assertTrue(stored.getBoolean("bag", false));
		assertTrue(stored.getBoolean("noAdds", false));
		assertEquals(0, stored.getInteger("cash", -1));

		// Cash is refilled so that a missing dialog can only come from the items being owned, not
		// from a lack of money.
		GameHarness.run(() -> Settings.CASH = 30);
		tap(320, 339);
		tap(120, 331);
		assertNull("an owned item is not offered again", GameHarness.dialog());
		assertEquals(30, Settings.CASH);
	}

	@Test
	public void underThePriceNothingIsOffered() throws Exception {
		// 19 is one short of the 20 for removing ads but would buy the bag; the bag is then tried
		// at 9, one short of its own price.
		openShopWithCash(19);
		tap(120, 331); // no ads costs 20
		assertNull(GameHarness.dialog());
		assertFalse(Settings.noAdds);
		GameHarness.run(() -> Settings.CASH = 9);
		tap(320, 339); // the bag costs 10
		assertNull(GameHarness.dialog());
		assertFalse(Settings.haveBag);
		assertEquals(9, Settings.CASH);
	}

	@Test
	public void getMoreCashAsksTheBillingStandInWhichSellsNothing() throws Exception {
		openShopWithCash(0);
		// Printed output is captured from here on, so the shop's request for more cash can be
		// checked by its text while the cash stays 0.
		GameHarness.keepOutput();
		tap(750, 56);
		String printed = GameHarness.output();
		assertTrue(printed, printed.contains("billing stand-in: asked for the cash shop"));
		assertEquals(0, Settings.CASH);
	}

	@Test
	public void dialogNoChangesNothing() throws Exception {
		openShopWithCash(10);
		tap(320, 339);
		// Button 1 declines the offer, leaving both ownership and cash untouched.
		GameHarness.tapDialogButton(1);
		assertFalse(Settings.haveBag);
		assertEquals(10, Settings.CASH);
	}
}
