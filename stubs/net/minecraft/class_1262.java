// Stand-in for Minecraft's Inventories (class_1262): writes the non-empty stacks of a list under
// "Items", keyed by slot, and reads them back.
package net.minecraft;

public final class class_1262 {
    private class_1262() {
    }

    public static void method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2487 items = new class_2487();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).method_7960()) {
                items.put(String.valueOf(slot), stacks.get(slot).method_7972());
            }
        }
        nbt.put("Items", items);
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2487 items = nbt.get("Items", class_2487.class).orElseGet(class_2487::new);
        for (int slot = 0; slot < stacks.size(); slot++) {
            int index = slot;
            items.get(String.valueOf(slot), class_1799.class).ifPresent(stack -> stacks.set(index, stack.method_7972()));
        }
    }
}
