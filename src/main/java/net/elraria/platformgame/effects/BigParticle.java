/*
 * Wraps a particle effect loaded from particles/<name>.p with images taken from the particles
 * folder. It is placed and started once on construction, and each render draws it without changing
 * the batch's projection.
 */
package net.elraria.platformgame.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BigParticle extends Particle {

    public BigParticle(float x, float y, String particle ) {
        this.x = x;
        this.y = y;
        this.effectName = particle;
        loadParticle(effectName);
    }
    
    @Override
    protected void loadParticle(String particle) {
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("particles/"+particle+".p"), Gdx.files.internal("particles"));
        effect.setPosition(x, y);
        // allowCompletion lets the emitters finish their current cycle and then stop instead of
        // repeating.
        effect.allowCompletion();
        effect.start();
    }

    @Override
    public void renderParticle(float deltaTime, OrthographicCamera camera, SpriteBatch batch) {
        effect.draw(batch, deltaTime);
    }
}
