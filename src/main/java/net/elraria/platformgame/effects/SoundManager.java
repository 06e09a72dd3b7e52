/*
 * Loads, plays, stops and releases the game's LibGDX Music and Sound handles, kept as a menu set
 * and an in-game set. initMenuSounds and initSounds load each set, the play methods fire a loaded
 * handle only while the shared static sound or music switch is on, and disposeMenu, disposeAllMenu
 * and disposeAllGame release handles and null their fields so the init methods load them again.
 * The level track and the destructible-object sound are picked from the level index, compared
 * against GameLevel.LEVELS_CITY, LEVELS_COUNTRY and LEVELS_FOREST, and from the static
 * GameLevel.weatherType. Settings.menuMusicPlaying is shared state that keeps the menu track from
 * being started twice.
 */
package net.elraria.platformgame.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import net.elraria.platformgame.model.level.AtmoType;
import net.elraria.platformgame.model.level.GameLevel;
import net.elraria.platformgame.options.Settings;

public class SoundManager {

    /**
     * Set by the constructor and replaced by each initSounds call; playMusic reads it to pick the
     * track, so initSounds must run for a new level before playMusic.
     */
    private int levelIndex;

    /**
     * Static, so every SoundManager instance shares these switches: a new instance's constructor,
     * setMusic or setSounds changes them for all. Play methods read them at call time, but
     * initSounds also reads them when loading, so switching sounds on after initSounds ran with
     * them off leaves the game handles null.
     */
    private static boolean enableMusic;
    private static boolean enableSounds;
    //Music
    private Music menuMusic;
    /**
     * Level track; built by initSounds or playMusic, stopped by stopMusic and releaseAllSounds,
     * released by disposeAllGame.
     */
    private Music music;

    //Sounds
    private Sound menuChecker;
    private Sound unlock;
    private Sound menuClick;
    private Sound menuFailClick;
    private Sound menuClick2;
    private Sound settingsClick;

    private Sound creditsClick;
    private Sound exitClick;
    private Sound shopClick;
    private Sound tinSound;
    private Sound levelFinished;
    private Sound cityAmbientMenu;
    private Sound countryAmbientMenu;
    private Sound parkAmbientMenu;

    private Sound bottleThrow;
    private Sound bottleBroken;
    private Sound windowBroken;
    private Sound lathernBreak;
    /**
     * Never loaded from its own file: initSounds points it at the same handle as windowBroken,
     * doorsBroken or birdBroken, depending on the level range.
     */
    private Sound destructableSound;
    private Sound coins;
    private Sound bottlePick;
    private Sound lightBolt;
    private Sound doorsBroken;
    //Animals
    private Sound cowSound;
    private Sound birdBroken;
    private Sound wolfSound;
    //Player
    private Sound playerJump;
    private Sound playerHited;
    private Sound playerDie;
    //Enemy
    private Sound throwerJump;
    private Sound policeCar;

    /**
     * Overwrites the shared static switches, so constructing a second manager changes them for the
     * first as well. Nothing is loaded here; initMenuSounds or initSounds must run before any play
     * method.
     */
    public SoundManager(int levelIndex, boolean enableMusic, boolean enableSounds){
        this.levelIndex = levelIndex;
        SoundManager.enableMusic = enableMusic;
        SoundManager.enableSounds = enableSounds;
    }

    public static void setMusic(boolean set) {
        enableMusic = set;
    }

    public static void setSounds(boolean set) {
        enableSounds = set;
    }


    /**
     * Each handle is loaded only while null, so calling this again reuses existing handles;
     * disposeMenu nulls the handles it releases, so they are loaded again.
     */
    public void initMenuSounds() {
        //Music
        if (menuMusic == null)
            menuMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/steel_road.mp3"));
        //Sounds
        if (unlock == null)
            unlock = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/unlock.mp3"));
        if (menuFailClick == null)
            menuFailClick = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/fail_sound.mp3"));
        if (settingsClick == null)
            settingsClick = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/settings_sound.mp3"));
        if (creditsClick == null)
            creditsClick = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/subtitles_sound.mp3"));
        if (exitClick == null)
            exitClick = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/exit_sound.mp3"));
        if (shopClick == null)
            shopClick = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/shop_sound.mp3"));
        if (menuChecker == null)
            menuChecker = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/menu_checker.mp3"));
        if (menuClick == null)
            menuClick = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/menu_click.mp3"));
        if (menuClick2 == null)
            menuClick2 = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/menu_click2.mp3"));
        if (tinSound == null)
            tinSound = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/menu_tin.mp3"));
        if (cityAmbientMenu == null)
            cityAmbientMenu = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/city_ambient_menu.mp3"));
        if (countryAmbientMenu == null)
            countryAmbientMenu = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/country_ambient_menu.mp3"));
        if (parkAmbientMenu == null)
            parkAmbientMenu = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/park_ambient_menu.mp3"));
    }

    /**
     * Records levelIndex, then rebuilds the level track and loads any missing game sounds; nothing
     * is played here, playMusic does that. The old track is disposed and the field nulled first,
     * so with weather other than NONE, RAIN or SNOW, or an index above LEVELS_FOREST, no branch
     * matches and music stays null.
     */
    public void initSounds(int levelIndex) {
        this.levelIndex = levelIndex;
        //Load music
        if (enableMusic) {
            if (music != null) music.dispose();
            music = null;
            // Each range includes its upper bound: an index equal to LEVELS_CITY counts as city,
            // and LEVELS_CITY + 1 falls into the country branch.
            if (levelIndex <= GameLevel.LEVELS_CITY) {
                if (GameLevel.weatherType == AtmoType.NONE)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/barn_raising.mp3"));

                // The weather checks are separate ifs, but weatherType holds one value, so at most
                // one of them assigns the track.
                if (GameLevel.weatherType == AtmoType.RAIN)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/rain.mp3"));

                if (GameLevel.weatherType == AtmoType.SNOW)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/cold_stormy_wind.mp3"));
            } else if (levelIndex > GameLevel.LEVELS_CITY && levelIndex <= GameLevel.LEVELS_COUNTRY) {
                if (GameLevel.weatherType == AtmoType.NONE)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/cowboy.mp3"));

                if (GameLevel.weatherType == AtmoType.RAIN)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/rain.mp3"));

                if (GameLevel.weatherType == AtmoType.SNOW)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/cold_stormy_wind.mp3"));
            } else if (levelIndex > GameLevel.LEVELS_COUNTRY && levelIndex <= GameLevel.LEVELS_FOREST) {
                if (GameLevel.weatherType == AtmoType.NONE)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/clan_bash.mp3"));

                if (GameLevel.weatherType == AtmoType.RAIN)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/rain.mp3"));

                if (GameLevel.weatherType == AtmoType.SNOW)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/cold_stormy_wind.mp3"));
            }
        }
        //Sounds
        if (enableSounds) {
            // Each effect loads only while its field is null, so repeated calls across levels
            // reuse handles until disposeAllGame nulls them.
            if (cowSound == null)
                cowSound = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/cow.mp3"));
            if (wolfSound == null)
                wolfSound = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/wolves.mp3"));
            if (playerJump == null)
                playerJump = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/jump.mp3"));
            if (playerDie == null)
                playerDie = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/player_die.mp3"));
            if (bottleBroken == null)
                bottleBroken = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/bottle_broken.mp3"));
            if (bottleThrow == null)
                bottleThrow = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/bottle_throw.mp3"));
            if (throwerJump == null)
                throwerJump = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/thrower_jump.mp3"));
            if (policeCar == null)
                policeCar = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/police_car.mp3"));
            if (coins == null)
                coins = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/coins.mp3"));
            if (bottlePick == null)
                bottlePick = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/bottle.mp3"));
            if (lightBolt == null)
                lightBolt = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/light_bolt.mp3"));
            if (lathernBreak == null)
                lathernBreak = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/window_broken.mp3"));
            if (playerHited == null)
                playerHited = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/player_hited.mp3"));
            if (levelFinished == null)
                levelFinished = Gdx.audio.newSound(Gdx.files.internal("sounds/music/level_finished.mp3"));
            if (windowBroken == null)
                windowBroken = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/breaking_glass.mp3"));
            if (doorsBroken == null)
                doorsBroken = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/destroy_doors.mp3"));
            if (birdBroken == null)
                birdBroken = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/bird.mp3"));
            // destructableSound is set only while null, so it keeps the first level range's
            // choice: initSounds for a city level and then for a country level, with no
            // disposeAllGame between, still leaves it on windowBroken. For an index above
            // LEVELS_FOREST no branch assigns it, and playDestruct needs it set.
            if (destructableSound == null && levelIndex <= GameLevel.LEVELS_CITY)
                destructableSound = windowBroken;
            else if (destructableSound == null && levelIndex > GameLevel.LEVELS_CITY && levelIndex <= GameLevel.LEVELS_COUNTRY)
                destructableSound = doorsBroken;
            else if (destructableSound == null && levelIndex > GameLevel.LEVELS_COUNTRY && levelIndex <= GameLevel.LEVELS_FOREST)
                destructableSound = birdBroken;
        }
    }


    //Music
    public void playMusic() {
        // Creates a new Music on every call and releases the one built by initSounds or an
        // earlier call; unlike initSounds it handles FOG for levels 25 to 36 and falls back to
        // one track above 36.
        if (enableMusic) {
            if (music != null) music.dispose();
            if (levelIndex <= GameLevel.LEVELS_CITY) {
                if (GameLevel.weatherType == AtmoType.NONE)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/barn_raising.mp3"));

                if (GameLevel.weatherType == AtmoType.RAIN)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/rain.mp3"));

                if (GameLevel.weatherType == AtmoType.SNOW)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/cold_stormy_wind.mp3"));
            } else if (levelIndex > GameLevel.LEVELS_CITY && levelIndex <= GameLevel.LEVELS_COUNTRY) {
                if (GameLevel.weatherType == AtmoType.NONE)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/cowboy.mp3"));

                if (GameLevel.weatherType == AtmoType.RAIN)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/rain.mp3"));

                if (GameLevel.weatherType == AtmoType.SNOW)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/cold_stormy_wind.mp3"));
            } else if (levelIndex > GameLevel.LEVELS_COUNTRY && levelIndex <= GameLevel.LEVELS_FOREST) {
                if (GameLevel.weatherType == AtmoType.NONE)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/clan_bash.mp3"));

                // FOG is matched only in this range and reuses the same track as NONE.
                if (GameLevel.weatherType == AtmoType.FOG)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/clan_bash.mp3"));

                if (GameLevel.weatherType == AtmoType.RAIN)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/rain.mp3"));

                if (GameLevel.weatherType == AtmoType.SNOW)
                    music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/cold_stormy_wind.mp3"));
            } else {
                music = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/clan_bash.mp3"));
            }

            // Looping keeps the level track running until stopMusic, releaseAllSounds or
            // disposeAllGame ends it.
            music.setLooping(true);
            music.play();
        }
    }

    /**
     * Settings.menuMusicPlaying makes repeated calls do nothing while the track is on;
     * stopMenuMusic and disposeAllMenu clear it. A new Music is built on each start, so the track
     * begins from the start.
     */
    public void playMenuMusic() {
        if (enableMusic && !Settings.menuMusicPlaying) {

            // Releases the handle from initMenuSounds before replacing it.
            if (menuMusic != null) menuMusic.dispose();
            menuMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/music/steel_road.mp3"));
            menuMusic.setLooping(true);
            menuMusic.play();
            Settings.menuMusicPlaying = true;
        }
    }

    /**
     * Only stops; the handle stays loaded, and the next playMusic disposes it and builds a new
     * one.
     */
    public void stopMusic() {
        if (enableMusic) {
            if (music != null)
                music.stop();
        }
    }

    /**
     * Clearing Settings.menuMusicPlaying lets the next playMenuMusic start the track again.
     */
    public void stopMenuMusic() {
        if (enableMusic && menuMusic != null) {
            menuMusic.stop();
            menuMusic.dispose();
            Settings.menuMusicPlaying = false;
        }
    }

    /**
     * Stops the level track and the three effects that may still be sounding (police car, cow,
     * wolves), swapping each loaded effect for a freshly loaded handle so later play calls still
     * find a usable sound. Effects not yet loaded stay null, and nothing is released for good
     * here; that is left to disposeAllGame.
     */
    public void releaseAllSounds() {
        if (enableMusic && music != null)
            music.stop();

        if (enableSounds) {
            if (policeCar != null) {
                policeCar.stop();
                policeCar.dispose();
                policeCar = null;
                policeCar = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/police_car.mp3"));
            }

            if (cowSound != null) {
                cowSound.stop();
                cowSound.dispose();
                cowSound = null;
                cowSound = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/cow.mp3"));
            }

            if (wolfSound != null) {
                wolfSound.stop();
                wolfSound.dispose();
                wolfSound = null;
                wolfSound = Gdx.audio.newSound(Gdx.files.internal("sounds/effects/wolves.mp3"));
            }
        }
    }

    /**
     * Throws if any of these handles is null, so this must follow initMenuSounds; the fields are
     * nulled afterwards, so initMenuSounds reloads them.
     */
    public void disposeMenu() {
        // Only these five menu handles are released; settingsClick, creditsClick, exitClick,
        // shopClick, menuClick2, tinSound and the ambient loops stay loaded and are reused by the
        // next initMenuSounds.
        menuChecker.stop();
        menuClick.stop();
        menuMusic.stop();
        menuChecker.dispose();
        menuClick.dispose();
        menuMusic.dispose();
        menuFailClick.dispose();
        unlock.dispose();
        menuChecker = null;
        menuClick = null;
        menuMusic = null;
        menuFailClick = null;
        unlock = null;
    }
    //Play menu sounds
    public void playCreditsClick() {
        // Menu play methods expect initMenuSounds to have loaded their handle; with sounds on and
        // the field null the call throws NullPointerException.
        if (enableSounds)
            creditsClick.play();
    }

    public void playSettingsClick() {
        if (enableSounds)
            settingsClick.play();
    }

    public void playExitClick() {
        if (enableSounds)
            exitClick.play();
    }

    public void playShopClick() {
        if (enableSounds)
            shopClick.play();
    }

    public void playFailClick() { if (enableSounds)
            menuFailClick.play();
    }

    /**
     * doorsBroken is loaded by initSounds with the game sounds, not by initMenuSounds.
     */
    public void playBrokenDoors() { if (enableSounds)
            doorsBroken.play();
    }

    public void playMenuClick() {
        if (enableSounds)
            menuClick.play();
    }

    /**
     * levelFinished is loaded by initSounds from the music folder but as a Sound, so it plays as a
     * one-shot effect rather than a streamed track.
     */
    public void playLevelFinished() {
        if (enableSounds)
            levelFinished.play();
    }

    /**
     * tinSound is loaded by initMenuSounds but released by disposeAllGame, not by disposeAllMenu.
     */
    public void playMenuTin() {
        if (enableSounds)
            tinSound.play();
    }

    public void playMenuClick2() {
        if (enableSounds)
            menuClick2.play();
    }

    /**
     * Ambient menu loops start only with sounds on, but stop whenever they are loaded, so turning
     * sounds off while one plays still halts it.
     */
    public void playCityAmbient() { if (enableSounds) cityAmbientMenu.play(); }
    public void stopCityAmbient() { if (cityAmbientMenu != null) cityAmbientMenu.stop(); }

    public void playCountryAmbient() { if (enableSounds) countryAmbientMenu.play(); }
    public void stopCountryAmbient() { if (countryAmbientMenu != null) countryAmbientMenu.stop(); }

    public void playParkAmbient() { if (enableSounds) parkAmbientMenu.play(); }
    public void stopParkAmbient() { if (parkAmbientMenu != null) parkAmbientMenu.stop(); }


    public void playMenuChecker() {
        if (enableSounds)
            menuChecker.play();
    }

    public void playBrokenWindow() {
        if (enableSounds)
            windowBroken.play();
    }

    public void playBrokenLathern() {
        if (enableSounds)
            lathernBreak.play();
    }

    public void playUnlock() {
        if (enableSounds)
            unlock.play();
    }

    //Play sounds for game
    public void playPlayerJump() {
        // Game play methods rely on initSounds having run while sounds were enabled; otherwise the
        // handle is null.
        if (enableSounds)
            playerJump.play();
    }

    public void playPlayerDie() {
        if (enableSounds)
            playerDie.play();
    }

    public void playBrokenBottle() {
        if (enableSounds)
            bottleBroken.play();
    }

    /**
     * Plays the handle initSounds shared out for the current level range, which is the same Sound
     * object as windowBroken, doorsBroken or birdBroken.
     */
    public void playDestruct() {
        if (enableSounds)
            destructableSound.play();
    }

    public void playThrowBottle() {
        if (enableSounds)
            bottleThrow.play();
    }

    public void playPlayerHited() {
        if (enableSounds)
            playerHited.play();
    }

    public void playThrower() {
        if (enableSounds)
            throwerJump.play();
    }

    public void playPoliceCar() {
        if (enableSounds)
            policeCar.play();
    }

    /**
     * Checks for a loaded handle rather than the sound switch, so the siren can still be silenced
     * after sounds are turned off.
     */
    public void stopPoliceCar() {
        if (policeCar != null)
            policeCar.stop();
    }

    public void playWolf() {
        if (enableSounds)
            wolfSound.play();
    }

    /**
     * Same handle check as stopPoliceCar, so playing wolves stop even with sounds switched off.
     */
    public void stopWolf() {
        if (wolfSound != null)
            wolfSound.stop();
    }

    public void playCowSound() { if (enableSounds) cowSound.play(); }

    public void playCoinPick() {
        if (enableSounds)
            coins.play();
    }

    public void playBottlePick() {
        if (enableSounds)
            bottlePick.play();
    }

    public void playLightBolt() {
        if (enableSounds)
            lightBolt.play();
    }

    /**
     * Stops rather than disposes, so a later playLightBolt still finds a usable handle.
     */
    public void stopLightBolt() {
        // Unlike stopPoliceCar, this checks the sound switch rather than whether the handle is
        // loaded.
        if (enableSounds)
            lightBolt.stop();
    }

    /**
     * Releases every in-game handle, plus tinSound and the level track, and nulls each field, so
     * the next initSounds reloads them and picks destructableSound again for its level.
     */
    public void disposeAllGame() {
        if (bottleBroken != null) {
            bottleBroken.dispose();
            bottleBroken = null;
        }
        if (windowBroken != null) {
            windowBroken.dispose();
            windowBroken = null;
        }
        if (playerJump != null) {
            playerJump.dispose();
            playerJump = null;
        }
        if (bottleThrow != null) {
            bottleThrow.dispose();
            bottleThrow = null;
        }
        if (throwerJump != null) {
            throwerJump.dispose();
            throwerJump = null;
        }
        if (policeCar != null) {
            policeCar.dispose();
            policeCar = null;
        }
        if (playerDie != null) {
            playerDie.dispose();
            playerDie = null;
        }
        if (coins != null) {
            coins.dispose();
            coins = null;
        }
        if (bottlePick != null) {
            bottlePick.dispose();
            bottlePick = null;
        }
        if (lightBolt != null) {
            lightBolt.dispose();
            lightBolt = null;
        }
        if (lathernBreak != null) {
            lathernBreak.dispose();
            lathernBreak = null;
        }
        if (cowSound != null) {
            cowSound.dispose();
            cowSound = null;
        }
        if (wolfSound != null) {
            wolfSound.dispose();
            wolfSound = null;
        }
        if (playerHited != null) {
            playerHited.dispose();
            playerHited = null;
        }
        if (tinSound != null) {
            tinSound.dispose();
            tinSound = null;
        }
        if (levelFinished != null) {
            levelFinished.dispose();
            levelFinished = null;
        }
        if (doorsBroken != null) {
            doorsBroken.dispose();
            doorsBroken = null;
        }
        if (birdBroken != null) {
            birdBroken.dispose();
            birdBroken = null;
        }
        if (destructableSound != null) {
            destructableSound.dispose();
            destructableSound = null;
        }
        // With music nulled, the next playMusic skips its dispose step and simply builds a new
        // track.
        if (music != null) {
            music.dispose();
            music = null;
        }
    }

    /**
     * Releases each loaded menu handle, then nulls all the menu fields together so initMenuSounds
     * reloads them. Settings.menuMusicPlaying is cleared only when a menu track existed.
     */
    public void disposeAllMenu() {
        if (menuMusic != null) {
            menuMusic.dispose();
            Settings.menuMusicPlaying = false;
        }
        if (unlock != null)
            unlock.dispose();

        if (menuClick != null)
            menuClick.dispose();

        if (menuChecker != null)
            menuChecker.dispose();

        if (menuClick2 != null)
            menuClick2.dispose();

        if (cityAmbientMenu != null)
            cityAmbientMenu.dispose();

        if (countryAmbientMenu != null)
            countryAmbientMenu.dispose();

        if (parkAmbientMenu != null)
            parkAmbientMenu.dispose();

        if (settingsClick != null)
            settingsClick.dispose();

        if (creditsClick != null)
            creditsClick.dispose();
        if (exitClick != null)
            exitClick.dispose();
        if (shopClick != null)
            shopClick.dispose();
        if (menuFailClick != null)
            menuFailClick.dispose();

        settingsClick = null;
        creditsClick = null;
        exitClick = null;
        shopClick = null;
        menuMusic = null;
        menuClick = null;
        menuChecker = null;
        menuClick2 = null;
        cityAmbientMenu = null;
        countryAmbientMenu = null;
        parkAmbientMenu = null;
        menuFailClick = null;
        unlock = null;
    }
}
