// Stand-in for Minecraft's PlayerEntity (class_1657): a position, an inventory, the flags the mod
// reads, the chat messages sent to it and the screen handler it has open. A new player joins its world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    public final class_1661 inventory = new class_1661();
    public final List<String> messages = new ArrayList<>();
    public double x, y, z;
    public boolean sneaking, creative, spectator, dead;
    public class_1703 openHandler;
    public class_2561 openTitle;
    private final class_1937 world;
    private final String name;
    private int syncId;

    public class_1657(class_1937 world, String name, double x, double y, double z) {
        this.world = world;
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        world.players.add(this);
    }

    public boolean method_68878() {
        return creative;
    }

    public boolean method_7325() {
        return spectator;
    }

    /**
     * Only sets the dead flag, unlike Minecraft's kill, which runs death handling.
     */
    public void method_5768(class_3218 world) {
        dead = true;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double method_5649(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.getString());
    }

    /**
     * Ignores the hand and reads slot 0, unlike Minecraft, which reads the selected slot or the
     * off-hand slot.
     */
    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(0);
    }

    public void method_17355(class_3908 factory) {
        openHandler = factory.createMenu(++syncId, inventory, this);
        openTitle = factory.method_5476();
    }

    public class_1937 method_37908() {
        return world;
    }
}
