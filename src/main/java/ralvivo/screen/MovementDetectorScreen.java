/*
 * Client-only screen for the detector that paints a hopper-style background from two strips of the
 * same texture, then one status line about the region held by the handler's block entity.
 * method_25394 calls method_2380 after the normal render.
 */
package ralvivo.screen;

import ralvivo.block.entity.MovementDetectorBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class MovementDetectorScreen extends class_465<MovementDetectorScreenHandler> {
    
    /**
     * Points at the game's own hopper container texture under the minecraft namespace.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("minecraft", "textures/gui/container/hopper.png");
    
    public MovementDetectorScreen(MovementDetectorScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // The lower background strip overlaps the upper one's last row, so together they cover 166 rows.
        this.field_2779 = 166;
    }
    
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Centers the panel: a 166-tall panel in a 300-tall window starts at y = (300 - 166) / 2 =
        // 67.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;
        
        // Draw background
        context.method_25290(class_1921::method_62277, TEXTURE, x, y, 0.0F, 0.0F, field_2792, 71, 256, 256);
        // Takes the hopper's 96-row inventory panel from v = 37 of the same 256x256 texture, so its
        // slot frames sit under the inventory slots from y 84.
        context.method_25290(class_1921::method_62277, TEXTURE, x, y + 70, 0.0F, 37.0F, field_2792, 96, 256, 256);
        
        // Draw custom elements
        MovementDetectorBlockEntity blockEntity = field_2797.getBlockEntity();
        // A handler built by its two-argument constructor holds no block entity, and then only the
        // background is drawn.
        if (blockEntity != null) {
            // y + 55 puts the text below the slot that the handler places at y 35 (35 + 16 = 51),
            // inside the upper strip's 71 rows.
            int textY = y + 55;
            
            // getPos1 and getPos2 are read only inside this branch, after hasRegion has been
            // checked.
            if (blockEntity.hasRegion()) {
                class_2561 statusText = class_2561.method_43470("Region Set: ")
                    .method_10852(class_2561.method_43470(blockEntity.getPos1().method_10263() + "," + 
                        blockEntity.getPos1().method_10264() + "," + 
                        blockEntity.getPos1().method_10260()))
                    .method_10852(class_2561.method_43470(" to "))
                    .method_10852(class_2561.method_43470(blockEntity.getPos2().method_10263() + "," + 
                        blockEntity.getPos2().method_10264() + "," + 
                        blockEntity.getPos2().method_10260()))
                    .method_27692(class_124.field_1060);
                context.method_51439(field_22793, statusText, x + 8, textY, 0x404040, false);
            } else {
                class_2561 statusText = class_2561.method_43470("Insert Emerald Stick with region data")
                    .method_27692(class_124.field_1080);
                context.method_51439(field_22793, statusText, x + 8, textY, 0x404040, false);
            }
        }
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Runs after the super call so whatever method_2380 draws sits over everything rendered
        // before it.
        method_2380(context, mouseX, mouseY);
    }
}
