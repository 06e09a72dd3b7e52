/*
 * Plays a one-shot breaking animation at a fixed world position. The constructor picks the
 * animation and draw size from the effect type and, for windows, the level index. Each render call
 * adds the frame time to stateTime and draws the matching frame, and it sets toDelete when
 * getKeyFrame returns null.
 */
package net.elraria.platformgame.effects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.model.level.GameLevel;

public class AnimationEffect {
    private float x;
    private float y;
    private int levelIndex;
    private TextureRegion frame;
    private Animation animation;
    /**
     * Public flag read by the effect's holder; it is set only in renderAnimationEffect when no
     * frame comes back.
     */
    public boolean toDelete;
    private float stateTime;
    private float width, height;
    
    private AnimationEffectType effectType;
    
    public AnimationEffect(float x, float y, AnimationEffectType animationEffectStyle, int levelIndex) {
        this.levelIndex = levelIndex;
        this.x = x;
        this.y = y;
        if (animationEffectStyle==AnimationEffectType.BOTTLE) {
            // Bottle effects are placed 0.3 units below the given point.
            this.y = y-0.3f;
        }
        
        this.effectType = animationEffectStyle;
        toDelete = false;
        stateTime = 0;
        initEffect(effectType);
    }

    private void initEffect(AnimationEffectType animationEffectStyle2) {
        switch (animationEffectStyle2) {
            case BOTTLE:
                width=1f;
                height=width;
                animation=ContentLoader.breakingBottle;
                break;
            case WINDOW:
                width=1f;
                height=width*3;
                // The level index picks the art: up to LEVELS_CITY a window, up to LEVELS_COUNTRY
                // doors, up to LEVELS_FOREST a bird drawn 2.5 wide and 5 tall.
                if (levelIndex <= GameLevel.LEVELS_CITY) {
                    animation=ContentLoader.breakingWindow;
                }else if (levelIndex>GameLevel.LEVELS_CITY && levelIndex<=GameLevel.LEVELS_COUNTRY){
                    animation=ContentLoader.breakingDoors;
                }else if(levelIndex > GameLevel.LEVELS_COUNTRY && levelIndex<=GameLevel.LEVELS_FOREST){
                    width*=2.5f;
                    height=width*2f;
                    animation=ContentLoader.breakingBird;
                }
                break;
            case LAMP:
                width=1f;
                height=width;
                animation=ContentLoader.breakingLathern;
            default:
                break;
        }
    }

    public void renderAnimationEffect(float deltaTime, OrthographicCamera camera, SpriteBatch batch) {
        stateTime +=deltaTime;
        batch.setProjectionMatrix(camera.combined);
        // Passing false makes the animation play once instead of looping.
        frame = animation.getKeyFrame(stateTime, false);
        if (frame!=null) {
            // Lamp and bottle frames are drawn at 1.5 times their base size, shifted by half that
            // size; a 1x1 lamp at (4,2) covers x 3.5 to 5 and y 1.5 to 3.
            boolean centeredRegular = effectType==AnimationEffectType.LAMP | effectType==AnimationEffectType.BOTTLE;
            if(centeredRegular){
                batch.draw(frame,x-width/2,y-height/2,width+width/2,height+height/2);
            }else{
                batch.draw(frame,x,y,width,height);
            }
        } else{
            toDelete = true;
        }
    }
}
