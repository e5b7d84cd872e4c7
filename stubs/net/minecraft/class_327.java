// Stand-in for Minecraft's TextRenderer (class_327); the stand-in DrawContext records text instead of drawing it.
package net.minecraft;

public class class_327 {
}
