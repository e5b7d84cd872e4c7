/*
 * Item for the detector block, built on class_1747 with the block passed to super. It appends
 * tooltip text after the inherited lines: translated description and usage lines every time, plus
 * a literal line only when type.method_8035() is true.
 */
package ralvivo.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

public class MovementDetectorItem extends class_1747 {
    
    public MovementDetectorItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }
    
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        super.method_67187(stack, context, displayComponent, textConsumer, type);
        textConsumer.accept(class_2561.method_43471("item.movement-detector-aw3zyh64.ralvivo.tooltip")
            .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.movement-detector-aw3zyh64.ralvivo.tooltip.usage")
            .method_27692(class_124.field_1063));
            
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Redstone-powered lethal detection system")
                .method_27692(class_124.field_1079));
        }
    }
}
