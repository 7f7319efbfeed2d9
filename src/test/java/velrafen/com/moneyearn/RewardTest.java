/*
 * Tests the game screen's four rewards: the boost, super and mega buttons ln1 to ln3 and the
 * watch-video panel. The field opens a new game at 1000000 for each test. A reward tap starts a
 * new game screen, which App.next builds so the test can run its timers with App.idle and read the
 * saved counter. The expected counts follow from 1000000 or from a count set directly on the
 * screen.
 */
package velrafen.com.moneyearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Each reward saves its flag, restarts the game screen, and the new screen applies the bonus. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    ThirdActivity game = App.openGame();

    @Test
    public void boostMakesEachTapCountFiveForOneMinute() {
        game.ln1.performClick();
        ThirdActivity boosted = App.next(game);
        assertFalse(boosted.ln1.isEnabled());
        assertEquals(View.VISIBLE, boosted.multiple.getVisibility());
        // The boost disables its button and starts a one-minute countdown, shown as "00 : 59".
        assertEquals("00 : 59", boosted.boostTimer.getText().toString());

        boosted.eggImage.performClick();
        // One tap at step 5 takes 1000000 to 999995.
        assertEquals("0999995", CounterTest.tickers(boosted));

        // Sixty-one seconds carry the countdown past its minute: step is back to 1, all three
        // buttons are enabled and the timer shows the boost label again.
        App.idle(Duration.ofSeconds(61));
        assertEquals(1, boosted.step);
        assertTrue(boosted.ln1.isEnabled() && boosted.ln2.isEnabled() && boosted.ln3.isEnabled());
        assertEquals(View.GONE, boosted.multiple.getVisibility());
        assertEquals(boosted.getString(R.string.boost), boosted.boostTimer.getText().toString());
    }

    @Test
    public void superTakesOneHundred() {
        game.ln2.performClick();
        ThirdActivity after = App.next(game);
        assertEquals(after.getString(R.string.congrats100), ShadowToast.getTextOfLatestToast());
        App.idle(Duration.ofSeconds(8));
        // Eight seconds of looper time run before the row is read: 1000000 - 100 = 999900, and the
        // super timer shows under a minute.
        assertEquals(999900, CounterTest.savedCounter());
        assertTrue(after.superTimer.getText().toString().matches("00 : [0-5][0-9]"));
    }

    @Test
    public void megaTakesTwoHundred() {
        game.ln3.performClick();
        ThirdActivity after = App.next(game);
        assertEquals(after.getString(R.string.congrats200), ShadowToast.getTextOfLatestToast());
        App.idle(Duration.ofSeconds(11));
        // 1000000 - 200 = 999800, shown as "0999800", while the mega button stays disabled.
        assertEquals(999800, CounterTest.savedCounter());
        assertEquals("0999800", CounterTest.tickers(after));
        assertFalse(after.ln3.isEnabled());
    }

    @Test
    public void watchVideoTakesFiveHundred() {
        // Setting count directly skips the database: 1001 minus one tap gives 1000, which shows
        // the panel.
        game.count = 1001;
        game.eggImage.performClick();
        assertEquals(View.VISIBLE, game.watchVideoRl.getVisibility());
        game.watchVideoRl.performClick();
        ThirdActivity after = App.next(game);
        assertEquals(after.getString(R.string.congrats500), ShadowToast.getTextOfLatestToast());
        App.idle(Duration.ofSeconds(9));
        // 1000 - 500 = 500, saved and shown as "0000500".
        assertEquals(500, CounterTest.savedCounter());
        assertEquals("0000500", CounterTest.tickers(after));

        // The boost button afterwards plays the boost video again, not the -500 one.
        after.ln1.performClick();
        // Step 5 on the next screen is the boost's multiplier, so the boost video was the one
        // rewarded.
        assertEquals(5, App.<ThirdActivity>next(after).step);
    }

    @Test
    public void watchVideoBelowFiveHundredStopsAtZero() {
        game.count = 1001;
        game.eggImage.performClick();
        // The first tap at 1001 shows the panel; count is then set to 401 and tapped down to 400,
        // less than the 500 the video takes.
        game.count = 401;
        game.eggImage.performClick();
        game.watchVideoRl.performClick();
        ThirdActivity after = App.next(game);
        App.idle(Duration.ofSeconds(9));
        // 400 - 500 would be -100; the counter stops at 0 instead.
        assertEquals(0, CounterTest.savedCounter());
        assertEquals("0000000", CounterTest.tickers(after));
    }
}
