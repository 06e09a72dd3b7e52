package net.elraria.platformgame.effects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base of the particle effects: position, the loaded effect and the name it was loaded from.
 */
public abstract class Particle {
    /**
     * Where the effect is drawn; subclasses set x, y, effect and effectName, and this class only
     * holds them.
     */
    protected float x;
    protected float y;
    protected ParticleEffect effect;
    protected String effectName;

    protected abstract void loadParticle(String particle);

    public abstract void renderParticle(float deltaTime, OrthographicCamera camera, SpriteBatch batch);

    public ParticleEffect getEffect() {
        return effect;
    }
}
