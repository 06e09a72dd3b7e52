/*
 * Builds a cone light whose rays are spread evenly across an arc centred on a direction.
 * setConeDegree and setDistance clamp their input, then call setDirection, which refills the
 * inherited sin, cos and ray endpoint arrays.
 */
package net.elraria.platformgame.box2dLight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

/**
 * Cone light. You can modify cone direction, cone degree.
 */
public class ConeLight extends PositionalLight
{

	float coneDegree;

	public ConeLight (RayHandler rayHandler, int rays, Color color, float distance,
		float x, float y, float directionDegree, float coneAngle)
	{
		super(rayHandler, rays, color, distance, x, y, directionDegree);
		setConeDegree(coneAngle);
		setDirection(direction);
		update();
	}

	@Override
	public void setDirection (float directionDegree)
	{
		this.direction = directionDegree;
		float angle = 0;
		for (int i = 0; i < rayNum; i++)
		{
			// Ray angles fall from direction+coneDegree to direction-coneDegree; with rayNum 5,
			// coneDegree 30 and direction 90, ray 0 is 120, ray 2 is 90 and ray 4 is 60.
			angle = coneDegree + this.direction - 2 * coneDegree * i / (rayNum - 1f);
			sin[i] = MathUtils.sinDeg(angle);
			cos[i] = MathUtils.cosDeg(angle);
			endX[i] = distance * cos[i];
			endY[i] = distance * sin[i];
		}
		if (staticLight)
		{
			staticUpdate();
		}
	}

	/** @return light's cone degree */
	public final float getConeDegree ()
	{
		return coneDegree;
	}

	/** Set cone degree
	 *  @param degree - cone angle in degrees between 0-180 */
	public final void setConeDegree (float degree)
	{
		if (degree < 0) degree = 0;
		// Clamped to 0..180, so 200 becomes 180 and the full cone spans at most 360 degrees.
		this.coneDegree = degree > 180 ? 180 : degree;
		setDirection(direction);
	}

	@Override
	public void setDistance (float dist)
	{
		// Distance is scaled by the gamma correction factor and floored at 0.01, then endpoints
		// are rebuilt since they are distance times cos and sin.
		this.distance = dist * RayHandler.gammaCorrectionParameter;
		if (this.distance < 0.01f) this.distance = 0.01f;
		setDirection(direction);
	}
}
