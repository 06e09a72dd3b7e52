/*
 * Creates a ConeLight from its arguments without keeping a reference to it, so the wrapper object
 * holds no state of its own.
 */
package net.elraria.platformgame.effects;

import com.badlogic.gdx.graphics.Color;

import net.elraria.platformgame.box2dLight.ConeLight;
import net.elraria.platformgame.box2dLight.RayHandler;

public class GameLathernLight {
    public GameLathernLight(RayHandler rayHandler, int rays, Color color, float distance, float x, float y,
            float directionDegree, float coneAngle){
        new ConeLight(rayHandler, rays, color, distance, x,y,directionDegree,coneAngle);
    }
}
