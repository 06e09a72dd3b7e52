/*
 * A static platform whose box is tilted by a fixed angle in radians, drawn with a sprite rotated
 * to match. The constructor loads the sprite while x and y still hold the centre, then setBody
 * builds the body and rewrites x and y as the lower-left corner, so that order must stay.
 * renderPlatform only sets the rotation and draws; the sprite is never moved.
 */
package net.elraria.platformgame.platforms;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.model.level.GameLevel;

public class RotatedPlatform extends BasicMovingPlatform{

	private int levelIndex; // номер уровня
	private float angle;

	public RotatedPlatform(float x, float y, float width, float height,
			World world, int levelIndex, float friction, float angle) {
		super(x, y, width, height, world);
		this.levelIndex = levelIndex;
		this.friction = friction;
		this.angle = angle;
		loadTexture();
		setBody(world);
	}

	@Override
	protected void setBody(World world) {
		BodyDef bdef = new BodyDef();
		bdef.position.set(x , y); 
		
		bdef.type = BodyDef.BodyType.StaticBody;
		this.body = world.createBody(bdef);
		PolygonShape shape = new PolygonShape();
		// The tilt goes into the shape about the body's centre, not onto the body, so
		// body.getAngle() stays 0 and render uses the stored angle instead.
		shape.setAsBox(width / 2, height / 2, new Vector2(0 , 0), angle);
		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.friction = friction;
		fdef.filter.categoryBits = 4;

		body.createFixture(fdef).setUserData("platform");
		shape.dispose();

		this.x = body.getPosition().x - width / 2; // привод платформы к Физическому телу
		this.y = body.getPosition().y - height / 2;
	}

	private void loadTexture(){
		if(levelIndex <= GameLevel.LEVELS_CITY){
			// The sprite is cut at the truncated size, then its region is widened to the whole
			// texture, so the full texture is scaled onto width by height.
			this.sprite  = new Sprite(ContentLoader.cityPlatform, (int)width, (int)height );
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
	public void renderPlatform(float delta, OrthographicCamera camera,
			SpriteBatch batch) {
		batch.setProjectionMatrix(camera.combined);
		// радианы в градусы
		sprite.setRotation(angle * 57.295826f);
		sprite.draw(batch);	
	}

}
