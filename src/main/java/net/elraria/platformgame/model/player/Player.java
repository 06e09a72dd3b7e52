package net.elraria.platformgame.model.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import net.elraria.platformgame.interactive.ThrowableBootle;
import net.elraria.platformgame.model.level.GameLevel;
import net.elraria.platformgame.options.Settings;

/**
 * The player: a dynamic box driven by the four on-screen markers that GameLevel draws. x and y
 * given to the constructor are the lower-left corner, as getX and getY return it.
 */
public class Player {

	/**
	 * Metres per second across while a side marker is held. On release, the speed is left as it is
	 * and friction slows the player.
	 */
	private static final float RUN_SPEED = 5f;
	/**
	 * Set as the upward speed at take-off, replacing any vertical speed.
	 */
	private static final float JUMP_SPEED = 9f;
	// A jump waits this long after the last one, so the ground touched at take-off gives no second
	// jump.
	private static final float JUMP_TIME = 0.2f;
	// A force acts for one physics step only, so it is large. The bottle leaves level, at the
	// height of a window's top, and falls into what stands ahead.
	private static final float THROW_FORCE = 150f;
	/**
	 * getBottleLimit reports 6 with the bag, else 3.
	 */
	private static final int BOTTLE_LIMIT = 3;
	private static final int BAG_BOTTLE_LIMIT = 6;
	/**
	 * Pointers 0 to 9 are read; any further touch is ignored.
	 */
	private static final int MAX_POINTERS = 10;

	public Body body;
	public boolean canJump;

	private float width, height;
	private int screenWidth, screenHeight;
	private int points, bottles;
	private PlayerState state = PlayerState.JUMP;
	private PlayerState platformState = PlayerState.ON_GROUND;
	/**
	 * Starts past the wait, so the first jump needs only canJump.
	 */
	private float jumpTime = JUMP_TIME;
	private float stateTime;
	private boolean facingRight = true;

	// markers held in this frame, and taps: jump and throw act once per touch
	private boolean left, right, jumpHeld, throwHeld, jumpTap, throwTap;

	private Animation runAnimation;
	private TextureRegion jumpFrame;

	public Player(float width, float height, float x, float y, PlayerType type, World world, int screenWidth, int screenHeight) {
		this.width = width;
		this.height = height;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		// DRUNKARD loads the regions drunkard-1 to drunkard-5.
		loadGraphics(type.name().toLowerCase());
		setBody(x, y, world);
	}

	private void loadGraphics(String name) {
		// Each player built loads its own atlas.
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("data/animations.pack"));
		TextureRegion[] frames = new TextureRegion[4];
		for (int i = 0; i < 4; i++) {
			frames[i] = atlas.findRegion(name + "-" + (i + 1));
		}
		// Four frames at 0.1 s each: one run cycle lasts 0.4 s.
		runAnimation = new Animation(0.1f, frames);
		// Frame 5 is the single frame shown in the air.
		jumpFrame = atlas.findRegion(name + "-5");
	}

	private void setBody(float x, float y, World world) {
		BodyDef bdef = new BodyDef();
		// The body is placed by its centre: a 1 x 2 player at (3, 4) gets its centre at (3.5, 5).
		bdef.position.set(x + width / 2, y + height / 2);
		bdef.type = BodyDef.BodyType.DynamicBody;
		// Keeps the box upright when it catches on corners.
		bdef.fixedRotation = true;
		body = world.createBody(bdef);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / 2, height / 2);
		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.friction = 1f;
		// falling platforms collide with category 2 only
		fdef.filter.categoryBits = 2;
		// The collision listener knows the player's fixture by this tag.
		body.createFixture(fdef).setUserData("player");
		// A mass of 1 makes the forces of the thrower and the falling platforms a lift.
		MassData mass = new MassData();
		mass.mass = 1;
		body.setMassData(mass);
	}

	/**
	 * Reads every touching pointer against the markers: left and right at the bottom left, jump at
	 * the bottom right and throw above it, each a sixth of the screen.
	 */
	public void checkPointers() {
		// At 800 x 480 a marker is about 133 x 80 pixels: left 0..133, right 133..267, jump and
		// throw from 667 across, throw 80..160 up.
		float markerWidth = screenWidth / 6f, markerHeight = screenHeight / 6f;
		boolean jumpNow = false, throwNow = false;
		left = false;
		right = false;
		for (int i = 0; i < MAX_POINTERS; i++) {
			if (!Gdx.input.isTouched(i))
				continue;
			int px = Gdx.input.getX(i);
			// pointers count y from the top, markers from the bottom
			int py = screenHeight - Gdx.input.getY(i);
			if (py < markerHeight) {
				// A pointer between the right marker and the jump marker sets nothing.
				if (px < markerWidth)
					left = true;
				else if (px < markerWidth * 2)
					right = true;
				else if (px >= screenWidth - markerWidth)
					jumpNow = true;
			} else if (py < markerHeight * 2 && px >= screenWidth - markerWidth) {
				throwNow = true;
			}
		}
		// True only on the frame a touch starts, so holding jump or throw acts once.
		jumpTap = jumpNow && !jumpHeld;
		throwTap = throwNow && !throwHeld;
		jumpHeld = jumpNow;
		throwHeld = throwNow;
	}

	/**
	 * Times the jump; once the wait is over and a platform is touched again the player has landed.
	 */
	public void calculateJumpTime(float dt) {
		jumpTime += dt;
		// canJump comes from contact; a touch within 0.2 s of take-off is not counted as landing.
		if (state == PlayerState.JUMP && canJump && jumpTime > JUMP_TIME)
			state = platformState;
	}

	public void updatePlayer(float dt, World world) {
		// Only the horizontal speed is set, so gravity and jumps keep acting.
		float velocityY = body.getLinearVelocity().y;
		if (left) {
			body.setLinearVelocity(-RUN_SPEED, velocityY);
			facingRight = false;
		} else if (right) {
			body.setLinearVelocity(RUN_SPEED, velocityY);
			facingRight = true;
		}

		// The jump takes canJump away; a later contact gives it back.
		if (jumpTap && canJump && jumpTime > JUMP_TIME) {
			body.setLinearVelocity(body.getLinearVelocity().x, JUMP_SPEED);
			canJump = false;
			jumpTime = 0;
			state = PlayerState.JUMP;
			GameLevel.soundManager.playPlayerJump();
		}

		// With no bottles a throw tap does nothing.
		if (throwTap && bottles > 0) {
			Vector2 direction = new Vector2(facingRight ? THROW_FORCE : -THROW_FORCE, 0);
			// Starts at the middle of the player's bottom edge, since getY is the lower side.
			GameLevel.throwableList.add(new ThrowableBootle(getX() + width / 2, getY(), world, direction, this));
			bottles--;
			GameLevel.soundManager.playThrowBottle();
		}
	}

	public void renderPlayer(float dt, OrthographicCamera camera, SpriteBatch batch) {
		stateTime += dt;
		TextureRegion frame;
		// In the air the jump frame shows; standing still shows the first run frame.
		if (state == PlayerState.JUMP)
			frame = jumpFrame;
		else if (left || right)
			frame = runAnimation.getKeyFrame(stateTime, true);
		else
			frame = runAnimation.getKeyFrame(0);
		// camera.combined draws the frame in world units, the same units as the body.
		batch.setProjectionMatrix(camera.combined);
		// a negative width mirrors the frame for the left-facing player
		if (facingRight)
			batch.draw(frame, getX(), getY(), width, height);
		else
			batch.draw(frame, getX() + width, getY(), -width, height);
	}

	public float getX() {
		return body.getPosition().x - width / 2;
	}

	public float getY() {
		return body.getPosition().y - height / 2;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public int getPoints() {
		return points;
	}

	public void addPoints(int value) {
		points += value;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public int getBottles() {
		return bottles;
	}

	public void setBottles(int bottles) {
		this.bottles = bottles;
	}

	public int getBottleLimit() {
		return Settings.haveBag ? BAG_BOTTLE_LIMIT : BOTTLE_LIMIT;
	}

	public void setState(PlayerState state) {
		this.state = state;
	}

	/**
	 * What the player stands on, told by the collision listener; it becomes the state on landing.
	 */
	public void setPlatformJumpingState(PlayerState platformState) {
		this.platformState = platformState;
	}
}
