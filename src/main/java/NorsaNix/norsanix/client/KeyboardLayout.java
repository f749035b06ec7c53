/*
 * Builds the key grids for 60%, 75% and 100% keyboards and reports their grid sizes, which the
 * renderer multiplies by its per-unit pixel size to place the overlay. Positions and widths are in
 * key units, rows are whole numbers, and every call builds a fresh list. build100 starts from a
 * copy of build75, adds a navigation cluster and a numpad to the right, then removes the 75% arrow
 * keys. The three public methods switch on the same mode strings but fall back differently: an
 * unknown string gets the 60% keys together with the 14.5 × 6 grid size.
 */
package NorsaNix.norsanix.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class KeyboardLayout {

    /**
     * Only these exact strings select a layout; the switches below match them by String equality.
     */
    public static final String LAYOUT_60 = "60%";
    public static final String LAYOUT_75 = "75%";
    public static final String LAYOUT_100 = "100%";

    /**
     * A null mode throws NullPointerException from the switch; LAYOUT_60 and any unlisted string
     * build the 60% keys.
     */
    public static List<KeyboardKey> getLayout(String layoutMode) {
        return switch (layoutMode) {
            case LAYOUT_75 -> build75();
            case LAYOUT_100 -> build100();
            default -> build60();
        };
    }

    public static float getGridWidth(String layoutMode) {
        return switch (layoutMode) {
            // The widest 60% rows end at 15: BKSP at 13 is 2.0 wide, and the right shift at 12.25
            // is 2.75 wide.
            case LAYOUT_60 -> 15.0f;
            // This matches build100, whose rightmost numpad key starts at 21.5 and is 1 unit wide.
            case LAYOUT_100 -> 14.5f + 4 + 4; // main area + navigation cluster + numpad, each after a half-unit gap
            // The 75% rows end at 14.5 (BKSP 13 + 1.5, ENT 12.75 + 1.75, UP 13.5 + 1); unknown
            // strings also land here.
            default -> 14.5f;
        };
    }

    public static float getGridHeight(String layoutMode) {
        return switch (layoutMode) {
            // The 60% keys use rows 0 to 4, while the other layouts use rows 0 to 5.
            case LAYOUT_60 -> 5.0f;
            default -> 6.0f;
        };
    }

    // ── 60%: no function row, no arrows ──
    private static List<KeyboardKey> build60() {
        // In the 60% layout the first four rows each sum to 15 units, e.g. 1.5 + 12 × 1 + 1.5 on
        // the QWERTY row, while the bottom row stops at 13.25.
        var keys = new ArrayList<KeyboardKey>();
        // Number row
        keys.add(new KeyboardKey(0, 0, "ESC", GLFW.GLFW_KEY_ESCAPE));
        // ESC takes column 0 of the number row, so there is no grave key, and the digits 1 to 0
        // run from column 1 to column 10.
        keys.add(new KeyboardKey(1, 0, "1", GLFW.GLFW_KEY_1));
        keys.add(new KeyboardKey(2, 0, "2", GLFW.GLFW_KEY_2));
        keys.add(new KeyboardKey(3, 0, "3", GLFW.GLFW_KEY_3));
        keys.add(new KeyboardKey(4, 0, "4", GLFW.GLFW_KEY_4));
        keys.add(new KeyboardKey(5, 0, "5", GLFW.GLFW_KEY_5));
        keys.add(new KeyboardKey(6, 0, "6", GLFW.GLFW_KEY_6));
        keys.add(new KeyboardKey(7, 0, "7", GLFW.GLFW_KEY_7));
        keys.add(new KeyboardKey(8, 0, "8", GLFW.GLFW_KEY_8));
        keys.add(new KeyboardKey(9, 0, "9", GLFW.GLFW_KEY_9));
        keys.add(new KeyboardKey(10, 0, "0", GLFW.GLFW_KEY_0));
        keys.add(new KeyboardKey(11, 0, "-", GLFW.GLFW_KEY_MINUS));
        keys.add(new KeyboardKey(12, 0, "=", GLFW.GLFW_KEY_EQUAL));
        // BKSP is 2.0 wide here, so the row ends at 15; in the 75% layout it is 1.5 wide.
        keys.add(new KeyboardKey(13, 0, 2.0f, "BKSP", GLFW.GLFW_KEY_BACKSPACE));
        // QWERTY row
        keys.add(new KeyboardKey(0, 1, 1.5f, "TAB", GLFW.GLFW_KEY_TAB));
        keys.add(new KeyboardKey(1.5f, 1, "Q", GLFW.GLFW_KEY_Q));
        keys.add(new KeyboardKey(2.5f, 1, "W", GLFW.GLFW_KEY_W));
        keys.add(new KeyboardKey(3.5f, 1, "E", GLFW.GLFW_KEY_E));
        keys.add(new KeyboardKey(4.5f, 1, "R", GLFW.GLFW_KEY_R));
        keys.add(new KeyboardKey(5.5f, 1, "T", GLFW.GLFW_KEY_T));
        keys.add(new KeyboardKey(6.5f, 1, "Y", GLFW.GLFW_KEY_Y));
        keys.add(new KeyboardKey(7.5f, 1, "U", GLFW.GLFW_KEY_U));
        keys.add(new KeyboardKey(8.5f, 1, "I", GLFW.GLFW_KEY_I));
        keys.add(new KeyboardKey(9.5f, 1, "O", GLFW.GLFW_KEY_O));
        keys.add(new KeyboardKey(10.5f, 1, "P", GLFW.GLFW_KEY_P));
        keys.add(new KeyboardKey(11.5f, 1, "[", GLFW.GLFW_KEY_LEFT_BRACKET));
        keys.add(new KeyboardKey(12.5f, 1, "]", GLFW.GLFW_KEY_RIGHT_BRACKET));
        keys.add(new KeyboardKey(13.5f, 1, 1.5f, "\\", GLFW.GLFW_KEY_BACKSLASH));
        // Home row
        keys.add(new KeyboardKey(0, 2, 1.75f, "CAPS", GLFW.GLFW_KEY_CAPS_LOCK));
        keys.add(new KeyboardKey(1.75f, 2, "A", GLFW.GLFW_KEY_A));
        keys.add(new KeyboardKey(2.75f, 2, "S", GLFW.GLFW_KEY_S));
        keys.add(new KeyboardKey(3.75f, 2, "D", GLFW.GLFW_KEY_D));
        keys.add(new KeyboardKey(4.75f, 2, "F", GLFW.GLFW_KEY_F));
        keys.add(new KeyboardKey(5.75f, 2, "G", GLFW.GLFW_KEY_G));
        keys.add(new KeyboardKey(6.75f, 2, "H", GLFW.GLFW_KEY_H));
        keys.add(new KeyboardKey(7.75f, 2, "J", GLFW.GLFW_KEY_J));
        keys.add(new KeyboardKey(8.75f, 2, "K", GLFW.GLFW_KEY_K));
        keys.add(new KeyboardKey(9.75f, 2, "L", GLFW.GLFW_KEY_L));
        keys.add(new KeyboardKey(10.75f, 2, ";", GLFW.GLFW_KEY_SEMICOLON));
        keys.add(new KeyboardKey(11.75f, 2, "'", GLFW.GLFW_KEY_APOSTROPHE));
        keys.add(new KeyboardKey(12.75f, 2, 2.25f, "ENT", GLFW.GLFW_KEY_ENTER));
        // Shift row
        keys.add(new KeyboardKey(0, 3, 2.25f, "SHFT", GLFW.GLFW_KEY_LEFT_SHIFT));
        keys.add(new KeyboardKey(2.25f, 3, "Z", GLFW.GLFW_KEY_Z));
        keys.add(new KeyboardKey(3.25f, 3, "X", GLFW.GLFW_KEY_X));
        keys.add(new KeyboardKey(4.25f, 3, "C", GLFW.GLFW_KEY_C));
        keys.add(new KeyboardKey(5.25f, 3, "V", GLFW.GLFW_KEY_V));
        keys.add(new KeyboardKey(6.25f, 3, "B", GLFW.GLFW_KEY_B));
        keys.add(new KeyboardKey(7.25f, 3, "N", GLFW.GLFW_KEY_N));
        keys.add(new KeyboardKey(8.25f, 3, "M", GLFW.GLFW_KEY_M));
        keys.add(new KeyboardKey(9.25f, 3, ",", GLFW.GLFW_KEY_COMMA));
        keys.add(new KeyboardKey(10.25f, 3, ".", GLFW.GLFW_KEY_PERIOD));
        keys.add(new KeyboardKey(11.25f, 3, "/", GLFW.GLFW_KEY_SLASH));
        keys.add(new KeyboardKey(12.25f, 3, 2.75f, "SHFT", GLFW.GLFW_KEY_RIGHT_SHIFT));
        // Bottom row
        keys.add(new KeyboardKey(0, 4, 1.25f, "CTL", GLFW.GLFW_KEY_LEFT_CONTROL));
        keys.add(new KeyboardKey(1.25f, 4, 1.25f, "ALT", GLFW.GLFW_KEY_LEFT_ALT));
        // SPACE spans 2.5 to 9.5, so the right ALT starts exactly where it ends.
        keys.add(new KeyboardKey(2.5f, 4, 7.0f, "SPACE", GLFW.GLFW_KEY_SPACE));
        keys.add(new KeyboardKey(9.5f, 4, 1.25f, "ALT", GLFW.GLFW_KEY_RIGHT_ALT));
        // FN has no GLFW code (-1), so the renderer never polls it and always draws it released.
        keys.add(new KeyboardKey(10.75f, 4, 1.25f, "FN", -1)); // function layer
        // Right CTL ends at 13.25, leaving the last 1.75 units of the bottom row empty.
        keys.add(new KeyboardKey(12.0f, 4, 1.25f, "CTL", GLFW.GLFW_KEY_RIGHT_CONTROL));
        return keys;
    }

    // ── 75%: function row + arrows ──
    private static List<KeyboardKey> build75() {
        var keys = new ArrayList<KeyboardKey>();
        // Function row
        float y = 0;
        keys.add(new KeyboardKey(0, y, "ESC", GLFW.GLFW_KEY_ESCAPE));
        // F-keys start at column 1, right after ESC, so F1 to F12 fill columns 1 to 12 and DEL
        // lands at 13.
        float fx = 1;
        // fkeys and fnames are parallel arrays read with the same index, and the loop assumes both
        // hold 12 entries.
        int[] fkeys = {
                GLFW.GLFW_KEY_F1, GLFW.GLFW_KEY_F2, GLFW.GLFW_KEY_F3, GLFW.GLFW_KEY_F4,
                GLFW.GLFW_KEY_F5, GLFW.GLFW_KEY_F6, GLFW.GLFW_KEY_F7, GLFW.GLFW_KEY_F8,
                GLFW.GLFW_KEY_F9, GLFW.GLFW_KEY_F10, GLFW.GLFW_KEY_F11, GLFW.GLFW_KEY_F12};
        String[] fnames = {"F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9", "F10", "F11", "F12"};
        for (int i = 0; i < 12; i++) {
            keys.add(new KeyboardKey(fx + i, y, fnames[i], fkeys[i]));
        }
        keys.add(new KeyboardKey(fx + 12, y, "DEL", GLFW.GLFW_KEY_DELETE));

        // Number row
        y = 1;
        keys.add(new KeyboardKey(0, y, "`", GLFW.GLFW_KEY_GRAVE_ACCENT));
        // i runs from 0 to 9, and (i + 1) % 10 gives the digits 1 to 9 and then 0, so 0 lands at
        // column 10; adding the digit to GLFW_KEY_0 works because GLFW's codes for the keys 0 to 9
        // are consecutive.
        for (int i = 0; i < 10; i++) {
            keys.add(new KeyboardKey(i + 1, y, String.valueOf((i + 1) % 10),
                    GLFW.GLFW_KEY_0 + ((i + 1) % 10)));
        }
        keys.add(new KeyboardKey(11, y, "-", GLFW.GLFW_KEY_MINUS));
        keys.add(new KeyboardKey(12, y, "=", GLFW.GLFW_KEY_EQUAL));
        // BKSP is 1.5 wide, ending the row at 14.5.
        keys.add(new KeyboardKey(13, y, 1.5f, "BKSP", GLFW.GLFW_KEY_BACKSPACE));

        // QWERTY
        y = 2;
        keys.add(new KeyboardKey(0, y, 1.5f, "TAB", GLFW.GLFW_KEY_TAB));
        String[] qrow = {"Q","W","E","R","T","Y","U","I","O","P","[","]"};
        int[] qkeys = {
                GLFW.GLFW_KEY_Q, GLFW.GLFW_KEY_W, GLFW.GLFW_KEY_E, GLFW.GLFW_KEY_R, GLFW.GLFW_KEY_T,
                GLFW.GLFW_KEY_Y, GLFW.GLFW_KEY_U, GLFW.GLFW_KEY_I, GLFW.GLFW_KEY_O, GLFW.GLFW_KEY_P,
                GLFW.GLFW_KEY_LEFT_BRACKET, GLFW.GLFW_KEY_RIGHT_BRACKET};
        // qrow and qkeys are parallel arrays; their 12 keys fill columns 1.5 to 12.5, leaving 13.5
        // for the backslash.
        for (int i = 0; i < qrow.length; i++) {
            keys.add(new KeyboardKey(1.5f + i, y, qrow[i], qkeys[i]));
        }
        // Backslash is 1 wide here (1.5 in the 60% layout), so the row ends at 14.5.
        keys.add(new KeyboardKey(13.5f, y, 1, "\\", GLFW.GLFW_KEY_BACKSLASH));

        // Home row
        y = 3;
        keys.add(new KeyboardKey(0, y, 1.75f, "CAPS", GLFW.GLFW_KEY_CAPS_LOCK));
        String[] hrow = {"A","S","D","F","G","H","J","K","L",";","'"};
        int[] hkeys = {
                GLFW.GLFW_KEY_A, GLFW.GLFW_KEY_S, GLFW.GLFW_KEY_D, GLFW.GLFW_KEY_F, GLFW.GLFW_KEY_G,
                GLFW.GLFW_KEY_H, GLFW.GLFW_KEY_J, GLFW.GLFW_KEY_K, GLFW.GLFW_KEY_L,
                GLFW.GLFW_KEY_SEMICOLON, GLFW.GLFW_KEY_APOSTROPHE};
        // The 11 home-row keys fill columns 1.75 to 11.75; ENT starts at 12.75, and its 1.75 width
        // ends at 14.5.
        for (int i = 0; i < hrow.length; i++) {
            keys.add(new KeyboardKey(1.75f + i, y, hrow[i], hkeys[i]));
        }
        keys.add(new KeyboardKey(12.75f, y, 1.75f, "ENT", GLFW.GLFW_KEY_ENTER));

        // Shift row
        y = 4;
        keys.add(new KeyboardKey(0, y, 2.25f, "SHFT", GLFW.GLFW_KEY_LEFT_SHIFT));
        String[] srow = {"Z","X","C","V","B","N","M",",",".","/"};
        int[] skeys = {
                GLFW.GLFW_KEY_Z, GLFW.GLFW_KEY_X, GLFW.GLFW_KEY_C, GLFW.GLFW_KEY_V, GLFW.GLFW_KEY_B,
                GLFW.GLFW_KEY_N, GLFW.GLFW_KEY_M, GLFW.GLFW_KEY_COMMA, GLFW.GLFW_KEY_PERIOD,
                GLFW.GLFW_KEY_SLASH};
        for (int i = 0; i < srow.length; i++) {
            keys.add(new KeyboardKey(2.25f + i, y, srow[i], skeys[i]));
        }
        // Right shift is only 1.25 wide, so it ends at 13.5, where UP begins.
        keys.add(new KeyboardKey(12.25f, y, 1.25f, "SHFT", GLFW.GLFW_KEY_RIGHT_SHIFT));
        // UP spans 13.5 to 14.5, a quarter unit to the right of RGT, which starts at 13.25 in the
        // row below.
        keys.add(new KeyboardKey(13.5f, y, "UP", GLFW.GLFW_KEY_UP));

        // Bottom row + arrows
        y = 5;
        keys.add(new KeyboardKey(0, y, 1.25f, "CTL", GLFW.GLFW_KEY_LEFT_CONTROL));
        keys.add(new KeyboardKey(1.25f, y, 1.25f, "ALT", GLFW.GLFW_KEY_LEFT_ALT));
        // SPACE is 6.25 wide here (7.0 in the 60% layout), so the right-side modifiers end at
        // 11.25, where LFT begins.
        keys.add(new KeyboardKey(2.5f, y, 6.25f, "SPACE", GLFW.GLFW_KEY_SPACE));
        keys.add(new KeyboardKey(8.75f, y, 1.25f, "ALT", GLFW.GLFW_KEY_RIGHT_ALT));
        keys.add(new KeyboardKey(10, y, 1.25f, "CTL", GLFW.GLFW_KEY_RIGHT_CONTROL));
        keys.add(new KeyboardKey(11.25f, y, "LFT", GLFW.GLFW_KEY_LEFT));
        keys.add(new KeyboardKey(12.25f, y, "DWN", GLFW.GLFW_KEY_DOWN));
        keys.add(new KeyboardKey(13.25f, y, "RGT", GLFW.GLFW_KEY_RIGHT));
        return keys;
    }

    // ── 100%: 75% area + navigation cluster + numpad ──
    private static List<KeyboardKey> build100() {
        // Build the 75% area first
        var keys = new ArrayList<KeyboardKey>(build75());

        // Navigation cluster and arrow keys at offset 15
        float ox = 15;
        // ox = 15 leaves a half-unit gap after the 14.5-unit main area; the cluster takes the
        // three columns 15 to 17.
        keys.add(new KeyboardKey(ox, 0, "PSC", GLFW.GLFW_KEY_PRINT_SCREEN));
        keys.add(new KeyboardKey(ox + 1, 0, "SLK", GLFW.GLFW_KEY_SCROLL_LOCK));
        keys.add(new KeyboardKey(ox + 2, 0, "PAU", GLFW.GLFW_KEY_PAUSE));
        keys.add(new KeyboardKey(ox, 1, "INS", GLFW.GLFW_KEY_INSERT));
        keys.add(new KeyboardKey(ox + 1, 1, "HOM", GLFW.GLFW_KEY_HOME));
        keys.add(new KeyboardKey(ox + 2, 1, "PGU", GLFW.GLFW_KEY_PAGE_UP));
        // The copied 75% function row also has a DEL at column 13, so the 100% layout shows two
        // DEL keys; both poll GLFW_KEY_DELETE and look up the same colour entry.
        keys.add(new KeyboardKey(ox, 2, "DEL", GLFW.GLFW_KEY_DELETE));
        keys.add(new KeyboardKey(ox + 1, 2, "END", GLFW.GLFW_KEY_END));
        keys.add(new KeyboardKey(ox + 2, 2, "PGD", GLFW.GLFW_KEY_PAGE_DOWN));
        // The cluster arrows use rows 4 and 5, leaving row 3 of the cluster empty.
        keys.add(new KeyboardKey(ox + 1, 4, "UP", GLFW.GLFW_KEY_UP));
        keys.add(new KeyboardKey(ox, 5, "LFT", GLFW.GLFW_KEY_LEFT));
        keys.add(new KeyboardKey(ox + 1, 5, "DWN", GLFW.GLFW_KEY_DOWN));
        keys.add(new KeyboardKey(ox + 2, 5, "RGT", GLFW.GLFW_KEY_RIGHT));

        // Remove the 75% arrow keys (they get replaced)
        keys.removeIf(k -> k.gridX == 13.5f && k.label.equals("UP"));
        // Each removal matches both gridX and label, so the cluster arrows added above with the
        // same labels at columns 15 to 17 are kept; exact float equality holds because these are
        // the same literals build75 used, and each is exactly representable.
        keys.removeIf(k -> k.gridX == 11.25f && k.label.equals("LFT"));
        keys.removeIf(k -> k.gridX == 12.25f && k.label.equals("DWN"));
        keys.removeIf(k -> k.gridX == 13.25f && k.label.equals("RGT"));

        // Numpad
        float np = ox + 3.5f; // after the navigation cluster and a half-unit gap
        // np = 18.5, so the four numpad columns sit at 18.5 to 21.5.
        keys.add(new KeyboardKey(np, 0, "NLK", GLFW.GLFW_KEY_NUM_LOCK));
        keys.add(new KeyboardKey(np + 1, 0, "N/", GLFW.GLFW_KEY_KP_DIVIDE));
        keys.add(new KeyboardKey(np + 2, 0, "N*", GLFW.GLFW_KEY_KP_MULTIPLY));
        keys.add(new KeyboardKey(np + 3, 0, "N-", GLFW.GLFW_KEY_KP_SUBTRACT));
        keys.add(new KeyboardKey(np, 1, "N7", GLFW.GLFW_KEY_KP_7));
        keys.add(new KeyboardKey(np + 1, 1, "N8", GLFW.GLFW_KEY_KP_8));
        keys.add(new KeyboardKey(np + 2, 1, "N9", GLFW.GLFW_KEY_KP_9));
        // N+ is one unit wide and, since keys have no height field, only one row tall; column np +
        // 3 stays empty in row 2, and likewise in row 4 under NEN.
        keys.add(new KeyboardKey(np + 3, 1, 1, "N+", GLFW.GLFW_KEY_KP_ADD));
        keys.add(new KeyboardKey(np, 2, "N4", GLFW.GLFW_KEY_KP_4));
        keys.add(new KeyboardKey(np + 1, 2, "N5", GLFW.GLFW_KEY_KP_5));
        keys.add(new KeyboardKey(np + 2, 2, "N6", GLFW.GLFW_KEY_KP_6));
        keys.add(new KeyboardKey(np, 3, "N1", GLFW.GLFW_KEY_KP_1));
        keys.add(new KeyboardKey(np + 1, 3, "N2", GLFW.GLFW_KEY_KP_2));
        keys.add(new KeyboardKey(np + 2, 3, "N3", GLFW.GLFW_KEY_KP_3));
        keys.add(new KeyboardKey(np + 3, 3, 1, "NEN", GLFW.GLFW_KEY_KP_ENTER));
        // N0 is 2 wide, covering columns np and np + 1, so N. starts at np + 2.
        keys.add(new KeyboardKey(np, 4, 2, "N0", GLFW.GLFW_KEY_KP_0));
        keys.add(new KeyboardKey(np + 2, 4, "N.", GLFW.GLFW_KEY_KP_DECIMAL));

        return keys;
    }
}
