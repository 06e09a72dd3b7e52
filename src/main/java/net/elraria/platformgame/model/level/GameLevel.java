/*
 * Runs one platformer level. The constructor builds a Box2D world, optional lights, a weather
 * particle and the pause and finish stages, then reads named layers of a Tiled map into platforms,
 * goals, opponents, triggers, lights and clouds. Each frame, renderLevel advances physics on a
 * fixed 1/60 s step and updates the player. It then applies the game rules in
 * collistionPlayerPoint and draws the map layers interleaved with game objects, followed by
 * lights, the HUD and the pause or finish overlay. A death destroys every body, clears the object
 * lists and rebuilds from the same map, while clearLevel tears everything down when the level is
 * left. The static fields (player, pause, finished, the effect, particle, throwable and
 * brokenBodies lists, soundManager) are shared with other classes and outlive a level, so the
 * constructor empties those lists first.
 */
package net.elraria.platformgame.model.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.BatchTiledMapRenderer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.MainGame;
import net.elraria.platformgame.box2dLight.ConeLight;
import net.elraria.platformgame.box2dLight.PointLight;
import net.elraria.platformgame.box2dLight.RayHandler;
import net.elraria.platformgame.effects.AnimationEffect;
import net.elraria.platformgame.effects.AnimationEffectType;
import net.elraria.platformgame.effects.BigParticle;
import net.elraria.platformgame.effects.BigParticleType;
import net.elraria.platformgame.effects.Particle;
import net.elraria.platformgame.effects.SoundManager;
import net.elraria.platformgame.effects.StormFlash;
import net.elraria.platformgame.gamescreens.RegionSelectScreen;
import net.elraria.platformgame.interactive.ThrowableObject;
import net.elraria.platformgame.model.player.Player;
import net.elraria.platformgame.model.player.PlayerState;
import net.elraria.platformgame.model.player.PlayerType;
import net.elraria.platformgame.objects.BasicGoal;
import net.elraria.platformgame.objects.BigCloud;
import net.elraria.platformgame.objects.BigStormyCloud;
import net.elraria.platformgame.objects.Bottle;
import net.elraria.platformgame.objects.DestructableObject;
import net.elraria.platformgame.objects.DestructableType;
import net.elraria.platformgame.objects.FinishObject;
import net.elraria.platformgame.objects.LathernLamp;
import net.elraria.platformgame.objects.MovingObject;
import net.elraria.platformgame.objects.PointObject;
import net.elraria.platformgame.objects.SmallCloud;
import net.elraria.platformgame.objects.SmallStormyCloud;
import net.elraria.platformgame.objects.VerticalThrower;
import net.elraria.platformgame.opponents.ChasingObject;
import net.elraria.platformgame.opponents.MadCow;
import net.elraria.platformgame.opponents.PoliceCar;
import net.elraria.platformgame.opponents.Trigger;
import net.elraria.platformgame.opponents.WalkingOponnent;
import net.elraria.platformgame.opponents.Wolf;
import net.elraria.platformgame.options.Labels;
import net.elraria.platformgame.options.Settings;
import net.elraria.platformgame.platforms.BasicMovingPlatform;
import net.elraria.platformgame.platforms.BasicPlatform;
import net.elraria.platformgame.platforms.CollisionsListener;
import net.elraria.platformgame.platforms.ElevetorPlatform;
import net.elraria.platformgame.platforms.FallingPlatform;
import net.elraria.platformgame.platforms.RotatedPlatform;
import net.elraria.platformgame.platforms.RotatingPlatform;
import net.elraria.platformgame.platforms.StaticPlatform;
import net.elraria.platformgame.platforms.TransparentFromMapPlatfrom;
import net.elraria.platformgame.platforms.TransparentPlatform;

/**
 * Owns one level's physics world, tiled map, object lists and UI stages, while its static members
 * carry state that other classes read and write during play.
 */
public class GameLevel {

    /**
     * Ambient light names that setLight matches against the constructor's lightType to pick the
     * RayHandler's ambient color or level.
     */
    public static final String LIGHT_NORMAL = "normal_ambient";
    public static final String LIGHT_HALF_DARK = "halfdark_light";
    public static final String LIGHT_DARK = "dark_ambient";
    public static final String LIGHT_SUNNY = "sunny_ambient";
    public static final String LIGHT_SUNRISE = "sunrise_ambient";
    /**
     * Highest level index of each region: city levels run 1 to 12, country 13 to 24 and forest 25
     * to 36. The WINDOW tile mapping and the save-slot offsets in the finish button both rely on
     * these bounds; level 15, for example, is a country level, builds doors from WINDOW tiles and
     * saves at country slot 15 - 1 - 12 = 2.
     */
    public static final int LEVELS_FOREST = 36;
    public static final int LEVELS_COUNTRY = 24;
    public static final int LEVELS_CITY = 12;
    /**
     * Set by loadBigParticle from the particle type; RAIN together with lights enables the storm
     * flash each frame. It is static, so the most recently built level decides its value.
     */
    public static AtmoType weatherType;
    //TIME STEP SIZE FOR PHYSIC
    private float step = 1.0f / 60.0f;
    /**
     * Static flags shared with the UI: the back-to-game button clears pause, and touching the
     * finish goal sets finished. While either is set, physics, player updates and collisions stop
     * but drawing continues; the constructor resets both.
     */
    public static boolean pause, finished;
    /**
     * Static GUI textures: the markers load in loadMarkersAndGUI, the cigarette textures only in
     * calcMapProgress (so they stay null until a level is finished), and exitGame releases them.
     */
    private static Texture buttonLeft, buttonRight, buttonUp, buttonThrow, cigaretteMiddle, cigaretteButt, cigaretteAshe, darkScreen;
    private static BitmapFont font;
    /**
     * Screen size captured once at construction; the HUD, overlay and button geometry are all
     * fractions of these values, so they do not follow a later change of screen size.
     */
    private float width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
    private int screenWidth = Gdx.graphics.getWidth(), screenHeight = Gdx.graphics.getHeight();
    private World world;
    private OrthographicCamera camera;
    private TiledMap tiledMap;
    private BatchTiledMapRenderer tiledRenderer;
    /**
     * Column and row of the START cell, where the player is created.
     */
    private float[] respCords;
    /**
     * Values of the tile property id that getObjectsFromMap matches on the goals layer.
     */
    private final String LATHERN = "lathern", START = "start", FINISH = "finish", POINT = "point", OPPONENT = "opponent";
    private final String BOTTLE = "bottle", WINDOW = "window", LIGHT_CONE = "conelight", LIGHT_POINT = "pointlight";
    private final String TRIGGER = "trigger";
    /**
     * Platform ids are numeric text compared as strings with the tile's id property; they are
     * never parsed as numbers.
     */
    private final String PLATFORM_TRANSPARENT = "0", PLATFORM_STATIC = "1", PLATFORM_TRANSPARENT_FROM_MAP = "2";
    private final String PLATFORM_ROTATING = "3";
    private final String PLATFORM_ELEVATOR = "4";
    private final String VERTICAL_THROWER = "5";
    private final String PLATFORM_ROTATED = "6";
    private final String PLATFORM_FALLING = "7";
    /**
     * Together these form the world's gravity vector (wind, gravity). setPhysicsParameters must
     * run before the World is created, otherwise both are still 0 and the world has no gravity.
     */
    private float gravity;
    private float wind;
    /**
     * Guards the one-time work done on reaching the finish: the player overlaps the finish goal on
     * many consecutive frames, but progress is calculated and the melody played only on the first
     * of them.
     */
    private boolean isFinishMelodyPlayed;
    private boolean enableLights;
    /**
     * Per-level object lists filled by getObjectsFromMap and emptied on every death or exit;
     * moving platforms are updated and drawn each frame in renderPlatforms.
     */
    private ArrayList<BasicPlatform> staticPlatforms = new ArrayList<BasicPlatform>();
    private ArrayList<BasicMovingPlatform> movingPlatforms = new ArrayList<BasicMovingPlatform>();
    private ArrayList<BasicGoal> goalList = new ArrayList<BasicGoal>();
    private ArrayList<MovingObject> movingList = new ArrayList<MovingObject>();
    private ArrayList<WalkingOponnent> opponentList = new ArrayList<WalkingOponnent>();
    private ArrayList<ChasingObject> chasingList = new ArrayList<ChasingObject>();
    private ArrayList<Trigger> triggerList = new ArrayList<Trigger>();
    long timebefore = 0, timeafter = 0;
    public boolean exit = false;
    private SpriteBatch batch, batchThrowable;
    /**
     * The current level's player, static so that button listeners and other classes reach it as
     * GameLevel.player. Teardown sets it to null, and getObjectsFromMap recreates it from the
     * START tile.
     */
    public static Player player;
    /**
     * Created once when the class loads, using the music and effect settings of that moment; every
     * level reuses it and reinitialises its sounds by level index.
     */
    public static SoundManager soundManager = new SoundManager(1, Settings.playMusic, Settings.playEffects);
    public static int lvlIndex;
    private float mapWidth;
    private RayHandler rayHandler;
    private Texture pausePanel;
    private Stage stage, stageFinish;
    private int levelIndex;
    private boolean enableMusic, enableSounds;
    private Button exitToMenuButton, backToGameButton, buttonFinishOK;
    private Skin buttonSkin;
    private MainGame game;
    public boolean exitToLevelPick;
    /**
     * Finish-screen cigarette geometry in screen pixels: cigaretteWidth is the current drawn
     * length of the middle piece, and cigaretteShouldBe is the length it shrinks toward.
     */
    private float percentMapPoints, cigaretteWidth, cigaretteHeight, cigaretteShouldBe;
    private int maxPoints;
    /**
     * Set when a walking opponent touches the player; waitToDie then counts dieTimer up before
     * reloading the level, so this kind of death is delayed rather than immediate.
     */
    private boolean playerGonnaDie;
    private float dieTimer;
    private boolean bigParticleRenderFlag, cigaretteAnimationEnd;
    private StormFlash stormFlash;
    private BigParticleType particleType;
    private BigParticle globalParticle;
    private PlayerType playerType;
    Box2DDebugRenderer b2dr;
    /**
     * Static lists that other classes add effects, particles and thrown objects to; because they
     * outlive a level, the constructor empties them before loading.
     */
    public static ArrayList<AnimationEffect> animationEffectsList = new ArrayList<AnimationEffect>();
    public static ArrayList<Particle> particleList = new ArrayList<Particle>();
    public static ArrayList<ThrowableObject> throwableList = new ArrayList<ThrowableObject>();
    // thrown bottles broken on a platform during a step, deactivated once the step returns
    public static ArrayList<Body> brokenBodies = new ArrayList<Body>();

    // Constructor
    public GameLevel(int levelIndex, PlayerType playerType, BigParticleType particleType, boolean enableLights, String lightType,
                     boolean enableSounds, boolean enableMusic, int levelPoints, MainGame game) {
        {
            this.levelIndex = levelIndex;
            this.enableMusic = enableMusic;
            this.enableSounds = enableSounds;
            this.playerType = playerType;
            this.particleType = particleType;
            this.enableLights = enableLights;
            exitToLevelPick = false;
            GameLevel.finished = false;
            GameLevel.pause = false;
            this.maxPoints = levelPoints;
            exitToLevelPick = false;
            bigParticleRenderFlag = true;
            cigaretteAnimationEnd = false;
            this.game = game;

            // These lists are static, so anything left from an earlier level must be removed
            // before this level's objects are created and drawn.
            throwableList.clear();
            particleList.clear();
            animationEffectsList.clear();

            // The marker textures must exist before the first frame, because drawMarkers uses them
            // every frame.
            loadMarkersAndGUI();
            // Static copy of the level index, reachable without this instance.
            lvlIndex = levelIndex;
            b2dr = new Box2DDebugRenderer();

            font = ContentLoader.gameFontBlue;
            // The font object is the loader's shared instance, so this screen-based scale applies
            // wherever that font is drawn.
            font.setScale(ContentLoader.scaleLittleText(screenWidth, screenHeight));

            // Two stages: stage holds the pause panel buttons and stageFinish the result-screen
            // button; setButtonsActivation routes input to whichever one applies.
            stage = new Stage(width, height);
            stage.clear();
            stageFinish = new Stage(width, height);
            stageFinish.clear();
            // Input starts with the gameplay processor; catching the back key stops the platform's
            // back button from performing its default action.
            Gdx.input.setInputProcessor(new PlatformInput(screenWidth, screenHeight));
            Gdx.input.setCatchBackKey(true);

            // Gravity and wind must be set first, because the World reads them only when it is
            // created; the second argument lets bodies at rest sleep.
            setPhysicsParameters();
            world = new World(new Vector2(wind, gravity), true);

            camera = new OrthographicCamera();

            // The RayHandler is built here on the new world before loadBigParticle and loadLevel
            // run, since both pass rayHandler on (to StormFlash, lamps, map lights and police
            // cars); with lights off it stays null.
            if (enableLights) setLight(lightType);

            loadBigParticle();
            // Creates the batches, loads this level's map file and fills every object list,
            // including the player.
            loadLevel();

            // The contact listener is attached after loading, so it is in place before the first
            // world step.
            world.setContactListener(new CollisionsListener());
            darkScreen = new Texture(Gdx.files.internal("graphic/darkscreen.png"));
            pausePanel = new Texture(Gdx.files.internal("graphic/gui_markers/game_stop_panel.png"));
            // setStage must come before setStageFinished: it creates the button skin with the
            // atlas regions that the finish button's drawables are taken from.
            setStage();
            setStageFinished();
            Gdx.graphics.setContinuousRendering(true);
        }
    }

    /**
     * GAME LOOP
     *
     * @param dt - for smooth catch up game if fps is low, in order to implement fixed physics step
     */

    private double currentTime;
    /**
     * Physics time still owed: each frame's dt is added here and consumed in 1/60 s steps, and
     * whatever is left over carries to the next frame.
     */
    private double accumulator;

    /**
     * Runs one frame while neither exit flag is set: fixed-step physics, player update and
     * collisions (all skipped while paused or finished), then the layered drawing, HUD and the
     * pause or finish overlay. The order of the drawing blocks decides what appears in front.
     */
    public void renderLevel(float dt) {

        float dtMot = 0;

        // Once the finish or home button has torn the level down and raised one of these flags,
        // every later frame skips all updating and drawing.
        if (exit == false && exitToLevelPick == false) {
            if (!pause && !finished) {
                // dtMot is wall-clock time since the previous frame, capped at 0.25 s. On the
                // first frame currentTime is 0, and after a pause it is stale, so the cap applies
                // in both cases. Chasers, walking opponents, effects and storm flashes animate
                // with dtMot, while physics and the player use dt.
                double newTime = TimeUtils.millis() / 1000.0;
                dtMot = (float) Math.min(newTime - currentTime, 0.25);
                accumulator += dt;
                currentTime = newTime;
            }

            // Fixed-step loop: a dt of 0.04 s runs two 1/60 s steps and keeps about 0.0067 s for
            // the next frame, while a dt of 0.01 s runs no step at all. Lights are updated with
            // the camera matrix once per step.
            if (!pause && !finished)
                while (accumulator >= step) {
                    if (enableLights) {
                        rayHandler.setCombinedMatrix(camera.combined);
                        rayHandler.update();
                    }
                    // Each step uses 6 velocity iterations and 2 position iterations.
                    world.step(step, 6, 2);
                    // The world is locked while it steps, which is why changes to these bodies
                    // wait until step returns; clearing the list after each step ensures no body
                    // is handled twice.
                    for (Body body : brokenBodies)
                        body.setActive(false);
                    brokenBodies.clear();
                    accumulator -= step;
                }

            // Player logic and collisions run once per frame with dt, not once per physics step.
            if (!pause && !finished) {
                player.calculateJumpTime(dt);
                player.checkPointers();
                player.updatePlayer(dt, world);
                collistionPlayerPoint(dt);
            }

            // The camera follows the player only above world height 8. Lower down it keeps its
            // last position, so a player falling toward the death line at -5 leaves the view.
            if (player.getY() > 8)
                camera.position.set(player.getX(), player.getY(), 0);
            camera.update();

            // The tile renderer uses 1/32 world units per pixel, so each 32-pixel tile is one
            // world unit, matching the tile coordinates used to place objects.
            tiledRenderer.setView(camera);

            // Draw order from back to front: three background tile layers, then moving platforms,
            // then the platform tiles, then chasers, goals, player, opponents, thrown objects and
            // effects, then the third_layer tiles, then clouds.
            tiledRenderer.getSpriteBatch().begin();
            tiledRenderer.renderTileLayer((TiledMapTileLayer) tiledMap.getLayers().get("main_background"));
            tiledRenderer.renderTileLayer((TiledMapTileLayer) tiledMap.getLayers().get("far_objects"));
            tiledRenderer.renderTileLayer((TiledMapTileLayer) tiledMap.getLayers().get("second_layer"));
            tiledRenderer.getSpriteBatch().end();

            batchThrowable.begin();
            renderPlatforms(dt, camera, batchThrowable);
            batchThrowable.end();

            tiledRenderer.getSpriteBatch().begin();
            tiledRenderer.renderTileLayer((TiledMapTileLayer) tiledMap.getLayers().get("platforms_to_render"));
            tiledRenderer.getSpriteBatch().end();

            batchThrowable.begin();
            renderChasing(dtMot, camera, batchThrowable);
            renderPoints(dt, camera, batchThrowable);
            player.renderPlayer(dt,camera, batchThrowable);

            renderWalkingOpponents(dtMot, camera, batchThrowable);
            renderThrowables(dt,camera, batchThrowable);

            renderAnimationEffects(dtMot,camera, batchThrowable);

            batchThrowable.end();

            // third_layer is drawn after the player and opponents, so its tiles cover the
            // characters.
            tiledRenderer.getSpriteBatch().begin();
            tiledRenderer.renderTileLayer((TiledMapTileLayer) tiledMap.getLayers().get("third_layer"));
            tiledRenderer.getSpriteBatch().end();

            // Clouds are drawn last among the world objects, in front of third_layer.
            batchThrowable.begin();
            renderMovingPoints(dt,camera, batchThrowable);
            batchThrowable.end();


            // Lights are drawn over the world but before the HUD batch, so HUD text and markers
            // are not darkened.
            if (enableLights)
                rayHandler.render();

            // batch keeps SpriteBatch's default screen-pixel projection, so HUD text and markers
            // are placed in pixels rather than world units.
            batch.begin();

            if (particleType != BigParticleType.NONE)
                globalParticle.renderParticle(dt, camera, batch);

            // Points go at the top left, and bottles sit below them as count/limit, one thirteenth
            // of the screen height lower; at a height of 720 the integer division gives 55, so the
            // second line is drawn at y 665.
            font.draw(batch, Labels.textPoints + ": " + player.getPoints(), 10, Gdx.graphics.getHeight() - 5);
            font.draw(batch, Labels.textBottles + ": " + player.getBottles() + "/" + player.getBottleLimit(), 10, Gdx.graphics.getHeight() - Gdx.graphics.getHeight()/13);

            drawMarkers(batch);

            batch.end();

            // set Rainy lights on frame
            if (weatherType == AtmoType.RAIN && enableLights)
                if (Gdx.graphics.getFramesPerSecond() >= 55)
                    stormFlash.renderFlash(dtMot, camera, player);

            // Runs every frame, even while paused, so a pending death still advances its timer.
            waitToDie();


            // Swaps the input processor every frame to match the current pause and finished state.
            setButtonsActivation();

            // Pause overlay: darkScreen covers the whole screen and the panel takes the middle
            // half; on 1280x720 the panel sits at (320, 180) and measures 640x360.
            if (pause) {
                stage.act();
                batch.begin();
                batch.draw(darkScreen, 0, 0, width, height);
                batch.draw(pausePanel, width / 4, height / 4, width / 2, height / 2);
                batch.end();
                batch.begin();
                stage.draw();
                batch.end();
            }
            // Finish overlay: the cigarette animation advances one step each frame while the
            // result panel is shown, and the middle piece is drawn only while it still has length.
            if (finished) {
                stageFinish.act();
                animateCigarette();

                batch.begin();
                batch.draw(darkScreen, 0, 0, width, height);
                batch.draw(pausePanel, width / 10, height / 10, width / 10 * 8, height / 10 * 8);
                // The butt is drawn from 30% to 50% of the width at 60% of the height. The ash
                // starts halfway along it, at 45% of the width, at full length, and the middle
                // piece is drawn over it at its current length, so burning uncovers the ash.
                batch.draw(cigaretteButt, width / 10 * 3, height / 10 * 6, width / 10 * 2, cigaretteHeight);

                if (cigaretteWidth > 0) {
                    batch.draw(cigaretteAshe, width / 10 * 3 + (width / 10 * 1.5f), height / 10 * 6, (int) (width / 10 * 4), cigaretteHeight);
                    batch.draw(cigaretteMiddle, width / 10 * 3 + (width / 10 * 1.5f), height / 10 * 6, cigaretteWidth, cigaretteHeight);
                }
                // Shows the result as points / maxPoints, for example 30 / 60.
                font.draw(batch, Labels.textResult + ": " + player.getPoints() + " / " + maxPoints, width / 10 * 3, height / 10 * 5);

                batch.end();
                batch.begin();
                stageFinish.draw();
                batch.end();
            }
        }

        // Called outside the exit check, so it still runs after the level has been left.
        setRain(dt);

    }


    /**
     * The viewport is fixed at 30 by 15 world units, that is, tiles; the pixel size passed in does
     * not change it, and the view is stretched over the screen.
     */
    public void resize(int width, int height) {

        camera.viewportHeight = 15f;
        camera.viewportWidth = 30f;
        camera.update();
    }

    /**
     * Counts frames, not seconds: each frame adds 0.1, so the reload comes about fifteen frames
     * after the hit at any frame rate.
     */
    private void waitToDie() {
        // WAIT TO DIE
        if (playerGonnaDie) {
            dieTimer += 0.1f;
            if (dieTimer >= 1.5f) {
                playerDead2();
            }
        }
    }

    /**
     * Full load: new batches, the chaser assets for this level, the map file, then objects, sounds
     * and music. Any pending delayed death is cleared.
     */
    private void loadLevel() {
        batch = null;
        batchThrowable = null;
        batch = new SpriteBatch();
        batchThrowable = new SpriteBatch();
        ContentLoader.loadChasingOpponents(levelIndex);
        dieTimer = 0;
        playerGonnaDie = false;
        // The map file name comes from the level index; level 15 loads maps/level15.tmx.
        tiledMap = new TmxMapLoader().load("maps/level" + levelIndex + ".tmx");
        tiledRenderer = new OrthogonalTiledMapRenderer(tiledMap, 1 / 32f);
        getObjectsFromMap();
        soundManager.initSounds(levelIndex);
        soundManager.playMusic();
    }

    /**
     * Reload after death: keeps the tiled map and renderer that playerDead2 leaves in place and
     * rebuilds only the batches, objects, sounds and death state; unlike loadLevel, it skips the
     * chaser asset load.
     */
    private void loadLevelAfterDeath() {
        batch = null;
        batchThrowable = null;
        batch = new SpriteBatch();
        batchThrowable = new SpriteBatch();
        dieTimer = 0;
        playerGonnaDie = false;
        getObjectsFromMap();
        soundManager.initSounds(levelIndex);
        soundManager.playMusic();
    }

    private void setPhysicsParameters() {
        wind = 0;
        gravity = -9.81f;
    }

    // Objects in Tiled Map Editor
    private void getObjectsFromMap() {
        // Scans the platforms, moving_platforms, goals and clouds tile layers cell by cell. For
        // each cell with a tile, the id property selects an object built at the cell's column and
        // row in world units. All four layers must exist in the map, and every tile on them needs
        // an id property.
        TiledMapTileLayer objectLayer;
        objectLayer = (TiledMapTileLayer) tiledMap.getLayers().get("platforms");
        // Map width in tiles, read from the platforms layer; chasers whose x passes it are
        // removed.
        mapWidth = objectLayer.getWidth();
        int i, j;
        TiledMapTileLayer.Cell cell;

        //----------------------------------------------------------PLATFORMS----------------------------------------------------------------//
        for (i = 0; i < objectLayer.getWidth(); i++) {
            for (j = 0; j < objectLayer.getHeight(); j++) {
                cell = objectLayer.getCell(i, j);
                if (cell != null) {
                    if (cell.getTile() != null) {
                        if (cell != null) {
                            if (cell.getTile() != null) {
                                // Width and height are tile counts and must be integer text, while
                                // friction may be fractional. An odd count shifts the position by
                                // half a tile: a width of 3 at column 10 gives x 10.5, and a width
                                // of 4 gives x 10.
                                if (cell.getTile().getProperties().get("id").equals(PLATFORM_STATIC)) {
                                    float friction = Float.parseFloat(cell.getTile().getProperties().get("friction").toString());
                                    float width = Integer.parseInt(cell.getTile().getProperties().get("width").toString());
                                    float height = Integer.parseInt(cell.getTile().getProperties().get("height").toString());
                                    float w_off = 0, h_off = 0;
                                    if (width % 2 != 0) w_off = 0.5f;
                                    if (height % 2 != 0) h_off = 0.5f;
                                    staticPlatforms.add(new StaticPlatform(i + w_off, j + h_off, width, height, world, friction));
                                } else if (cell.getTile().getProperties().get("id").equals(PLATFORM_TRANSPARENT)) {
                                    // Transparent platforms are always one tile, centred in their
                                    // cell.
                                    staticPlatforms.add(new TransparentPlatform(i + 0.5f, j + 0.5f, 1, 1, world));
                                } else if (cell.getTile().getProperties().get("id").equals(PLATFORM_TRANSPARENT_FROM_MAP)) {
                                    float width = Integer.parseInt(cell.getTile().getProperties().get("width").toString());
                                    float height = Integer.parseInt(cell.getTile().getProperties().get("height").toString());
                                    float w_off = 0, h_off = 0;
                                    if (width % 2 != 0) w_off = 0.5f;
                                    if (height % 2 != 0) h_off = 0.5f;
                                    staticPlatforms.add(new TransparentFromMapPlatfrom(i + w_off, j + h_off, width, height, world));
                                }
                            }
                        }
                    }
                }
            }
        }


        //----------------------------------------------------------MOVING-PLATFORMS----------------------------------------------------------------//
        objectLayer = (TiledMapTileLayer) tiledMap.getLayers().get("moving_platforms");


        for (i = 0; i < objectLayer.getWidth(); i++) {
            for (j = 0; j < objectLayer.getHeight(); j++) {
                cell = objectLayer.getCell(i, j);
                if (cell != null) {
                    if (cell.getTile() != null) {
                        //ROTATING PLATFORMS
                        if (cell != null) {
                            if (cell.getTile() != null) {
                                // Rotating platform: it turns clockwise only when clock is exactly
                                // the text true, and speed may be fractional.
                                if (cell.getTile().getProperties().get("id").equals(PLATFORM_ROTATING)) {
                                    float friction = Float.parseFloat(cell.getTile().getProperties().get("friction").toString());
                                    float width = Integer.parseInt(cell.getTile().getProperties().get("width").toString());
                                    float height = Integer.parseInt(cell.getTile().getProperties().get("height").toString());
                                    String clock = cell.getTile().getProperties().get("clock").toString();
                                    boolean isclock = false;
                                    float speed = Float.parseFloat(cell.getTile().getProperties().get("speed").toString());
                                    float w_off = 0, h_off = 0;
                                    if (width % 2 != 0) w_off = 0.5f;
                                    if (height % 2 != 0) h_off = 0.5f;
                                    if (clock.equals("true")) isclock = true;
                                    else if (clock.equals("false")) isclock = false;
                                    movingPlatforms.add(new RotatingPlatform(i + w_off, j + h_off, width, height, world, levelIndex, speed, isclock, friction));
                                }
                                //ELEVETOR PLATFORMS
                                else if (cell.getTile().getProperties().get("id").equals(PLATFORM_ELEVATOR)) {
                                    float friction = Float.parseFloat(cell.getTile().getProperties().get("friction").toString());
                                    float width = Integer.parseInt(cell.getTile().getProperties().get("width").toString());
                                    // Elevator: range and speed must be integer text here, unlike
                                    // the fractional speed of rotating platforms; is_up is true
                                    // only for the exact text true.
                                    float range = Integer.parseInt(cell.getTile().getProperties().get("range").toString());
                                    float height = Integer.parseInt(cell.getTile().getProperties().get("height").toString());
                                    String up = cell.getTile().getProperties().get("is_up").toString();
                                    boolean isUp = false;
                                    if (up.equals("true")) isUp = true;
                                    else if (up.equals("false")) isUp = false;
                                    float speed = Integer.parseInt(cell.getTile().getProperties().get("speed").toString());
                                    float w_off = 0, h_off = 0;
                                    if (width % 2 != 0) w_off = 0.5f;
                                    if (height % 2 != 0) h_off = 0.5f;
                                    movingPlatforms.add(new ElevetorPlatform(i + w_off, j + h_off, width, height, world, levelIndex, range, speed, friction, isUp));
                                }
                                // ROTATED PLATFORMS
                                else if (cell.getTile().getProperties().get("id").equals(PLATFORM_ROTATED)) {
                                    float friction = Float.parseFloat(cell.getTile().getProperties().get("friction").toString());
                                    float width = Integer.parseInt(cell.getTile().getProperties().get("width").toString());
                                    // A rotated platform takes its fixed tilt from the angle
                                    // property, parsed as a float.
                                    float angle = Float.parseFloat(cell.getTile().getProperties().get("angle").toString());
                                    float height = Integer.parseInt(cell.getTile().getProperties().get("height").toString());
                                    float w_off = 0, h_off = 0;
                                    if (width % 2 != 0) w_off = 0.5f;
                                    if (height % 2 != 0) h_off = 0.5f;
                                    movingPlatforms.add(new RotatedPlatform(i + w_off, j + h_off, width, height, world, levelIndex, friction, angle));
                                }
                                // FALLING PLATFORMS
                                else if (cell.getTile().getProperties().get("id").equals(PLATFORM_FALLING)) {
                                    // A falling platform reads only friction from the tile; no
                                    // size is taken from the map for it.
                                    float friction = Float.parseFloat(cell.getTile().getProperties().get("friction").toString());
                                    float w_off = 0, h_off = 0;
                                    if (width % 2 != 0)
                                        w_off = 0.5f;
                                    if (height % 2 != 0)
                                        h_off = 0.5f;
                                    movingPlatforms.add(new FallingPlatform(i + w_off, j + h_off, world, levelIndex, friction));
                                }
                            }
                        }
                    }
                }
            }
        }

        //----------------------------------------------------------GOALS----------------------------------------------------------------//
        objectLayer = (TiledMapTileLayer) tiledMap.getLayers().get("goals");
        // The goals layer mixes the start, pickups, finish, breakables, opponents, triggers, lamps
        // and, when lights are on, light sources.
        for (i = 0; i < objectLayer.getWidth(); i++) {
            for (j = 0; j < objectLayer.getHeight(); j++) {
                cell = objectLayer.getCell(i, j);
                if (cell != null) {
                    if (cell.getTile() != null) {
                        {
                            if (cell.getTile().getProperties().get("id").equals(START)) {
                                respCords = new float[]{i, j};
                                // The player is created here, so a map needs a START cell before
                                // the frame loop has a player to update; if there are several, the
                                // last one scanned wins.
                                player = new Player(2, 3, respCords[0], respCords[1], playerType, world, screenWidth, screenHeight);
                            } else if (cell.getTile().getProperties().get("id").equals(POINT)) {
                                goalList.add(new PointObject(i, j));

                            } else if (cell.getTile().getProperties().get("id").equals(BOTTLE)) {
                                goalList.add(new Bottle(i, j));

                            } else if (cell.getTile().getProperties().get("id").equals(VERTICAL_THROWER)) {
                                goalList.add(new VerticalThrower(i, j, levelIndex));
                            } else if (cell.getTile().getProperties().get("id").equals(FINISH)) {
                                goalList.add(new FinishObject(i, j));

                            } else if (cell.getTile().getProperties().get("id").equals(WINDOW)) {
                                // The same WINDOW tile builds a window in city levels (1 to 12),
                                // doors in country levels (13 to 24) and a bird in forest levels
                                // (25 to 36); above 36 it builds nothing.
                                if (levelIndex <= LEVELS_CITY) {
                                    goalList.add(new DestructableObject(i, j, DestructableType.window, world));
                                } else if (levelIndex > LEVELS_CITY && levelIndex <= LEVELS_COUNTRY) {
                                    goalList.add(new DestructableObject(i, j, DestructableType.doors, world));
                                } else if (levelIndex > LEVELS_COUNTRY && levelIndex <= LEVELS_FOREST) {
                                    goalList.add(new DestructableObject(i, j, DestructableType.bird, world));
                                }
                            } else if (cell.getTile().getProperties().get("id").equals(OPPONENT)) {
                                // Walking opponents take their kind from the integer type
                                // property.
                                int spawnID = Integer.parseInt(cell.getTile().getProperties().get("type").toString());
                                opponentList.add(new WalkingOponnent(i, j, world, spawnID));

                            } else if (cell.getTile().getProperties().get("id").equals(TRIGGER)) {
                                // Triggers store, from the integer spawn property, which chaser
                                // they release; they fire later, in collistionPlayerPoint.
                                int spawnID = Integer.parseInt(cell.getTile().getProperties().get("spawn").toString());
                                triggerList.add(new Trigger(i, j, levelIndex, spawnID));

                            } else if (cell.getTile().getProperties().get("id").equals(LATHERN)) {
                                // Lamps receive the RayHandler, which is null when lights are off,
                                // together with the flag that says so.
                                goalList.add(new LathernLamp(i, j, DestructableType.lathern, world, rayHandler, enableLights));
                            }
                            // LIGHTS
                            else if (enableLights) {
                                // Light tiles are skipped entirely when lights are off. The color
                                // names white, red, blue and dark pick the color, and any other
                                // name stays white.
                                if (cell.getTile().getProperties().get("id").equals(LIGHT_CONE)) {
                                    String color = cell.getTile().getProperties().get("color").toString();
                                    Color colorToFill = Color.WHITE;
                                    float lightangle = Integer.parseInt(cell.getTile().getProperties().get("lightangle").toString());
                                    float dirAngle = Integer.parseInt(cell.getTile().getProperties().get("direction").toString());
                                    float range = Integer.parseInt(cell.getTile().getProperties().get("range").toString());
                                    if (color.equals("white")) {
                                        colorToFill = Color.WHITE;
                                    }
                                    if (color.equals("red")) {
                                        colorToFill = Color.RED;
                                    }
                                    if (color.equals("blue")) {
                                        colorToFill = Color.BLUE;
                                    }
                                    if (color.equals("dark")) {
                                        colorToFill = Color.DARK_GRAY;
                                    }
                                    // A cone light with 50 rays at the cell's corner, aimed along
                                    // direction with lightangle as its spread; no reference to it
                                    // is kept here.
                                    new ConeLight(rayHandler, 50, colorToFill, range, i, j, dirAngle, lightangle);

                                } else if (cell.getTile().getProperties().get("id").equals(LIGHT_POINT)) {
                                    String color = cell.getTile().getProperties().get("color").toString();
                                    Color colorToFill = Color.WHITE;
                                    float range = Integer.parseInt(cell.getTile().getProperties().get("range").toString());

                                    if (color.equals("white")) {
                                        colorToFill = Color.WHITE;
                                    }
                                    if (color.equals("red")) {
                                        colorToFill = Color.RED;
                                    }
                                    if (color.equals("blue")) {
                                        colorToFill = Color.BLUE;
                                    }
                                    if (color.equals("dark")) {
                                        colorToFill = Color.DARK_GRAY;
                                    }
                                    // Point lights use 40 rays and sit at the cell's centre,
                                    // unlike cone lights, which sit at the corner.
                                    new PointLight(rayHandler, 40, colorToFill, range, i + 0.5f, j + 0.5f);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each cloud receives the layer width in tiles along with its starting cell.
        objectLayer = (TiledMapTileLayer) tiledMap.getLayers().get("clouds");
        for (i = 0; i < objectLayer.getWidth(); i++) {
            for (j = 0; j < objectLayer.getHeight(); j++) {
                cell = objectLayer.getCell(i, j);
                if (cell != null) {
                    if (cell.getTile() != null) {
                        {
                            if (cell.getTile().getProperties().get("id").equals(MovingObject.SMALL_CLOUD)) {
                                movingList.add(new SmallCloud(i, j, objectLayer.getWidth()));
                            } else if (cell.getTile().getProperties().get("id").equals(MovingObject.BIG_CLOUD)) {
                                movingList.add(new BigCloud(i, j, objectLayer.getWidth()));

                            } else if (cell.getTile().getProperties().get("id").equals(MovingObject.STORMY_SMALL_CLOUD)) {
                                movingList.add(new SmallStormyCloud(i, j, objectLayer.getWidth()));
                            } else if (cell.getTile().getProperties().get("id").equals(MovingObject.STORMY_BIG_CLOUD)) {
                                movingList.add(new BigStormyCloud(i, j, objectLayer.getWidth()));
                            }
                        }
                    }
                }
            }
        }

    }

    private void updatePlatforms(float delta) {
        for (int i = 0; i < movingPlatforms.size(); i++) {
            movingPlatforms.get(i).updatePlatform(delta);
        }
        for (int i = 0; i < staticPlatforms.size(); i++) {
            staticPlatforms.get(i).updatePlatform(delta);
        }
    }

    /**
     * Draws live effects and removes those flagged toDelete; the index steps back after a removal
     * so that the effect shifted into this slot is not skipped.
     */
    private void renderAnimationEffects(float delta, OrthographicCamera camera, SpriteBatch batch) {
        for (int i = 0; i < animationEffectsList.size(); i++) {
            if (!animationEffectsList.get(i).toDelete)
                animationEffectsList.get(i).renderAnimationEffect(delta,camera,batch);
            else
                animationEffectsList.remove(i--);
        }
    }

    /**
     * Moving platforms update and draw in the same pass, once per frame with dt, outside the
     * physics step loop.
     */
    private void renderPlatforms(float delta, OrthographicCamera camera, SpriteBatch batch) {
        for (int i = 0; i < movingPlatforms.size(); i++) {
            movingPlatforms.get(i).updatePlatform(delta);
            movingPlatforms.get(i).renderPlatform(delta, camera, batch);
        }
    }

    /**
     * Culling: only goals within 16 units horizontally and 15 vertically of the player's box are
     * drawn. With the player at x 40 and width 1, a goal at x 55 is drawn (55 - 16 = 39 < 41), but
     * one at x 58 is not (42 > 41).
     */
    private void renderPoints(float delta, OrthographicCamera camera, SpriteBatch batch) {
        for (int i = 0; i < goalList.size(); i++) {
            if (player.getX() + player.getWidth() > goalList.get(i).getX() - 16 && player.getX() < goalList.get(i).getX() + goalList.get(i).getWidth() + 16)
                if (player.getY() < goalList.get(i).getY() + goalList.get(i).getHeight() + 15 && player.getY() + player.getHeight() > goalList.get(i).getY() - 15)
                    goalList.get(i).renderPoint(delta, camera, batch);
        }
    }

    private void renderMovingPoints(float delta, OrthographicCamera camera, SpriteBatch batch) {
        for (int i = 0; i < movingList.size(); i++) {
            movingList.get(i).renderMovingObject(delta, camera, batch);
        }
    }

    /**
     * Uses the same 16 by 15 unit culling as goals; opponents reporting isDead are then removed
     * from the list.
     */
    private void renderWalkingOpponents(float delta, OrthographicCamera camera, SpriteBatch batch) {
        for (int i = 0; i < opponentList.size(); i++) {
            if (player.getX() + player.getWidth() > opponentList.get(i).getX() - 16 && player.getX() < opponentList.get(i).getX() + opponentList.get(i).getWidth() + 16)
                if (player.getY() < opponentList.get(i).getY() + opponentList.get(i).getHeight() + 15 && player.getY() + player.getHeight() > opponentList.get(i).getY() - 15)
                    opponentList.get(i).renderOpponent(delta, camera, batch);
        }
        int iter = opponentList.size();
        for (int i = 0; i < iter; i++) {
            if (opponentList.get(i).isDead()) {
                opponentList.remove(i);
                iter--;
            }
        }
    }

    /**
     * Thrown objects are drawn and removed once they fall below y -5, the same line at which the
     * player dies.
     */
    private void renderThrowables(float delta, OrthographicCamera camera, SpriteBatch batch) {
        for (int i = 0; i < throwableList.size(); i++) {
            throwableList.get(i).renderThrowable(delta, camera, batch);
            if (throwableList.get(i).getY() < -5)
                throwableList.remove(i);
        }
    }

    private void renderParticles(float delta, OrthographicCamera camera, SpriteBatch batch) {
        for (int i = 0; i < particleList.size(); i++) {
            particleList.get(i).renderParticle(delta, camera, batch);
            if (particleList.get(i).getEffect().isComplete())
                particleList.remove(i);
        }
    }

    /**
     * Chasers are always drawn, with no culling around the player.
     */
    private void renderChasing(float delta, OrthographicCamera camera, SpriteBatch batch) {
        for (int i = 0; i < chasingList.size(); i++) {
            chasingList.get(i).render(delta, camera, batch);
        }
    }

    /**
     * Applies the per-frame game rules by box overlap. Falling below -5 kills, goals are picked up
     * or act, thrown objects break destructibles and hit opponents, triggers release chasers,
     * chasers kill at once, and walking opponents start the delayed death. Every test treats x, y
     * as the lower-left corner of an axis-aligned box in world units.
     */
    private void collistionPlayerPoint(float delta) {
        // Falling below y -5 reloads the level at once; playerDead2 builds a new player, so the
        // checks below run against that new player and the rebuilt lists.
        if (player.getY() < -5) {
            playerDead2();
        }
        BasicGoal goal;
        for (int i = 0; i < goalList.size(); i++) {
            goal = goalList.get(i);

            // Strict overlap: with the player at x 10, width 1, and a goal at x 11, the boxes only
            // share an edge (11 > 11 fails), so nothing happens.
            if (player.getX() + player.getWidth() > goal.getX() && player.getX() < goal.getX() + goal.getWidth())
                if (player.getY() < goal.getY() + goal.getHeight() && player.getY() + player.getHeight() > goal.getY()) {
                    if (goal instanceof PointObject) {
                        goalList.remove(i);
                        player.addPoints(BasicGoal.POINTS_VALUE);
                        soundManager.playCoinPick();
                    }

                    // A bottle is picked up only while the player is below the carry limit;
                    // otherwise it stays in the level to be collected later.
                    if (goal instanceof Bottle) {
                        if (verifyBottles()) {
                            player.setBottles(player.getBottles() + 1);
                            goalList.remove(i);
                            soundManager.playBottlePick();
                        }
                    } else if (goal instanceof VerticalThrower) {
                        // Velocity is zeroed before the upward force is applied, so the launch
                        // does not depend on how fast the player was falling; jumping is disabled
                        // and the jump state set for the flight.
                        player.body.setLinearVelocity(0, 0);
                        player.body.applyForceToCenter(0, 1100, true);
                        player.canJump = false;
                        player.setState(PlayerState.JUMP);
                        goalList.get(i).onCollision();
                        soundManager.playThrower();

                    } else if (goal instanceof FinishObject) {
                        // finished is set on every overlapping frame, but the progress calculation
                        // and melody happen only once per GameLevel.
                        finished = true;
                        if (!isFinishMelodyPlayed) {
                            calcMapProgress();
                            isFinishMelodyPlayed = true;
                            soundManager.playLevelFinished();
                        }
                    }
                }     //Collision check


            //DESTRUCTABLE BEHAVIOR
            if (goal instanceof DestructableObject) {

                // Windows, doors and birds all break the same way; the single bar just tests all
                // three types.
                if (goal.getType() == DestructableType.window | goal.getType() == DestructableType.doors | goal.getType() == DestructableType.bird) {
                    for (int j = 0; j < throwableList.size(); j++) {
                        if (throwableList.get(j).getX() + throwableList.get(j).getWidth() > goal.getX() && throwableList.get(j).getX() < goal.getX() + goal.getWidth())
                            if (throwableList.get(j).getY() < goal.getY() + goal.getHeight() && throwableList.get(j).getY() + throwableList.get(j).getHeight() > goal.getY()) {
                                // true collision in destroying
                                goal.destroyPhysics();
                                animationEffectsList.add(new AnimationEffect(goal.getX(),goal.getY(),AnimationEffectType.WINDOW,levelIndex));
                                goalList.remove(i);

                                // The thrown object's body is deactivated before it is removed so
                                // that it stops colliding, and the bottle effect is placed at its
                                // physics position.
                                throwableList.get(j).body.setActive(false);
                                animationEffectsList.add(new AnimationEffect(throwableList.get(j).body.getPosition().x,throwableList.get(j).body.getPosition().y,AnimationEffectType.BOTTLE,levelIndex));
                                throwableList.remove(j);
                                player.addPoints(DestructableObject.POINTS_VALUE);
                                soundManager.playDestruct();
                                // the goal is already removed, it must not be destroyed again
                                break;
                            }
                    }
                } else if (goal.getType() == DestructableType.lathern) {
                    // Lamps break like windows, but they call destroyLamp, show the lamp effect
                    // and play no destruct sound.
                    for (int j = 0; j < throwableList.size(); j++) {
                        if (throwableList.get(j).getX() + throwableList.get(j).getWidth() > goal.getX() && throwableList.get(j).getX() < goal.getX() + goal.getWidth())
                            if (throwableList.get(j).getY() < goal.getY() + goal.getHeight() && throwableList.get(j).getY() + throwableList.get(j).getHeight() > goal.getY()) {
                                // true collision in destroying
                                goal.destroyLamp();
                                animationEffectsList.add(new AnimationEffect(goal.getX(),goal.getY(),AnimationEffectType.LAMP,levelIndex));
                                goalList.remove(i);

                                throwableList.get(j).body.setActive(false);
                                animationEffectsList.add(new AnimationEffect(throwableList.get(j).body.getPosition().x,throwableList.get(j).body.getPosition().y,AnimationEffectType.BOTTLE,levelIndex));
                                throwableList.remove(j);
                                player.addPoints(DestructableObject.POINTS_VALUE);
                                // the goal is already removed, it must not be destroyed again
                                break;
                            }
                    }
                }

            }
        }

        // OPPONENTS COLLISIONS
        for (int j = 0; j < throwableList.size(); j++) {
            for (int i = 0; i < opponentList.size(); i++) {
                // the throwable at j may have been removed by a previous hit
                if (j < throwableList.size())
                    if (throwableList.get(j).getX() + throwableList.get(j).getWidth() > opponentList.get(i).getX() && throwableList.get(j).getX() < opponentList.get(i).getX() + opponentList.get(i).getWidth())
                        if (throwableList.get(j).getY() < opponentList.get(i).getY() + opponentList.get(i).getHeight() && throwableList.get(j).getY() + throwableList.get(j).getHeight() > opponentList.get(i).getY()) {
                            // An opponent that was already hit is ignored and the thrown object
                            // flies on; otherwise the object is used up,
                            // WalkingOponnent.POINTS_VALUE is scored and the opponent is killed.
                            if (!opponentList.get(i).isWasHit()) {
                                // true collision in destroying
                                throwableList.get(j).body.setActive(false);
                                animationEffectsList.add(new AnimationEffect(throwableList.get(j).body.getPosition().x,throwableList.get(j).body.getPosition().y,AnimationEffectType.BOTTLE,levelIndex));
                                throwableList.remove(j);
                                player.addPoints(WalkingOponnent.POINTS_VALUE);
                                opponentList.get(i).killEnemy();
                            }

                        }
            }
        }



        // TRIGGERS
        for (int i = 0; i < triggerList.size(); i++) {
            // A trigger fires while the player's x lies strictly inside the 3-unit strip to its
            // right, so a trigger at x 50 fires for x between 50 and 53. Each trigger fires only
            // once, because it is removed.
            if (player.getX() > triggerList.get(i).getX() && player.getX() < triggerList.get(i).getX() + 3) {
                if (triggerList.get(i).getSpawnID() == Trigger.POLICE) {
                    // Chasers spawn 10 units left of the trigger at its height: the police car is
                    // 5 by 4 and carries lights, while the cow and the wolf are 4 by 3. A trigger
                    // with an unrecognised spawn id stays in the list.
                    chasingList.add(new PoliceCar(triggerList.get(i).getX() - 10, triggerList.get(i).getY(), 5, 4, world, levelIndex, enableLights, rayHandler));
                    triggerList.remove(i);
                } else if (triggerList.get(i).getSpawnID() == Trigger.COW) {
                    chasingList.add(new MadCow(triggerList.get(i).getX() - 10, triggerList.get(i).getY(), 4, 3, world));
                    triggerList.remove(i);
                } else if (triggerList.get(i).getSpawnID() == Trigger.WOLF) {
                    chasingList.add(new Wolf(triggerList.get(i).getX() - 10, triggerList.get(i).getY(), 4, 3, world));
                    triggerList.remove(i);
                }
            }
        }

        // CHASING
        for (int i = 0; i < chasingList.size(); i++) {
            // Touching a chaser reloads the level immediately, with no delay; a chaser that passes
            // the map's right edge is removed.
            if (player.getX() + player.getWidth() > chasingList.get(i).getX() && player.getX() < chasingList.get(i).getX() + chasingList.get(i).getWidth())
                if (player.getY() < chasingList.get(i).getY() + chasingList.get(i).getHeight() && player.getY() + player.getHeight() > chasingList.get(i).getY()) {
                    playerDead2();
                    continue;
                }

            if (chasingList.get(i).getX() > mapWidth)
                chasingList.remove(i);
        }

        // WALKING OPPONENTS
        for (int i = 0; i < opponentList.size(); i++) {
            // A walking opponent does not kill at once: it attacks toward the player's x, and the
            // death follows after waitToDie's delay.
            if (player.getX() + player.getWidth() > opponentList.get(i).getX() && player.getX() < opponentList.get(i).getX() + opponentList.get(i).getWidth())
                if (player.getY() < opponentList.get(i).getY() + opponentList.get(i).getHeight() && player.getY() + player.getHeight() > opponentList.get(i).getY()) {
                    opponentList.get(i).attack(player.getX());
                    playerGonnaDie = true;
                }
        }

    }

    /**
     * Creates the full-screen weather particle and records the weather type. Snow starts at the
     * top centre of the screen and the others at the origin. Leaves are drawn but count as no
     * weather, so they never bring storm flashes; NONE creates no particle, matching the NONE
     * check in renderLevel.
     */
    private void loadBigParticle() {
        if (particleType == BigParticleType.SNOW) {
            globalParticle = new BigParticle(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight(), "snow");
            weatherType = AtmoType.SNOW;
        } else if (particleType == BigParticleType.RAIN) {
            globalParticle = new BigParticle(0, 0, "rain");
            weatherType = AtmoType.RAIN;
            // The storm flash needs the RayHandler, so setLight must already have run; without
            // lights no flash is created, and renderLevel never asks for one.
            if (enableLights)
                stormFlash = new StormFlash(rayHandler);

        } else if (particleType == BigParticleType.FOG) {
            globalParticle = new BigParticle(0, 0, "fog");
            weatherType = AtmoType.FOG;
        } else if (particleType == BigParticleType.NONE) {
            weatherType = AtmoType.NONE;
        } else if (particleType == BigParticleType.LEAFS) {
            globalParticle = new BigParticle(0, 0, "leafs");
            weatherType = AtmoType.NONE;
        }
    }

    /**
     * On-screen control markers, each one sixth of the screen in both directions: left and right
     * at the bottom left, jump at the bottom right, and throw above jump. On 1280x720 each is
     * about 213x120, and throw starts at y 120.
     */
    private void drawMarkers(SpriteBatch batch) {
        batch.draw(buttonLeft, 0, 0, width / 6, height / 6);
        batch.draw(buttonRight, width / 6, 0, width / 6, height / 6);
        batch.draw(buttonUp, width - width / 6, 0, width / 6, height / 6);
        batch.draw(buttonThrow, width - width / 6, height / 6, width / 6, height / 6);

    }

    private void loadMarkersAndGUI() {
        buttonUp = new Texture(Gdx.files.internal("graphic/gui_markers/markerUp.png"));
        buttonThrow = new Texture(Gdx.files.internal("graphic/gui_markers/markerThrow.png"));
        buttonRight = new Texture(Gdx.files.internal("graphic/gui_markers/markerRight.png"));
        buttonLeft = new Texture(Gdx.files.internal("graphic/gui_markers/markerLeft.png"));
    }

    private void playerDead() {

        Gdx.graphics.getGL20().glFinish();
        world.clearForces();
        world.setContactListener(null);
        Array<Body> bodies = new Array<Body>();
        world.getBodies(bodies);
        for (int i = 0; i < bodies.size; i++) {
            world.destroyBody(bodies.get(i));
        }
        bodies.clear();
        world.setContactListener(new CollisionsListener());
        throwableList.clear();
        triggerList.clear();
        particleList.clear();
        animationEffectsList.clear();
        chasingList.clear();
        goalList.clear();
        movingList.clear();
        opponentList.clear();
        player.setPoints(0);
        player.setBottles(0);

        if (Settings.lightsOn) {
            rayHandler.lightList.clear();
        }

        player = null;
        throwableList.clear();
        staticPlatforms.clear();
        movingPlatforms.clear();
        soundManager.releaseAllSounds();
        soundManager.playPlayerDie();
        batch.dispose();
        batchThrowable.dispose();
        tiledMap.dispose();
        tiledRenderer.dispose();
        tiledRenderer = null;
        tiledMap = null;
        loadLevel();
    }

    /**
     * Reloads the level after a death without reloading the map. It waits for GL to finish,
     * destroys every body, clears all object lists, drops the player and plays the death sound,
     * then rebuilds from the same tiled map and calls showAdd.
     */
    private void playerDead2() {

        // glFinish blocks until pending GL commands complete, so the batches disposed below are no
        // longer in use.
        Gdx.graphics.getGL20().glFinish();
        world.clearForces();
        // The listener is detached while bodies are destroyed, because Box2D reports ending
        // contacts when a touching body is destroyed; a fresh listener is attached afterward.
        world.setContactListener(null);
        Array<Body> bodies = new Array<Body>();
        world.getBodies(bodies);
        for (int i = 0; i < bodies.size; i++) {
            world.destroyBody(bodies.get(i));
        }
        bodies.clear();
        world.setContactListener(new CollisionsListener());
        throwableList.clear();
        triggerList.clear();
        particleList.clear();
        animationEffectsList.clear();
        chasingList.clear();
        goalList.clear();
        movingList.clear();
        opponentList.clear();
        // Points and bottles are reset on the old player object before the static reference is
        // dropped.
        player.setPoints(0);
        player.setBottles(0);

        // Light sources are removed from the handler, so reloading the map's light tiles does not
        // add a second set; the handler itself is kept.
        if (Settings.lightsOn) {
            rayHandler.lightList.clear();
        }

        player = null;
        throwableList.clear();
        staticPlatforms.clear();
        movingPlatforms.clear();
        soundManager.releaseAllSounds();
        soundManager.playPlayerDie();
        batch.dispose();
        batchThrowable.dispose();
        // The world, map and renderer are kept, and only the batches are recreated; the old
        // batches were disposed just above.
        loadLevelAfterDeath();
        showAdd();
    }

    /**
     * Creates the RayHandler on the current world, then sets the ambient light by name: normal is
     * black, half dark and dark are levels 0.5 and 0.2, sunny is dark grey, and sunrise is the
     * tint (0.8, 0.5, 0) with alpha 0.6.
     */
    private void setLight(String ambientType) {
        rayHandler = new RayHandler(world);
        if (ambientType == LIGHT_NORMAL)
            rayHandler.setAmbientLight(Color.BLACK);
        if (ambientType == LIGHT_HALF_DARK)
            rayHandler.setAmbientLight(0.5f);
        if (ambientType == LIGHT_DARK)
            rayHandler.setAmbientLight(0.2f);
        if (ambientType == LIGHT_SUNNY)
            rayHandler.setAmbientLight(Color.DARK_GRAY);
        if (ambientType == LIGHT_SUNRISE)
            rayHandler.setAmbientLight(0.8f, 0.5f, 0f, 0.6f);
    }

    /**
     * Input goes to the finish stage when finished, to the pause stage when only paused, and to a
     * new gameplay processor otherwise; if both flags are set, finished wins because its branch
     * runs second.
     */
    private void setButtonsActivation() {
        if (pause) {
            Gdx.input.setInputProcessor(stage);
        }
        if (finished) {
            Gdx.input.setInputProcessor(stageFinish);
        } else if (!pause && !finished) {
            Gdx.input.setInputProcessor(new PlatformInput(screenWidth, screenHeight));
            Gdx.input.setCatchBackKey(true);
        }
    }

    /**
     * Builds the result screen's OK button. Releasing it stores the level's best score, saves,
     * tears the level down and raises exitToLevelPick.
     */
    private void setStageFinished() {
        if (buttonSkin == null)
            buttonSkin = new Skin();

        Button.ButtonStyle ok = new Button.ButtonStyle();
        ok.up = buttonSkin.getDrawable("buttonptaszekNormal");
        ok.down = buttonSkin.getDrawable("buttonptaszekClicked");
        buttonFinishOK = new Button(ok);
        buttonFinishOK.setPosition(width / 2, height / 10 * 2);
        buttonFinishOK.setHeight(height / 5);
        buttonFinishOK.setWidth(height / 5);
        // touchDown must return true for scene2d to deliver the matching touchUp, where the
        // button's work is done.
        buttonFinishOK.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MainGame.soundManager.playMenuClick2();

                // Save slots are per region and zero-based within it: region 1 uses levelIndex -
                // 1, region 2 subtracts LEVELS_CITY and region 3 subtracts LEVELS_COUNTRY, so
                // level 30 in region 3 lands at slot 29 - 24 = 5. Only a higher score overwrites
                // the slot, and any other region saves nothing.
                switch (RegionSelectScreen.regionChoosed) {
                    case 1:
                        if (Settings.saveData.levelsPoints[RegionSelectScreen.regionChoosed - 1][levelIndex - 1] < GameLevel.player.getPoints())
                            Settings.saveData.levelsPoints[RegionSelectScreen.regionChoosed - 1][levelIndex - 1] = GameLevel.player.getPoints();
                        break;
                    case 2:
                        if (Settings.saveData.levelsPoints[RegionSelectScreen.regionChoosed - 1][(levelIndex - 1) - LEVELS_CITY] < GameLevel.player.getPoints())
                            Settings.saveData.levelsPoints[RegionSelectScreen.regionChoosed - 1][(levelIndex - 1) - LEVELS_CITY] = GameLevel.player.getPoints();
                        break;
                    case 3:
                        if (Settings.saveData.levelsPoints[RegionSelectScreen.regionChoosed - 1][(levelIndex - 1) - LEVELS_COUNTRY] < GameLevel.player.getPoints())
                            Settings.saveData.levelsPoints[RegionSelectScreen.regionChoosed - 1][(levelIndex - 1) - LEVELS_COUNTRY] = GameLevel.player.getPoints();
                        break;
                }

                // Saves, then reloads; the score must be read before clearLevel, which sets player
                // to null.
                Settings.saveData.saveGame();
                Settings.saveData.loadGame();
                clearLevel();
                exitToLevelPick = true;
            }
        });

        stageFinish.addActor(buttonFinishOK);

    }

    /**
     * Builds the pause panel: the skin loads the shared button atlas, the arrow button resumes the
     * game, and the home button tears the level down and sets exit.
     */
    private void setStage() {

        buttonSkin = new Skin();
        buttonSkin.addRegions(ContentLoader.buttonAtlas);

        Button.ButtonStyle styleBack = new Button.ButtonStyle();
        styleBack.up = buttonSkin.getDrawable("buttonarrowNormal");
        styleBack.down = buttonSkin.getDrawable("buttonarrowClicked");

        backToGameButton = new Button(styleBack);
        backToGameButton.setPosition(width / 2 + width / 12, height / 2 - height / 8);
        backToGameButton.setHeight(width / 8);
        backToGameButton.setWidth(width / 8);
        backToGameButton.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MainGame.soundManager.playMenuClick2();
                {
                    // Clearing pause lets the next frame resume physics and hand input back to the
                    // gameplay processor.
                    GameLevel.pause = false;
                }
            }
        });


        Button.ButtonStyle styleMenu = new Button.ButtonStyle();
        styleMenu.up = buttonSkin.getDrawable("buttonhomeNormal");
        styleMenu.down = buttonSkin.getDrawable("buttonhomeClicked");

        exitToMenuButton = new Button(styleMenu);
        exitToMenuButton.setPosition(width / 4 + width / 6, height / 2 - height / 5);
        exitToMenuButton.setHeight(width / 5);
        exitToMenuButton.setWidth(height / 5);
        exitToMenuButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                MainGame.soundManager.playMenuClick2();
                {

                    // Teardown happens before exit is raised; from then on renderLevel's exit
                    // check skips all drawing.
                    clearLevel();

                    exit = true;
                }
            }

        });

        stage.addActor(exitToMenuButton);
        stage.addActor(backToGameButton);
    }

    /**
     * Sets the cigarette to burn in proportion to the score. With a 1280-pixel width the middle
     * piece is 512 pixels, and 30 of 60 points gives a target of 512 - 256 = 256, so half of it
     * burns. Zero points gives a target of 512, so nothing burns, and a full score gives a target
     * of 0.
     */
    private void calcMapProgress() {
        percentMapPoints = (float) player.getPoints() / maxPoints;
        cigaretteWidth = (int) (width / 10 * 4);
        cigaretteHeight = (int) (height / 10 * 1.3f);

        cigaretteShouldBe = cigaretteWidth - ((cigaretteWidth * player.getPoints()) / maxPoints);
        if (cigaretteShouldBe == 0)
            cigaretteShouldBe = cigaretteWidth;
        if (player.getPoints() == maxPoints)
            cigaretteShouldBe = 0;

        // reading images, releasing those of a level finished before

        if (cigaretteButt != null) cigaretteButt.dispose();
        if (cigaretteMiddle != null) cigaretteMiddle.dispose();
        if (cigaretteAshe != null) cigaretteAshe.dispose();
        // Fresh textures are loaded on each finish; those from an earlier finish are disposed just
        // above.
        cigaretteButt = new Texture(Gdx.files.internal("graphic/cigarette/fajka-filtr.png"));
        cigaretteMiddle = new Texture(Gdx.files.internal("graphic/cigarette/fajka-srodek.png"));
        cigaretteAshe = new Texture(Gdx.files.internal("graphic/cigarette/fajka-popiol-swiezy.png"));

    }

    /**
     * Shrinks the middle piece by 2 pixels per frame until it is no longer longer than the target,
     * so going from 512 down to 256 takes 128 frames. Once the length reaches 0, the butt texture
     * is swapped for the burnt-out one, and when shrinking stops, cigaretteAnimationEnd is set.
     */
    private void animateCigarette() {
        // animate cigar
        if (cigaretteShouldBe < cigaretteWidth) {
            cigaretteWidth -= 2;

            if (cigaretteWidth <= 0) {
                cigaretteButt.dispose();
                cigaretteButt = new Texture(Gdx.files.internal("graphic/cigarette/fajka-kiep.png"));
            }
        } else
            cigaretteAnimationEnd = true;
    }

    /**
     * Disposes the shared static textures and font. The cigarette textures exist only after a
     * level has been finished, so they are released only when set.
     */
    public static void exitGame() {
        buttonLeft.dispose();
        buttonRight.dispose();
        buttonUp.dispose();
        buttonThrow.dispose();
        font.dispose();

        if (cigaretteMiddle != null) cigaretteMiddle.dispose();
        if (cigaretteButt != null) cigaretteButt.dispose();
        if (cigaretteAshe != null) cigaretteAshe.dispose();
        darkScreen.dispose();
        animationEffectsList.clear();

    }

    /**
     * Forwards to game.actionResolver; called at the end of every death reload.
     */
    private void showAdd() {
        game.actionResolver.showBigAdd();
    }

    /**
     * There is room for one more bottle only while the count is below the limit: with a limit of
     * 3, carrying 2 allows a pickup and carrying 3 does not.
     */
    private boolean verifyBottles() {
        return player.getBottles() < player.getBottleLimit();
    }

    /**
     * Final teardown when leaving the level: the same steps as the death reload, without the death
     * sound or the reload, and it also disposes the tiled map and renderer. The World object
     * remains, emptied of bodies.
     */
    private void clearLevel() {

        Gdx.graphics.getGL20().glFinish();
        world.clearForces();
        world.setContactListener(null);
        Array<Body> bodies = new Array<Body>();
        world.getBodies(bodies);
        for (int i = 0; i < bodies.size; i++) {
            world.destroyBody(bodies.get(i));
        }
        bodies.clear();
        world.setContactListener(new CollisionsListener());
        throwableList.clear();
        triggerList.clear();
        particleList.clear();
        animationEffectsList.clear();
        chasingList.clear();
        goalList.clear();
        movingList.clear();
        opponentList.clear();
        player.setPoints(0);
        player.setBottles(0);

        if (Settings.lightsOn) {
            rayHandler.lightList.clear();
        }

        player = null;
        throwableList.clear();
        staticPlatforms.clear();
        movingPlatforms.clear();
        soundManager.releaseAllSounds();
        batch.dispose();
        batchThrowable.dispose();
        tiledMap.dispose();
        tiledRenderer.dispose();
        tiledRenderer = null;
        tiledMap = null;
    }

    private void setRain(float delta) {
        if (bigParticleRenderFlag && delta > 5 && Gdx.graphics.getFramesPerSecond() <= 35)
            bigParticleRenderFlag = false;
    }

}
