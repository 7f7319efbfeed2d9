package velrafen.com.moneyearn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Run by CrashTest in a JVM of its own, since both steps of a crash report end the process.
 * Without the report file: a crash on the cash-out screen, and the report that its handler hands
 * to ErrorActivity is written to that file as the process ends. With it: ErrorActivity sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashChild {

    @Test
    public void run() throws Exception {
        Path report = Paths.get(System.getProperty("crash.report"));
        // The first run finds no file and crashes; the second, started later by CrashTest, finds
        // the file and sends it.
        if (Files.exists(report)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class)
                    .putExtra("error", Files.readString(report));
            Robolectric.buildActivity(ErrorActivity.class, intent).setup();
            // The condition never holds, so the looper runs for up to 20 seconds while sending;
            // the process should end before that.
            App.idleUntil(20, () -> false);
        } else {
            FourthActivity cashOut = CashOutTest.reachCashOut();
            // The handler ends the process, so the started activity can only be read in a shutdown
            // hook.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                Intent started = shadowOf(cashOut).getNextStartedActivity();
                try {
                    if (started.getComponent().getClassName().equals(ErrorActivity.class.getName())) {
                        Files.writeString(report, started.getStringExtra("error"));
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }));
            // What the runtime does with an exception that nothing on the main thread catches.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash test"));
        }
        // Reached only if neither step ended the JVM.
        fail("the process did not end");
    }
}
