/*
 * Produces periodic lightning: renderFlash turns a white point light on at the player for about
 * 0.4 seconds after every 25 seconds of summed frame time, playing the light-bolt sound once per
 * flash through GameLevel.soundManager. All timing comes from the delta passed in, so it must be
 * called once per frame.
 */
package net.elraria.platformgame.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;

import net.elraria.platformgame.box2dLight.PointLight;
import net.elraria.platformgame.box2dLight.RayHandler;
import net.elraria.platformgame.model.level.GameLevel;
import net.elraria.platformgame.model.player.Player;

public class StormFlash {

    private PointLight flash;
    private float timer;
    private float duration;
    private boolean playedSound;
    //Flash position
    private float x;
    private float y;
    private final float animationDuration = 0.08f;
    private float stateTime = 0f;

    public StormFlash(RayHandler rayHandler){
        playedSound = false;
        flash = new PointLight(rayHandler, 1000, Color.WHITE, 70, -100, -100);
        flash.setActive(false);
    }

    private void loadTexture(){}

    /**
     * With a steady delta of 0.02, timer passes 25 after 1250 frames. The light then stays on for
     * about 20 frames until duration exceeds 0.4, and the next frame resets both timers and
     * playedSound.
     */
    public void renderFlash(float delta, OrthographicCamera camera, Player player) {
        timer += delta;
        stateTime += delta;
        // Every 25 seconds light the flash at the player for 0.4 seconds
        if (timer >= 25f) {
            duration += delta;
            if (duration <= 0.4f) {
                flash.setActive(true);
                x = player.getX() + 8;
                y = player.getY() + 8;
                flash.setPosition(x, y);
                if (!playedSound) {
                    playedSound = true;
                    GameLevel.soundManager.playLightBolt();
                }
            } else {
                timer = 0f;
                duration = 0f;
                playedSound = false;
                flash.setActive(false);
            }
        }
    }
}
