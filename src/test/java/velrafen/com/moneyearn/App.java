package velrafen.com.moneyearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests do as the player does: start the app, follow its screens, wait on the server. */
final class App {

    /** Starts the app from its launcher screen and taps the home button into the game. */
    static ThirdActivity openGame() {
        // setup() creates, starts and resumes the home screen, so its listeners are set before the
        // click.
        SecondActivity home = Robolectric.buildActivity(SecondActivity.class).setup().get();
        home.findViewById(R.id.homeButton).performClick();
        return next(home);
    }

    /** Creates and shows the screen that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        // This is null when the screen started nothing, which then fails with a
        // NullPointerException rather than a clear assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Advances the main looper's clock by the duration and runs the delayed tasks that fall due
     * within it.
     */
    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main looper until the condition holds or the seconds have passed. */
    static boolean idleUntil(int seconds, BooleanSupplier condition) throws InterruptedException {
        // The condition is checked every 50 ms, or 20 times a second, so idleUntil(2, …) tries 40
        // times.
        for (int i = 0; i < seconds * 20 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Starts the server replacement as its own process, saving into the folder; waits until it listens. */
    static Process startServer(File folder) throws Exception {
        Process server = new ProcessBuilder(java(), "-cp", System.getProperty("surefire.test.class.path"),
                "server.MakeMoneyServer", folder.getPath(), "target/server.jks").inheritIO().start();
        // 200 tries, 50 ms apart, give the server about ten seconds to listen on port 443.
        for (int i = 0; i < 200; i++) {
            // The socket is closed again at once; it only proves that the port accepts
            // connections.
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                return server;
            } catch (java.io.IOException notYet) {
                Thread.sleep(50);
            }
        }
        server.destroy();
        throw new AssertionError("the server replacement did not start");
    }

    static String java() {
        return System.getProperty("java.home") + "/bin/java";
    }
}
