/*
 * The kinds of breakable object. DestructableObject chooses size, texture and body shape by
 * window, doors or bird.
 */
package net.elraria.platformgame.objects;

public enum DestructableType {
	window, lathern, doors, bird
}
