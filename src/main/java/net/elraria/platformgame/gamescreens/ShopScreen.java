/*
 * Shows the shop: a background, the player's cash and a Stage with four buttons for going back,
 * getting more cash, buying "no ads" and buying the bag. show() must run before render() or
 * resume(), because it creates the stage, skin and buttons those methods use. Each frame, render()
 * copies ownership and affordability from Settings into the buttons' checked and disabled states,
 * then draws the background and cash line, then the stage. The two purchase buttons open a
 * GameDialog on the same stage when the item is affordable and not owned, and otherwise play a
 * fail sound.
 */
package net.elraria.platformgame.gamescreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.options.Labels;
import net.elraria.platformgame.options.Settings;

public class ShopScreen implements Screen {

    // MainGame object
    private MainGame game;

    // Rendering objects
    private SpriteBatch batch;
    /**
     * Screen size in pixels, saved by show() and resize(); all button and text positions are
     * computed from it.
     */
    private int width, height;
    /**
     * Points at the shared ContentLoader.menuFontWhite, so the scale set in show() also applies
     * wherever else that font is used.
     */
    private BitmapFont fontCash;

    // Button objects and params
    private Button buttonBack;
    private TextButton buttonBag, buttonNoAdds, buttonGetMore;
    /**
     * buttonWidth is a tenth of the screen width, and buttonHeight equals it, so the buttons are
     * square (800 px wide gives 80x80).
     */
    private int buttonWidth, buttonHeight;
    private Skin buttonSkin;
    
    // Stage
    private Stage stage;


    /**
     * Only stores the game; nothing else is built until show().
     */
    public ShopScreen(MainGame game) {
        this.game = game;
    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // Runs before stage.act() so a purchase made through a dialog shows up on the buttons in
        // the same frame.
        setButtonsToPurchaseEnabled();
        stage.act();

        // Skips drawing while no batch exists.
        if (batch != null) {
            batch.begin();
            // The background starts 10 px past the left and bottom edges.
            batch.draw(ContentLoader.backgroundShop, -10, -10, width + 10, height + 10);

            renderCashStatus(batch);
            batch.end();

            batch.begin();
            stage.draw();
            batch.end();
        }
    }

    @Override
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;

        // Disposes the old batch before replacing it so its native resources are freed.
        if (batch != null) {
            batch.dispose();
            batch = null;
            batch = new SpriteBatch();
        } else {
            batch = new SpriteBatch();
        }
    }

    @Override
    public void show() {
        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();
        fontCash = ContentLoader.menuFontWhite;
        // Scales the shared font to the current screen size.
        fontCash.setScale(ContentLoader.scaleNormalText(width, height));
        buttonWidth = width / 10;
        buttonHeight = buttonWidth;

        batch = new SpriteBatch();

        //creating Stage
        stage = new Stage(width, height);
        stage.clear();

        //setting input for stage
        Gdx.input.setInputProcessor(stage);
        // Catches the Android back key so it is not passed to the system.
        Gdx.input.setCatchBackKey(true);

        Gdx.graphics.setContinuousRendering(true);


        // Setting up button skin
        buttonSkin = new Skin();
        buttonSkin.addRegions(ContentLoader.buttonAtlas);

        // Back button
        Button.ButtonStyle cancelStyle = new Button.ButtonStyle();
        cancelStyle.up = buttonSkin.getDrawable("buttonbackNormal");
        cancelStyle.down = buttonSkin.getDrawable("buttonbackClicked");

        buttonBack = new Button(cancelStyle);
        // Bottom right corner, 10 px in: at 800 px width, x = 800 - 10 - 80 = 710, y = 10.
        buttonBack.setPosition(width - 10 - buttonWidth, 10);
        buttonBack.setHeight(buttonHeight);
        buttonBack.setWidth(buttonWidth);
        // touchDown must return true, or scene2d would not send the matching touchUp, which is
        // where the action happens.
        buttonBack.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MainGame.soundManager.playMenuClick2();
                game.setScreen(game.mainMenuScreen);
            }
        });

        // Purchases textbutton
        TextButton.TextButtonStyle buttonGetMoreStyle = new TextButton.TextButtonStyle();
        buttonGetMoreStyle.font = fontCash;
        buttonGetMoreStyle.up = buttonSkin.getDrawable("buttocashNormal");
        buttonGetMoreStyle.down = buttonSkin.getDrawable("buttocashClicked");

        buttonGetMore = new TextButton("", buttonGetMoreStyle);
        // Integer division: at 480 px height, y = 480 - 96 = 384.
        buttonGetMore.setPosition(width - buttonWidth - 10, height - height / 5);
        buttonGetMore.setHeight(buttonHeight);
        buttonGetMore.setWidth(buttonWidth);
        buttonGetMore.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MainGame.soundManager.playShopClick();
                game.actionResolver.showOrHideShop();
            }
        });

        // No adds textbutton
        TextButton.TextButtonStyle buttonNoAddsStyle = new TextButton.TextButtonStyle();
        buttonNoAddsStyle.font = fontCash;

        // Cash is checked before ownership, so an owned item still gets the "NoMoney" image when
        // cash is below its cost. For example, CASH 50, NOADDS_COST 100 and noAdds true give
        // "buttoadsNoMoney".
        if(Settings.CASH < Settings.NOADDS_COST){
            buttonNoAddsStyle.up = buttonSkin.getDrawable("buttoadsNoMoney");
        }else if(Settings.noAdds){
            buttonNoAddsStyle.up = buttonSkin.getDrawable("buttoadsClicked");
        }else if(Settings.CASH >= Settings.NOADDS_COST){
            buttonNoAddsStyle.up = buttonSkin.getDrawable("buttoadsNormal");
        }
        // The checked image is used once setButtonsToPurchaseEnabled() marks the item as owned.
        buttonNoAddsStyle.checked = buttonSkin.getDrawable("buttoadsClicked");

        buttonNoAdds = new TextButton("", buttonNoAddsStyle);
        // At 800x480 this is x = 40, y ≈ 68.6, and the button is twice buttonHeight on each side
        // (160x160).
        buttonNoAdds.setPosition(buttonWidth / 2, height / 7.0f);
        buttonNoAdds.setHeight(buttonHeight * 2);
        buttonNoAdds.setWidth(buttonHeight * 2);

        buttonNoAdds.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The same condition as the button's look: enough cash and not yet owned. The
                // dialog gets GameDialog.BUY_NO_ADDS, which tells it what to buy.
                if(Settings.CASH >= Settings.NOADDS_COST && !Settings.noAdds) {
                    GameDialog dialog = new GameDialog(Labels.textNoAdds, ContentLoader.windowStyle, GameDialog.BUY_NO_ADDS, game);
                    dialog.show(stage);
                }else{
                    MainGame.soundManager.playFailClick();
                }
            }
        });

        // Bag
        TextButton.TextButtonStyle buttonBagStyle = new TextButton.TextButtonStyle();
        buttonBagStyle.font = fontCash;

        if(Settings.CASH < Settings.BAG_COST){
            buttonBagStyle.up = buttonSkin.getDrawable("buttonbagNomoney");
        }else if(Settings.haveBag){
            buttonBagStyle.up = buttonSkin.getDrawable("buttonbagClicked");
        }else if(Settings.CASH >= Settings.BAG_COST){
            buttonBagStyle.up = buttonSkin.getDrawable("buttonbagNormal");
        }
        buttonBagStyle.checked = buttonSkin.getDrawable("buttonbagClicked");

        buttonBag = new TextButton("", buttonBagStyle);
        // x = 3 buttonWidths, set a tenth of buttonHeight below the no-ads button: 240 and about
        // 60.6 at 800x480.
        buttonBag.setPosition(buttonWidth * 3, height / 7.0f - buttonHeight / 10);
        buttonBag.setHeight(buttonHeight * 2);
        buttonBag.setWidth(buttonHeight * 2);

        buttonBag.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(Settings.CASH >= Settings.BAG_COST && !Settings.haveBag) {
                    GameDialog dialog = new GameDialog(Labels.textBuyBag, ContentLoader.windowStyle, GameDialog.BUY_BAG, game);
                    dialog.show(stage);
                }else{
                    MainGame.soundManager.playFailClick();
                }
            }
        });

        // Sets the initial checked and disabled states before the buttons are added to the stage.
        setButtonsToPurchaseEnabled();

        stage.addActor(buttonBack);
        stage.addActor(buttonBag);
        stage.addActor(buttonGetMore);
        stage.addActor(buttonNoAdds);
    }

    @Override
    public void hide() {
        // show() builds these again on the next visit.
        batch.dispose();
        // The font is not disposed here because it comes from ContentLoader.
        stage.dispose();
        buttonSkin.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        //setting up buttons
        setButtonsToPurchaseEnabled();
    }

    @Override
    public void dispose() {
    }

    /**
     * Checked always mirrors ownership. Disabled is only ever set to true, when cash is below the
     * cost or the item is owned; otherwise the state is left as it is. For example, CASH 150,
     * BAG_COST 100 and haveBag false leave the bag button unchanged.
     */
    private void setButtonsToPurchaseEnabled() {
        if (!Settings.haveBag) {
            buttonBag.setChecked(false);
        } else {
            buttonBag.setChecked(true);
        }

        if (!Settings.noAdds) {
            buttonNoAdds.setChecked(false);
        } else {
            buttonNoAdds.setChecked(true);
        }

        if(Settings.CASH < Settings.NOADDS_COST){
            buttonNoAdds.setDisabled(true);
        }else if(Settings.noAdds){
            buttonNoAdds.setDisabled(true);
        }

        if(Settings.CASH < Settings.BAG_COST){
            buttonBag.setDisabled(true);
        }else if(Settings.haveBag){
            buttonBag.setDisabled(true);
        }

    }

    // Drawing cash status
    private void renderCashStatus(SpriteBatch batch) {
        // Cash icon at x = 5 buttonWidths, level with buttonGetMore: (400, 384) at 800x480.
        batch.draw(ContentLoader.cashTexture, buttonWidth * 5, height - height / 5, buttonWidth, buttonHeight);
        // Text starts one button width to the right of the icon, with its top at height - height/9
        // (427 at 480 px).
        fontCash.draw(batch, " " + Labels.textCash + " " + Settings.CASH, buttonWidth * 6.0f, height - height / 9);
        // Asks for another frame, which matters only when continuous rendering is off.
        Gdx.graphics.requestRendering();
    }
}
