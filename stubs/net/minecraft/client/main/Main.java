// Stand-in for Minecraft's client start: opens a GLFW window, loads a world, starts the mod's entrypoints
// from fabric.mod.json and fires HudRenderCallback on every frame; the last frame is saved as a PNG.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

public class Main {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 360;

    // args: seconds to run (default 10), PNG file for the last frame (default frame.png)
    public static void main(String[] args) throws Exception {
        long seconds = args.length > 0 ? Long.parseLong(args[0]) : 10;
        File out = new File(args.length > 1 ? args[1] : "frame.png");
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start (no screen? use xvfb-run)");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        long handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft (stand-in)", 0, 0);
        class_310 client = new class_310(new class_1041(handle, WIDTH, HEIGHT));
        client.field_1687 = new class_638();
        startEntrypoints();

        BufferedImage frame = null;
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end && !GLFW.glfwWindowShouldClose(handle)) {
            GLFW.glfwPollEvents();
            frame = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
            class_332 context = new class_332(frame);
            context.method_25294(0, 0, WIDTH, HEIGHT, 0xFF7BA4DB); // the world behind the HUD
            HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
            Thread.sleep(5);
        }
        ImageIO.write(frame, "png", out);
        GLFW.glfwTerminate();
        System.out.println("saved " + out);
    }

    // Starts the entrypoints that fabric.mod.json names: main first, then client.
    public static void startEntrypoints() throws Exception {
        JsonObject entrypoints;
        try (var reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) newInstance(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) newInstance(name)).onInitializeClient();
        }
    }

    private static Object newInstance(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }
}
