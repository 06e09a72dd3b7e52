/*
 * Shows the credits over a full-screen background and goes back to the main menu when its one
 * button is released. show() builds all the frame needs: it reads the screen size, rescales the
 * shared menu fonts, and makes the batch and the stage, which then gets the input. render() draws
 * background and text with the batch and the button through the stage, so show() must run first.
 */
package net.elraria.platformgame.gamescreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.options.Labels;

/**
 * Credits screen: the credits title and the sounds' source over the credits background, and a
 * back button to the main menu.
 */
public class CreditsScreen implements Screen {

    private SpriteBatch batch;
    private MainGame game;
    private int width, height;

    //SCENE2D ELEMENTS
    private Stage stage;
    private Button backButton;
    private BitmapFont titleFont, textFont;

    /**
     * Keeps the game so the back button can switch it to its main menu screen.
     */
    public CreditsScreen(MainGame g){
        this.game = g;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act();
        batch.begin();
        // Starting at -10 with a size of width+10, the image overhangs the left and bottom edges
        // by 10 pixels and ends at the right and top edges.
        batch.draw(ContentLoader.backgroundCredits,-10,-10,width+10,height+10);
        titleFont.draw(batch, Labels.textCredits, width/10, height-height/10);
        textFont.draw(batch, Labels.textSoundsFrom, width/10, height/2);
        batch.end();

        batch.begin();
        stage.draw();
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // Only render's drawing follows these values; the stage and button keep what show() set.
        this.width=width;
        this.height=height;
    }

    @Override
    public void show() {
        width= Gdx.graphics.getWidth();
        height= Gdx.graphics.getHeight();
        // Same size and corner as the cancel button of the options screen.
        int buttonWidth = width/10;

        // The menu fonts are shared, so their scale is set again on each show().
        titleFont = ContentLoader.menuFontRed;
        titleFont.setScale(ContentLoader.scaleTitleText(width,height));
        textFont = ContentLoader.menuFontWhite;
        textFont.setScale(ContentLoader.scaleNormalText(width,height));

        batch = new SpriteBatch();

        //CREATING SCENE STAGE
        stage = new Stage(width,height);
        stage.clear();
        Gdx.input.setInputProcessor(stage);

        //BUTTON SKINS
        Skin buttonSkin = new Skin();
        buttonSkin.addRegions(ContentLoader.buttonAtlas);

        Button.ButtonStyle backStyle = new Button.ButtonStyle();
        backStyle.up = buttonSkin.getDrawable("buttonbackNormal");
        backStyle.down = buttonSkin.getDrawable("buttonbackClicked");

        backButton = new Button(backStyle);
        // At 800 x 480 the button is 80 pixels square at (710, 10), 10 pixels in from the bottom
        // right corner.
        backButton.setPosition(width-10-buttonWidth,10);
        backButton.setHeight(buttonWidth);
        backButton.setWidth(buttonWidth);
        backButton.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                // Returning true claims the touch, so scene2d sends the matching touchUp to this
                // listener.
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playMenuClick2();
                game.setScreen(game.mainMenuScreen);
            }
        });
        stage.addActor(backButton);

        // With continuous rendering off, a frame is drawn only for input events or a request, so
        // the request makes the first frame appear.
        Gdx.graphics.setContinuousRendering(false);
        Gdx.graphics.requestRendering();
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
