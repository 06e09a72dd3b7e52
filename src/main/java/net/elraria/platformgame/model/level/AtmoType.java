package net.elraria.platformgame.model.level;

/**
 * Weather of a level; GameLevel sets it from the big particle type and SoundManager picks the
 * music by it.
 */
public enum AtmoType {
	/**
	 * NONE: the level has no weather.
	 */
	NONE, RAIN, SNOW, FOG
}
