/*
 * A breakable window, door or bird, drawn as one static texture and backed by a static, sleeping
 * Box2D box. The first constructor chooses size and texture from the type. The second forces the
 * size to 1 by 6. Both build the body last, through setBody.
 */
package net.elraria.platformgame.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import net.elraria.platformgame.ContentLoader;

public class DestructableObject extends BasicGoal {

	/**
	 * Hides BasicGoal.POINTS_VALUE; which of the two a caller reads depends on the class it names.
	 */
	public static int POINTS_VALUE = 20;
	private Body body;
	
	public DestructableObject( float x, float y, DestructableType type,  World world) {
		super(x, y, "");
	this.type = type;
		if (type == DestructableType.window) {
			this.width = 1;		
			this.height = 5;	
			
			// Writes a shared static field, and renderPoint draws that same field, so every
			// instance is drawn with the texture of the most recently constructed one. The lathern
			// type matches no branch here, which leaves the size at 0 and the texture unchanged.
			ContentLoader.doorOrGlassText = ContentLoader.windowTexture;
		
		}	
		else if ( type == DestructableType.doors ) {
				
			this.width = 1;		
			this.height = 5;			
			ContentLoader.doorOrGlassText = ContentLoader.doorTexture;
			
		}		
		else if ( type == DestructableType.bird ) {
			
			this.width = 2.5f;		
			this.height = 5;			
			ContentLoader.doorOrGlassText = ContentLoader.birdTexture;
			
		}
		
		setBody( world );
	}


	/**
	 * The width and height arguments are stored and then overwritten with 1 and 6 just below.
	 */
	public DestructableObject(float width, float height, float x, float y, DestructableType type,  World world) {
		super(x, y, "");
		this.width = width;
		this.height = height;
		this.type = type;

			this.width = 1;		
			this.height = 6;
		
		// Calls the empty override, so it does nothing.
		loadTextures( "" );
		
		setBody( world );
	}
	

	@Override
    public void updatePoint(float delta) {

    }
	

    /**
     * Ignores delta and stateTime; there is no animation, only the shared texture.
     */
    public void renderPoint(float delta, OrthographicCamera cam, SpriteBatch batch) {
              
        batch.setProjectionMatrix( cam.combined );

        
        batch.draw(ContentLoader.doorOrGlassText, x, y, width, height);

    }

    
    
    
    /**
     * Empty, so the super constructor's loadTextures("") call leaves pointAnimation null.
     */
    @Override
    protected void loadTextures(String textureName) {

    }
	
    @Override
    protected void setBody(World world) {
    	
    	// Birds get a fixed box 1 unit wide, centred half a unit right of the drawn centre. For
    	// example, x = 10 and width = 2.5 put the centre at 11.75.
    	if ( type == DestructableType.bird ) {
    	
			BodyDef bdef = new BodyDef();		        
	        bdef.position.set( x + width/2 + 0.5f, y + height/2 );
	        bdef.awake = false;
	        bdef.type = BodyDef.BodyType.StaticBody; 
	        body = world.createBody(bdef);	        
	        	       
	        PolygonShape shape = new PolygonShape();
	        shape.setAsBox( 0.5f, height/2 );
	        
	        FixtureDef fdef = new FixtureDef();
	        fdef.shape = shape;
	        // Every type uses the same category bits and the same "window" user data, so contact
	        // handling cannot tell the types apart through the fixture alone.
	        fdef.filter.categoryBits = 10;
	        body.createFixture(fdef).setUserData("window");
	        shape.dispose();
    	}
	        
	       else { 	        
	        BodyDef bdef = new BodyDef();		        
	        bdef.position.set( x + width/2, y + height/2 );
	        bdef.awake = false;
	        bdef.type = BodyDef.BodyType.StaticBody; 
	        body = world.createBody(bdef);	        
	        	       
	        PolygonShape shape = new PolygonShape();
	        // The half-width is width * 0.3, so a 1-wide window gets a 0.6-wide fixture, centred
	        // inside the 1-wide drawing.
	        shape.setAsBox( width/2 - width * 0.2f, height/2 );
	        
	        FixtureDef fdef = new FixtureDef();
	        fdef.shape = shape;
	        fdef.filter.categoryBits = 10;
	        body.createFixture(fdef).setUserData("window");
	        shape.dispose();
	       }
    }
	

	@Override
    public void destroyPhysics() {    	
    	// Deactivates the body rather than destroying it, so it stays in the world but stops
    	// colliding.
    	body.setActive( false );
    }
}
