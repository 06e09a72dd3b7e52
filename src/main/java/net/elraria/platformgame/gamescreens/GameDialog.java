/*
 * Shows a yes/no confirmation dialog for a purchase or unlock. A type code picks the prompt text
 * and, if the player accepts, the purchase that runs. Each constructor adds two image buttons
 * tagged "OK" and "NO". When one is clicked, libGDX's Dialog passes that tag to result. Only "OK"
 * triggers the Settings purchase call for the stored type, along with its sound and side effects.
 * The WindowStyle constructor also sizes the dialog to the screen and builds a styled label that
 * shows the price.
 */
package net.elraria.platformgame.gamescreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.options.Labels;
import net.elraria.platformgame.options.Settings;

public class GameDialog extends Dialog {

	/**
	 * Type codes are passed to a constructor and checked again in result. A value outside 1 to 4
	 * shows no prompt, and clicking "OK" then does nothing.
	 */
	public static final int UNLOCK_COUNTRY = 1;
	public static final int UNLOCK_PARK = 2;
	public static final int BUY_NO_ADDS = 3;
	public static final int BUY_BAG = 4;
	
	private Label label;
	private Image image;
	private String textContent;
	private Label desc;
	private int price;
	
	/**
	 * Set once per constructor. It drives both the text chosen at build time and the action taken
	 * in result, so both switches must list the same codes.
	 */
	private int type;
	private Button okButton;
	private Button noButton;
	private MainGame game;
	
	public GameDialog(String title, Skin skin, int type, MainGame game) {
		super(title, skin);
		this.type = type;
		ButtonStyle buttonOkStyle = new ButtonStyle();
		// "up" is the drawable for the released button and "down" for the pressed one, both taken
		// from the shared button atlas.
		buttonOkStyle.up = new Skin(ContentLoader.buttonAtlas).getDrawable("buttonptaszekNormal");
		buttonOkStyle.down = new Skin(ContentLoader.buttonAtlas).getDrawable("buttonptaszekClicked");
		
		ButtonStyle buttonNoStyle = new ButtonStyle();
		buttonNoStyle.up = new Skin(ContentLoader.buttonAtlas).getDrawable("buttonxNormal");
		buttonNoStyle.down = new Skin(ContentLoader.buttonAtlas).getDrawable("buttonxClicked");
		
		okButton = new Button(buttonOkStyle);
		noButton = new Button(buttonNoStyle);
		this.game = game;
		switch(type){
		case UNLOCK_COUNTRY: text(Labels.textUnlockLabel); break;
		case UNLOCK_PARK: text(Labels.textUnlockLabel); break;
		case BUY_NO_ADDS: text(Labels.textNoAddsLabel);break;
		case BUY_BAG: text(Labels.textBagLabel);  text(Labels.textBagDesc);break;
		}
		
		
		
		
		// These strings are the objects Dialog hands to result on click. result compares with the
		// literal "OK", so the two must stay identical.
		button(okButton,"OK");
		button(noButton, "NO");
		
	}

	@Override
	protected void result(Object object) {
		super.result(object);
		// The object is always one of the two registered strings, so "NO" is the only other case
		// and it just plays a click.
		if(object.equals("OK")){
			
			switch(type){
			case UNLOCK_COUNTRY: 	Settings.buyCountryUnlock(); 
									MainGame.soundManager.playUnlock();
									// The static flag on RegionSelectScreen is raised only for the
									// two unlock types, not for the shop purchases.
									RegionSelectScreen.showButtonOk = true;
									break;
			case UNLOCK_PARK: 	Settings.buyParkUnlock();
								MainGame.soundManager.playUnlock();
								RegionSelectScreen.showButtonOk = true;
								break;
			case BUY_NO_ADDS: 	MainGame.soundManager.playShopClick();
								Settings.buyNoAdds();
								// This runs after Settings.buyNoAdds, so the purchase is recorded
								// before the platform ad hook is called.
								game.actionResolver.showOrLoadInterstital();
								break;
			case BUY_BAG: 		MainGame.soundManager.playShopClick();
							    Settings.buyBag(); break;
			}
			
				
			
		}else{
			MainGame.soundManager.playMenuClick2();
		}
		
	}

	public GameDialog(String title, Window.WindowStyle windowStyle, int type, MainGame game){
		super(title,windowStyle);
		this.type = type;
		// Uses two thirds of the current screen size, e.g. a 1920x1080 screen gives a 1280x720
		// dialog.
		setWidth(Gdx.graphics.getWidth()/1.5f);
		setHeight(Gdx.graphics.getHeight()/1.5f);
		padTop(10);
		ButtonStyle buttonOkStyle = new ButtonStyle();
		buttonOkStyle.up = new Skin(ContentLoader.buttonAtlas).getDrawable("buttonptaszekNormal");
		buttonOkStyle.down = new Skin(ContentLoader.buttonAtlas).getDrawable("buttonptaszekClicked");
		
		ButtonStyle buttonNoStyle = new ButtonStyle();
		buttonNoStyle.up = new Skin(ContentLoader.buttonAtlas).getDrawable("buttonxNormal");
		buttonNoStyle.down = new Skin(ContentLoader.buttonAtlas).getDrawable("buttonxClicked");
		
		BitmapFont font = ContentLoader.menuFontBlack;
		// menuFontBlack is a static shared font, so the scale set here stays on that object for
		// every other user of it.
		font.setScale(ContentLoader.scaleNormalText(Gdx.graphics.getWidth(),Gdx.graphics.getHeight()));
		LabelStyle lblStyle = new LabelStyle(font, Color.WHITE);
		
		okButton = new Button(buttonOkStyle);
		noButton = new Button(buttonNoStyle);
		
		label = new Label("", lblStyle);
		desc = new Label("", lblStyle);
		
		this.game = game;
		
		// label text is the item description followed by its price
		switch(type){
		// The cost comes from the Settings constants, so changing a price there updates this text
		// as well.
		case UNLOCK_COUNTRY: label.setText(Labels.textUnlockLabel + Settings.UNLOCK_COST + " $"); text(label);break;
		case UNLOCK_PARK: label.setText(Labels.textUnlockLabel + Settings.UNLOCK_COST + " $"); text(label);break;
		case BUY_NO_ADDS: label.setText(Labels.textNoAddsLabel + Settings.NOADDS_COST + " $"); text(label); break;
		case BUY_BAG: label.setText(Labels.textBagLabel + Settings.BAG_COST + " $"); text(label);break;
		}
		
		
		
		
		button(okButton,"OK");
		button(noButton, "NO");
	}
}
