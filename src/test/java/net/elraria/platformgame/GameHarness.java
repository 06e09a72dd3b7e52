package net.elraria.platformgame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;

import net.elraria.platformgame.desktop.DesktopActionResolver;
import net.elraria.platformgame.desktop.DesktopLauncher;
import com.badlogic.gdx.Screen;

import net.elraria.platformgame.gamescreens.MainMenuScreen;
import net.elraria.platformgame.options.Settings;

/**
 * One running game for all tests of this JVM, started as the launcher starts it, and the means to
 * act on its render thread: run code there, wait for frames, tap the current input processor and
 * hold a pointer that Gdx.input reports.
 */
public final class GameHarness {

	public static MainGame game;
	// what the start left, before any test changed it
	public static Screen screenAtStart;
	public static boolean menuMusicAtStart;
	private static volatile Throwable crash;

	// the pointer the game reads through Gdx.input while it is installed
	public static volatile int pointerX, pointerY;
	public static volatile boolean pointerDown;

	private GameHarness() {
	}

	/**
	 * Synchronized so that only one game starts; later calls return it in whatever state the
	 * earlier tests left.
	 */
	public static synchronized MainGame start() throws Exception {
		if (game == null) {
			// Deleted so the game starts from default settings; the desktop backend keeps
			// preferences under .prefs in the home folder.
			deleteTree(new File(System.getProperty("user.home"), ".prefs"));
			// Errors on the render thread are kept here; checkCrash turns them into test failures.
			Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crash = error);
			LwjglApplicationConfiguration config = DesktopLauncher.configuration();
			// otherwise the backend calls System.exit and ends the test JVM
			config.forceExit = false;
			game = new MainGame(new DesktopActionResolver());
			new LwjglApplication(game, config);
			// Allows up to 900 s, the splash included.
			waitUntil(() -> game.getScreen() instanceof MainMenuScreen, 900);
			screenAtStart = game.getScreen();
			menuMusicAtStart = Settings.menuMusicPlaying;
			// Installed after the start, so the splash and the menu ran with the real input and
			// clock.
			installFakes();
		}
		return game;
	}

	/** Shows the screen as the game's own buttons do. */
	public static void show(Screen screen) throws Exception {
		// Runs on the render thread, so hide and show happen between frames.
		run(() -> game.setScreen(screen));
	}

	private static final PrintStream console = System.out;
	private static ByteArrayOutputStream output;

	/** From now on what the game prints is kept, until output() returns it. */
	public static void keepOutput() {
		output = new ByteArrayOutputStream();
		// Autoflush makes every println reach the buffer at once.
		System.setOut(new PrintStream(output, true));
	}

	public static String output() {
		// Must follow keepOutput; System.out is restored before returning.
		System.setOut(console);
		return output.toString();
	}

	private static void deleteTree(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				deleteTree(child);
		file.delete();
	}

	/** Runs the task on the render thread and returns its result; a render follows it. */
	public static <T> T onGl(Callable<T> task) throws Exception {
		final Object[] result = new Object[1];
		final Exception[] failure = new Exception[1];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = task.call();
			} catch (Exception e) {
				failure[0] = e;
			} finally {
				done.countDown();
			}
		});
		// Polls once a second, so a dead render thread fails the test instead of hanging it.
		while (!done.await(1, TimeUnit.SECONDS))
			checkCrash();
		// The task's exception is thrown again on the test thread.
		if (failure[0] != null)
			throw failure[0];
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	public static void run(Runnable task) throws Exception {
		onGl(() -> {
			task.run();
			return null;
		});
	}

	/**
	 * Lets the game render the given number of frames; the last task waits for the last of them,
	 * so what a test holds meanwhile is what those frames read.
	 */
	public static void frames(int count) throws Exception {
		// With continuous rendering off, each posted task makes one frame; frames(2) posts three
		// tasks, waiting for each.
		for (int i = 0; i <= count; i++)
			run(() -> {
			});
	}

	public interface Condition {
		boolean holds() throws Exception;
	}

	/** Renders frames until the condition holds on the render thread. */
	public static void waitUntil(Condition condition, int seconds) throws Exception {
		// Deadline in wall time; the game's own clock is fixed at 1/60 s a frame.
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end) {
			checkCrash();
			// Evaluated on the render thread, so it reads state between frames.
			if (onGl(condition::holds))
				return;
		}
		checkCrash();
		throw new AssertionError("condition not reached in " + seconds + " s");
	}

	private static void checkCrash() {
		if (crash != null)
			throw new AssertionError("the game thread failed", crash);
	}

	/**
	 * A touch down and up at screen coordinates (y from the top) on the current input processor,
	 * and the frame that follows it, where a level acts on its buttons.
	 */
	public static void tap(int x, int y) throws Exception {
		run(() -> {
			InputProcessor processor = Gdx.input.getInputProcessor();
			// Pointer 0 and the left button, like a mouse click; nothing is dragged in between.
			processor.touchDown(x, y, 0, Input.Buttons.LEFT);
			processor.touchUp(x, y, 0, Input.Buttons.LEFT);
		});
		frames(1);
	}

	/** The dialog shown on the current stage, or null. */
	public static Dialog dialog() throws Exception {
		return onGl(GameHarness::findDialog);
	}

	private static Dialog findDialog() {
		// Throws if the current input processor is not a Stage.
		for (Actor actor : ((Stage) Gdx.input.getInputProcessor()).getActors())
			if (actor instanceof Dialog)
				return (Dialog) actor;
		return null;
	}

	/**
	 * Taps the shown dialog's button (0 is OK, 1 is NO) where a player touches it, and waits while
	 * the dialog fades out, as a player does.
	 */
	public static void tapDialogButton(int index) throws Exception {
		// One frame first, so the dialog has laid out its buttons.
		frames(1);
		int[] at = onGl(() -> {
			Actor button = findDialog().getButtonTable().getChildren().get(index);
			Vector2 centre = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
			// Stage y counts up, taps count from the top: a centre at 100 on a 480 screen is
			// tapped at 380.
			return new int[] { (int) centre.x, Gdx.graphics.getHeight() - (int) centre.y };
		});
		tap(at[0], at[1]);
		// Waits up to 120 s for the fade-out to remove the dialog.
		waitUntil(() -> findDialog() == null, 120);
	}

	/** Holds pointer 0 at (x, y), y from the top, as the game reads it through Gdx.input. */
	public static void press(int x, int y) {
		pointerX = x;
		pointerY = y;
		pointerDown = true;
	}

	public static void release() {
		pointerDown = false;
	}

	/** Moves pointer 0 without touching, as a mouse hovering. */
	public static void hover(int x, int y) {
		pointerX = x;
		pointerY = y;
		pointerDown = false;
	}

	/** What a wrap handler returns to let the real object answer. */
	public static final Object REAL = new Object();

	/** The real object behind a proxy whose handler answers first. */
	@SuppressWarnings("unchecked")
	public static <T> T wrap(Class<T> type, T real, InvocationHandler handler) {
		// The handler sees every call first; returning REAL passes the call on to the real object.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Object answer = handler.invoke(proxy, method, args);
			// Compared by identity, so a handler may still answer null.
			if (answer != REAL)
				return answer;
			try {
				return method.invoke(real, args);
			} catch (InvocationTargetException e) {
				// The real object's own exception is thrown, not the reflection wrapper.
				throw e.getCause();
			}
		});
	}

	/**
	 * The game reads pointer 0 from the test, and every frame lasts 1/60 s of game time whatever
	 * the machine's speed. Rendering is never continuous: a level renders the frames a test asks
	 * for and no others.
	 */
	private static void installFakes() throws Exception {
		run(() -> {
			Gdx.input = wrap(Input.class, Gdx.input, (proxy, method, args) -> {
				String name = method.getName();
				if (!name.equals("getX") && !name.equals("getY") && !name.equals("isTouched"))
					return REAL;
				// Calls without an argument read pointer 0. Other pointers are never touched and
				// sit at 0, 0.
				if (args != null && (Integer) args[0] != 0)
					return name.equals("isTouched") ? (Object) false : (Object) 0;
				return name.equals("getX") ? (Object) pointerX : name.equals("getY") ? (Object) pointerY : (Object) pointerDown;
			});
			final Graphics real = Gdx.graphics;
			// Set on the real object before wrapping, because the wrapper drops this call: screens
			// can no longer turn continuous rendering back on.
			real.setContinuousRendering(false);
			Gdx.graphics = wrap(Graphics.class, real, (proxy, method, args) -> {
				switch (method.getName()) {
				case "setContinuousRendering":
					return null;
				case "getDeltaTime":
				case "getRawDeltaTime":
					// A fixed step keeps physics and timers the same on any machine.
					return 1 / 60f;
				case "getFramesPerSecond":
					return 60;
				default:
					return REAL;
				}
			});
		});
	}
}
