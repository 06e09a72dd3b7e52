/*
 * A kinematic box spun at a constant rate about its centre, with a sprite drawn at the body's
 * current angle. The angular velocity is set once in setBody and the body keeps it, since forces
 * do not act on a kinematic body. The sprite's position is fixed from the centre in loadTexture,
 * which holds because the body never moves. Its fixture is tagged "platform", so the collision
 * listener gives the player ON_GROUND on it.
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

public class RotatingPlatform extends BasicMovingPlatform {

	private float angularSpeed; // скорость вращения
	private boolean clock; // вращение происходит по часовой стрелке
	private int levelIndex; // номер уровня
	
	public RotatingPlatform(float x, float y, float width, float height, World world, int levelIndex, float angularSpeed, boolean clock, float friction) {
		super(x, y, width, height, world);
		this.friction= friction;
		this.angularSpeed = angularSpeed;
		this.clock = clock;
		this.levelIndex = levelIndex;
		loadTexture();
		setBody(world);
	}
	
	private void loadTexture(){
		if(levelIndex <= GameLevel.LEVELS_CITY){
			// As in the rotated platform, the region is cut at the truncated size and then widened
			// to the full texture, which is scaled onto width by height.
			this.sprite  = new Sprite(ContentLoader.cityPlatform, (int)width, (int)height);
			sprite.setRegionHeight(ContentLoader.cityPlatform.getHeight());
			sprite.setRegionWidth(ContentLoader.cityPlatform.getWidth());
			sprite.setSize(width, height);
			sprite.setX(x - width / 2);
			sprite.setY(y - height / 2);
		} else if(levelIndex > GameLevel.LEVELS_CITY && levelIndex <= GameLevel.LEVELS_COUNTRY){
			this.sprite  = new Sprite(ContentLoader.countryPlatform, (int)width, (int)height);
			sprite.setRegionHeight(ContentLoader.countryPlatform.getHeight());
			sprite.setRegionWidth(ContentLoader.countryPlatform.getWidth());
			sprite.setSize(width, height);
			sprite.setX(x - width / 2);
			sprite.setY(y - height / 2);
		} else if(levelIndex > GameLevel.LEVELS_COUNTRY && levelIndex <= GameLevel.LEVELS_FOREST){
			this.sprite  = new Sprite(ContentLoader.parkPlatform, (int)width, (int)height);
			sprite.setRegionHeight(ContentLoader.parkPlatform.getHeight());
			sprite.setRegionWidth(ContentLoader.parkPlatform.getWidth());
			sprite.setSize(width, height);
			sprite.setX(x - width / 2);
			sprite.setY(y - height / 2);
		}
	}

	@Override
	public void updatePlatform(float delta) {
		// Keeps x and y as the body's lower-left corner; renderPlatform reads only the angle.
		this.x = body.getPosition().x - width / 2; // привод платформы к Физическому телу
		this.y = body.getPosition().y - height / 2;
	}

	@Override
	public void renderPlatform(float delta, OrthographicCamera camera,
			SpriteBatch batch) {
		batch.setProjectionMatrix(camera.combined);
		// радианы в градусы
		sprite.setRotation(body.getAngle() * 57.295826f);	
		sprite.draw(batch);
	}

	@Override
	protected void setBody(World world) {
		// creating physical body
		BodyDef bdef = new BodyDef();
		bdef.position.set(x , y); 
		bdef.type = BodyDef.BodyType.KinematicBody;
		this.body = world.createBody(bdef);
		// Box2D counts positive angular velocity as counter-clockwise, so clockwise spin takes the
		// negated speed: speed 2 gives -2 rad/s.
		if(clock)
			body.setAngularVelocity(-angularSpeed);
		else if(!clock)
			body.setAngularVelocity(angularSpeed);
		// fixture of physical body
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / 2, height / 2);
		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.friction = friction;
		fdef.filter.categoryBits = 4;
		body.createFixture(fdef).setUserData("platform");
		shape.dispose();
	}

}
