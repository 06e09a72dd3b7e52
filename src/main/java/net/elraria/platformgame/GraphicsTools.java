/*
 * Provides an empty main method; running it does nothing.
 */
package net.elraria.platformgame;

public class GraphicsTools {

	public static void main(String[] args) {
	}

}
