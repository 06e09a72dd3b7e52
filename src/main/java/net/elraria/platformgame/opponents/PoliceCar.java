/*
 * Draws a chasing police car that moves right by a fixed 0.072 units per render while play runs.
 * When lights are enabled, a point light rides above its roof and flashes red and blue. The siren
 * starts in the constructor and is stopped once, after the car has gone more than 30 units past
 * its start. light is created only when lightsEnabled is true, and render checks that same flag
 * before using it.
 */
package net.elraria.platformgame.opponents;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.box2dLight.PointLight;
import net.elraria.platformgame.box2dLight.RayHandler;
import net.elraria.platformgame.model.level.GameLevel;

public class PoliceCar extends ChasingObject {

	private PointLight light;
	private boolean lightsEnabled;

	private float startedX;

	private boolean hasStopped;
	private float lighthelper;

	public PoliceCar(final float x, final float y, final float width, final float height, final World world, final int levelIndex, final boolean lightsEnabled, final RayHandler rayHandler) {
		this.x = x;
		this.y = y;
		this.lightsEnabled = lightsEnabled;
		this.levelIndex = levelIndex;
		this.width = width;
		this.height = height;
		this.startedX = x;
		this.hasStopped = false;
		loadTexture("police");
		if (lightsEnabled) {
			loadLight(rayHandler);
		}
		lighthelper = 0;
		GameLevel.soundManager.playPoliceCar();
	}

	@Override
	public void render(final float delta, final OrthographicCamera camera, final SpriteBatch batch) {
		stateTime += delta;
		lighthelper += delta;
		if (lightsEnabled) {
			light.setPosition(new Vector2(x + width / 2, y + height));
			// lighthelper resets on reaching 0.08 seconds, so the light is blue for that one
			// render and red otherwise. At 60 frames per second the deltas add up to 0.083 on the
			// fifth frame, giving about one blue frame in five.
			if (lighthelper >= 0.08f) {
				light.setColor(Color.BLUE);
				lighthelper = 0;
			} else {
				light.setColor(Color.RED);
			}
		}
		if (!GameLevel.pause && !GameLevel.finished) {
			x += 0.072f;
		}
		// hasStopped limits stopPoliceCar to a single call instead of one call every frame past
		// the mark.
		if (x > startedX + 30 && !hasStopped) {
			GameLevel.soundManager.stopPoliceCar();
			hasStopped = true;
		}
		batch.setProjectionMatrix(camera.combined);

		frame = animation.getKeyFrame(stateTime, true);
		batch.draw(frame, x, y, width, height);

	}

	@Override
	protected void setBody(final World world) {
	}

	private void loadTexture(final String textureName) {
		animation = ContentLoader.policeCar;
	}

	private void loadLight(final RayHandler rayHandler) {
		light = new PointLight(rayHandler, 200, Color.RED, 5f, x, y);
	}

}
