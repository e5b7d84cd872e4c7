/*
 * Loads the mod from the entrypoint lists in fabric.mod.json, then drives one scripted session
 * against it and prints each result. startMod must run first, because main looks up the block and
 * the item by the identifiers the mod registers. The session marks two corners with the stick and
 * loads the stick into a placed detector through its screen handler. It then powers the detector
 * with one player inside, and ticks the world with a second player who arrives afterwards.
 */
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_3965;
import net.minecraft.class_465;
import net.minecraft.class_7923;

import ralvivo.block.entity.MovementDetectorBlockEntity;

/**
 * The host's part: starts the mod as Fabric Loader does, then plays one scene in a stand-in
 * server world and prints what the mod gives back.
 */
public final class ExampleHost {
    private ExampleHost() {
    }

    /** Creates each main, then each client entrypoint named in fabric.mod.json and calls it. */
    public static void startMod() throws Exception {
        JsonObject entrypoints;
        // fabric.mod.json must sit at the classpath root; otherwise the stream is null and
        // building the reader throws.
        try (Reader in = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // A missing entrypoints object, or a missing main or client array, gives null here and
            // then a NullPointerException in the loops.
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Every main entrypoint is created and initialized before any client one. A class that
        // does not implement the cast interface throws ClassCastException.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws Exception {
        // Needs an accessible no-argument constructor; newInstance throws otherwise.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        startMod();
        class_3218 world = new class_3218();
        class_2338 detectorPos = new class_2338(0, 64, 0);
        // Identifiers take the namespace first and the path second, so the block is
        // movement-detector-aw3zyh64:ralvivo.
        world.place(detectorPos, class_7923.field_41175.get(class_2960.method_60655("movement-detector-aw3zyh64", "ralvivo")));

        class_1792 stickItem = class_7923.field_41178.get(class_2960.method_60655("movement-detector-aw3zyh64", "emerald_stick_aw3zyh64"));
        class_1657 builder = new class_1657(world, "Builder", 0.5, 64, -2.5);
        class_1799 stick = new class_1799(stickItem, 1);
        builder.inventory.method_5447(0, stick);
        stickItem.method_7884(new class_1838(world, builder, stick, new class_3965(new class_2338(2, 64, 2))));
        builder.sneaking = true;
        stickItem.method_7884(new class_1838(world, builder, stick, new class_3965(new class_2338(5, 66, 5))));
        builder.sneaking = false;
        builder.messages.forEach(message -> System.out.println("chat: " + message));
        List<class_2561> tooltip = new ArrayList<>();
        stickItem.method_67187(stick, null, null, tooltip::add, class_1836.field_41070);
        tooltip.forEach(line -> System.out.println("tooltip: " + line.getString()));

        world.useBlock(builder, detectorPos);
        // With a width of 400 the panel's left edge comes out at (400 - 176) / 2 = 112 in the draw
        // calls.
        class_465<?> screen = class_3929.open(builder, 400, 300);
        class_332 drawing = new class_332();
        screen.method_25394(drawing, 0, 0, 0);
        System.out.println("screen: " + screen.getTitle().getString());
        drawing.calls.forEach(call -> System.out.println("draw: " + call));

        builder.openHandler.method_7601(builder, 28);
        MovementDetectorBlockEntity detector = (MovementDetectorBlockEntity) world.method_8321(detectorPos);
        System.out.println("region: " + detector.getPos1() + " to " + detector.getPos2());

        class_1657 second = new class_1657(world, "Second", 3.5, 65, 3.5);
        world.setPower(detectorPos, true);
        System.out.println("second player dead: " + second.dead);
        // Third arrives while the power is already on, so only the ticking check can catch them;
        // the test expects that on the fifth tick.
        class_1657 third = new class_1657(world, "Third", 4.5, 64, 4.5);
        for (int i = 0; i < 5; i++) {
            world.tick();
        }
        System.out.println("third player dead: " + third.dead);
    }
}
