package NorsaNix.norsanix.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class KeystrokeConfig {
    private static final Path FILE = Path.of("config", "norsanix.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public boolean showFullKeyboard = true;
    public String fullKeyboardLayout = KeyboardLayout.LAYOUT_60;
    public float fullKeyboardScale = 1.0f;
    public int fullKeyboardOffsetX = 0;
    public int fullKeyboardOffsetY = 0;
    public int backgroundAlpha = 100;     // 0-255, panel behind the keys
    public int keyBackgroundAlpha = 160;  // 0-255, each key's background
    public boolean hideTextOnPress = false;
    public int activeColor = 0x55FF55;    // RGB of a pressed key
    public int keyColor = 0xFFFFFF;       // RGB of a key with no colour of its own
    public Map<String, Integer> keyColors = new HashMap<>(); // RGB per key id, such as "KB_Q"
    public boolean rainbow = false;

    /**
     * Alpha is always 0xFF: 0x55FF55 gives 0xFF55FF55.
     */
    public int getActiveARGB() {
        return 0xFF000000 | activeColor;
    }

    public int getKeyColor(String keyId, float hueOffset) {
        // Rainbow mode overrides both keyColors and keyColor.
        if (rainbow) return 0xFF000000 | RainbowUtil.rainbow(hueOffset);
        // Without an entry a key falls back to keyColor.
        return 0xFF000000 | keyColors.getOrDefault(keyId, keyColor);
    }

    // Reads config/norsanix.json; writes the defaults there when it is missing
    public static KeystrokeConfig load() {
        try {
            // Gson starts from the no-args constructor, so fields the file lacks keep these
            // defaults.
            if (Files.exists(FILE)) return GSON.fromJson(Files.readString(FILE), KeystrokeConfig.class);
            KeystrokeConfig defaults = new KeystrokeConfig();
            // writeString fails when config/ is missing under the working directory.
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(defaults));
            return defaults;
        } catch (IOException e) {
            // Failures propagate instead of falling back to defaults.
            throw new UncheckedIOException(e);
        }
    }
}
