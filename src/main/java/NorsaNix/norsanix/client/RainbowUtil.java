package NorsaNix.norsanix.client;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class RainbowUtil {
    private static final long CYCLE_MS = 4000; // one full turn of the hue

    public static int red(int argb) {
        // & 0xFF clears sign-extended bits: 0xFF123456 gives 0x12.
        return (argb >> 16) & 0xFF;
    }

    public static int green(int argb) {
        return (argb >> 8) & 0xFF;
    }

    public static int blue(int argb) {
        return argb & 0xFF;
    }

    // RGB of the hue moving with time, shifted by hueOffset (1 = a full turn)
    public static int rainbow(float hueOffset) {
        // Hue above 1 wraps: at 3000 ms with offset 0.5, hue 1.25 acts as 0.25.
        float hue = (System.currentTimeMillis() % CYCLE_MS) / (float) CYCLE_MS + hueOffset;
        return Color.HSBtoRGB(hue, 1.0f, 1.0f) & 0xFFFFFF;
    }
}
