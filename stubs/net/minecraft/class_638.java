// Stand-in for Minecraft's ClientWorld (class_638), a loaded world.
package net.minecraft;

public class class_638 {
}
