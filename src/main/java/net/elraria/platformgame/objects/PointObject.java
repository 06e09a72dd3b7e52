/*
 * A 1 by 1 collectible that loads the coin animation through BasicGoal.
 */
package net.elraria.platformgame.objects;

public class PointObject extends BasicGoal {
	
	public PointObject( float x, float y ) {
		super(x, y, "money" );
		width = 1;
		height = 1; 
	}

	

}
