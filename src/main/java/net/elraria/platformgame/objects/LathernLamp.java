/*
 * A small lamp drawn below its point, with an optional downward cone light. Breaking it turns the
 * light off and plays a sound. It inherits DestructableObject but overrides setBody to do nothing,
 * so it has no physics body.
 */
package net.elraria.platformgame.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.World;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.box2dLight.ConeLight;
import net.elraria.platformgame.box2dLight.RayHandler;
import net.elraria.platformgame.model.level.GameLevel;

public class LathernLamp extends DestructableObject {

	private ConeLight lathernLight;
	private boolean lightsEnabled;
	
	public LathernLamp( float x, float y, DestructableType type, World world, RayHandler handle, boolean lightsEnabled ) {
		// The parent constructor calls the empty setBody override here, and sets width and height
		// that are replaced a few lines below. The offsets of 0.55 and 0.1 shift the stored
		// position away from the given x and y.
		super( 1, 1, x + 0.55f, y + 0.1f, type,  world );
		if ( lightsEnabled ) {
		  // The light is placed from the original x and y, not from the shifted position, and
		  // points at 270 degrees with 20 rays and a distance of 10.
		  lathernLight = new ConeLight(handle, 20, Color.DARK_GRAY, 10, x + 0.6f, y - 0.1f, 270, 40);
		}
		this.width = 0.4f;
		this.height = 0.3f;
		this.type = type;
		// Stored only after super returns, so nothing in the parent constructor can see it.
		this.lightsEnabled = lightsEnabled;
	}
	

	@Override
    public void renderPoint(float delta, OrthographicCamera cam, SpriteBatch batch) {
              
        batch.setProjectionMatrix( cam.combined );
        // Centres the texture horizontally on x and hangs it below y, so y marks the lamp's top
        // edge.
        batch.draw(ContentLoader.lampTexture, x - width/2, y - height, width, height);
      
    }


	@Override
	protected void loadTextures(String textureName) {
		
	}


	@Override
	protected void setBody(World world) {
		
	}


	@Override
	public void destroyLamp() {
	
		//turnOff lamp
		if ( lightsEnabled ) {
		    // The light exists only when lights were enabled, so this guard keeps the null field
		    // from being used.
		    lathernLight.setActive( false );
		 }
		
		GameLevel.soundManager.playBrokenLathern();
	}

	
}
