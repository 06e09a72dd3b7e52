package net.elraria.platformgame.gamescreens;

import static net.elraria.platformgame.GameHarness.run;
import static net.elraria.platformgame.GameHarness.tap;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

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
			run(() -> Gdx.app = real);
		}
	}
}
