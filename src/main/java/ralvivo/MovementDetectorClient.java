/*
 * On the client only, binds the mod's screen handler type to MovementDetectorScreen so that
 * opening that handler shows this screen.
 */
package ralvivo;

import ralvivo.screen.MovementDetectorScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

@Environment(EnvType.CLIENT)
public class MovementDetectorClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		class_3929.method_17542(MovementDetector.MOVEMENT_DETECTOR_SCREEN_HANDLER_TYPE,
				MovementDetectorScreen::new);
	}
}
