/*
 * Mutable holder for one rectangle: position x, y and size width, height.
 */
package net.elraria.platformgame.platforms;

public class RespObject {
	public float x;
	public float y;
	public float width;
	public float height;
}
