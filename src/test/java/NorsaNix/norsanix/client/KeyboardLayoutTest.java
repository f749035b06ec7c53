/*
 * Checks every layout against its own grid size: each key must lie inside the grid, and no two
 * keys on the same row may share any horizontal span.
 */
package NorsaNix.norsanix.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class KeyboardLayoutTest {

    @Test
    void keysLieInsideTheGridWithoutOverlapping() {
        for (String layout : List.of(KeyboardLayout.LAYOUT_60, KeyboardLayout.LAYOUT_75, KeyboardLayout.LAYOUT_100)) {
            List<KeyboardKey> keys = KeyboardLayout.getLayout(layout);
            for (KeyboardKey a : keys) {
                // Each key fills exactly one row, so its bottom edge is gridY + 1.
                assertTrue(a.gridX >= 0 && a.gridX + a.width <= KeyboardLayout.getGridWidth(layout)
                        && a.gridY >= 0 && a.gridY + 1 <= KeyboardLayout.getGridHeight(layout), layout + ": " + a.label);
                for (KeyboardKey b : keys) {
                    // The spans are half-open: a key ending at 4 and one starting at 4 touch
                    // without overlapping. Keys on different rows are never compared.
                    assertFalse(a != b && a.gridY == b.gridY && a.gridX < b.gridX + b.width && b.gridX < a.gridX + a.width,
                            layout + ": " + a.label + " overlaps " + b.label);
                }
            }
        }
    }
}
