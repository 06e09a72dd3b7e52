/*
 * Checks the main menu's buttons at 800 x 480: play opens region selection, options and credits
 * open their screens, and exit quits after unloading content. It also checks that a screen's stage
 * is emptied when left and filled again when shown, reading the private stage field by reflection.
 */
package net.elraria.platformgame.gamescreens;

import static net.elraria.platformgame.GameHarness.run;
import static net.elraria.platformgame.GameHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.GameHarness;
import net.elraria.platformgame.MainGame;

public class MainMenuTest {

	private MainGame game;

	@Before
	public void showMenu() throws Exception {
		game = GameHarness.start();
		GameHarness.show(game.mainMenuScreen);
	}

	@Test
	public void buttonsOpenRegionSelectOptionsAndCredits() throws Exception {
		tap(480, 190);
		assertSame(game.selectRegionScreen, game.getScreen());
		GameHarness.show(game.mainMenuScreen);
		tap(120, 400);
		assertSame(game.optionsScreen, game.getScreen());
		GameHarness.show(game.mainMenuScreen);
		tap(420, 400);
		assertSame(game.creditsScreen, game.getScreen());
	}

	private static Stage stage(Object screen) throws Exception {
		// getDeclaredField finds only a field declared by the screen's own class, so each screen
		// read here must declare a field named stage.
		java.lang.reflect.Field stage = screen.getClass().getDeclaredField("stage");
		stage.setAccessible(true);
		return (Stage) stage.get(screen);
	}

	@Test
	public void aScreenReleasesItsStageWhenLeftAndBuildsItAgainWhenShown() throws Exception {
		Stage menu = stage(game.mainMenuScreen);
		tap(480, 190);
		// The reference held from before the tap shows the menu's own stage emptied once it is
		// left.
		assertEquals(0, menu.getActors().size);
		Stage regions = stage(game.selectRegionScreen);
		tap(520, 400); // back
		assertEquals(0, regions.getActors().size);
		// A fresh read after returning sees the stage built again by show(), holding the menu's
		// four actors.
		assertEquals(4, stage(game.mainMenuScreen).getActors().size);
	}

	@Test
	public void exitUnloadsContentAndQuits() throws Exception {
		final Application real = Gdx.app;
		final AtomicBoolean exited = new AtomicBoolean();
		// the real exit would end the game all tests share
		run(() -> Gdx.app = GameHarness.wrap(Application.class, real, (proxy, method, args) -> {
			if (!method.getName().equals("exit"))
				return GameHarness.REAL;
			exited.set(true);
			return null;
		}));
		try {
			tap(680, 400);
			assertTrue(exited.get());
			assertNull(ContentLoader.buttonAtlas);
			assertNull(ContentLoader.backgroundMainMenu);
		} finally {
			// The real application is put back even when an assertion fails, since the other tests
			// share it.
			run(() -> Gdx.app = real);
		}
	}
}
