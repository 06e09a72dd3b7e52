package net.elraria.platformgame.model.player;

/**
 * Kinds of player; the name in lower case prefixes the player's regions in animations.pack.
 */
public enum PlayerType {
	/**
	 * Needs the regions drunkard-1 to drunkard-5 in animations.pack.
	 */
	DRUNKARD
}
