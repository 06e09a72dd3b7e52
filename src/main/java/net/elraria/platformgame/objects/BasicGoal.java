/*
 * Holds the position, size and looping animation of an item placed in a level, and draws it
 * through a SpriteBatch. Subclasses change behaviour by overriding loadTextures, renderPoint,
 * setBody and the empty hooks for update, collision and destruction. The constructor calls
 * loadTextures, so an override runs before the subclass's own constructor body has set any of its
 * fields.
 */
package net.elraria.platformgame.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;

import net.elraria.platformgame.ContentLoader;

public class BasicGoal {

    /**
     * Static and not final; DestructableObject declares its own POINTS_VALUE, which hides this one
     * rather than replacing it.
     */
    public static int POINTS_VALUE = 10;
    protected float x; 
    protected float y; 
    protected TextureRegion pointFrame;
    protected String textureName;
    protected Animation pointAnimation;
    protected DestructableType type;
    protected float width;
    protected float height; 
    
    protected final float animationDuration = 0.12f; 
    protected float stateTime = 0f;
    

    public BasicGoal(float x, float y, String textureName ){
        this.x = x;
        this.y = y;
        this.textureName = textureName;
        
        loadTextures( textureName );
	}


    /**
     * Matches the name exactly. Any other name leaves pointAnimation null, so renderPoint throws a
     * NullPointerException unless a subclass overrides it.
     */
    protected void loadTextures(String textureName) {
        if ( textureName.equals( "money" ) ) {
            pointAnimation = ContentLoader.coinAnimation;
        } else if ( textureName.equals( "bottle-goround" ) ) {
            pointAnimation = ContentLoader.bottleOnGround;
        } else if ( textureName.equals( "trampoline" ) ) {	
        	pointAnimation = ContentLoader.trampolineAnimation;
        }         
    }

    public void updatePoint(float delta) {
    }
	
    public void renderPoint(float delta, OrthographicCamera cam, SpriteBatch batch) {
               
        // stateTime grows across calls, and getKeyFrame with looping wraps it around the
        // animation's length to choose the current frame.
        stateTime += delta;
        
        batch.setProjectionMatrix( cam.combined );
        
        pointFrame = pointAnimation.getKeyFrame( stateTime, true ); 
        
        // The draw is always 1 by 1 world units, whatever width and height hold.
        batch.draw(pointFrame, x, y, 1, 1);

    }


	public float getX() {
		return x;
	}


	public void setX(float x) {
		this.x = x;
	}


	public float getY() {
		return y;
	}


	public void setY(float y) {
		this.y = y;
	}


	public float getWidth() {
		return width;
	}


	public void setWidth(float width) {
		this.width = width;
	}


	public float getHeight() {
		return height;
	}


	public void setHeight(float height) {
		this.height = height;
	}


	public void onCollision() {
	}


	public void destroyPhysics() {
		
		
	}


	protected void setBody( World world ) {
		
	}


	public DestructableType getType() {
	
		return type;
	}


	public void destroyLamp() {
		
	}


	public void setType(DestructableType type) {
		this.type = type;
	}

       
}
