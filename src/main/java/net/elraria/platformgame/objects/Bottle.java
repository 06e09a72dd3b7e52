/*
 * A 1 by 1 collectible drawn with the bottle-on-ground animation.
 */
package net.elraria.platformgame.objects;

public class Bottle extends BasicGoal {

	public Bottle(float x, float y ) {
		super(x, y, "bottle-goround" );
		width = 1;
		height = 1;
	}

}
