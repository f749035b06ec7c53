// Stand-in for Minecraft's RenderTickCounter (class_9779), the frame's tick timing.
package net.minecraft;

public class class_9779 {
}
