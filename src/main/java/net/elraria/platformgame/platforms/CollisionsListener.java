package net.elraria.platformgame.platforms;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import net.elraria.platformgame.effects.AnimationEffect;
import net.elraria.platformgame.effects.AnimationEffectType;
import net.elraria.platformgame.model.level.GameLevel;
import net.elraria.platformgame.model.player.PlayerState;

/**
 * Routes Box2D contact callbacks into player jump state, bottle breakage and falling-platform
 * forces, matching fixtures only by their string user data.
 */
public class CollisionsListener implements ContactListener{

	@Override
	public void beginContact(Contact contact) {
		Fixture fxA = contact.getFixtureA();
		Fixture fxB = contact.getFixtureB();
		
		//колизия с платформой
		if((fxA.getUserData().equals("player") | fxB.getUserData().equals("player")) &&
				fxA.getUserData().equals("player") | fxA.getUserData().equals("platform") | fxA.getUserData().equals("falling") 
				&& fxB.getUserData().equals("platform") | fxB.getUserData().equals("player")
				| fxB.getUserData().equals("falling")){
			// Any contact involving the player sets this, so a later wall check in the same call
			// can still clear it.
			GameLevel.player.canJump = true;
		}
		
		// коллизия со стеной
		if(fxA.getUserData().equals("player") | fxA.getUserData().equals("wall") 
				&& fxB.getUserData().equals("wall") | fxB.getUserData().equals("player")){
			GameLevel.player.canJump = false;
		}
		
		// коллизия с бутылкой
		if(fxA.getUserData().equals("bootle") | fxB.getUserData().equals("bootle")){
			Body bootle = fxA.getUserData().equals("bootle") ? fxA.getBody() : fxB.getBody();
			// A bottle that meets two bodies in one step comes here twice; it breaks only while it
			// is still in the list.
			for(int i = 0; i < GameLevel.throwableList.size(); i++){
				if(GameLevel.throwableList.get(i).body == bootle){
					GameLevel.throwableList.remove(i);
					GameLevel.soundManager.playBrokenBottle();
					// The world is locked during the step, so GameLevel deactivates the body after it.
					GameLevel.brokenBodies.add(bootle);
					GameLevel.animationEffectsList.add(new AnimationEffect(bootle.getPosition().x, 
							bootle.getPosition().y, AnimationEffectType.BOTTLE, GameLevel.lvlIndex));
				}
			}
		}
		
		// коллизия игрока с падающей платформой
		if(fxA.getUserData().equals("player") | fxA.getUserData().equals("falling") 
				&& fxB.getUserData().equals("falling") | fxB.getUserData().equals("player")){
			if(fxB.getUserData().equals("player")){			
				// Pushes the player upward with 350 units of force on touching a falling platform.
				fxB.getBody().applyForceToCenter(new Vector2(0, 350), true);
			} else if(fxA.getUserData().equals("player")){
				fxA.getBody().applyForceToCenter(new Vector2(0, 350), true);
			}	
		}
	}

	@Override
	public void endContact(Contact contact) {
		Fixture fxA = contact.getFixtureA();
		Fixture fxB = contact.getFixtureB();

		// Any ended player contact clears canJump, even while another ground contact persists;
		// preSolve sets it back on the next step.
		if(fxA.getUserData().equals("player") | fxB.getUserData().equals("player")){
			GameLevel.player.canJump = false;
		}
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		Fixture fxA = contact.getFixtureA();
		Fixture fxB = contact.getFixtureB();

		// Same precedence as in beginContact, and the player must be one side; runs every step
		// while touching, so it keeps canJump true for resting contacts.
		if((fxA.getUserData().equals("player") | fxB.getUserData().equals("player")) &&
				fxA.getUserData().equals("player") | fxA.getUserData().equals("platform") | fxA.getUserData().equals("falling") |
				fxA.getUserData().equals("elevator") && fxB.getUserData().equals("platform") | fxB.getUserData().equals("player")
				| fxB.getUserData().equals("falling") | fxB.getUserData().equals("elevator")){
			GameLevel.player.canJump = true;
			if(fxA.getUserData().equals("platform") | fxB.getUserData().equals("platform")){
				// Elevator is checked second, so it wins if both tags appear.
				GameLevel.player.setPlatformJumpingState(PlayerState.ON_GROUND);
			}
			if(fxA.getUserData().equals("elevator") | fxB.getUserData().equals("elevator")){
				GameLevel.player.setPlatformJumpingState(PlayerState.ON_ELEVATOR);
			}
		}
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

}
