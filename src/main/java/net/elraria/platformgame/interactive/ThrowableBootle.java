/*
 * Creates a thrown bottle as a 1x1 dynamic Box2D body placed above the player and pushed once
 * along the given direction vector. Rendering then follows the body: each frame the drawing
 * position is read back from the physics body and an animation frame that loops is drawn there.
 */
package net.elraria.platformgame.interactive;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import net.elraria.platformgame.ContentLoader;
import net.elraria.platformgame.model.player.Player;

public class ThrowableBootle extends ThrowableObject {

    // Main Player object
    private Player player;
    /**
     * Used as a force, applied once when the body is created.
     */
    private Vector2 direction;

    public ThrowableBootle(float x, float y, World world, Vector2 direction, Player player) {
        super(x, y, world);

        this.direction = direction;
        this.player = player;

        // Must be set before setBody(), which uses them for the spawn height and the box size.
        width = 1f;
        height = 1f;

        // Runs after player and direction are assigned, because the body setup reads both.
        setBody(world);
        loadGraphics();
    }

    @Override
    protected void loadGraphics() {
        animation = ContentLoader.bottleInAir;
    }

    @Override
    protected void setBody(World world) {

        BodyDef bdef = new BodyDef();
        // Spawns above the player's head: with a player height of 1.5 the body centre is at y +
        // 1.5 + 0.5 + 1 = y + 3.
        bdef.position.set(x, y + player.getHeight() + (player.getHeight() / 3.0f) + height);
        bdef.type = BodyDef.BodyType.DynamicBody;
        body = world.createBody(bdef);

        MassData mass = new MassData();
        mass.mass = 0.2f;
        body.setMassData(mass);

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(width / 2, height / 2);

        FixtureDef fdef = new FixtureDef();
        fdef.shape = shape;
        fdef.friction = 0.5f;
        // Category 8 with mask 4: the bottle collides only with fixtures whose category includes
        // bit 4 and whose mask includes bit 8.
        fdef.filter.categoryBits = 8;
        fdef.filter.maskBits = 4;

        body.createFixture(fdef).setUserData("bootle");
        shape.dispose();

        // A force acts only for the next world step, so this gives a single push. The true
        // argument wakes the body.
        body.applyForceToCenter(direction, true);
    }

    @Override
    public void renderThrowable(float delta, OrthographicCamera camera, SpriteBatch batch){
        // Box2D gives the body's centre, so half the size is subtracted to get the bottom-left
        // corner the batch draws from.
        x = body.getPosition().x - width / 2;
        y = body.getPosition().y - height / 2;

        stateTime += delta;

        batch.setProjectionMatrix(camera.combined);

        frame = animation.getKeyFrame(stateTime, true);
        batch.draw(frame, x, y , width, height);
    }
}
