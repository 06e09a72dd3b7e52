/*
 * Runs a ground opponent that patrols near its spawn point on a Box2D body and draws walk, hit and
 * fall animations from one shared atlas. Each renderOpponent call copies the body position into x
 * and y, lets AI set the velocity and state, maps the state to an animation and draws it. attack
 * and killEnemy stop the walking for good, and killEnemy also starts the timer after which isDead
 * reports true.
 */
package net.elraria.platformgame.opponents;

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

import net.elraria.platformgame.model.level.GameLevel;

public class WalkingOponnent {
	
	public final static int POLICEMAN = 1;
	public final static int FARMER = 2;
	public final static int WOLF = 3;

	public static int POINTS_VALUE = 30;
	
	//Main data
	protected float x;
	protected float y;
	protected float width;
	protected float height;
	private boolean dead;
	public Body body;
	
	//Animations
	protected Animation animation;
	protected Animation walkLeft;
	protected Animation walkRight;
	protected Animation hitLeft;
	protected Animation hitRight;
	protected Animation dieLeft;	
	protected Animation dieRight;
	
	protected TextureRegion frame;
	protected TextureRegion texture;
	private static TextureAtlas atlas;
	
	protected String textureName;
	protected final float animationDuration = 0.08f;
	protected float stateTime = 0;
	/**
	 * State codes held in stateNow and lastState. lastState only ever takes LEFT or RIGHT and sets
	 * the facing of the hit and fall animations.
	 */
	private final int LEFT = 0;
	private final int RIGHT = 1;
	private final int HIT = 2;
	private final int FALL = 3;
	
	//AI
	private boolean goLeft;
	protected boolean wasHit;
	private boolean shouldWalk;
	protected float respX;
	
	private float dieTimer;
	private boolean gonnaDie;
	
	protected int stateNow;
	protected int lastState;
	
	/**
	 * manageOpponents must run before setBody because the body box is sized from width and height.
	 * A type other than 1, 2 or 3 leaves textureName null and the size zero.
	 */
	public WalkingOponnent(final float x, final float y,final World world, final int opponentType) {
		this.x = x;
		this.dead = false;
		this.y = y;
		this.goLeft = true;
		this.wasHit = false;
		this.shouldWalk = true;
		this.respX = x;
		this.dieTimer = 0;
		this.gonnaDie = false;
		manageOpponents(opponentType);
		setBody(world);
		this.stateNow = LEFT;
		this.lastState = LEFT;
	}
	
	public void renderOpponent(final float delta, final OrthographicCamera camera, final SpriteBatch batch) {
		stateTime += delta;
		x = body.getPosition().x - width / 2;
		y = body.getPosition().y - height / 2;
		AI();
		manageAnimations();
		batch.setProjectionMatrix(camera.combined);
		frame = animation.getKeyFrame(stateTime, true);
		batch.draw(frame, x, y, width, height);
		// dieTimer grows by 0.1 per call, whatever delta is, so isDead turns true after about 20
		// renders rather than after a fixed time.
		if(gonnaDie) {
			dieTimer += 0.1f;
			if(dieTimer >= 2) {
				this.dead = true;
			}
		}
			
	}
	
	public void attack(final float playerX) {
		// The hit sound plays only on the first attack, because shouldWalk is cleared right after
		// and nothing sets it back.
		if(shouldWalk) {
			GameLevel.soundManager.playPlayerHited();
		}
		shouldWalk = false;
		// When playerX equals x, stateNow keeps its old value, so the opponent stops walking
		// without entering the hit state.
		if (playerX < x) {
			this.lastState = LEFT;
			this.stateNow = HIT;
		} else if (playerX > x) {
			this.lastState = RIGHT;
			this.stateNow = HIT;
		}
	}
	
	public void killEnemy() {
		gonnaDie = true;
		GameLevel.soundManager.playPlayerHited();
		wasHit = true;
		this.shouldWalk = false;
		this.stateNow = FALL;
		// An inactive Box2D body takes no part in simulation or collisions, so the position read
		// each render stays where it fell.
		body.setActive(false);
	}
	 
	private void AI() {
		// With respX = 10, the opponent heads left while x >= 9 and turns right once x < 5.
		// Between 5 and 9 it keeps its direction, so it patrols a band about 4 units wide to the
		// left of spawn.
		if(x >= respX - 1) {
			goLeft = true;
		} else if(x < respX - 5) {
			goLeft = false;
		}
		
		// Once shouldWalk is false, neither branch runs, and velocity is no longer set here.
		if(goLeft && shouldWalk) {
			this.body.setLinearVelocity(new Vector2(-1.2f,0));
			this.stateNow = LEFT;
			this.lastState = LEFT;
		} else if (!goLeft && shouldWalk) {
			this.body.setLinearVelocity(new Vector2(1.2f,0));
			this.stateNow = RIGHT;
			this.lastState = RIGHT;
		}
	}
	
	/**
	 * Refreshing lastState in the walking states keeps the facing current, so a later HIT or FALL
	 * uses the direction last walked.
	 */
	private void manageAnimations() {
		if(stateNow == LEFT) {
			this.animation = walkLeft;
			this.lastState = LEFT;
		} else if (stateNow == RIGHT) {
			this.animation = walkRight;
			this.lastState = RIGHT;
		} else if (stateNow == HIT) {
			if(lastState == LEFT) {
				this.animation = hitLeft; 
			} else if (lastState == RIGHT) {
				this.animation = hitRight;
			}
		} else if (stateNow == FALL) {
			if (lastState == LEFT) {
				this.animation.setPlayMode(Animation.NORMAL);
				this.animation = dieLeft;
			} else if(lastState == RIGHT) {
				this.animation.setPlayMode(Animation.NORMAL);
				this.animation = dieRight;
			}
		}
	}
	
	private void manageOpponents(final int type) {
		if(type == POLICEMAN) {
			textureName = "glina";
			width = 2f;
			height = 3f;
		} else if ( type == FARMER) {
			textureName = "rolnik";
			width = 2f;
			height = 3f;
		} else if (type == WOLF) {
			textureName = "moher";
			width = 2f;
			height = 3f;
		}		
		loadTexture(textureName);
	}
	
	private void loadTexture(final String textureName) {
		// One atlas, loaded for the first opponent built, serves every opponent.
		if (atlas == null) atlas = new TextureAtlas(Gdx.files.internal("data/opponents.pack"));
		
		texture = atlas.findRegion(textureName+"-1");
		
		// Walking uses regions textureName-1 to -4, attacking uses -5 to -9, and falling uses -10
		// to -14. Each left frame is a horizontally flipped copy of its right frame.
		final TextureRegion[] animationFrames = new TextureRegion[4];
		final TextureRegion[] animationFramesLeft = new TextureRegion[4];
		
		final TextureRegion[] animationAttack = new TextureRegion[5];
		final TextureRegion[] animationAttackLeft = new TextureRegion[5];
		
		final TextureRegion[] animationFall = new TextureRegion[5];
		final TextureRegion[] animationFallLeft = new TextureRegion[5];

		int i = 0;
		for (i = 0; i < 4; i++) {
			animationFrames[i] = atlas.findRegion(textureName+"-" + (i + 1));
			animationFramesLeft[i] = new TextureRegion(animationFrames[i]);
			animationFramesLeft[i].flip(true, false);
		}
		walkRight = new Animation(0.2f, animationFrames);
		walkLeft = new Animation(0.2f,animationFramesLeft);
		
		for(i=0;i<5;i++) {
			animationAttack[i] = atlas.findRegion(textureName+"-" + (i + 5));	
			animationAttackLeft[i] = new TextureRegion(animationAttack[i]);
			animationAttackLeft[i].flip(true, false);
		}
		hitRight = new Animation(0.1f,animationAttack);
		hitLeft = new Animation(0.1f,animationAttackLeft);
		
		for(i=0;i<5;i++) {
			animationFall[i] = atlas.findRegion(textureName+"-" + (i + 10));	
			animationFallLeft[i] = new TextureRegion(animationFall[i]);
			animationFallLeft[i].flip(true, false);
		}
		dieRight = new Animation(0.15f,animationFall);
		dieLeft = new Animation(0.15f,animationFallLeft);
		
		animation = walkRight;
	}

	protected void setBody(final World world) {
		final BodyDef bdef = new BodyDef();
		bdef.position.set(x, y);
		bdef.type = BodyDef.BodyType.DynamicBody;
		body = world.createBody(bdef);
		final MassData mass = new MassData();
		mass.mass = 1;
		body.setMassData(mass);
		final PolygonShape shape = new PolygonShape();
		// With width 2 and height 3, the half-extents are 0.4 and 1.5, so the body is 0.8 by 3,
		// narrower than the sprite.
		shape.setAsBox(width / 2 - 0.6f, height / 2);
		final FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.friction = 0.1f;
		// collision category of opponents
		fdef.filter.categoryBits = 2;
		body.createFixture(fdef).setUserData("opponent");
		// The fixture takes its own copy of the shape, so disposing the shape here leaves the body
		// intact.
		shape.dispose();
	}

	public float getX() {
		return x;
	}

	public void setX(final float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(final float y) {
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(final float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(final float height) {
		this.height = height;
	}

	public boolean isWasHit() {
		return wasHit;
	}

	public void setWasHit(final boolean wasHit) {
		this.wasHit = wasHit;
	}

	public boolean isDead() {
		return dead;
	}

	public void setDead(final boolean dead) {
		this.dead = dead;
	}

}
