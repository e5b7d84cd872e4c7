/*
 * Turns a held item into a two-corner zone selector. A click on a block, on the server, stores
 * that block's position as a packed long in the stack's custom-data compound, with a boolean flag
 * for each corner. A plain click sets the first corner and a sneaking click sets the second. A
 * sneaking click in the air wipes the compound. The static readers let other code, such as the
 * detector's inventory, test for and read back both corners, and the same flags drive the glint
 * and the tooltip.
 */
package ralvivo.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class EmeraldStickItem extends class_1792 {
    
    /**
     * Positions live under pos1/pos2 as packed longs, and hasPosition reads only the has-flags, so
     * setPosition always writes a key and its flag together.
     */
    private static final String POS1_KEY = "pos1";
    private static final String POS2_KEY = "pos2";
    private static final String HAS_POS1_KEY = "hasPos1";
    private static final String HAS_POS2_KEY = "hasPos2";
    
    public EmeraldStickItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1269 method_7884(class_1838 context) {
        // On the client, returns success without touching the stack, so only the server writes
        // data.
        if (context.method_8045().field_9236) {
            return class_1269.field_5812;
        }
        
        class_1657 player = context.method_8036();
        // Item use can arrive here without a player, and that case fails before anything is
        // written to the stack.
        if (player == null) return class_1269.field_5814;
        
        class_1799 stack = context.method_8041();
        class_2338 clickedPos = context.method_8037();
        
        // Sneaking chooses the second corner. setPosition keeps the other corner's key and flag,
        // so corners can be set in any order and each can be overwritten alone.
        if (player.method_5715()) {
            // Shift + Right Click = Posisi 2
            setPosition(stack, clickedPos, false);
            player.method_7353(class_2561.method_43470("Second position set: " + 
                clickedPos.method_10263() + ", " + clickedPos.method_10264() + ", " + clickedPos.method_10260())
                .method_27692(class_124.field_1060), false);
                
            // Checks the first corner's flag after the second has been written, so the message
            // shows only when the zone is complete. Right-clicking (1,2,3) and then sneak-clicking
            // (4,5,6) prints it, while sneak-clicking first prints only the coordinates.
            if (hasPosition(stack, true)) {
                player.method_7353(class_2561.method_43470("Zone saved.")
                    .method_27692(class_124.field_1065), false);
            }
        } else {
            // Right Click = Posisi 1
            setPosition(stack, clickedPos, true);
            player.method_7353(class_2561.method_43470("First position set: " + 
                clickedPos.method_10263() + ", " + clickedPos.method_10264() + ", " + clickedPos.method_10260())
                .method_27692(class_124.field_1060), false);
        }
        
        return class_1269.field_5812;
    }
    
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        // This only runs when sneaking on the server. Every other case, the client included,
        // passes.
        if (!world.field_9236 && user.method_5715()) {
            // Shift + Right Click Udara = Clear selection
            clearSelection(stack);
            user.method_7353(class_2561.method_43470("Selection cleared.")
                .method_27692(class_124.field_1054), false);
            return class_1269.field_5812;
        }
        
        return class_1269.field_5811;
    }
    
    /**
     * Starts from the existing compound so the other corner survives, and always stores the result
     * back through setNbt so the change reaches the stack.
     */
    private void setPosition(class_1799 stack, class_2338 pos, boolean isFirstPosition) {
        class_2487 nbt = getOrCreateNbt(stack);
        if (isFirstPosition) {
            nbt.method_10544(POS1_KEY, pos.method_10063());
            nbt.method_10556(HAS_POS1_KEY, true);
        } else {
            nbt.method_10544(POS2_KEY, pos.method_10063());
            nbt.method_10556(HAS_POS2_KEY, true);
        }
        setNbt(stack, nbt);
    }
    
    /**
     * Returns null when the stack has no custom data or no key for that corner. It tests the
     * position key rather than the has-flag; the two agree because setPosition writes both and
     * clearSelection drops both.
     */
    public static class_2338 getPosition(class_1799 stack, boolean isFirstPosition) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        if (nbtComponent == null) return null;
        
        class_2487 nbt = nbtComponent.method_57461();
        String key = isFirstPosition ? POS1_KEY : POS2_KEY;
        if (nbt.method_10545(key)) {
            // A value under the key that does not read as a long falls back to 0L and is still
            // decoded into a position.
            return class_2338.method_10092(nbt.method_10537(key).orElse(0L));
        }
        return null;
    }
    
    public static boolean hasPosition(class_1799 stack, boolean isFirstPosition) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        if (nbtComponent == null) return false;
        
        class_2487 nbt = nbtComponent.method_57461();
        String key = isFirstPosition ? HAS_POS1_KEY : HAS_POS2_KEY;
        // A missing compound or a missing flag counts as unset.
        return nbt.method_10577(key).orElse(false);
    }
    
    public static boolean hasBothPositions(class_1799 stack) {
        return hasPosition(stack, true) && hasPosition(stack, false);
    }
    
    private void clearSelection(class_1799 stack) {
        // Replaces the whole custom-data compound with an empty one, so both corners, both flags
        // and any other entries stored there are removed.
        setNbt(stack, new class_2487());
    }
    
    private class_2487 getOrCreateNbt(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        return nbtComponent != null ? nbtComponent.method_57461() : new class_2487();
    }
    
    private void setNbt(class_1799 stack, class_2487 nbt) {
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        // The glint appears only once both corners are flagged.
        return hasBothPositions(stack);
    }
    
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        super.method_67187(stack, context, displayComponent, textConsumer, type);
        
        textConsumer.accept(class_2561.method_43471("item.movement-detector-aw3zyh64.emerald_stick_aw3zyh64.tooltip")
            .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.movement-detector-aw3zyh64.emerald_stick_aw3zyh64.tooltip.usage1")
            .method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43471("item.movement-detector-aw3zyh64.emerald_stick_aw3zyh64.tooltip.usage2")
            .method_27692(class_124.field_1063));
        
        class_2338 pos1 = getPosition(stack, true);
        class_2338 pos2 = getPosition(stack, false);
        
        // Each corner is listed on its own, so a half-set zone shows a single line and no ready
        // notice.
        if (pos1 != null) {
            textConsumer.accept(class_2561.method_43470("Pos1: " + pos1.method_10263() + ", " + pos1.method_10264() + ", " + pos1.method_10260())
                .method_27692(class_124.field_1075));
        }
        if (pos2 != null) {
            textConsumer.accept(class_2561.method_43470("Pos2: " + pos2.method_10263() + ", " + pos2.method_10264() + ", " + pos2.method_10260())
                .method_27692(class_124.field_1075));
        }
        
        if (hasBothPositions(stack)) {
            textConsumer.accept(class_2561.method_43470("Ready for use!")
                .method_27695(class_124.field_1060, class_124.field_1067));
        }
    }
}
