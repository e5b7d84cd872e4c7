// Stand-in for Minecraft's ScreenHandlerType (class_3917). There is no network split here: the
// screen gets the server's handler, so the client-side factory (class_3918) is never called.
package net.minecraft;

public final class class_3917<T extends class_1703> {
    public class_3917(class_3918<T> factory, class_7699 features) {
    }

    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
