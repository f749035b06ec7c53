// Stand-in for Minecraft's DrawContext (class_332): paints fills and text into a BufferedImage through its matrix; not a renderer.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import org.joml.Matrix3x2fStack;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final Graphics2D graphics;

    public class_332(BufferedImage frame) {
        graphics = frame.createGraphics();
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        paint(argb).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /**
     * The shadow argument is ignored in this stub, unlike Minecraft's DrawContext, which draws a
     * drop shadow under the text when it is true.
     */
    public void method_51433(class_327 textRenderer, String text, int x, int y, int argb, boolean shadow) {
        Graphics2D g = paint(argb);
        g.setFont(textRenderer.font);
        g.drawString(text, x, y + textRenderer.metrics.getAscent());
    }

    private Graphics2D paint(int argb) {
        graphics.setTransform(new AffineTransform(matrices.m00(), matrices.m01(), matrices.m10(),
                matrices.m11(), matrices.m20(), matrices.m21()));
        graphics.setColor(new Color(argb, true));
        return graphics;
    }
}
