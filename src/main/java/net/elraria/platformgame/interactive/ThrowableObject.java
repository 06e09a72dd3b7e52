package net.elraria.platformgame.interactive;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Base of what the player throws. The constructor keeps the position only; the subclass sets its
 * size, then builds its body and graphics.
 */
public abstract class ThrowableObject {
	protected float x;
	protected float y;
	protected float width;
	protected float height;
	public Body body;
	/**
	 * Seconds of animation played; starts at 0 for each object.
	 */
	protected float stateTime = 0;
	protected TextureRegion frame;
	protected Animation animation;

	/**
	 * Only the position is kept. width and height stay 0 until the subclass sets them, which must
	 * happen before setBody.
	 */
	public ThrowableObject(float x, float y, World world) {
		this.x = x;
		this.y = y;
	}

	protected abstract void loadGraphics();

	protected abstract void setBody(World world);

	public abstract void renderThrowable(float delta, OrthographicCamera camera, SpriteBatch batch);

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
