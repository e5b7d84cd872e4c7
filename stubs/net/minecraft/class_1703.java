// Stand-in for Minecraft's ScreenHandler (class_1703).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    final class_3917<?> type;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /**
     * Puts the stack into the empty slots from start to end (backwards when fromLast) that accept
     * it, each up to the slot's and the stack's limit. True when anything moved.
     */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int i = 0; i < end - start && !stack.method_7960(); i++) {
            class_1735 slot = field_7761.get(fromLast ? end - 1 - i : start + i);
            if (!slot.method_7681() && slot.method_7680(stack)) {
                slot.setStack(stack.method_7971(Math.min(slot.method_7675(), stack.getMaxCount())));
                moved = true;
            }
        }
        return moved;
    }
}
