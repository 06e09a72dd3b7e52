/*
 * The smallest cloud. It scrolls left at the fastest of the cloud speeds and resets to startingX
 * once it is completely off the left edge.
 */
package net.elraria.platformgame.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.elraria.platformgame.ContentLoader;

public class SmallCloud extends MovingObject {

	public SmallCloud( float x, float y, float startingX ) {
		super( x, y );
		
		  this.startingX = startingX;
		  loadGraphics();
	        movingSpeed = 0.007f;
		
	}
	
	@Override
    public void renderMovingObject(float delta, OrthographicCamera cam, SpriteBatch batch) {
              
        // 0.007 units per render call, with no scaling by delta, so the real speed follows the
        // frame rate.
        x -= movingSpeed;
        batch.setProjectionMatrix( cam.combined );
        
        batch.draw(ContentLoader.smallCloud, x, y, width, height);

        // Compares the right edge with 0; checking only x would reset while part of the cloud is
        // still visible.
        if ( x + width < 0 ) {
        	
        	x = startingX;
        }
    }
	
	@Override
    public void loadGraphics() {

        // 32 pixels make one world unit; a 96-pixel texture becomes 3 units wide.
        width = ContentLoader.smallCloud.getWidth()/ 32f;
        height = ContentLoader.smallCloud.getHeight()/ 32f;

    }
}
