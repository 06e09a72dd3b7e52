package net.elraria.platformgame.platforms;

import com.badlogic.gdx.physics.box2d.World;

/**
 * Invisible static wall without friction, tagged "wall": touching it takes the jump away.
 */
public class TransparentPlatform extends StaticPlatform {

	public TransparentPlatform(float x, float y, float width, float height, World world) {
		super(x, y, width, height, world, 0);
		// get(0) takes the single fixture the body has once StaticPlatform has built it.
		body.getFixtureList().get(0).setUserData("wall");
	}
}
