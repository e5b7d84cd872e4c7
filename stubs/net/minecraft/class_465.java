// Stand-in for Minecraft's HandledScreen (class_465).
package net.minecraft;

public abstract class class_465<T extends class_1703> {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    public int field_22789;
    public int field_22790;
    protected final T field_2797;
    protected final class_327 field_22793 = new class_327();
    private final class_2561 title;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        this.field_2797 = handler;
        this.title = title;
    }

    public class_2561 getTitle() {
        return title;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        // Slots keep no position in the stand-in, so no slot lies under the mouse and no tooltip is drawn.
    }
}
