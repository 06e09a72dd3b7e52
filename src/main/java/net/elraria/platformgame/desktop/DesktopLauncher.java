package net.elraria.platformgame.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import net.elraria.platformgame.MainGame;

/**
 * Starts the game on the desktop in an 800 x 480 window, with the desktop ads and billing
 * stand-in.
 */
public class DesktopLauncher {

	/**
	 * Shared with the test harness, which starts the game with this same window and changes only
	 * forceExit.
	 */
	public static LwjglApplicationConfiguration configuration() {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Platform Game";
		config.width = 800;
		config.height = 480;
		config.useGL20 = true;
		return config;
	}

	public static void main(String[] args) {
		new LwjglApplication(new MainGame(new DesktopActionResolver()), configuration());
	}
}
