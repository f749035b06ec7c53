// Stand-in for Minecraft's Screen (class_437), a screen open over the game.
package net.minecraft;

public class class_437 {
}
