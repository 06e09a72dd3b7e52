/*
 * Draws a splash image stretched over the whole screen, then switches to the main menu screen. The
 * timer rises by a fixed 0.01 per rendered frame, not by delta, so the splash lasts roughly 30
 * frames whatever the frame rate. show() resets the timer and loads the texture, and hide() frees
 * both the texture and the batch.
 */
package net.elraria.platformgame.gamescreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.elraria.platformgame.MainGame;

public class SplashScreen implements Screen {

    // MainGame object
    private MainGame game;

    // Rendering objects
    private SpriteBatch batch;
    private Texture splashScreenTexture;
    private float timer;

    public SplashScreen(MainGame game) {
        this.game = game;
    }

    @Override
    public void render(float delta) {
        // Ignores delta, so the time shown depends on the frame count only.
        timer += 0.01f;
        batch.begin();
        batch.draw(splashScreenTexture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();

        // After about 30 frames (0.3 / 0.01) the screen changes to the main menu.
        if(timer >= 0.3f){
            game.setScreen(game.mainMenuScreen);
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        // Reset so every visit shows the splash for the full time again.
        timer = 0;
        batch = new SpriteBatch();
        // Each show() loads a new texture, and hide() disposes it.
        splashScreenTexture = new Texture(Gdx.files.internal("graphic/menu_backgrounds/splash.png"));
        Gdx.graphics.setContinuousRendering(true);
    }

    @Override
    public void hide() {
        batch.dispose();
        splashScreenTexture.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
