/*
 * Creates a PointLight without keeping a reference, shifting its position by 100 on x and 15 on y,
 * so (0,0) becomes (100,15).
 */
package net.elraria.platformgame.effects;

import com.badlogic.gdx.graphics.Color;

import net.elraria.platformgame.box2dLight.PointLight;
import net.elraria.platformgame.box2dLight.RayHandler;

public class GamePointLight {

    public GamePointLight(RayHandler rayHandler, int rays, Color pointLightColor, float distance, float x, float y) {
        new PointLight(rayHandler, rays, pointLightColor, distance, x+100,y+15);
    }
}
