/*
 * Draws a keyboard overlay whose keys light up while they are physically held. render returns
 * early when client.field_1687 is null, when method_53536 reports true, when the open screen is a
 * class_418 or class_433, or when the overlay is switched off. Otherwise it takes the key list and
 * grid size from KeyboardLayout and places the grid horizontally centred, 4 units above the
 * bottom, in scaled coordinates. For each key it draws a fill, a border and a label, polling GLFW
 * directly for the key's state, with colours and alphas taken from the shared Norsanix.config.
 */
package NorsaNix.norsanix.client;

import java.util.List;

import NorsaNix.norsanix.Norsanix;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_418;
import net.minecraft.class_433;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class FullKeyboardRenderer {

    /**
     * One grid unit spans UNIT + GAP = 18 px, while every key is drawn only UNIT tall.
     */
    private static final int UNIT = 16;
    private static final int GAP = 2;

    public void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;
        if (client.method_53526().method_53536()) return;
        if (client.field_1755 instanceof class_418) return;
        if (client.field_1755 instanceof class_433) return;

        KeystrokeConfig cfg = Norsanix.config;
        if (!cfg.showFullKeyboard) return;

        List<KeyboardKey> keys = KeyboardLayout.getLayout(cfg.fullKeyboardLayout);
        float totalW = KeyboardLayout.getGridWidth(cfg.fullKeyboardLayout) * (UNIT + GAP);
        float totalH = KeyboardLayout.getGridHeight(cfg.fullKeyboardLayout) * (UNIT + GAP);

        int screenW = client.method_22683().method_4486();
        int screenH = client.method_22683().method_4502();

        float scale = cfg.fullKeyboardScale;
        // Screen size is divided by scale because drawing happens after the matrix is scaled; at
        // width 854, scale 1 and the 60% grid (15 × 18 = 270 px), baseX = 427 - 135 = 292 before
        // the offset.
        int baseX = (int) (screenW / scale / 2 - totalW / 2) + cfg.fullKeyboardOffsetX;
        int baseY = (int) (screenH / scale - totalH - 4) + cfg.fullKeyboardOffsetY;

        // Every return above happens before this push, so push and pop stay paired.
        context.method_51448().pushMatrix();
        context.method_51448().scale(scale, scale);

        // The backdrop reaches 3 px past the grid on every side and is black, with backgroundAlpha
        // in the top byte.
        context.method_25294(baseX - 3, baseY - 3, baseX + (int) totalW + 3, baseY + (int) totalH + 3,
                cfg.backgroundAlpha << 24);

        // While any screen is open, every key is drawn released.
        boolean screenOpen = client.field_1755 != null;
        long windowHandle = client.method_22683().method_4490();

        for (KeyboardKey key : keys) {
            int kx = baseX + (int) (key.gridX * (UNIT + GAP));
            int ky = baseY + (int) (key.gridY * (UNIT + GAP));
            // A 2.0-wide key gives 36 - 2 = 34 px, leaving one GAP before the next key.
            int kw = (int) (key.width * (UNIT + GAP)) - GAP; // account for gap
            int kh = UNIT; // 16px tall

            // Poll live key state
            boolean pressed = !screenOpen && key.glfwKey != -1
                    && GLFW.glfwGetKey(windowHandle, key.glfwKey) == GLFW.GLFW_PRESS;

            // Spreads hues by key code: GLFW_KEY_A (65) gives 0.65, and the FN key (-1) gives 0.
            float hueOffset = key.glfwKey == -1 ? 0 : (key.glfwKey % 100) / 100f;
            // The config key is built from the label, so keys with the same label, such as both
            // SHFT, look up the same entry.
            int fg = pressed ? cfg.getActiveARGB() : cfg.getKeyColor("KB_" + key.label, hueOffset);
            int bg = withAlpha(pressed ? cfg.getActiveARGB() : 0x1A1A1A, cfg.keyBackgroundAlpha);
            int border = pressed ? cfg.getActiveARGB() : darken(fg, 0.5f);

            // Background
            context.method_25294(kx, ky, kx + kw, ky + kh, bg);

            // Border
            drawBorder(context, kx, ky, kw, kh, border);

            // Text — hide label when pressed and hideTextOnPress is on
            boolean showLabel = !pressed || !cfg.hideTextOnPress;
            if (showLabel && kw >= 8) {
                int textColor = pressed ? 0xFFFFFFFF : fg;
                drawKeyLabel(context, client, key.label, kx, ky, kw, kh, textColor);
            }
        }

        context.method_51448().popMatrix();
    }

    private void drawBorder(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x, y, x + w, y + 1, color);
        ctx.method_25294(x, y + h - 1, x + w, y + h, color);
        ctx.method_25294(x, y, x + 1, y + h, color);
        ctx.method_25294(x + w - 1, y, x + w, y + h, color);
    }

    private void drawKeyLabel(class_332 ctx, class_310 client, String label, int x, int y, int w, int h, int color) {
        // Labels longer than 4 characters are cut, so SPACE becomes SPAC; a label wider than the
        // key minus 2 px is skipped rather than clipped.
        String display = label.length() > 4 ? label.substring(0, 4) : label;
        int textW = client.field_1772.method_1727(display);
        if (textW > w - 2) return;
        int tx = x + (w - textW) / 2;
        int ty = y + (h - client.field_1772.field_2000) / 2;
        ctx.method_51433(client.field_1772, display, tx, ty, color, false);
    }

    private int withAlpha(int rgb, int alpha) {
        // For example, rgb 0x1A1A1A with alpha 0x80 gives 0x801A1A1A.
        return (alpha << 24) | (rgb & 0xFFFFFF);
    }

    private int darken(int argb, float f) {
        return 0xFF000000
                | ((int)(RainbowUtil.red(argb) * f) << 16)
                | ((int)(RainbowUtil.green(argb) * f) << 8)
                | ((int)(RainbowUtil.blue(argb) * f));
    }
}
