package net.elraria.platformgame.opponents;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Base of the chasers a trigger sends after the player; each moves itself in render. GameLevel
 * kills the player when its box touches the chaser's x, y, width and height.
 */
public abstract class ChasingObject {
	protected float x;
	protected float y;
	protected float width;
	protected float height;
	protected int levelIndex;
	protected float stateTime = 0;
	protected TextureRegion frame;
	protected Animation animation;

	/**
	 * Moves the chaser and draws it; the kill test reads x, y, width and height.
	 */
	public abstract void render(float delta, OrthographicCamera camera, SpriteBatch batch);

	/**
	 * Empty by default: a chaser needs no physics body, since only its box is tested.
	 */
	protected void setBody(World world) {
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
