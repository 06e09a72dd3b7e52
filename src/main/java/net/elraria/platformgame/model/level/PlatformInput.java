package net.elraria.platformgame.model.level;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;

/**
 * Input of a level being played: the back key, and Escape on the desktop, pauses the level. The
 * markers are read by Player.checkPointers, not here.
 */
public class PlatformInput extends InputAdapter {

	public PlatformInput(int screenWidth, int screenHeight) {
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
			// Only a flag is set; the level reads it and does the pausing.
			GameLevel.pause = true;
			// Returning true marks the key as handled.
			return true;
		}
		return false;
	}
}
