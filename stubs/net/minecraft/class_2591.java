// Stand-in for Minecraft's BlockEntityType (class_2591). The stand-in world makes block entities
// through the block (method_10123), so a type keeps nothing but its identity.
package net.minecraft;

public final class class_2591<T extends class_2586> {
}
