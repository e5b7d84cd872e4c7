/*
 * Defines the detector block, which keeps no state of its own and hands events on to the
 * MovementDetectorBlockEntity at its position. A use opens that entity's menu, a neighbor update
 * reports the current redstone signal to it, and its ticker forwards to
 * MovementDetectorBlockEntity.tick. All three paths act only on the server side.
 */
package ralvivo.block;

import com.mojang.serialization.MapCodec;

import ralvivo.MovementDetector;
import ralvivo.block.entity.MovementDetectorBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9904;

import org.jetbrains.annotations.Nullable;

public class MovementDetectorBlock extends class_2237 {
    /**
     * Builds the block from its settings through the constructor; method_53969 returns this
     * instance.
     */
    public static final MapCodec<MovementDetectorBlock> CODEC = method_54094(MovementDetectorBlock::new);

    public MovementDetectorBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public MapCodec<MovementDetectorBlock> method_53969() {
        return CODEC;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The menu is opened only on the server; the client skips this step but still returns the
        // same result.
        if (!world.field_9236) {
            // Casting a null block entity yields null, which the check below skips.
            class_3908 screenHandlerFactory = (class_3908) world.method_8321(pos);
            if (screenHandlerFactory != null) {
                player.method_17355(screenHandlerFactory);
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                                  class_9904 wireOrientation, boolean notify) {
        if (!world.field_9236) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof MovementDetectorBlockEntity detectorEntity) {
                // Check if receiving redstone signal
                detectorEntity.setPowered(world.method_49803(pos));
            }
        }
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new MovementDetectorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // A ticker is returned only when the requested type is the detector's block entity type;
        // otherwise the result is null and nothing ticks.
        return method_31618(type, MovementDetector.MOVEMENT_DETECTOR_BLOCK_ENTITY_TYPE, MovementDetectorBlockEntity::tick);
    }
}
