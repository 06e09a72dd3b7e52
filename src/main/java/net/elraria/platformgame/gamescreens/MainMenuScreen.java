/*
 * Shows the title menu. On each show() it makes sure the shared ContentLoader assets are loaded,
 * then builds a fresh SpriteBatch, Stage and Skin. It lays out image buttons whose touch handlers
 * play a sound and then switch MainGame to another screen or quit. Button sizes and positions come
 * from the screen height read in show(), and render() draws only once show() has created the batch
 * and the background exists. hide() disposes what show() created, and rendering is switched to
 * on-demand, so frames are drawn when input arrives or a render is requested.
 */
package net.elraria.platformgame.gamescreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.options.Labels;

public class MainMenuScreen implements Screen {

    private SpriteBatch batch;
    private MainGame game;
    /**
     * Screen size in pixels. show() reads it from Gdx.graphics and resize() overwrites it, which
     * changes the background draw size on the next frame but not the button layout built in
     * show().
     */
    private int width,height;

    /**
     * Side of a square button, a quarter of the screen height; for example, height 480 gives 120
     * for both.
     */
    private int buttonWidth,buttonHeight;

    private Skin buttonSkin;

    //SCENE2D ELEMENTS
    private Stage stage;
    private TextButton playButton, optionsButton, creditsButton, shopButton, exitButton;
    private TextButton button;
    private BitmapFont font;

    public MainMenuScreen(MainGame g){
        this.game = g;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Before show() has run, batch is null, so only the black clear is drawn.
        if(batch!=null && ContentLoader.backgroundMainMenu!=null) {
            batch.begin();
            // Offset by -10 and grown by 10, the image spans from -10 up to exactly width and
            // height, covering the whole screen with a margin hanging off the left and bottom
            // edges.
            batch.draw(ContentLoader.backgroundMainMenu,-10,-10,width+10,height+10);
            batch.end();

            // act() lets actors update, such as a button's pressed state, before the stage is
            // drawn.
            stage.act();
            batch.begin();
            stage.draw();
            batch.end();
        }
    }

    @Override
    public void resize(int width, int height) {
        this.width=width;
        this.height=height;
    }

    @Override
    public void show() {

        // Each loader runs only while the field checked before it is null, so assets kept from an
        // earlier visit are not loaded twice.
        if(ContentLoader.bottleInAir==null){
            ContentLoader.loadBottleThrowable();
        }
        if(ContentLoader.menuFontWhite==null | ContentLoader.gameFontBlue==null){
            ContentLoader.loadFonts();
        }
        if(ContentLoader.coinAnimation==null | ContentLoader.bottleOnGround==null){
            ContentLoader.loadCoinsAndBottles();
        }
        if(ContentLoader.lampTexture==null){
            ContentLoader.loadLampTexture();
        }
        if(ContentLoader.cityPlatform==null){
            ContentLoader.loadPlatforms();
        }
        if(ContentLoader.bigCloud==null){
            ContentLoader.loadClouds();
        }
        if(ContentLoader.shadow==null){
            ContentLoader.loadRegionMap();
        }
        if(ContentLoader.buttonAtlas==null){
            ContentLoader.loadButtonAtlas();
        }
        if(ContentLoader.backgroundMainMenu==null){
            ContentLoader.loadBackgrounds();

        }
        //unsetting region choosed paramter
        RegionSelectScreen.regionChoosed = 0;

        //retrieving width and height of screen
        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();

        buttonHeight=height/4;
        buttonWidth=buttonHeight;

        // A new batch and stage are made on every show(); hide() disposes the earlier ones.
        batch = new SpriteBatch();

        //CREATING SCENE STAGE
        stage = new Stage(width,height);
        stage.clear();
        // The new stage now receives all input, which is what lets the button listeners below
        // fire; the back key is caught so the system does not handle it.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);


        //BUTTON SKINS
        font = ContentLoader.menuFontBlack;
        // font refers to the shared ContentLoader object, not a copy, so this colour and scale
        // also apply wherever else menuFontBlack is drawn.
        font.setColor(Color.BLACK);
        font.setScale(ContentLoader.scaleMenuText(width,height));

        // A new skin per show() wraps the shared button atlas so its regions can be looked up by
        // name as drawables for the styles below.
        buttonSkin = new Skin();
        buttonSkin.addRegions(ContentLoader.buttonAtlas);

        TextButton.TextButtonStyle stylePlay = new TextButton.TextButtonStyle();
        stylePlay.up = buttonSkin.getDrawable("buttonplayNormal");
        stylePlay.down = buttonSkin.getDrawable("buttonplayClicked");
        stylePlay.font = this.font;

        TextButton.TextButtonStyle styleSettings = new TextButton.TextButtonStyle();
        styleSettings.up = buttonSkin.getDrawable("buttonsettingsNormal");
        styleSettings.down = buttonSkin.getDrawable("buttonsettingsClicked");
        styleSettings.font = this.font;

        TextButton.TextButtonStyle styleSubtitles = new TextButton.TextButtonStyle();
        styleSubtitles.up = buttonSkin.getDrawable("buttonsubtitlesNormal");
        styleSubtitles.down = buttonSkin.getDrawable("buttonsubtitlesClicked");
        styleSubtitles.font = this.font;

        TextButton.TextButtonStyle styleShop = new TextButton.TextButtonStyle();
        styleShop.up = buttonSkin.getDrawable("buttoshopNormal");
        styleShop.down = buttonSkin.getDrawable("buttoshopClicked");
        styleShop.font = this.font;

        TextButton.TextButtonStyle styleExit = new TextButton.TextButtonStyle();
        styleExit.up = buttonSkin.getDrawable("buttonexitNormal");
        styleExit.down = buttonSkin.getDrawable("buttonexitClicked");
        styleExit.font = this.font;



        //CREATING PATTERN BUTTON
        playButton = new TextButton(Labels.textPlay, stylePlay);
        // With height 480, buttonHeight is 120, so the play button sits at x 300, y 240 and is 360
        // wide and 96 high; padRight of 96 leaves extra space on the right, pushing the label
        // leftward.
        playButton.setPosition(buttonWidth*2.5f,height-buttonHeight*2);
        playButton.setHeight(buttonHeight*0.8f);
        playButton.setWidth(buttonWidth*3);
        playButton.padRight(buttonWidth*0.8f);

        //adding input event listeners
        playButton.addListener(new InputListener(){
            // Returning true claims the touch so this same listener also receives touchUp, where
            // the action happens; each listener below follows the same pattern.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playMenuClick();
                //setting current screen to region select screen
                game.setScreen(game.selectRegionScreen);

            }
        });
        shopButton = new TextButton("", styleShop);
        shopButton.setPosition(buttonWidth/2,playButton.getY()-buttonHeight*1.5f);
        shopButton.setHeight(buttonHeight);
        shopButton.setWidth(buttonWidth);

        shopButton.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playShopClick();
                game.setScreen(game.shopScreen);
            }
        });

        optionsButton = new TextButton("", styleSettings);
        // Integer division: with buttonHeight 120 the options button sits at x 60, y 24; the
        // credits and exit buttons reuse this y to form a bottom row.
        optionsButton.setPosition(buttonWidth/2,buttonHeight/5);
        optionsButton.setHeight(buttonHeight);
        optionsButton.setWidth(buttonWidth);
        //adding input event listeners
        optionsButton.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playSettingsClick();
                game.setScreen(game.optionsScreen);
            }
        });

        creditsButton = new TextButton("", styleSubtitles);
        // With buttonWidth 120 this gives x 360, one and a half button widths right of the options
        // button.
        creditsButton.setPosition(buttonWidth/2+buttonWidth*2.5f,optionsButton.getY());
        creditsButton.setHeight(buttonHeight);
        creditsButton.setWidth(buttonWidth);
        //adding input event listeners
        creditsButton.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playCreditsClick();
                game.setScreen(game.creditsScreen);
            }
        });

        exitButton = new TextButton("", styleExit);
        // Anchored to the right edge: with width 800 the exit button starts at x 620 and ends 60
        // px before the edge.
        exitButton.setPosition(width-buttonWidth*1.5f,creditsButton.getY());
        exitButton.setHeight(buttonHeight);
        exitButton.setWidth(buttonWidth);
        exitButton.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playExitClick();
                // Shared assets are released before the application is asked to close.
                ContentLoader.unloadAll();
                Gdx.app.exit();
            }
        });


        stage.addActor(playButton);
        stage.addActor(optionsButton);
        stage.addActor(creditsButton);
        stage.addActor(exitButton);


        // From here frames are drawn only on demand; requestRendering() asks for the first one so
        // the menu appears.
        Gdx.graphics.setContinuousRendering(false);
        Gdx.graphics.requestRendering();
    }

    @Override
    public void hide() {
        // show() builds these again on the next visit.
        batch.dispose();
        stage.dispose();
        buttonSkin.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Disposing the menu screen also asks the application to exit.
        Gdx.app.exit();
    }


}
