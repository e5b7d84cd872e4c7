// Stand-in for Minecraft's HandledScreens (class_3929).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    private class_3929() {
    }

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        // A second provider replaces the first here; Minecraft throws.
        PROVIDERS.put(type, provider);
    }

    /** Host: builds the screen of the handler the player has open, width x height in size. */
    @SuppressWarnings("unchecked")
    public static class_465<?> open(class_1657 player, int width, int height) {
        class_3930<class_1703, ?> provider = (class_3930<class_1703, ?>) PROVIDERS.get(player.openHandler.type);
        class_465<?> screen = provider.create(player.openHandler, player.inventory, player.openTitle);
        screen.field_22789 = width;
        screen.field_22790 = height;
        return screen;
    }

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_465<T>> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
