// Stand-in for Minecraft's GameMenuScreen (class_433), the pause menu.
package net.minecraft;

public class class_433 extends class_437 {
}
