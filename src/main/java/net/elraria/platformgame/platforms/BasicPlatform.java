package net.elraria.platformgame.platforms;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Base of the platforms: x and y are the body centre until a subclass syncs them. The subclass
 * sets its friction and then builds the body in setBody.
 */
public abstract class BasicPlatform {
	protected float x;
	protected float y;
	protected float width;
	protected float height;
	protected float friction;
	protected Body body;

	/**
	 * Builds no body. Each subclass sets friction and then calls setBody with this world.
	 */
	public BasicPlatform(float x, float y, float width, float height, World world) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Does nothing for platforms that stay put.
	 */
	public void updatePlatform(float delta) {
	}

	protected abstract void setBody(World world);
}
