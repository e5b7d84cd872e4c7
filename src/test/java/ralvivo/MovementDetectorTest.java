/*
 * Checks the mod from outside, the way ExampleHost drives it: through registry lookups, item and
 * handler calls, and the world's place, use, power and tick calls. The entrypoints run once for
 * the class, while each test gets a fresh world holding only Steve, who stands outside the marked
 * box. The helpers build setups in layers: stick marks corners, detector places a detector and
 * shift-clicks the hand stack in, and armed does both. The order of helper calls therefore decides
 * what the detector holds.
 */
package ralvivo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.ExampleHost;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_3965;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import ralvivo.block.MovementDetectorBlock;
import ralvivo.block.entity.MovementDetectorBlockEntity;
import ralvivo.item.EmeraldStickItem;
import ralvivo.item.MovementDetectorItem;
import ralvivo.screen.MovementDetectorScreen;
import ralvivo.screen.MovementDetectorScreenHandler;

/** The mod started once through its entrypoints, as the example host does; the test plays the host. */
class MovementDetectorTest {
    /**
     * Taken as whole blocks, the two corners span x and z from 2 up to 6 and y from 64 up to 67,
     * with the upper bounds exclusive; the box test probes both sides.
     */
    private static final class_2338 DETECTOR = new class_2338(0, 64, 0), CORNER1 = new class_2338(2, 64, 2), CORNER2 = new class_2338(5, 66, 5);
    private static boolean started;
    private final class_3218 world = new class_3218();
    /**
     * JUnit makes a new instance per test, so each test builds a new world and a new Steve, who
     * joins it on construction, and no state passes between tests.
     */
    private final class_1657 player = new class_1657(world, "Steve", 0.5, 64, -2.5);

    @BeforeAll
    static void start() throws Exception {
        if (!started) {
            ExampleHost.startMod();
            started = true;
        }
    }

    private static class_1269 use(class_1657 player, class_1799 stack, class_2338 pos, boolean sneaking) {
        player.sneaking = sneaking;
        return stack.method_7909().method_7884(new class_1838(player.method_37908(), player, stack, new class_3965(pos)));
    }

    /** A stick in the player's main hand, used on corner 1, then sneaking on corner 2 if given. */
    private static class_1799 stick(class_1657 player, class_2338... corners) {
        // A fresh stack replaces slot 0, so no corner carries over; with no corners given, the
        // stick is left unmarked.
        class_1799 stack = new class_1799(MovementDetector.EMERALD_STICK_ITEM, 1);
        player.inventory.method_5447(0, stack);
        for (int i = 0; i < corners.length; i++) {
            // Only the second use sneaks, so passing CORNER2 first makes (5, 66, 5) corner 1.
            use(player, stack, corners[i], i == 1);
        }
        player.sneaking = false;
        return stack;
    }

    /** Places a detector; the player opens it and shift-clicks the main-hand stack in (handler slot 28). */
    private MovementDetectorBlockEntity detector() {
        // Placing again gives a new block entity, so calling this after other setup starts from an
        // empty detector.
        world.place(DETECTOR, MovementDetector.MOVEMENT_DETECTOR_BLOCK);
        world.useBlock(player, DETECTOR);
        // Handler slot 28 holds the player's slot 0 and slot 29 holds slot 1, as the tests use
        // them.
        player.openHandler.method_7601(player, 28);
        return (MovementDetectorBlockEntity) world.method_8321(DETECTOR);
    }

    private MovementDetectorBlockEntity armed() {
        stick(player, CORNER1, CORNER2);
        return detector();
    }

    private class_1657 at(double x, double y, double z) {
        // The name carries the position, so a failed check in the box test says which player it
        // was.
        return new class_1657(world, "P" + x + "," + y + "," + z, x, y, z);
    }

    private static List<String> tooltip(class_1799 stack, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_67187(stack, null, null, lines::add, type);
        // Lines compare as plain strings, so translatable lines show up as their keys.
        return lines.stream().map(class_2561::getString).toList();
    }

    @Test
    void commonStartRegistersEverythingAndFillsTheRedstoneTab() {
        // The block, its item, the block entity type and the handler type all share this one
        // identifier; only the stick has its own path.
        class_2960 id = class_2960.method_60655(MovementDetector.MOD_ID, "ralvivo");
        assertInstanceOf(EmeraldStickItem.class, class_7923.field_41178.get(class_2960.method_60655(MovementDetector.MOD_ID, "emerald_stick_aw3zyh64")));
        assertInstanceOf(MovementDetectorItem.class, class_7923.field_41178.get(id));
        assertInstanceOf(MovementDetectorBlock.class, class_7923.field_41175.get(id));
        assertSame(MovementDetector.MOVEMENT_DETECTOR_BLOCK_ENTITY_TYPE, class_7923.field_41181.get(id));
        assertSame(MovementDetector.MOVEMENT_DETECTOR_SCREEN_HANDLER_TYPE, class_7923.field_41187.get(id));
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        // Runs every listener for that tab into empty entries. The comparison is ordered, so the
        // stick must come before the detector item and nothing else may be added.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).invoker().modifyEntries(entries);
        assertEquals(List.of(MovementDetector.EMERALD_STICK_ITEM, MovementDetector.MOVEMENT_DETECTOR_ITEM), entries.items);
    }

    @Test
    void clientStartBuildsTheDetectorScreen() {
        detector();
        assertInstanceOf(MovementDetectorScreen.class, class_3929.open(player, 400, 300));
    }

    @Test
    void stickMarksCornerOneThenSneakingCornerTwo() {
        class_1799 stack = stick(player, CORNER1, new class_2338(5, 66, -5));
        assertEquals(List.of("First position set: 2, 64, 2", "Second position set: 5, 66, -5", "Zone saved."), player.messages);
        // The boolean picks the corner: true reads corner 1 and false reads corner 2, as the other
        // tests confirm.
        assertEquals(new class_2338(5, 66, -5), EmeraldStickItem.getPosition(stack, false));
    }

    @Test
    void sneakUseInTheAirClearsBothCorners() {
        class_1799 stack = stick(player, CORNER1, CORNER2);
        player.sneaking = true;
        // A sneaking use in the air answers field_5812 and clears both corners. Its message is the
        // fourth, after the three from marking.
        assertEquals(class_1269.field_5812, stack.method_7909().method_7836(world, player, class_1268.field_5808));
        assertNull(EmeraldStickItem.getPosition(stack, true));
        assertFalse(EmeraldStickItem.hasPosition(stack, false));
        assertEquals("Selection cleared.", player.messages.get(3));
    }

    @Test
    void stickTooltipAndGlintFollowTheCorners() {
        // With no corners the tooltip has only the three key lines and no glint. Both corners add
        // the two positions and a ready line, and turn the glint on.
        class_1799 stack = stick(player);
        assertEquals(3, tooltip(stack, class_1836.field_41070).size());
        assertFalse(stack.method_7909().method_7886(stack));
        stack = stick(player, CORNER1, CORNER2);
        String key = "item.movement-detector-aw3zyh64.emerald_stick_aw3zyh64.tooltip";
        assertEquals(List.of(key, key + ".usage1", key + ".usage2", "Pos1: 2, 64, 2", "Pos2: 5, 66, 5", "Ready for use!"),
                tooltip(stack, class_1836.field_41070));
        assertTrue(stack.method_7909().method_7886(stack));
    }

    @Test
    void detectorItemTooltipAddsTheDescriptionOnlyWhenAdvanced() {
        class_1799 stack = new class_1799(MovementDetector.MOVEMENT_DETECTOR_ITEM, 1);
        String key = "item.movement-detector-aw3zyh64.ralvivo.tooltip";
        assertEquals(List.of(key, key + ".usage"), tooltip(stack, class_1836.field_41070));
        assertEquals(List.of(key, key + ".usage", "Redstone-powered lethal detection system"), tooltip(stack, class_1836.field_41071));
    }

    @Test
    void stickUseRules() {
        // Corner 2 before corner 1: "Zone saved." needs corner 1 already set.
        class_1799 stack = stick(player);
        use(player, stack, CORNER2, true);
        use(player, stack, CORNER1, false);
        assertEquals(List.of("Second position set: 5, 66, 5", "First position set: 2, 64, 2"), player.messages);
        player.sneaking = false;
        // Sneaking was reset, so this use in the air passes with field_5811 and both corners stay.
        assertEquals(class_1269.field_5811, stack.method_7909().method_7836(world, player, class_1268.field_5808));
        assertTrue(EmeraldStickItem.hasBothPositions(stack));
        class_1799 fresh = new class_1799(MovementDetector.EMERALD_STICK_ITEM, 1);
        // With no player the use fails with field_5814 and stores nothing.
        assertEquals(class_1269.field_5814, fresh.method_7909().method_7884(new class_1838(world, null, fresh, new class_3965(CORNER1))));
        assertFalse(EmeraldStickItem.hasPosition(fresh, true));
        // The client side stores and says nothing, and passes on a sneak-use in the air.
        class_1657 client = new class_1657(new class_1937(true), "Alex", 0, 64, 0);
        stack = stick(client);
        assertEquals(class_1269.field_5812, use(client, stack, CORNER1, true));
        assertFalse(EmeraldStickItem.hasPosition(stack, false));
        assertEquals(class_1269.field_5811, stack.method_7909().method_7836(client.method_37908(), client, class_1268.field_5808));
        assertTrue(client.messages.isEmpty());
    }

    @Test
    void placingTheDetectorGivesItsBlockEntity() {
        world.place(DETECTOR, MovementDetector.MOVEMENT_DETECTOR_BLOCK);
        assertInstanceOf(MovementDetectorBlockEntity.class, world.method_8321(DETECTOR));
    }

    @Test
    void usingTheDetectorOpensItsHandlerOnTheServerOnly() {
        world.place(DETECTOR, MovementDetector.MOVEMENT_DETECTOR_BLOCK);
        // The server answers field_5812 and opens a handler bound to the very entity in the world,
        // titled with the block's translation key.
        assertEquals(class_1269.field_5812, world.useBlock(player, DETECTOR));
        MovementDetectorScreenHandler handler = assertInstanceOf(MovementDetectorScreenHandler.class, player.openHandler);
        assertSame(world.method_8321(DETECTOR), handler.getBlockEntity());
        assertEquals("block.movement-detector-aw3zyh64.ralvivo", player.openTitle.getString());
        class_1937 client = new class_1937(true);
        class_1657 alex = new class_1657(client, "Alex", 0, 64, 0);
        client.place(DETECTOR, MovementDetector.MOVEMENT_DETECTOR_BLOCK);
        // The client answers the same but leaves openHandler null.
        assertEquals(class_1269.field_5812, client.useBlock(alex, DETECTOR));
        assertNull(alex.openHandler);
    }

    @Test
    void screenDrawsTheHopperStripsAndTheStatusLine() {
        detector();
        class_332 context = new class_332();
        // The panel's left edge is (400 - 176) / 2 = 112 and its top is (300 - 166) / 2 = 67. The
        // lower strip starts at 137 and ends at 137 + 96 = 233 = 67 + 166.
        class_3929.open(player, 400, 300).method_25394(context, 0, 0, 0);
        // hopper.png holds 133 rows; its inventory panel is the last 96, with slot frames 14 rows down.
        String texture = "texture minecraft:textures/gui/container/hopper.png at 112,";
        assertEquals(List.of(texture + "67 uv 0.0,0.0 size 176x71 of 256x256", texture + "137 uv 0.0,37.0 size 176x96 of 256x256",
                "text \"Insert Emerald Stick with region data\" at 120,122"), context.calls);
        armed();
        context = new class_332();
        class_3929.open(player, 400, 300).method_25394(context, 0, 0, 0);
        assertEquals("text \"Region Set: 2,64,2 to 5,66,5\" at 120,122", context.calls.get(2));
    }

    @Test
    void shiftClickMovesAOneCornerStickInAndOutButNoOtherItem() {
        stick(player, CORNER1);
        MovementDetectorBlockEntity detector = detector();
        // A stick with one corner stays in the slot and sets no region.
        assertSame(MovementDetector.EMERALD_STICK_ITEM, detector.getInventory().get(0).method_7909());
        assertTrue(player.inventory.method_5438(0).method_7960());
        assertFalse(detector.hasRegion());
        // Quick-moving detector slot 0 sends the stick to the player's slot 8, not the emptied
        // slot 0, with corner 1 intact.
        player.openHandler.method_7601(player, 0);
        assertTrue(detector.getInventory().get(0).method_7960());
        assertEquals(CORNER1, EmeraldStickItem.getPosition(player.inventory.method_5438(8), true));
        // A detector item in handler slot 29 is refused: the quick-move returns empty and the
        // detector slot stays empty.
        player.inventory.method_5447(1, new class_1799(MovementDetector.MOVEMENT_DETECTOR_ITEM, 1));
        assertTrue(player.openHandler.method_7601(player, 29).method_7960());
        assertTrue(detector.getInventory().get(0).method_7960());
    }

    @Test
    void aCompleteStickIsConsumedAndItsRegionTaken() {
        MovementDetectorBlockEntity detector = armed();
        assertTrue(detector.hasRegion());
        assertEquals(List.of(CORNER1, CORNER2), List.of(detector.getPos1(), detector.getPos2()));
        assertTrue(detector.getInventory().get(0).method_7960());
        assertTrue(player.inventory.method_5438(0).method_7960());
    }

    @Test
    void powerOnKillsASurvivalPlayerInside() {
        armed();
        class_1657 inside = at(3.5, 65, 3.5);
        world.setPower(DETECTOR, true);
        assertTrue(inside.dead);
        assertFalse(player.dead);
    }

    @Test
    void aPlayerWhoWalksInWhilePoweredDiesOnTheFifthTick() {
        armed();
        world.setPower(DETECTOR, true);
        class_1657 walker = at(3.5, 65, 3.5);
        // The walker arrives after the rising edge, so only the ticking check reaches them, and
        // the assertions place that check on the fifth tick.
        for (int i = 0; i < 4; i++) {
            world.tick();
        }
        assertFalse(walker.dead);
        world.tick();
        assertTrue(walker.dead);
    }

    @Test
    void saveThenLoadKeepsTheStackTheRegionAndThePower() {
        armed();
        // A second stick, whose only corner is CORNER2, goes in after armed() emptied the slot. It
        // stays there and leaves the region from CORNER1 to CORNER2 untouched, as the checks after
        // the load show.
        stick(player, CORNER2);
        player.openHandler.method_7601(player, 28);
        world.setPower(DETECTOR, true);
        class_2487 nbt = world.method_8321(DETECTOR).createNbt(null);
        class_3218 loaded = new class_3218();
        loaded.place(DETECTOR, MovementDetector.MOVEMENT_DETECTOR_BLOCK);
        MovementDetectorBlockEntity detector = (MovementDetectorBlockEntity) loaded.method_8321(DETECTOR);
        detector.read(nbt, null);
        assertEquals(CORNER2, EmeraldStickItem.getPosition(detector.getInventory().get(0), true));
        assertEquals(List.of(CORNER1, CORNER2), List.of(detector.getPos1(), detector.getPos2()));
        // Inside joins after the load with no new power change. Their death on the ticks therefore
        // shows that the powered state came through the save.
        class_1657 inside = new class_1657(loaded, "Inside", 3.5, 65, 3.5);
        for (int i = 0; i < 5; i++) {
            loaded.tick();
        }
        assertTrue(inside.dead);
    }

    @Test
    void aSaveWithoutARegionLoadsWithoutOne() {
        world.place(DETECTOR, MovementDetector.MOVEMENT_DETECTOR_BLOCK);
        // Built directly with a null state rather than placed, this entity reads the save of a
        // detector that never held a stick; getPos1 then gives null.
        MovementDetectorBlockEntity detector = new MovementDetectorBlockEntity(DETECTOR, null);
        detector.read(world.method_8321(DETECTOR).createNbt(null), null);
        assertFalse(detector.hasRegion());
        assertNull(detector.getPos1());
    }

    @Test
    void theBoxCoversBothCornersWholeInEitherOrder() {
        // The corners are marked in reverse, so corner 1 is the upper one, and the box must come
        // out the same.
        stick(player, CORNER2, CORNER1);
        detector();
        // (2, 64, 2) sits on the low bounds and (5.99, 66.99, 5.99) sits just under the high ones.
        // Each outside player passes one high bound by reaching 6 or 67.
        List<class_1657> inside = List.of(at(2, 64, 2), at(5.99, 66.99, 5.99));
        List<class_1657> outside = List.of(at(6, 65, 3), at(3, 67, 3), at(3, 65, 6));
        world.setPower(DETECTOR, true);
        inside.forEach(p -> assertTrue(p.dead, p.method_5477().getString()));
        outside.forEach(p -> assertFalse(p.dead, p.method_5477().getString()));
    }

    @Test
    void creativeAndSpectatorPlayersLive() {
        armed();
        class_1657 creative = at(3.5, 65, 3.5), spectator = at(4.5, 65, 4.5);
        creative.creative = true;
        spectator.spectator = true;
        world.setPower(DETECTOR, true);
        assertFalse(creative.dead || spectator.dead);
    }

    @Test
    void powerActsOnlyOnARisingEdge() {
        armed();
        world.setPower(DETECTOR, true);
        class_1657 walker = at(3.5, 65, 3.5);
        // Setting the power true while it is already true is no rising edge, and no tick runs
        // between these calls, so only the off-then-on pair kills the walker.
        world.setPower(DETECTOR, true);
        assertFalse(walker.dead);
        world.setPower(DETECTOR, false);
        world.setPower(DETECTOR, true);
        assertTrue(walker.dead);
    }

    @Test
    void useStopsPastEightBlocksAndWhenTheEntityIsReplaced() {
        detector();
        assertTrue(player.openHandler.method_7597(player));
        // At z -8.5 Steve is at least 8.5 blocks from the block, which spans z 0 to 1.
        player.z = -8.5;
        assertFalse(player.openHandler.method_7597(player));
        player.z = -2.5;
        // Placing again swaps in a new block entity. The open handler, tied to the old one, stops
        // being usable even though Steve is back in range.
        world.place(DETECTOR, MovementDetector.MOVEMENT_DETECTOR_BLOCK);
        assertFalse(player.openHandler.method_7597(player));
    }
}
