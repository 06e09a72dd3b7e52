package net.elraria.platformgame.model.level;

import java.lang.reflect.Field;
import java.util.List;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import net.elraria.platformgame.GameHarness;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.gamescreens.GameScreen;
import net.elraria.platformgame.gamescreens.RegionSelectScreen;

/**
 * Starts a level as the level picker does and reaches into the running level.
 */
final class LevelPlay {

	// the markers' centres on the 800 x 480 screen, y from the top
	static final int[] LEFT = { 66, 440 }, RIGHT = { 200, 440 }, JUMP = { 733, 440 }, THROW = { 733, 360 };
	// the pause and result panels' buttons
	static final int[] RESUME = { 516, 250 }, HOME = { 381, 256 }, FINISH_OK = { 448, 336 };

	private LevelPlay() {
	}

	/**
	 * The region is set before GameScreen is built, as the picker does. Two frames let the level
	 * build before it is read.
	 */
	static GameLevel play(MainGame game, int region, int levelNum, int maxPoints) throws Exception {
		GameHarness.show(game.mainMenuScreen);
		GameHarness.run(() -> RegionSelectScreen.regionChoosed = region);
		GameHarness.show(new GameScreen(game, levelNum, maxPoints));
		GameHarness.frames(2);
		// level is static on GameScreen, so the class itself is passed as owner.
		return field(GameScreen.class, "level");
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		while (!declares(type, name))
			type = type.getSuperclass();
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner instanceof Class ? null : owner);
	}

	private static boolean declares(Class<?> type, String name) {
		for (Field field : type.getDeclaredFields())
			if (field.getName().equals(name))
				return true;
		return false;
	}

	static <T> int count(List<?> list, Class<T> type) {
		int found = 0;
		for (Object item : list)
			if (type.isInstance(item))
				found++;
		return found;
	}

	/** Puts the player's lower-left corner at (x, y), standing still. */
	static void placePlayer(float x, float y) throws Exception {
		GameHarness.run(() -> {
			// setTransform places the body's centre, so half the width and height are added to
			// reach the lower-left corner.
			GameLevel.player.body.setTransform(x + GameLevel.player.getWidth() / 2, y + GameLevel.player.getHeight() / 2, 0);
			GameLevel.player.body.setLinearVelocity(0, 0);
		});
	}

	/** The back key, Escape on the desktop. */
	static void pause() throws Exception {
		// Escape is sent straight to the current input processor, on the game's thread.
		GameHarness.run(() -> Gdx.input.getInputProcessor().keyDown(Keys.ESCAPE));
		GameHarness.frames(1);
	}

	/** Holds a marker for one frame and lets it go. */
	static void touch(int[] marker) throws Exception {
		GameHarness.press(marker[0], marker[1]);
		GameHarness.frames(1);
		// Released after one frame, then one more frame so the release is handled before the
		// caller goes on.
		GameHarness.release();
		GameHarness.frames(1);
	}
}
