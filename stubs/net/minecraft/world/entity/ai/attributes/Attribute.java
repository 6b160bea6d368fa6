// Stand-in for Minecraft's entity attribute, with its default base value.
package net.minecraft.world.entity.ai.attributes;

/**
 * No value range; Minecraft clamps ranged attributes.
 */
public record Attribute(double getDefaultValue) {}
