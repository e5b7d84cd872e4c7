/*
 * Holds the detector's one-slot inventory, a region given by two corner positions, and a powered
 * flag driven by redstone. processStick copies both corners from an emerald stick in the slot and
 * then empties the slot. While powered with a region, the server checks the box on each switch to
 * powered and on every tick whose world time is a multiple of 5, killing each player the filter
 * accepts. The inventory, corners and flag are saved to and loaded from the block's NBT.
 */
package ralvivo.block.entity;

import java.util.List;

import ralvivo.MovementDetector;
import ralvivo.item.EmeraldStickItem;
import ralvivo.screen.MovementDetectorScreenHandler;

import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class MovementDetectorBlockEntity extends class_2586 implements class_3908 {
    /**
     * A single slot that starts empty; processStick reads only index 0.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);
    private class_2338 pos1;
    private class_2338 pos2;
    /**
     * Set true only by processStick when both corners are non-null, or by loading saved data that
     * carries the flag.
     */
    private boolean hasRegion = false;
    private boolean powered = false;

    public MovementDetectorBlockEntity(class_2338 pos, class_2680 state) {
        super(MovementDetector.MOVEMENT_DETECTOR_BLOCK_ENTITY_TYPE, pos, state);
    }

    public class_2371<class_1799> getInventory() {
        return inventory;
    }

    public void setPowered(boolean powered) {
        // Acts only on a change, so a steady signal causes no repeated work; periodic checks come
        // from tick instead.
        if (this.powered != powered) {
            this.powered = powered;
            method_5431();
            if (powered && hasRegion) {
                checkForPlayersInRegion();
            }
        }
    }

    private void checkForPlayersInRegion() {
        // The corners stay null until a region is stored, so no box can be built without them.
        if (field_11863 == null || pos1 == null || pos2 == null) return;

        // Calculate box bounds
        int minX = Math.min(pos1.method_10263(), pos2.method_10263());
        // Adds 1 so the box covers the whole block at the larger corner: corners at x=2 and x=5
        // give minX 2 and maxX 6, four blocks wide, and equal corners give a one-block width.
        int maxX = Math.max(pos1.method_10263(), pos2.method_10263()) + 1;
        int minY = Math.min(pos1.method_10264(), pos2.method_10264());
        int maxY = Math.max(pos1.method_10264(), pos2.method_10264()) + 1;
        int minZ = Math.min(pos1.method_10260(), pos2.method_10260());
        int maxZ = Math.max(pos1.method_10260(), pos2.method_10260()) + 1;

        class_238 detectionBox = new class_238(minX, minY, minZ, maxX, maxY, maxZ);

        // Find all players in the region
        List<class_1657> playersInRegion = field_11863.method_8390(class_1657.class,
                detectionBox, player -> !player.method_68878() && !player.method_7325());

        // Kill all players in the region
        for (class_1657 player : playersInRegion) {
            // Each kill runs only on a server world, since the kill call takes that world as its
            // argument.
            if (!field_11863.field_9236 && field_11863 instanceof class_3218 serverWorld) {
                player.method_5768(serverWorld);

                // Log the detection
                MovementDetector.LOGGER.info("Movement Detector killed player {} at {}",
                        player.method_5477().getString(), player.method_24515());
            }
        }
    }

    public void processStick() {
        class_1799 stick = inventory.get(0);
        // Does nothing unless the slot holds an emerald stick with both positions stored, leaving
        // the slot as it is.
        if (stick.method_7909() instanceof EmeraldStickItem &&
                EmeraldStickItem.hasBothPositions(stick)) {

            // Transfer positions to block entity
            pos1 = EmeraldStickItem.getPosition(stick, true);
            pos2 = EmeraldStickItem.getPosition(stick, false);
            // Both fields are overwritten before this test, so a null result from getPosition
            // clears hasRegion but still replaces the old corners.
            hasRegion = (pos1 != null && pos2 != null);

            // Consume the stick
            inventory.set(0, class_1799.field_8037);
            method_5431();

            MovementDetector.LOGGER.info("Movement Detector absorbed region: {} to {}", pos1, pos2);
        }
    }

    public boolean canPlayerUse(class_1657 player) {
        // Usable only while this entity is still the one at its position and the player is within
        // a squared distance of 64, eight blocks, of the block's center.
        return this.field_11863 != null &&
                this.field_11863.method_8321(this.field_11867) == this &&
                player.method_5649(this.field_11867.method_10263() + 0.5, this.field_11867.method_10264() + 0.5, this.field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, this.inventory, registryLookup);
        // Corner keys are written only for a complete region; without them, loading leaves the
        // current corners as they are.
        if (hasRegion && pos1 != null && pos2 != null) {
            nbt.method_10544("pos1", pos1.method_10063());
            nbt.method_10544("pos2", pos2.method_10063());
            nbt.method_10556("hasRegion", true);
        }
        nbt.method_10556("powered", powered);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        class_1262.method_5429(nbt, this.inventory, registryLookup);
        if (nbt.method_10577("hasRegion").orElse(false)) {
            // A missing corner key falls back to the packed value 0L.
            pos1 = class_2338.method_10092(nbt.method_10537("pos1").orElse(0L));
            pos2 = class_2338.method_10092(nbt.method_10537("pos2").orElse(0L));
            hasRegion = true;
        }
        // Restored directly instead of through setPowered, so loading never triggers an immediate
        // region check.
        powered = nbt.method_10577("powered").orElse(false);
    }

    @Override
    public class_2561 method_5476() {
        // Repeats MOD_ID and the block path literally.
        return class_2561.method_43471("block.movement-detector-aw3zyh64.ralvivo");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new MovementDetectorScreenHandler(syncId, playerInventory, this);
    }

    public boolean hasRegion() {
        return hasRegion;
    }

    public class_2338 getPos1() {
        return pos1;
    }

    public class_2338 getPos2() {
        return pos2;
    }

    /**
     * Server-side ticker installed by MovementDetectorBlock; it runs only while the entity is
     * powered and has a region.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, MovementDetectorBlockEntity blockEntity) {
        if (!world.field_9236 && blockEntity.powered && blockEntity.hasRegion) {
            // Check every 5 ticks
            if (world.method_8510() % 5 == 0) {
                blockEntity.checkForPlayersInRegion();
            }
        }
    }
}
