/*
 * Marks the level's finish as a 2 by 3 area. Both rendering and texture loading are overridden to
 * do nothing, so it is never drawn.
 */
package net.elraria.platformgame.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class FinishObject extends BasicGoal {

	
	public FinishObject(float x, float y) {
		super(x, y, "");
		width = 2;
		height = 3;
	}

	@Override
    public void renderPoint(float delta, OrthographicCamera cam, SpriteBatch batch) {
              
      
    }

	@Override
	protected void loadTextures(String textureName) {
		
	}

}
