/*
 * Draws a chasing cow that moves right by a fixed 0.075 world units per render call while the
 * level is neither paused nor finished. It loops the shared animation from ContentLoader and plays
 * the cow sound once when it is built.
 */
package net.elraria.platformgame.opponents;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.model.level.GameLevel;

public class MadCow extends ChasingObject {
	
	private float startedX;
		
	public MadCow(final float x, final float y, final float width, final float height, final World world) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.startedX = x;
		loadTexture("cow");
		GameLevel.soundManager.playCowSound();
	}
		
	@Override
	public void render(final float delta, final OrthographicCamera camera, final SpriteBatch batch) {
		// stateTime grows even while paused, so the loop keeps animating in place when x is
		// frozen.
		stateTime += delta;
		
		if(!GameLevel.pause && !GameLevel.finished) {
			x += 0.075f;
		}
		batch.setProjectionMatrix(camera.combined);
		
		frame = animation.getKeyFrame(stateTime, true);
		batch.draw(frame, x, y, width, height);
	}
	
	private void loadTexture(final String textureName) {
			animation = ContentLoader.madCow;
	}
		
}
