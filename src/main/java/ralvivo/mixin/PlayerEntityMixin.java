/*
 * Injects at the head of each player tick and returns at once on the client. On the server it
 * passes the player to checkForClearSelection, which fetches the main-hand stack and tests whether
 * its item is an EmeraldStickItem.
 */
package ralvivo.mixin;

import ralvivo.item.EmeraldStickItem;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    
    @Inject(method = "tick", at = @At("HEAD"))
    private void movement_detector$onPlayerTick(CallbackInfo ci) {
        // At run time the mixin's this is the player instance, and casting through Object gets
        // past the compiler's type check.
        class_1657 player = (class_1657)(Object)this;
        
        if (player.method_37908().field_9236) return;
        
        checkForClearSelection(player);
    }
    
    private void checkForClearSelection(class_1657 player) {
        class_1799 mainHand = player.method_5998(class_1268.field_5808);
        if (mainHand.method_7909() instanceof EmeraldStickItem) {
        }
    }
}
