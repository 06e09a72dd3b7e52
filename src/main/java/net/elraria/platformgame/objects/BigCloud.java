/*
 * A cloud that drifts left across the sky and wraps back to startingX once it has fully left the
 * screen on the left.
 */
package net.elraria.platformgame.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.elraria.platformgame.ContentLoader;

public class BigCloud extends MovingObject {

	public BigCloud( float x, float y, float startingX ) {
		super( x, y );
		
		  this.startingX = startingX;
		  loadGraphics();
	        movingSpeed = 0.005f;
		
	}
	
	@Override
    public void renderMovingObject(float delta, OrthographicCamera cam, SpriteBatch batch) {
              
        // The step is a fixed amount per render call; delta is not used.
        x -= movingSpeed;
        batch.setProjectionMatrix( cam.combined );
        
        batch.draw(ContentLoader.bigCloud, x, y, width, height);

        // Wraps only when the right edge is past 0, so the cloud never vanishes while part of it
        // is still visible.
        if ( x + width < 0 ) {
        	
        	x = startingX;
        }
    }
	
	@Override
    public void loadGraphics() {

        // Converts pixels to world units at 32 pixels per unit, so a 128-pixel-wide texture gives
        // a width of 4.
        width = ContentLoader.bigCloud.getWidth()/ 32f;
        height = ContentLoader.bigCloud.getHeight()/ 32f;

    }
}
