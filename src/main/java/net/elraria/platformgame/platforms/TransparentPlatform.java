package net.elraria.platformgame.platforms;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Invisible static wall without friction, tagged "wall": touching it takes the jump away.
 */
public class TransparentPlatform extends BasicPlatform {

	public TransparentPlatform(float x, float y, float width, float height, World world) {
		super(x, y, width, height, world);
		this.friction = 0;
		setBody(world);
	}

	@Override
	protected void setBody(World world) {
		BodyDef bdef = new BodyDef();
		bdef.position.set(x, y);
		bdef.type = BodyDef.BodyType.StaticBody;
		this.body = world.createBody(bdef);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / 2, height / 2);
		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.friction = friction;
		fdef.filter.categoryBits = 4;
		body.createFixture(fdef).setUserData("wall");
	}
}
