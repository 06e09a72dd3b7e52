/*
 * A stormy cloud that scrolls left by a fixed step on each render and jumps back to startingX
 * after leaving the screen.
 */
package net.elraria.platformgame.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.elraria.platformgame.ContentLoader;

public class BigStormyCloud extends MovingObject {

	public BigStormyCloud( float x, float y, float startingX ) {
		super( x, y );
		
		  this.startingX = startingX;
		  loadGraphics();
	        movingSpeed = 0.004f;
		
	}
	
	@Override
    public void renderMovingObject(float delta, OrthographicCamera cam, SpriteBatch batch) {
              
        // Moves 0.004 units per frame, slower than the other clouds; delta is ignored.
        x -= movingSpeed;
        batch.setProjectionMatrix( cam.combined );
        
        batch.draw(ContentLoader.bigStormyCloud, x, y, width, height);

        // Triggers once x + width < 0, meaning the whole texture is off the left edge.
        if ( x + width < 0 ) {
        	
        	x = startingX;
        }
  
    }
	
	@Override
    public void loadGraphics() {

        // Size in world units is the pixel size divided by 32; for example, 64 by 32 pixels gives
        // 2 by 1.
        width = ContentLoader.bigStormyCloud.getWidth()/ 32f;
        height = ContentLoader.bigStormyCloud.getHeight()/ 32f;

    }
}
