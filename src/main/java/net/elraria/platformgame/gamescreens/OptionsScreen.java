/*
 * Shows the settings page. show() builds a fresh stage with four flag buttons for language, three
 * check boxes for music, sound effects and lights, and ok and cancel buttons, then copies the
 * current Settings values onto those widgets. The flag handlers keep the chosen language in the
 * language field and leave only one flag checked, while the check boxes hold their own state. Only
 * the ok button writes the widget state back through saveSettings() into Settings, SoundManager
 * and saved preferences. Cancel returns to the main menu, and the next show() rebuilds everything
 * from Settings, so unsaved changes are lost.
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
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.effects.SoundManager;
import net.elraria.platformgame.options.Labels;
import net.elraria.platformgame.options.Language;
import net.elraria.platformgame.options.Settings;

public class OptionsScreen implements Screen {

    private SpriteBatch batch;
    private MainGame game;
    /**
     * Screen size. resize() updates it for the background draw, but the widgets keep the layout
     * computed in show().
     */
    private int width, height;

    /**
     * Sizes computed in show() from the screen: ok and cancel are squares a tenth of the width,
     * flags are a fifth of the width by a third of the height, and check boxes are squares a
     * seventh of the width.
     */
    private int buttonWidth, buttonHeight;
    private int buttonFlagWidth, buttonFlagHeight;
    private int checkBoxWidth, checkBoxHeight;

    private Skin buttonSkin;

    //SCENE2D ELEMENTS
    private Stage stage;
    private Button flagPL, flagEN, flagFR, flagDE, okButton, cancelButton;
    private CheckBox playSoundsCheckBox, playMusicCheckBox, lightsOnOfCheckBox;
    /**
     * Language name chosen on this page, one of "polish", "english", "france" or "germany" as set
     * below; it is passed as text to Settings.savePreferences when ok is pressed.
     */
    private String language;

    private BitmapFont checkFont;

    public OptionsScreen(MainGame g){
        this.game = g;
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // There is no null check here, so render() relies on show() having created stage and batch
        // and on ContentLoader.backgroundOptions being loaded.
        stage.act();
        batch.begin();
        batch.draw(ContentLoader.backgroundOptions,-10,-10,width+10,height+10);
        batch.end();

        batch.begin();
        stage.draw();
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        this.width=width;
        this.height=height;
    }

    @Override
    public void show() {
        width= Gdx.graphics.getWidth();
        height= Gdx.graphics.getHeight();

        buttonWidth = Gdx.graphics.getWidth()/10;
        buttonHeight = buttonWidth;

        buttonFlagWidth = Gdx.graphics.getWidth()/5;
        buttonFlagHeight = Gdx.graphics.getHeight()/3;

        checkBoxWidth = Gdx.graphics.getWidth()/7;
        checkBoxHeight = checkBoxWidth;

        this.checkFont = ContentLoader.menuFontWhite;
        // checkFont refers to the shared ContentLoader font, so this scale stays on menuFontWhite
        // for every other user of it too.
        checkFont.setScale(ContentLoader.scaleLittleText(width,height));

        batch = new SpriteBatch();

        //CREATING SCENE STAGE
        stage = new Stage(width,height);
        stage.clear();
        // Routing input to this new stage is what lets the listeners added below receive touches.
        Gdx.input.setInputProcessor(stage);

        //BUTTON SKINS
        buttonSkin = new Skin();
        buttonSkin.addRegions(ContentLoader.buttonAtlas);

        CheckBox.CheckBoxStyle checkStyle = new CheckBox.CheckBoxStyle();
        checkStyle.up = buttonSkin.getDrawable("buttonchceckboxNormal");
        // The checked drawable replaces up while a box is checked, so the box image shows its
        // state.
        checkStyle.checked = buttonSkin.getDrawable("buttonchceckboxClicked");
        checkStyle.font = this.checkFont;

        Button.ButtonStyle plFlagStyle = new Button.ButtonStyle();
        plFlagStyle.up = buttonSkin.getDrawable("buttonflagplNormal");
        plFlagStyle.down = buttonSkin.getDrawable("buttonflagplClicked");
        // Giving flags a checked drawable keeps the selected language highlighted after the touch
        // ends.
        plFlagStyle.checked = buttonSkin.getDrawable("buttonflagplClicked");

        Button.ButtonStyle enFlagStyle = new Button.ButtonStyle();
        enFlagStyle.up = buttonSkin.getDrawable("buttonflagenNormal");
        enFlagStyle.down = buttonSkin.getDrawable("buttonflagenClicked");
        enFlagStyle.checked = buttonSkin.getDrawable("buttonflagenClicked");

        Button.ButtonStyle frFlagStyle = new Button.ButtonStyle();
        frFlagStyle.up = buttonSkin.getDrawable("buttonflagfrNormal");
        frFlagStyle.down = buttonSkin.getDrawable("buttonflagfrClicked");
        frFlagStyle.checked = buttonSkin.getDrawable("buttonflagfrClicked");

        Button.ButtonStyle deFlagStyle = new Button.ButtonStyle();
        deFlagStyle.up = buttonSkin.getDrawable("buttonflagdeNormal");
        deFlagStyle.down = buttonSkin.getDrawable("buttonflagdeClicked");
        deFlagStyle.checked = buttonSkin.getDrawable("buttonflagdeClicked");

        Button.ButtonStyle cancelStyle = new Button.ButtonStyle();
        cancelStyle.up = buttonSkin.getDrawable("buttonxNormal");
        cancelStyle.down = buttonSkin.getDrawable("buttonxClicked");

        Button.ButtonStyle okStyle = new Button.ButtonStyle();
        okStyle.up = buttonSkin.getDrawable("buttonptaszekNormal");
        okStyle.down = buttonSkin.getDrawable("buttonptaszekClicked");


        //CREATING PATTERN BUTTON
        flagPL = new Button(plFlagStyle);
        // With an 800x480 screen, flags are 160x160 and sit at y 130 (80+10+40). x steps by 160/5
        // = 32 in integer maths, so PL is at 32, EN at 224, FR at 416 and DE at 608, leaving 32 px
        // gaps between and around them.
        flagPL.setPosition(buttonFlagWidth/5,buttonHeight+10+buttonHeight/2);
        flagPL.setHeight(buttonFlagHeight);
        flagPL.setWidth(buttonFlagWidth);
        //adding input event listeners
        flagPL.addListener(new InputListener(){
            // Returning true claims the touch so touchUp is delivered to this listener; every
            // listener below does the same.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playMenuClick();
                // The handler sets its own flag checked and the other three unchecked, so the four
                // flags act as one radio group. flagEN, flagDE and flagFR are assigned further
                // down, which works because the handler runs only on a later touch.
                language = "polish";
                flagPL.setChecked(true);
                flagEN.setChecked(false);
                flagDE.setChecked(false);
                flagFR.setChecked(false);
            }
        });
        flagEN = new Button(enFlagStyle);
        flagEN.setPosition(buttonFlagWidth/5*2+buttonFlagWidth,buttonHeight+10+buttonHeight/2);
        flagEN.setHeight(buttonFlagHeight);
        flagEN.setWidth(buttonFlagWidth);
        flagEN.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playMenuClick();
                language = "english";
                flagPL.setChecked(false);
                flagEN.setChecked(true);
                flagDE.setChecked(false);
                flagFR.setChecked(false);
            }
        });
        flagFR= new Button(frFlagStyle);
        flagFR.setPosition(buttonFlagWidth/5*3+buttonFlagWidth*2,buttonHeight+10+buttonHeight/2);
        flagFR.setHeight(buttonFlagHeight);
        flagFR.setWidth(buttonFlagWidth);
        flagFR.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playMenuClick();
                language = "france";
                flagPL.setChecked(false);
                flagEN.setChecked(false);
                flagDE.setChecked(false);
                flagFR.setChecked(true);
            }
        });
        flagDE = new Button(deFlagStyle);
        flagDE.setPosition(buttonFlagWidth/5*4+buttonFlagWidth*3,buttonHeight+10+buttonHeight/2);
        flagDE.setHeight(buttonFlagHeight);
        flagDE.setWidth(buttonFlagWidth);
        flagDE.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playMenuClick();
                language = "germany";
                flagPL.setChecked(false);
                flagEN.setChecked(false);
                flagDE.setChecked(true);
                flagFR.setChecked(false);
            }
        });

        okButton = new Button(okStyle);
        // ok sits 10 px from the bottom-left corner and cancel mirrors it 10 px from the
        // bottom-right corner.
        okButton.setPosition(10,10);
        okButton.setHeight(buttonHeight);
        okButton.setWidth(buttonWidth);
        //adding input event listeners
        okButton.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playMenuClick2();
                // The language field and check boxes are read and stored first, and only then does
                // the screen switch back to the main menu.
                saveSettings();
                game.setScreen(game.mainMenuScreen);
            }
        });
        cancelButton = new Button(cancelStyle);
        cancelButton.setPosition(width-10-buttonWidth,10);
        cancelButton.setHeight(buttonHeight);
        cancelButton.setWidth(buttonWidth);

        cancelButton.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playMenuClick2();
                // Leaves without saving; the next show() rebuilds the widgets from Settings,
                // discarding any toggles made here.
                game.setScreen(game.mainMenuScreen);
            }
        });

        playMusicCheckBox = new CheckBox(Labels.textPlayMusic,checkStyle);
        // With 800x480, boxes are 114 px squares (800/7) at y 326 (480-40-114), with x at 114, 342
        // and 570, one empty box width apart.
        playMusicCheckBox.setPosition(checkBoxWidth,height-40-checkBoxHeight);
        playMusicCheckBox.setHeight(checkBoxHeight);
        playMusicCheckBox.setWidth(checkBoxWidth);
        playMusicCheckBox.padTop(-checkBoxHeight);
        playMusicCheckBox.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            // The check box toggles itself; this listener only adds the click sound, and the new
            // state is read later by saveSettings().
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playMenuChecker();
            }
        });

        playSoundsCheckBox = new CheckBox(Labels.textPlaySounds,checkStyle);
        playSoundsCheckBox.setPosition(checkBoxWidth*3,height-40-checkBoxHeight);
        playSoundsCheckBox.setHeight(checkBoxHeight);
        playSoundsCheckBox.setWidth(checkBoxWidth);
        playSoundsCheckBox.padTop(-checkBoxHeight);
        playSoundsCheckBox.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playMenuChecker();
            }
        });

        lightsOnOfCheckBox = new CheckBox(Labels.textEnableLights,checkStyle);
        lightsOnOfCheckBox.setPosition(checkBoxWidth*5,height-40-checkBoxHeight);
        lightsOnOfCheckBox.setHeight(checkBoxHeight);
        lightsOnOfCheckBox.setWidth(checkBoxWidth);
        lightsOnOfCheckBox.padTop(-checkBoxHeight);
        lightsOnOfCheckBox.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            public void touchUp(InputEvent event, float x, float y, int pointer, int button){
                MainGame.soundManager.playMenuChecker();
            }
        });

        // Both must run after every widget exists, because they set the checked state of the check
        // boxes and flags built above.
        fillCheckBoxes();
        checkLang();

        stage.addActor(okButton);
        stage.addActor(cancelButton);
        stage.addActor(playMusicCheckBox);
        stage.addActor(playSoundsCheckBox);
        stage.addActor(lightsOnOfCheckBox);
        stage.addActor(flagPL);
        stage.addActor(flagDE);
        stage.addActor(flagFR);
        stage.addActor(flagEN);

        // Frames are drawn on demand from here; the request draws the first one.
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

    }

    /**
     * Copies each check box into Settings and the SoundManager switches. Turning music on also
     * starts menu music, and turning it off stops the music before it is disabled. Finally the
     * three switches and the language string are persisted through Settings.savePreferences.
     */
    private void saveSettings(){
        if(lightsOnOfCheckBox.isChecked()){
            Settings.lightsOn = true;
        }else{
            if(!lightsOnOfCheckBox.isChecked()){
                Settings.lightsOn = false;
            }
        }

        if(playSoundsCheckBox.isChecked()){
            Settings.playEffects = true;
            SoundManager.setSounds(true);
        }else{
            if(!playSoundsCheckBox.isChecked()){
                Settings.playEffects = false;
                SoundManager.setSounds(false);
            }
        }

        // playMenuMusic() is called on every ok while the box is checked, not only when music
        // changes from off to on.
        if(playMusicCheckBox.isChecked()){
            Settings.playMusic = true;
            SoundManager.setMusic(true);
            MainGame.soundManager.playMenuMusic();
        }else{
            if(!playMusicCheckBox.isChecked()){
                Settings.playMusic = false;
                MainGame.soundManager.stopMenuMusic();
                SoundManager.setMusic(false);
            }
        }

        // language is whatever checkLang() set in show() or the last flag touched; if
        // Settings.language matched no flag and none was touched, it keeps its earlier value,
        // which is null on the first visit.
        Settings.savePreferences(language,Settings.playMusic,Settings.playEffects,Settings.lightsOn);

    }

    /**
     * Maps the Settings.language enum to the string used by savePreferences and checks the
     * matching flag; the other flags stay unchecked because they were just created in show().
     */
    private void checkLang(){
        if(Settings.language == Language.ENGLISH){
            language= "english";
            flagEN.setChecked(true);
        }else if(Settings.language == Language.POLISH){
            language = "polish";
            flagPL.setChecked(true);
        }else if(Settings.language == Language.GERMANY){
            language = "germany";
            flagDE.setChecked(true);
        }else if(Settings.language == Language.FRANCE){
            language = "france";
            flagFR.setChecked(true);
        }
    }

    /**
     * Mirrors the three saved switches onto the newly built check boxes, so each visit starts from
     * the stored Settings rather than from unsaved toggles of a cancelled visit.
     */
    private void fillCheckBoxes(){
        if(Settings.lightsOn){
            lightsOnOfCheckBox.setChecked(true);
        }else{
            if(!Settings.lightsOn){
                lightsOnOfCheckBox.setChecked(false);
            }
        }

        if(Settings.playEffects){
            playSoundsCheckBox.setChecked(true);
        }else{
            if(!Settings.playEffects){
                playSoundsCheckBox.setChecked(false);
            }
        }

        if(Settings.playMusic){
            playMusicCheckBox.setChecked(true);
        }else{
            if(!Settings.playMusic){
                playMusicCheckBox.setChecked(false);
            }
        }
    }


}
