/*
 * Tests the cash-out screen FourthActivity that the game opens once its counter reaches zero.
 * reachCashOut follows the player's own path there: a saved counter of 1, one egg tap to zero,
 * then the cash dialog's finish button; CrashChild reuses it. The email tests either start the
 * server replacement as its own process, saving into the temp folder, or run with no server at
 * all. They then check the reply dialog, the saved file and the database row read through Select.
 */
package velrafen.com.moneyearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.activeandroid.query.Select;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CashOutTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** From the app's start: the last tap brings the counter to 0, and the cash dialog leads here. */
    static FourthActivity reachCashOut() {
        CounterTest.saveCounter(1);
        ThirdActivity game = App.openGame();
        game.eggImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.finishButton).performClick();
        return App.next(game);
    }

    @Test
    public void recreatedCashOutScreenIsNotKeptByTheCrashHandler() throws InterruptedException {
        ActivityController<FourthActivity> cashOut = Robolectric.buildActivity(FourthActivity.class).setup();
        // The weak reference lets the first instance be collected once nothing else holds it. If
        // anything still held that instance after recreate(), such as a crash handler, the
        // reference would stay set and the final assert would fail. The loop gives the collector
        // up to 50 tries, 20 ms apart.
        WeakReference<FourthActivity> before = new WeakReference<>(cashOut.get());
        cashOut.recreate();
        for (int i = 0; i < 50 && before.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(before.get());
    }

    @Test
    public void emptyEmailAsksForOne() {
        FourthActivity cashOut = reachCashOut();
        cashOut.cashButton.performClick();
        assertEquals(cashOut.getString(R.string.type_email), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emailIsSavedAndTheGameStartsAgain() throws Exception {
        Process server = App.startServer(folder.getRoot());
        try {
            FourthActivity cashOut = reachCashOut();
            Dialog cashDialog = ShadowDialog.getLatestDialog();
            cashOut.emailEditText.setText("player@example.com");
            cashOut.cashButton.performClick();
            // The reply comes from another process, so the main looper is run for up to 20 seconds
            // until a dialog other than the cash dialog is the latest.
            assertTrue(App.idleUntil(20, () -> ShadowDialog.getLatestDialog() != cashDialog));
            assertEquals("player@example.com\n", Files.readString(new File(folder.getRoot(), "email").toPath()));

            ShadowDialog.getLatestDialog().findViewById(R.id.finishButton).performClick();
            // Finishing the reply dialog deletes the only row, so the reopened game falls back to
            // the first-run value 1000000.
            assertNull(new Select().from(DataBase.class).executeSingle());
            assertEquals("1000000", CounterTest.tickers(App.next(cashOut)));
        } finally {
            server.destroy();
        }
    }

    @Test
    public void unreachableServerShowsNothingAndKeepsTheRow() throws Exception {
        FourthActivity cashOut = reachCashOut();
        Dialog cashDialog = ShadowDialog.getLatestDialog();
        cashOut.emailEditText.setText("player@example.com");
        cashOut.cashButton.performClick();
        // Two seconds with the cash dialog still the latest means no reply was handled; the row
        // keeps the 0 saved by the last tap.
        assertFalse(App.idleUntil(2, () -> ShadowDialog.getLatestDialog() != cashDialog));
        assertEquals(0, CounterTest.savedCounter());
    }
}
