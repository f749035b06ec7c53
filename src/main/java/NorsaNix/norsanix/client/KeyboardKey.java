package NorsaNix.norsanix.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * One key's position and size in key-width grid units. The renderer turns one unit into 18 px: a
 * 16 px key plus a 2 px gap.
 */
@Environment(EnvType.CLIENT)
public class KeyboardKey {
    public final float gridX;   // grid column (1 = 1 key-width unit)
    public final float gridY;   // grid row
    public final float width;   // width in grid units (1.0 = standard key)
    public final String label;  // display text
    /**
     * -1 keys are never polled, so they never light, and they always get hue offset 0.
     */
    public final int glfwKey;   // GLFW key code, or -1 for function layer

    public KeyboardKey(float gridX, float gridY, float width, String label, int glfwKey) {
        this.gridX = gridX;
        this.gridY = gridY;
        this.width = width;
        this.label = label;
        this.glfwKey = glfwKey;
    }

    /**
     * A standard key one unit wide.
     */
    public KeyboardKey(float gridX, float gridY, String label, int glfwKey) {
        this(gridX, gridY, 1.0f, label, glfwKey);
    }
}
