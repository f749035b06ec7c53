// Stand-in for Minecraft's DeathScreen (class_418), the screen shown on death.
package net.minecraft;

public class class_418 extends class_437 {
}
