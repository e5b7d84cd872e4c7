// Stand-in for Minecraft's DrawContext (class_332): records each draw call, so a drawing can be read back.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class class_332 {
    public final List<String> calls = new ArrayList<>();

    public void method_25290(Function<class_2960, class_1921> layers, class_2960 texture, int x, int y, float u, float v,
            int width, int height, int textureWidth, int textureHeight) {
        calls.add("texture " + layers.apply(texture).texture() + " at " + x + "," + y + " uv " + u + "," + v
                + " size " + width + "x" + height + " of " + textureWidth + "x" + textureHeight);
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        // Color and shadow are dropped, and no width is returned as in Minecraft.
        calls.add("text \"" + text.getString() + "\" at " + x + "," + y);
    }
}
