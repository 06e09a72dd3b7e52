/*
 * Builds an immovable box body centred on the given point and tagged "platform" for the collision
 * listener; updatePlatform reports its lower-left corner in x and y.
 */
package net.elraria.platformgame.platforms;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class StaticPlatform extends BasicPlatform {
	
	private Texture testTexture;

	public StaticPlatform(float x, float y, float width, float height, World world, float friction) {
		super(x, y, width, height, world);	
		this.friction = friction;	
		setBody(world);
	}

	@Override
	public void updatePlatform(float delta) {
		// The body never moves, so every call yields the same corner: centre 4, 2 with size 2 by 1
		// gives 3, 1.5.
		this.x = body.getPosition().x - width / 2; // привод платформы к Физическому телу
		this.y = body.getPosition().y - height / 2;
	}

	@Override
	protected void setBody(World world) {
		BodyDef bdef = new BodyDef();
		bdef.position.set(x , y); 
		bdef.type = BodyDef.BodyType.StaticBody;
		this.body = world.createBody(bdef);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / 2, height / 2);
		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.friction = friction;
		fdef.filter.categoryBits = 4;

		// The listener treats "platform" fixtures as ground, setting canJump and ON_GROUND.
		body.createFixture(fdef).setUserData("platform");
		shape.dispose();
	}

}
