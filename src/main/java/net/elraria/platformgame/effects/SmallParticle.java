/*
 * Plays a short particle burst at a point chosen by type: bottle loads particles/bottle2.p and
 * glass loads particles/window.p, while other types load nothing. The effect starts at
 * construction and is drawn each render with the elapsed time.
 */
package net.elraria.platformgame.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SmallParticle extends Particle {
    private SmallParticleType type;
    public SmallParticle(float x, float y, SmallParticleType type) {
        
        this.x = x;
        this.y = y;
        this.type = type;
        
        if (type==SmallParticleType.bottle) {
            loadParticle("bottle2");
        }
        
        if (type==SmallParticleType.glass) {
            loadParticle("window");
        }
    }
    
    @Override
    protected void loadParticle(String name) {
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("particles/"+name+".p"), Gdx.files.internal("particles"));
        effect.setPosition(x, y);
        effect.start();
        
    }
    
    @Override
    public void renderParticle(float deltaTime,OrthographicCamera camera, SpriteBatch batch) {
        // Setting the projection here makes the effect draw in the camera's world coordinates even
        // if the batch last used another matrix.
        batch.setProjectionMatrix(camera.combined);
        effect.draw(batch, deltaTime);
    }

}
