/*
 * Draws a chasing wolf that moves right by a fixed 0.075 units per render while play runs, looping
 * its shared animation. Its sound starts in the constructor and is stopped once, after the wolf
 * has gone more than 30 units past its start.
 */
package net.elraria.platformgame.opponents;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.model.level.GameLevel;

public class Wolf extends ChasingObject {
	
	private float startedX;
	private boolean hasStopped;
	
	public Wolf(final float x, final float y, final float width, final float height, final World world) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.startedX = x;
		this.hasStopped = false;
		loadTexture("");
		GameLevel.soundManager.playWolf();
	}
		
	@Override
	public void render(final float delta, final OrthographicCamera camera, final SpriteBatch batch) {
		stateTime += delta;
		
		if(!GameLevel.pause && !GameLevel.finished) {
			x += 0.075f;
		}
		batch.setProjectionMatrix(camera.combined);
		// hasStopped limits stopWolf to a single call; without it the stop would repeat every
		// frame past the mark.
		if(x > startedX + 30 && !hasStopped) {
			GameLevel.soundManager.stopWolf();
			hasStopped = true;
		}
		frame = animation.getKeyFrame(stateTime, true);
		batch.draw(frame, x, y, width, height);
	}
	
	private void loadTexture(final String textureName) {
			animation = ContentLoader.wolf;
	}
		
}
