// Stand-in for Minecraft's TooltipType (class_1836): BASIC (field_41070) or ADVANCED (field_41071).
package net.minecraft;

public final class class_1836 {
    public static final class_1836 field_41070 = new class_1836(false);
    public static final class_1836 field_41071 = new class_1836(true);
    private final boolean advanced;

    private class_1836(boolean advanced) {
        this.advanced = advanced;
    }

    public boolean method_8035() {
        return advanced;
    }
}
