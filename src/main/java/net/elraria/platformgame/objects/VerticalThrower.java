package net.elraria.platformgame.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import net.elraria.platformgame.ContentLoader;

public class VerticalThrower extends BasicGoal {
	
	  private TextureRegion  pointTexture;
	  private static TextureAtlas atlas;
	  private float timer;
	  private boolean collision;

	public VerticalThrower( float x, float y, int level) {
		// super runs loadTextures with "", so the region is looked up once for that name and again
		// below with the real name.
		super(x, y, "" );
		textureName = "trampoline";
		height = 1.1f;
		width = 0.5f;
		timer = 0;
		collision = false;

	       loadTextures( textureName ); 
	}

	@Override
    public void updatePoint(float delta) {

    }
	
    public void renderPoint(float delta, OrthographicCamera cam, SpriteBatch batch) {
               
        stateTime += delta;
        
        batch.setProjectionMatrix( cam.combined );       
        pointFrame = pointAnimation.getKeyFrame( stateTime, true ); 
        // Advances a fixed 0.01 per frame regardless of delta, so 0.8 is 80 frames and not
        // seconds.
        timer += 0.01;
        
        // the bounce animation shows for a short time after each collision
        if ( timer >= 0.8 ) {
        	collision = false;
        	timer = 0;
        }
        
    	// While collision is set the animated frame is drawn; otherwise the static "-1" region is
    	// drawn.
    	if ( collision ) {
    		batch.draw(pointFrame, x, y, 1, 2);
    	}
    	else if ( !collision ) {
    	    batch.draw(pointTexture, x, y, 1, 2);   
    	}        
    }

    @Override
    protected void loadTextures(String textureName) {
    	// One atlas, loaded on the first call, serves every thrower.
    	if (atlas == null) atlas = new TextureAtlas(Gdx.files.internal("data/animations.pack"));
		pointTexture = atlas.findRegion( textureName + "-1");
    	
     pointAnimation = ContentLoader.trampolineAnimation;
    	
    }


	public void onCollision() {
		collision = true;
       	// Resetting the timer restarts the full 80-frame bounce window on each hit.
       	timer = 0;
	}
}
