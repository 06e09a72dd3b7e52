package net.elraria.platformgame.desktop;

import net.elraria.platformgame.ActionResolver;

/**
 * STAND-IN for the phone's ad and billing services, which the desktop does not have: each call
 * prints what it was asked and shows nothing. The cash shop never sells, so cash is never added.
 */
public class DesktopActionResolver implements ActionResolver {

	@Override
	public void hide() {
		System.out.println("ads stand-in: asked to hide the banner");
	}

	@Override
	public void show() {
		System.out.println("ads stand-in: asked to show the banner");
	}

	@Override
	public void showBigAdd() {
		System.out.println("ads stand-in: asked to show a big ad");
	}

	@Override
	public void showOrHideShop() {
		System.out.println("billing stand-in: asked for the cash shop; nothing is sold here, no cash added");
	}

	@Override
	public void showOrLoadInterstital() {
		System.out.println("ads stand-in: asked to show or load an interstitial");
	}
}
