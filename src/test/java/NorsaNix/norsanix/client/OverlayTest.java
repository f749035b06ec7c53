/*
 * Runs both HUD callbacks through the stubbed game and checks the pixels they paint. startGame
 * builds a headless window and the client once, then starts the entrypoints, which register the
 * callbacks. Before each test, loadWorld resets the world, the screen, the debug HUD and the
 * config. hudFrame renders one frame into a transparent 640 x 360 image, so any pixel still at 0
 * was never painted.
 */
package NorsaNix.norsanix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import NorsaNix.norsanix.Norsanix;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_418;
import net.minecraft.class_433;
import net.minecraft.class_638;
import net.minecraft.class_9779;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

// The HUD as the game joins it: entrypoints from fabric.mod.json, frames through HudRenderCallback
class OverlayTest {
    private static class_310 client;

    @BeforeAll
    static void startGame() throws Exception {
        // The null platform lets GLFW start with no display. NO_API asks for a window without a
        // graphics context, since nothing here draws through OpenGL.
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
        assertTrue(GLFW.glfwInit());
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        client = new class_310(new class_1041(GLFW.glfwCreateWindow(640, 360, "test", 0, 0), 640, 360));
        // This runs once for the whole class because Event only appends listeners; running it
        // again would register every callback a second time.
        Main.startEntrypoints();
    }

    @BeforeEach
    void loadWorld() {
        client.field_1687 = new class_638();
        client.field_1755 = null;
        client.method_53526().shown = false;
        // A fresh shared config means settings changed by one test, such as showFullKeyboard, do
        // not reach the next test.
        Norsanix.config = new KeystrokeConfig();
    }

    private static BufferedImage hudFrame() {
        BufferedImage frame = new BufferedImage(640, 360, BufferedImage.TYPE_INT_ARGB);
        // The frame is left transparent, with no world colour filled in as Main does, so blank can
        // test for 0.
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(frame), new class_9779());
        return frame;
    }

    private static boolean blank(BufferedImage frame, int x, int y, int w, int h) {
        return Arrays.stream(frame.getRGB(x, y, w, h, null, 0, w)).allMatch(argb -> argb == 0);
    }

    @Test
    void hudFrameShowsKeyboardAndCps() {
        BufferedImage frame = hudFrame();
        // 60%: 15 x 5 units of 18 px at the bottom centre, so keys from (185, 266), panel 3 px around them
        assertEquals(100 << 24, frame.getRGB(182, 263));
        assertEquals(100 << 24, frame.getRGB(457, 358));
        assertEquals(0, frame.getRGB(181, 263));
        // Offset 27 is 1.5 units in and 18 is one row down. 0x7F is 255 halved and rounded down.
        assertEquals(0xFF7F7F7F, frame.getRGB(185 + 27, 266 + 18)); // Q's border: white key colour darkened
        // "CPS: 0 | 0" in opaque white at the top left
        assertTrue(Arrays.stream(frame.getRGB(2, 2, 60, 9, null, 0, 60)).anyMatch(argb -> argb == 0xFFFFFFFF));
    }

    @Test
    void hideRules() {
        // Each hide case is set on its own and a new frame is rendered. The first three cases
        // expect the whole frame to be blank, so the CPS text must be gone too.
        client.field_1687 = null;
        assertTrue(blank(hudFrame(), 0, 0, 640, 360), "no world");
        client.field_1687 = new class_638();
        client.field_1755 = new class_418();
        assertTrue(blank(hudFrame(), 0, 0, 640, 360), "death screen");
        client.field_1755 = new class_433();
        assertTrue(blank(hudFrame(), 0, 0, 640, 360), "pause menu");
        client.field_1755 = null;
        client.method_53526().shown = true;
        // Only the bottom 160 rows are checked here, because renderCps does not look at the debug
        // HUD or showFullKeyboard and still draws its text at the top.
        assertTrue(blank(hudFrame(), 0, 200, 640, 160), "debug HUD");
        client.method_53526().shown = false;
        Norsanix.config.showFullKeyboard = false;
        assertTrue(blank(hudFrame(), 0, 200, 640, 160), "showFullKeyboard off");
    }
}
