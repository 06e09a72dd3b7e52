/*
 * Moves a kinematic box back and forth along one axis around its start point, drawn with a texture
 * picked by level band. The constructor records the start, loads the sprite and builds the body.
 * Each frame updatePlatform sets the body's velocity from its position and copies the body
 * position into x and y as the box's lower-left corner, and renderPlatform draws the sprite there.
 * The fixture is tagged "elevator", which the collision listener turns into the ON_ELEVATOR player
 * state.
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

public class ElevetorPlatform extends BasicMovingPlatform{

	private int levelIndex; // номер уровня

	private float range; // расстояние, на котором двигается
	private float movingSpeed; // скорость движения
	private float basicX; // начальная позиция
	private float basicY; // начальная позиция
	private boolean isUpDown;
	/**
	 * Direction latch: false moves up or right, true moves down or left, and it starts false.
	 */
	private boolean elevationFlag;

	/**
	 * 
	 * @param x - начальное положение
	 * @param y - начальное положение
	 * @param width - ширина платформы
	 * @param height - высота платформы
	 * @param world - мир физики Бокс2Д
	 * @param levelIndex - номер уровня
	 * @param range - расстояние, на котором двигается
	 * @param movingSpeed - скорость движения
	 * @param friction - коэффициент трения
	 * @param isUpDown - true - вверх/вниз, flase - влево/вправо
	 */
	public ElevetorPlatform(float x, float y, float width, float height, World world,
			int levelIndex, float range, float movingSpeed, float friction, boolean isUpDown) {
		super(x, y, width, height, world);
		this.levelIndex = levelIndex;
		this.range = range;
		this.movingSpeed = movingSpeed;
		this.basicX = x;
		this.basicY = y;
		this.friction = friction;
		this.isUpDown = isUpDown;
		this.elevationFlag = false;
		// Both steps read x and y while they still hold the centre passed in here.
		loadTexture();
		setBody(world);
	}

	/**
	 * Picks the city, country or park texture from the band levelIndex falls in; an index above
	 * LEVELS_FOREST matches no branch.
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
	public void updatePlatform(float delta) {
		if(isUpDown){
			// The flag flips only past a bound and keeps its value between them, which gives a
			// ping-pong: with basicY 5 and range 2 the body rises until y reaches 7, then falls
			// until y drops below 3.
			if(body.getPosition().y >= basicY + range){
				elevationFlag = true;
			} else if(body.getPosition().y < basicY - range){
				elevationFlag = false;
			}

			// A kinematic body is moved only by its velocity, not by forces or gravity, so setting
			// it on every call is what drives the platform.
			if(elevationFlag){
				body.setLinearVelocity(new Vector2(0, -movingSpeed));
			} else {
				body.setLinearVelocity(new Vector2(0, movingSpeed));
			}
		} else if(!isUpDown){
			if(body.getPosition().x >= basicX + range){
				elevationFlag = true;
			} else if(body.getPosition().x < basicX - range){
				elevationFlag = false;
			}
			
			if(elevationFlag){
				body.setLinearVelocity(new Vector2(-movingSpeed, 0));
			} else {
				body.setLinearVelocity(new Vector2(movingSpeed, 0));
			}
		}

		
		// привод платформы и спрайта к Физическому телу
		this.x = body.getPosition().x - width / 2; // привод платформы к Физическому телу
		this.y = body.getPosition().y - height / 2;
	}

	@Override
	public void renderPlatform(float delta, OrthographicCamera camera, SpriteBatch batch) {
		// Draws at the corner that updatePlatform last stored, so the sprite follows the body only
		// once that method has run.
		batch.setProjectionMatrix(camera.combined);
		sprite.setX(x);
		sprite.setY(y);
		sprite.draw(batch);
	}

	@Override
	protected void setBody(World world) {
		BodyDef bdef = new BodyDef();
		bdef.position.set(x , y); 
		bdef.type = BodyDef.BodyType.KinematicBody;
		this.body = world.createBody(bdef);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / 2, height / 2);
		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.friction = friction;
		fdef.filter.categoryBits = 4;
		body.createFixture(fdef).setUserData("elevator");
		shape.dispose();
	}

	
}
