/*
 * Tests the JSON settings file and the colour lookup of KeystrokeConfig. The first test deletes
 * the file so that load writes the defaults, then writes a partial file and reads it back through
 * Gson. The second test checks a per-key colour, the fallback keyColor, and rainbow mode.
 */
package NorsaNix.norsanix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class KeystrokeConfigTest {

    @Test
    void settingsFile() throws Exception {
        Path file = Path.of("config", "norsanix.json"); // tests run in target/
        // Deleting the file first forces load down the path that writes the defaults. The test
        // uses the same relative path that load uses.
        Files.deleteIfExists(file);
        KeystrokeConfig defaults = KeystrokeConfig.load();
        assertEquals(KeyboardLayout.LAYOUT_60, defaults.fullKeyboardLayout);
        assertTrue(Files.readString(file).contains("\"showFullKeyboard\": true"));

        // The file gives the plain string "75%", so the check at the next assertion holds only if
        // LAYOUT_75 is that same text.
        Files.writeString(file, "{\"fullKeyboardLayout\": \"75%\", \"fullKeyboardScale\": 2.0}");
        KeystrokeConfig read = KeystrokeConfig.load();
        assertEquals(KeyboardLayout.LAYOUT_75, read.fullKeyboardLayout);
        assertEquals(2.0f, read.fullKeyboardScale);
        assertTrue(read.showFullKeyboard); // keys the file lacks keep their defaults
    }

    @Test
    void keyColor() {
        KeystrokeConfig cfg = new KeystrokeConfig();
        cfg.keyColor = 0x808080;
        cfg.keyColors.put("KB_Q", 0x123456);
        assertEquals(0xFF123456, cfg.getKeyColor("KB_Q", 0));
        assertEquals(0xFF808080, cfg.getKeyColor("KB_W", 0));
        cfg.rainbow = true;
        int rainbow = cfg.getKeyColor("KB_Q", 0);
        // getKeyColor always ORs in 0xFF000000. The unsigned shift >>> makes the top byte read as
        // 255 rather than -1.
        assertEquals(0xFF, rainbow >>> 24);
        assertNotEquals(rainbow, cfg.getKeyColor("KB_Q", 0.5f)); // half a turn of the hue away
        // In rainbow mode the per-key entry for KB_Q is not used.
        assertNotEquals(0xFF123456, rainbow);
    }
}
