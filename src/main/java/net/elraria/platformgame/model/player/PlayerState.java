package net.elraria.platformgame.model.player;

/**
 * JUMP while in the air; ON_GROUND and ON_ELEVATOR name what the player stands on.
 */
public enum PlayerState {
	/**
	 * ON_GROUND and ON_ELEVATOR become the state on landing, from setPlatformJumpingState.
	 */
	JUMP, ON_GROUND, ON_ELEVATOR
}
