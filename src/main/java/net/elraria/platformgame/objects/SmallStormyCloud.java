/*
 * A small stormy cloud that drifts left by 0.006 units each render, between the speeds of the
 * other clouds, and wraps to startingX after leaving the screen.
 */
package net.elraria.platformgame.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.elraria.platformgame.ContentLoader;

public class SmallStormyCloud extends MovingObject {

	public SmallStormyCloud( float x, float y, float startingX ) {
		super( x, y );
		
		  this.startingX = startingX;
		  loadGraphics();
	        movingSpeed = 0.006f;
		
	}
	
	@Override
    public void renderMovingObject(float delta, OrthographicCamera cam, SpriteBatch batch) {
              
        // The position changes before drawing, so the first frame already shows the cloud one step
        // left of its constructed x.
        x -= movingSpeed;
        batch.setProjectionMatrix( cam.combined );
        
        batch.draw(ContentLoader.smallStormyCloud, x, y, width, height);

        // Once the right edge is past 0 the cloud jumps straight to startingX, with no fade.
        if ( x + width < 0 ) {
        	
        	x = startingX;
        } 
    }
	
	@Override
    public void loadGraphics() {

        // Dividing the texture's pixel size by 32 gives world units; for example, 48 pixels gives
        // 1.5.
        width = ContentLoader.smallStormyCloud.getWidth()/ 32f;
        height = ContentLoader.smallStormyCloud.getHeight()/ 32f;

    }
}
