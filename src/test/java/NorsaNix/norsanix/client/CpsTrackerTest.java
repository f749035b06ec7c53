/*
 * Checks, with real sleeps, that CpsTracker counts only the clicks from the last second and that
 * reset brings the count to 0.
 */
package NorsaNix.norsanix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CpsTrackerTest {

    @Test
    void countsTheLastSecond() throws InterruptedException {
        CpsTracker tracker = new CpsTracker();
        tracker.registerClick();
        tracker.registerClick();
        Thread.sleep(600);
        tracker.registerClick();
        assertEquals(3, tracker.getCps());
        // At this point the third click is about 0.5 s old, so it still counts.
        Thread.sleep(500);
        assertEquals(1, tracker.getCps()); // the first two are over a second old
        tracker.reset();
        assertEquals(0, tracker.getCps());
    }
}
