/*
 * Kills the player on level 1 in three ways and checks that each death rebuilds the level around a
 * new Player object. Setup drops the player onto two coins, giving 20 points, and hands it two
 * bottles, so the respawn check can see both reset to 0. assertRespawned also expects the player
 * back near x 2 and all 8 coins on the map again. The tests wait for GameLevel.player to be
 * replaced, because the death takes effect over later frames, not at the moment of contact.
 */
package net.elraria.platformgame.model.level;

import static net.elraria.platformgame.GameHarness.frames;
import static net.elraria.platformgame.GameHarness.run;
import static net.elraria.platformgame.model.level.LevelPlay.count;
import static net.elraria.platformgame.model.level.LevelPlay.field;
import static net.elraria.platformgame.model.level.LevelPlay.placePlayer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import net.elraria.platformgame.GameHarness;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.model.player.Player;
import net.elraria.platformgame.objects.BasicGoal;
import net.elraria.platformgame.objects.PointObject;
import net.elraria.platformgame.objects.VerticalThrower;
import net.elraria.platformgame.opponents.WalkingOponnent;

public class DeathTest {

	private MainGame game;
	private GameLevel level;
	/**
	 * The Player from before the death; comparing by identity against it is how each test knows
	 * the level was rebuilt.
	 */
	private Player before;

	@Before
	public void playLevelOne() throws Exception {
		game = GameHarness.start();
		level = LevelPlay.play(game, 1, 1, 150);
		// two coins taken and bottles in hand, all lost on death
		placePlayer(4.5f, 9);
		frames(2);
		before = GameLevel.player;
		// Two coins at 10 points each; PlayTest counts the same pair on its run.
		assertEquals(20, before.getPoints());
		run(() -> before.setBottles(2));
	}

	@After
	public void leave() throws Exception {
		GameHarness.show(game.mainMenuScreen);
	}

	private void assertRespawned() throws Exception {
		Player player = GameLevel.player;
		assertNotSame(before, player);
		assertEquals(0, player.getPoints());
		assertEquals(0, player.getBottles());
		assertEquals("at the start", 2, player.getX(), 0.1f);
		List<BasicGoal> goals = field(level, "goalList");
		assertEquals("the map's coins are back", 8, count(goals, PointObject.class));
	}

	@Test
	public void fallingBelowTheLineRebuildsTheLevelAndAsksForABigAd() throws Exception {
		// At y -4.5 the player is still above the line at -5 and survives the first frame, then
		// falls through it.
		placePlayer(41, -4.5f);
		frames(1);
		assertSame("above y = -5 the player lives", before, GameLevel.player);

		// Output is captured before the wait, so the request for a big ad printed during the
		// rebuild is caught.
		GameHarness.keepOutput();
		GameHarness.waitUntil(() -> GameLevel.player != before, 60);
		String printed = GameHarness.output();
		assertRespawned();
		assertTrue(printed, printed.contains("ads stand-in: asked to show a big ad"));
	}

	/**
	 * Reads a private TextureRegion field and returns its texture, so textures can be compared as
	 * objects.
	 */
	private Texture texture(Object owner, String name) throws Exception {
		return LevelPlay.<TextureRegion>field(owner, name).getTexture();
	}

	/**
	 * Returns the first VerticalThrower in the goal list, or null when the list holds none.
	 */
	private VerticalThrower thrower() throws Exception {
		for (BasicGoal goal : LevelPlay.<List<BasicGoal>>field(level, "goalList"))
			if (goal instanceof VerticalThrower)
				return (VerticalThrower) goal;
		return null;
	}

	@Test
	public void aWalkingOpponentKillsAfterADelay() throws Exception {
		List<WalkingOponnent> opponents = field(level, "opponentList");
		WalkingOponnent opponent = opponents.get(0);
		// Textures are taken before the death, from the objects the rebuild will replace.
		Texture opponentArt = texture(opponent, "texture"), throwerArt = texture(thrower(), "pointTexture");
		// The player lands on the first opponent's x, inside its reach.
		placePlayer(opponent.getX(), 9);
		frames(5);
		assertSame("the attack takes its time", before, GameLevel.player);
		GameHarness.waitUntil(() -> GameLevel.player != before, 60);
		assertRespawned();
		// the rebuilt level's opponents and thrower load no atlas of their own
		assertNotSame(opponent, opponents.get(0));
		// assertSame compares texture objects, so a match shows the new opponent and thrower share
		// the old textures instead of holding copies.
		assertSame(opponentArt, texture(opponents.get(0), "texture"));
		assertSame(throwerArt, texture(thrower(), "pointTexture"));
	}

	@Test
	public void aChaserKillsAtATouch() throws Exception {
		// At x 52.5 the player passes a trigger that sends one chaser; up to 300 frames are
		// allowed for it to reach the player.
		placePlayer(52.5f, 9);
		frames(1);
		List<?> chasers = field(level, "chasingList");
		assertEquals(1, chasers.size());
		GameHarness.waitUntil(() -> GameLevel.player != before, 300);
		assertRespawned();
	}
}
