/*
 * A 2 by 1 dynamic box that rests asleep until a contact wakes it, then falls under gravity.
 * renderPlatform copies the body's position into x and y as the lower-left corner, draws the
 * sprite there, and deactivates the body once it has dropped below -10.
 */
package net.elraria.platformgame.platforms;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.model.level.GameLevel;

public class FallingPlatform extends BasicMovingPlatform{

	private int levelIndex;

	/**
	 * 
	 * @param x - центр платформы по Х
	 * @param y - центр платформы по У
	 * @param world - физический мир
	 * @param friction - коэффициент трения
	 */
	public FallingPlatform(float x, float y, World world, int levelIndex, float friction) {
		// Size is fixed at 2 by 1 for every falling platform.
		super(x, y, 2, 1, world);
		this.levelIndex = levelIndex;
		this.friction = friction;
		loadTexture();
		setBody(world);
	}

	/**
	 * Same texture choice by level band as the other platforms; the sprite starts centred on x, y.
	 */
	private void loadTexture(){
		if(levelIndex <= GameLevel.LEVELS_CITY){
			this.sprite  = new Sprite(ContentLoader.cityPlatform);
			sprite.setSize(width, height);
			sprite.setX(x - width / 2);
			sprite.setY(y - height / 2);
		} else if(levelIndex > GameLevel.LEVELS_CITY && levelIndex <= GameLevel.LEVELS_COUNTRY){
			this.sprite  = new Sprite(ContentLoader.countryPlatform);
			sprite.setSize(width, height);
			sprite.setX(x - width / 2);
			sprite.setY(y - height / 2);
		} else if(levelIndex > GameLevel.LEVELS_COUNTRY && levelIndex <= GameLevel.LEVELS_FOREST){
			this.sprite  = new Sprite(ContentLoader.parkPlatform);
			sprite.setSize(width, height);
			sprite.setX(x - width / 2);
			sprite.setY(y - height / 2);
		}
	}

	@Override
	public void renderPlatform(float delta, OrthographicCamera camera,
			SpriteBatch batch) {
		
		this.x = body.getPosition().x - width / 2; // привод платформы к Физическому телу
		this.y = body.getPosition().y - height / 2; // привод платформы к Физическому телу
		// Checked every frame, so a fallen body stops simulating but its sprite is still drawn
		// where it stopped.
		if(this.y < -10)
			body.setActive(false);
		batch.setProjectionMatrix(camera.combined);
		sprite.setX(x);
		sprite.setY(y);
		sprite.draw(batch);		
	}

	@Override
	protected void setBody(World world) {
		BodyDef bdef = new BodyDef();
		// Lifts the centre by half the fixed height of 1, so the given y becomes the box's bottom
		// edge.
		bdef.position.set(x, y + 0.5f);
		// Starting asleep keeps the platform still until a contact wakes it.
		bdef.awake = false;
		bdef.type = BodyDef.BodyType.DynamicBody;
		this.body = world.createBody(bdef);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / 2, height / 2);
		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.friction = friction;
		fdef.filter.categoryBits = 4;
		// With mask 2 it collides only with fixtures whose category has bit 2 set; other platforms
		// use category 4, which fails that test, so it passes through them.
		fdef.filter.maskBits = 2;
		body.createFixture(fdef).setUserData("falling");
		shape.dispose();
	}

	
}
