/*
 * Registers the mod's emerald stick item, detector block, block entity type and screen handler
 * type, then adds both items to a creative tab when the mod initializes. Every static final here
 * is registered when the class loads, in text order. The block item is registered later, inside
 * onInitialize, because its field is not final. The block, its item, the block entity type and the
 * screen handler type all share the path "ralvivo", each in its own registry.
 */
package ralvivo;

import ralvivo.block.MovementDetectorBlock;
import ralvivo.block.entity.MovementDetectorBlockEntity;
import ralvivo.item.EmeraldStickItem;
import ralvivo.item.MovementDetectorItem;
import ralvivo.screen.MovementDetectorScreenHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MovementDetector implements ModInitializer {
	/**
	 * Namespace for every identifier below and the logger name; the translation key in
	 * MovementDetectorBlockEntity repeats this string literally, so both must change together.
	 */
	public static final String MOD_ID = "movement-detector-aw3zyh64";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Emerald Stick Item
	public static final class_5321<class_1792> EMERALD_STICK_KEY = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "emerald_stick_aw3zyh64"));
	/**
	 * The stick's settings carry its own registry key and cap its stack size at one.
	 */
	public static final class_1792 EMERALD_STICK_ITEM = class_2378.method_39197(class_7923.field_41178, EMERALD_STICK_KEY,
			new EmeraldStickItem(new class_1792.class_1793().method_63686(EMERALD_STICK_KEY).method_7889(1)));

	// Movement Detector Block Item
	public static final class_5321<class_1792> MOVEMENT_DETECTOR_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "ralvivo"));
	/**
	 * Null until onInitialize assigns it, so any read before initialization sees null.
	 */
	public static class_1792 MOVEMENT_DETECTOR_ITEM;

	// Movement Detector Block
	public static final class_5321<class_2248> MOVEMENT_DETECTOR_BLOCK_KEY = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "ralvivo"));
	/**
	 * Must stay above MOVEMENT_DETECTOR_BLOCK_ENTITY_TYPE, because static initializers run in text
	 * order and the builder there reads this field; moved below, it would receive null.
	 */
	public static final class_2248 MOVEMENT_DETECTOR_BLOCK = class_2378.method_39197(class_7923.field_41175, MOVEMENT_DETECTOR_BLOCK_KEY,
			new MovementDetectorBlock(class_4970.class_2251.method_9637()
					.method_9632(3.5f)
					.method_29292()
					.method_9626(class_2498.field_11533)
					.method_63500(MOVEMENT_DETECTOR_BLOCK_KEY)));

	// Block Entity Type
	public static final class_2591<MovementDetectorBlockEntity> MOVEMENT_DETECTOR_BLOCK_ENTITY_TYPE =
			class_2378.method_10230(class_7923.field_41181,
					class_2960.method_60655(MOD_ID, "ralvivo"),
					FabricBlockEntityTypeBuilder.create(MovementDetectorBlockEntity::new, MOVEMENT_DETECTOR_BLOCK).build());

	// Screen Handler Type
	public static final class_3917<MovementDetectorScreenHandler> MOVEMENT_DETECTOR_SCREEN_HANDLER_TYPE =
			class_2378.method_10230(class_7923.field_41187,
					class_2960.method_60655(MOD_ID, "ralvivo"),
					new class_3917<>(MovementDetectorScreenHandler::new, class_7701.field_40182));

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Movement Detector Mod!");

		// Register the Movement Detector BlockItem after the block
		MOVEMENT_DETECTOR_ITEM = class_2378.method_39197(class_7923.field_41178, MOVEMENT_DETECTOR_ITEM_KEY,
				new MovementDetectorItem(MOVEMENT_DETECTOR_BLOCK, new class_1792.class_1793().method_63686(MOVEMENT_DETECTOR_ITEM_KEY)));

		// Add items to creative tabs
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(entries -> {
			entries.method_45421(EMERALD_STICK_ITEM);
			// The lambda reads this static field when the tab entries are built, by which point
			// the assignment above has run.
			entries.method_45421(MOVEMENT_DETECTOR_ITEM);
		});

		LOGGER.info("Movement Detector Mod initialized successfully!");
	}
}
