package net.elraria.platformgame.box2dLight;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.physics.box2d.World;

/**
 * STAND-IN, not the box2dLights renderer: the served box2dlights is built for libGDX 1.x and
 * fails on 0.9.9. It keeps the lights a level makes and updates their rays, but casts no ray
 * against the world and draws nothing, so ambient light and matrix are accepted and not kept.
 */
public class RayHandler {

	public static float gammaCorrectionParameter = 1f;

	public final ArrayList<PositionalLight> lightList = new ArrayList<PositionalLight>();

	public RayHandler(World world) {
	}

	public void setCombinedMatrix(Matrix4 combined) {
	}

	public void setAmbientLight(float ambientLight) {
	}

	public void setAmbientLight(float r, float g, float b, float a) {
	}

	public void setAmbientLight(Color ambientLightColor) {
	}

	public void update() {
		for (PositionalLight light : lightList) {
			if (!light.staticLight)
				light.update();
		}
	}

	public void render() {
	}
}
