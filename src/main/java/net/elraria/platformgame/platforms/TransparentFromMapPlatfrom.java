package net.elraria.platformgame.platforms;

import com.badlogic.gdx.physics.box2d.World;

/**
 * Invisible wall whose size comes from the map tile's width and height.
 */
public class TransparentFromMapPlatfrom extends TransparentPlatform {

	/**
	 * Same wall as TransparentPlatform; only the source of the size differs.
	 */
	public TransparentFromMapPlatfrom(float x, float y, float width, float height, World world) {
		super(x, y, width, height, world);
	}
}
