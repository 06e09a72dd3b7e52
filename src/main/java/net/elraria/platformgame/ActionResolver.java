/*
 * Declares five no-argument callbacks for the platform to implement; MainGame calls
 * showOrLoadInterstital at startup.
 */
package net.elraria.platformgame;

public interface ActionResolver {
	
	public void hide();
	public void show();
	public void showBigAdd();
	public void showOrHideShop();
	public void showOrLoadInterstital();

}
