package net.elraria.platformgame.box2dLight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * STAND-IN, part of the box2dLights stand-in (see RayHandler): a light at a position whose rays
 * run distance units from it; a subclass spreads them in setDirection. Nothing is drawn.
 */
public abstract class PositionalLight {

	protected int rayNum;
	protected float[] sin, cos, endX, endY;
	protected float distance;
	protected float direction;
	protected boolean staticLight = false;
	protected boolean active = true;
	protected final Color color = new Color();
	protected final Vector2 start = new Vector2();
	// ray end points in the world, made by update()
	protected float[] mx, my;

	public PositionalLight(RayHandler rayHandler, int rays, Color color, float distance, float x, float y, float directionDegree) {
		rayNum = rays;
		sin = new float[rays];
		cos = new float[rays];
		endX = new float[rays];
		endY = new float[rays];
		mx = new float[rays];
		my = new float[rays];
		setColor(color);
		start.set(x, y);
		direction = directionDegree;
		setDistance(distance);
		rayHandler.lightList.add(this);
	}

	public abstract void setDirection(float directionDegree);

	public void setDistance(float dist) {
		distance = dist;
		setDirection(direction);
	}

	public void update() {
		if (!active)
			return;
		// Each ray ends at the full distance, because no body in the world ever cuts it short as
		// box2dLights would.
		for (int i = 0; i < rayNum; i++) {
			mx[i] = start.x + endX[i];
			my[i] = start.y + endY[i];
		}
	}

	public void staticUpdate() {
		update();
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setPosition(float x, float y) {
		start.set(x, y);
		if (staticLight)
			staticUpdate();
	}

	public void setPosition(Vector2 position) {
		setPosition(position.x, position.y);
	}

	public void setColor(Color newColor) {
		color.set(newColor);
	}
}
