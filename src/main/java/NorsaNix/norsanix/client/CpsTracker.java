/*
 * Counts clicks in a sliding one-second window by keeping click timestamps in a deque and dropping
 * stale ones from the front on every click and every read.
 */
package NorsaNix.norsanix.client;

import java.util.ArrayDeque;
import java.util.Deque;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CpsTracker {
    private final Deque<Long> clickTimes = new ArrayDeque<>();

    public void registerClick() {
        long now = System.currentTimeMillis();
        clickTimes.addLast(now);
        pruneOld(now);
    }

    public int getCps() {
        pruneOld(System.currentTimeMillis());
        return clickTimes.size();
    }

    private void pruneOld(long now) {
        // A timestamp exactly 1000 ms old still counts.
        while (!clickTimes.isEmpty() && now - clickTimes.peekFirst() > 1000) {
            clickTimes.pollFirst();
        }
    }

    public void reset() {
        clickTimes.clear();
    }
}
