/*
 * The base for background objects that scroll on their own: a position, a size, a wrap point
 * startingX and a per-frame speed. Subclasses set these in their constructors and override the two
 * methods, which do nothing here.
 */
package net.elraria.platformgame.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MovingObject {
	protected float x; 
	protected float y;
	protected float width;
	protected float height;

	protected float startingX;
	protected float movingSpeed;
	public static final String SMALL_CLOUD = "20";
	public static final String BIG_CLOUD = "21";
	public static final String STORMY_SMALL_CLOUD = "22";
	public static final String STORMY_BIG_CLOUD = "23";
	public static final String FOG = "24";
	
	public MovingObject( float x, float y ) {
	  this.x = x;
	  this.y = y;
	}




	/**
	 * The default draws nothing; each cloud subclass moves itself here and wraps back to
	 * startingX.
	 */
	public void renderMovingObject(float delta, OrthographicCamera cam, SpriteBatch batch) {
		
	}



	public void loadGraphics() {
		
	}
}
