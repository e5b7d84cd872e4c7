// Stand-in for Minecraft's ItemStack (class_1799).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        // An empty stack gives null here; Minecraft gives the air item.
        return method_7960() ? null : item;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || count <= 0;
    }

    public int getMaxCount() {
        return item == null ? 0 : item.getMaxCount();
    }

    public class_1799 method_7972() {
        // An empty stack copies to a new stack, not to Minecraft's shared empty one.
        return copyWithCount(count);
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, count);
        class_1799 part = copyWithCount(taken);
        count -= taken;
        return part;
    }

    private class_1799 copyWithCount(int count) {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }
}
