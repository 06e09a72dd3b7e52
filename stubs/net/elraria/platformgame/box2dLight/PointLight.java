package net.elraria.platformgame.box2dLight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

/**
 * STAND-IN, part of the box2dLights stand-in (see RayHandler): a light whose rays run evenly
 * round the whole circle.
 */
public class PointLight extends PositionalLight {

	public PointLight(RayHandler rayHandler, int rays, Color color, float distance, float x, float y) {
		super(rayHandler, rays, color, distance, x, y, 0);
	}

	@Override
	public void setDirection(float directionDegree) {
		direction = directionDegree;
		for (int i = 0; i < rayNum; i++) {
			float angle = directionDegree + 360f * i / rayNum;
			sin[i] = MathUtils.sinDeg(angle);
			cos[i] = MathUtils.cosDeg(angle);
			endX[i] = distance * cos[i];
			endY[i] = distance * sin[i];
		}
	}
}
