package net.elraria.platformgame.model.level;

import static net.elraria.platformgame.GameHarness.frames;
import static net.elraria.platformgame.GameHarness.onGl;
import static net.elraria.platformgame.GameHarness.run;
import static net.elraria.platformgame.model.level.LevelPlay.count;
import static net.elraria.platformgame.model.level.LevelPlay.field;
import static net.elraria.platformgame.model.level.LevelPlay.placePlayer;
import static net.elraria.platformgame.model.level.LevelPlay.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Body;

import net.elraria.platformgame.GameHarness;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.model.player.Player;
import net.elraria.platformgame.objects.BasicGoal;
import net.elraria.platformgame.objects.Bottle;
import net.elraria.platformgame.objects.DestructableObject;
import net.elraria.platformgame.objects.LathernLamp;
import net.elraria.platformgame.objects.PointObject;
import net.elraria.platformgame.opponents.ChasingObject;
import net.elraria.platformgame.opponents.MadCow;
import net.elraria.platformgame.opponents.PoliceCar;
import net.elraria.platformgame.opponents.Trigger;
import net.elraria.platformgame.opponents.WalkingOponnent;
import net.elraria.platformgame.opponents.Wolf;
import net.elraria.platformgame.options.Settings;
import net.elraria.platformgame.platforms.BasicMovingPlatform;
import net.elraria.platformgame.platforms.ElevetorPlatform;
import net.elraria.platformgame.platforms.FallingPlatform;
import net.elraria.platformgame.platforms.RotatingPlatform;

/** Level 1, which holds one of every object, played through its markers. */
public class PlayTest {

	private MainGame game;
	private GameLevel level;
	/**
	 * The level's own goal list, not a copy, so counts taken after later frames show what the
	 * level removed.
	 */
	private List<BasicGoal> goals;

	@Before
	public void playLevelOne() throws Exception {
		game = GameHarness.start();
		level = LevelPlay.play(game, 1, 1, 150);
		goals = field(level, "goalList");
	}

	@After
	public void leave() throws Exception {
		GameHarness.release();
		run(() -> Settings.haveBag = false);
		GameHarness.show(game.mainMenuScreen);
	}

	private Player player() {
		return GameLevel.player;
	}

	@Test
	public void markersRunJumpAndThrowAndPickUpCoinsAndBottles() throws Exception {
		GameHarness.press(LevelPlay.RIGHT[0], LevelPlay.RIGHT[1]);
		// Running right until x passes 11 (up to 300 frames) collects two coins and all three
		// bottles, leaving none on the map.
		GameHarness.waitUntil(() -> player().getX() > 11, 300);
		GameHarness.release();
		assertEquals("two coins", 20, player().getPoints());
		assertEquals("three bottles", 3, player().getBottles());
		assertEquals(0, count(goals, Bottle.class));

		// the window stops the run; a bottle thrown at it breaks it
		frames(30);
		// One throw uses one of the three bottles.
		touch(LevelPlay.THROW);
		assertEquals(2, player().getBottles());
		// The count falling to one marks the window's break, which raises the points from 20 to
		// 40.
		GameHarness.waitUntil(() -> count(goals, DestructableObject.class) == 1, 60);
		assertEquals(40, player().getPoints());

		float x = player().getX();
		// Ten frames on the Left marker must move the player back from where the window stopped
		// it.
		GameHarness.press(LevelPlay.LEFT[0], LevelPlay.LEFT[1]);
		frames(10);
		GameHarness.release();
		assertTrue(player().getX() < x);

		frames(30);
		touch(LevelPlay.JUMP);
		assertTrue(onGl(() -> player().body.getLinearVelocity().y) > 5);
	}

	@Test
	public void bottlesArePickedUpToTheLimitWhichTheBagRaises() throws Exception {
		// The hand is filled to the limit, 3 without the bag, before the player lands on the
		// bottles at x 7.5.
		run(() -> player().setBottles(player().getBottleLimit()));
		placePlayer(7.5f, 9);
		frames(2);
		assertEquals(3, player().getBottles());
		assertEquals("bottles stay on the map at the limit", 3, count(goals, Bottle.class));

		// With the bag the limit doubles to 6; within the two frames the hand goes from 3 to 5 and
		// one bottle is left on the map.
		run(() -> Settings.haveBag = true);
		frames(2);
		assertEquals(6, player().getBottleLimit());
		assertEquals(5, player().getBottles());
		assertEquals(1, count(goals, Bottle.class));
	}

	@Test
	public void aThrownBottleBreaksTheLanternAndPutsOutItsLight() throws Exception {
		LathernLamp lantern = null;
		for (BasicGoal goal : goals)
			if (goal instanceof LathernLamp)
				lantern = (LathernLamp) goal;
		// The lantern's light object is read by reflection so its active flag can be checked
		// before and after the break.
		Object light = field(lantern, "lathernLight");
		assertTrue(LevelPlay.<Boolean>field(light, "active"));

		run(() -> player().setBottles(1));
		// From x 22.75 a single bottle reaches the lantern; the points go from 0 to 20 on its
		// break.
		placePlayer(22.75f, 9);
		frames(2);
		touch(LevelPlay.THROW);
		GameHarness.waitUntil(() -> count(goals, LathernLamp.class) == 0, 60);
		assertEquals(20, player().getPoints());
		assertFalse(LevelPlay.<Boolean>field(light, "active"));
		assertEquals("the window and the coins stay", 9, count(goals, DestructableObject.class) + count(goals, PointObject.class));
	}

	@Test
	public void aBottleThatMissesBreaksOnTheGroundAndTheLevelGoesOn() throws Exception {
		GameHarness.press(LevelPlay.RIGHT[0], LevelPlay.RIGHT[1]);
		// Running right stops as soon as the first bottle is picked up, before the window.
		GameHarness.waitUntil(() -> player().getBottles() == 1, 300);
		GameHarness.release();
		// turned away from the window, nothing stands in the bottle's way
		touch(LevelPlay.LEFT);
		touch(LevelPlay.THROW);
		assertEquals(0, player().getBottles());
		// The bottle's body is kept before the list empties, so it can still be checked once the
		// bottle is gone.
		Body bottle = GameLevel.throwableList.get(0).body;
		GameHarness.waitUntil(() -> GameLevel.throwableList.isEmpty(), 120);
		frames(30);
		// The same level object on screen shows a miss does not rebuild or end the level.
		assertSame(level, field(game.getScreen(), "level"));
		assertFalse("it stops colliding", onGl(() -> bottle.isActive()));
		assertEquals(0, player().getBottles());
	}

	@Test
	public void aBottleKnocksOutAWalkingOpponentOnce() throws Exception {
		List<WalkingOponnent> opponents = field(level, "opponentList");
		WalkingOponnent opponent = opponents.get(0);
		run(() -> player().setBottles(2));
		touch(LevelPlay.THROW);
		touch(LevelPlay.THROW);
		assertEquals(2, GameLevel.throwableList.size());
		// both bottles land on the opponent in the same frame
		run(() -> {
			for (int i = 0; i < 2; i++) {
				Body bottle = GameLevel.throwableList.get(i).body;
				bottle.setTransform(opponent.body.getPosition(), 0);
				bottle.setLinearVelocity(0, 0);
			}
		});
		frames(2);
		// The first bottle knocks the opponent out for 30 points; the second is not used up on it.
		assertTrue(opponent.isWasHit());
		assertEquals(30, player().getPoints());
		assertEquals("the second bottle flies on", 1, GameLevel.throwableList.size());
	}

	@Test
	public void triggersSendTheChaserOfTheirSpawnId() throws Exception {
		List<ChasingObject> chasers = field(level, "chasingList");
		List<Trigger> triggers = field(level, "triggerList");
		run(() -> {
			// Three extra triggers: one sends a cow, one a wolf, and one carries spawn id 4.
			triggers.add(new Trigger(20, 9, 1, Trigger.COW));
			triggers.add(new Trigger(30, 9, 1, Trigger.WOLF));
			triggers.add(new Trigger(35, 9, 1, 4));
		});
		// The level's own trigger at x 52.5 fires first, so the police car is chasers[0], followed
		// by the cow and the wolf in the order they are passed.
		placePlayer(52.5f, 9);
		frames(1);
		placePlayer(20.5f, 9);
		frames(1);
		placePlayer(30.5f, 9);
		frames(1);
		placePlayer(35.5f, 9);
		frames(1);
		assertEquals(3, chasers.size());
		assertTrue(chasers.get(0) instanceof PoliceCar);
		assertTrue(chasers.get(1) instanceof MadCow);
		assertTrue(chasers.get(2) instanceof Wolf);
		// Fired triggers leave the list; only the one with id 4 remains.
		assertEquals("spawn ids above 3 never fire", 1, triggers.size());
		// The police car appears near x 42, about ten units behind the player at 52.5.
		assertEquals("sent from behind the player", 42f, chasers.get(0).getX(), 1f);
	}

	@Test
	public void theVerticalThrowerLaunchesThePlayer() throws Exception {
		placePlayer(36.5f, 9);
		// the thrower pushes again on every frame the player still overlaps it
		GameHarness.waitUntil(() -> player().body.getLinearVelocity().y > 10, 60);
		// canJump is false while the player is in the air.
		assertFalse(player().canJump);
	}

	@Test
	public void platformsMoveAsTheirClassesSay() throws Exception {
		// Platforms are sorted by class; when a class appears more than once, the last one found
		// is kept.
		List<BasicMovingPlatform> platforms = field(level, "movingPlatforms");
		Body rotating = null, elevator = null, falling = null;
		for (BasicMovingPlatform platform : platforms) {
			Body body = field(platform, "body");
			if (platform instanceof RotatingPlatform)
				rotating = body;
			else if (platform instanceof ElevetorPlatform)
				elevator = body;
			else if (platform instanceof FallingPlatform)
				falling = body;
		}
		// Final copies are needed because the lambdas passed to onGl can only read effectively
		// final locals.
		final Body spinning = rotating, sliding = elevator, dropping = falling;
		float angle = onGl(() -> spinning.getAngle());
		float x = onGl(() -> sliding.getPosition().x);
		float y = onGl(() -> dropping.getPosition().y);
		frames(10);
		assertNotEquals(angle, onGl(() -> spinning.getAngle()), 0.01f);
		assertNotEquals(x, onGl(() -> sliding.getPosition().x), 0.01f);
		// The falling platform keeps its height, within 0.001, as long as nothing stands on it.
		assertEquals("asleep until touched", y, onGl(() -> dropping.getPosition().y), 0.001f);

		// Placed on the falling platform at (49, 15), after 30 frames the player's weight must
		// have dropped it more than 0.5.
		placePlayer(49, 15);
		frames(30);
		assertTrue(onGl(() -> dropping.getPosition().y) < y - 0.5f);
	}

	@Test
	public void lightsOffBuildNoLight() throws Exception {
		// Lights are switched off before a new level is built, so no light handler is created; the
		// finally block switches them on again for the other tests.
		run(() -> Settings.lightsOn = false);
		try {
			level = LevelPlay.play(game, 1, 1, 150);
			assertSame(null, field(level, "rayHandler"));
			assertEquals(1, count(LevelPlay.<ArrayList<BasicGoal>>field(level, "goalList"), LathernLamp.class));
		} finally {
			run(() -> Settings.lightsOn = true);
		}
	}
}
