// Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots, 0-8 the hotbar, slot 0 the main hand.
package net.minecraft;

public class class_1661 extends class_1277 {
    public class_1661() {
        super(36);
    }
}
