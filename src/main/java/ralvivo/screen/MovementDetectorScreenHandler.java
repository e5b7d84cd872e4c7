/*
 * Container for the detector: one slot that takes a single EmeraldStickItem, followed by 27
 * main-inventory slots and 9 hotbar slots. With a block entity, the slot is backed by
 * DetectorInventory, which reads and writes the block entity's inventory list and calls
 * processStick when a stick carrying both corners is put in; without one, a one-slot class_1277
 * backs it. Shift-clicks move the stick out to the player's slots and move only sticks back in.
 */
package ralvivo.screen;

import ralvivo.MovementDetector;
import ralvivo.block.entity.MovementDetectorBlockEntity;
import ralvivo.item.EmeraldStickItem;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class MovementDetectorScreenHandler extends class_1703 {
    
    /**
     * Null when the two-argument constructor was used; method_7597 then allows any player, and the
     * screen skips its status line.
     */
    private final MovementDetectorBlockEntity blockEntity;
    private final class_1263 inventory;
    
    public MovementDetectorScreenHandler(int syncId, class_1661 playerInventory, MovementDetectorBlockEntity blockEntity) {
        super(MovementDetector.MOVEMENT_DETECTOR_SCREEN_HANDLER_TYPE, syncId);
        this.blockEntity = blockEntity;
        this.inventory = blockEntity != null ? new DetectorInventory(blockEntity) : new class_1277(1);
        
        // Add the Emerald Stick slot - positioned like the center slot of hopper
        this.method_7621(new EmeraldStickSlot(this.inventory, 0, 80, 35));
        
        // Add player inventory slots
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Player slots 9..35 fill three rows of nine. For example, i = 1, j = 2 gives
                // index 20 at x 8 + 36 = 44, y 84 + 18 = 102. Handler slots 1..27 map to these
                // rows and 28..36 to the hotbar.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        
        // Add player hotbar slots
        for (int i = 0; i < 9; ++i) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }
    
    public MovementDetectorScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, null);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(slotIndex);
        
        if (slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            // The copy is returned on success. The empty stack returned on every failure path
            // tells the caller nothing moved.
            newStack = originalStack.method_7972();
            
            // Index 0 is the stick slot. The true flag fills the player range 1..size from its
            // end, so the hotbar is tried first.
            if (slotIndex < 1) {
                // Move from detector inventory to player inventory
                if (!this.method_7616(originalStack, 1, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else {
                // Move from player inventory to detector inventory - only Emerald Stick
                if (originalStack.method_7909() instanceof EmeraldStickItem) {
                    if (!this.method_7616(originalStack, 0, 1, false)) {
                        return class_1799.field_8037;
                    }
                } else {
                    // Anything other than a stick is refused, so shift-clicking here never moves
                    // items between the main inventory and the hotbar.
                    return class_1799.field_8037;
                }
            }
            
            // A fully moved stack leaves the slot empty; otherwise the slot is marked changed so
            // the remainder is kept.
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        
        return newStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return blockEntity == null || blockEntity.canPlayerUse(player);
    }
    
    public MovementDetectorBlockEntity getBlockEntity() {
        return blockEntity;
    }
    
    /**
     * Accepts only EmeraldStickItem stacks and caps the slot at one item.
     */
    private static class EmeraldStickSlot extends class_1735 {
        public EmeraldStickSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }
        
        @Override
        public boolean method_7680(class_1799 stack) {
            return stack.method_7909() instanceof EmeraldStickItem;
        }
        
        @Override
        public int method_7675() {
            return 1;
        }
    }
    
    /**
     * Exposes the block entity's inventory list through the inventory interface, forwarding each
     * change to the block entity's method_5431.
     */
    private static class DetectorInventory implements class_1263 {
        private final MovementDetectorBlockEntity blockEntity;
        
        public DetectorInventory(MovementDetectorBlockEntity blockEntity) {
            this.blockEntity = blockEntity;
        }
        
        @Override
        public int method_5439() {
            return 1;
        }
        
        @Override
        public boolean method_5442() {
            return blockEntity.getInventory().get(0).method_7960();
        }
        
        @Override
        public class_1799 method_5438(int slot) {
            return blockEntity.getInventory().get(slot);
        }
        
        @Override
        public class_1799 method_5434(int slot, int amount) {
            class_1799 result = blockEntity.getInventory().get(slot).method_7971(amount);
            method_5431();
            return result;
        }
        
        @Override
        public class_1799 method_5441(int slot) {
            class_1799 result = blockEntity.getInventory().get(slot);
            blockEntity.getInventory().set(slot, class_1799.field_8037);
            method_5431();
            return result;
        }
        
        @Override
        public void method_5447(int slot, class_1799 stack) {
            blockEntity.getInventory().set(slot, stack);
            
            // processStick runs only when a stick with both corners flagged is set into slot 0. A
            // half-set stick is stored but triggers nothing, and the remove methods never call it.
            if (slot == 0 && stack.method_7909() instanceof EmeraldStickItem) {
                if (EmeraldStickItem.hasBothPositions(stack)) {
                    blockEntity.processStick();
                }
            }
            
            // Runs on every set, including an empty or non-stick stack, and after processStick
            // when that was called.
            method_5431();
        }
        
        @Override
        public void method_5431() {
            blockEntity.method_5431();
        }
        
        @Override
        public boolean method_5443(class_1657 player) {
            return blockEntity.canPlayerUse(player);
        }
        
        @Override
        public void method_5448() {
            blockEntity.getInventory().clear();
        }
    }
}
