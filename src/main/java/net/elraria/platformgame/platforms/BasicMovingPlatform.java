package net.elraria.platformgame.platforms;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Platform drawn with its own sprite, since no map tile shows it.
 */
public abstract class BasicMovingPlatform extends BasicPlatform {
	protected Sprite sprite;

	public BasicMovingPlatform(float x, float y, float width, float height, World world) {
		super(x, y, width, height, world);
	}

	/**
	 * Must place and draw the sprite each frame, since no map tile draws this platform.
	 */
	public abstract void renderPlatform(float delta, OrthographicCamera camera, SpriteBatch batch);
}
