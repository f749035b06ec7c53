/*
 * Registers two HUD callbacks when the client starts: a full keyboard renderer and a
 * clicks-per-second readout at the top left. On each frame, renderCps polls GLFW for both mouse
 * buttons and counts a click when a button changes from released to pressed. The states from the
 * previous frame are kept in leftDown and rightDown. With no world loaded the trackers are
 * cleared; while a screen is open nothing is counted or drawn.
 */
package NorsaNix.norsanix.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class NorsanixClient implements ClientModInitializer {

    private final CpsTracker leftCps = new CpsTracker();
    private final CpsTracker rightCps = new CpsTracker();
    private boolean leftDown;
    private boolean rightDown;

    @Override
    public void onInitializeClient() {
        // The keyboard renderer is registered first, so its keys are painted before the CPS text
        // on each frame.
        HudRenderCallback.EVENT.register(new FullKeyboardRenderer()::render);
        HudRenderCallback.EVENT.register(this::renderCps);
    }

    /**
     * Clicks are found by polling once per frame, so a press and a release that both fall within
     * one frame are not counted.
     */
    private void renderCps(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            leftCps.reset();
            rightCps.reset();
            return;
        }
        // This return leaves leftDown and rightDown unchanged.
        if (client.field_1755 != null) return;

        // Count a click when a button goes from released to pressed
        long windowHandle = client.method_22683().method_4490();
        boolean left = GLFW.glfwGetMouseButton(windowHandle, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        boolean right = GLFW.glfwGetMouseButton(windowHandle, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;
        // Example: a button held for three frames reads true, true, true against previous states
        // false, true, true, so it counts one click.
        if (left && !leftDown) leftCps.registerClick();
        if (right && !rightDown) rightCps.registerClick();
        leftDown = left;
        rightDown = right;

        context.method_51433(client.field_1772, "CPS: " + leftCps.getCps() + " | " + rightCps.getCps(),
                2, 2, 0xFFFFFFFF, false);
    }
}
