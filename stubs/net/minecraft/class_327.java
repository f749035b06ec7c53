// Stand-in for Minecraft's TextRenderer (class_327): measures text in a plain AWT font.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class class_327 {
    public final int field_2000 = 9;
    final Font font = new Font(Font.MONOSPACED, Font.PLAIN, field_2000);
    final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);

    /**
     * AWT monospace widths, unlike Minecraft's own glyph widths.
     */
    public int method_1727(String text) {
        return metrics.stringWidth(text);
    }
}
