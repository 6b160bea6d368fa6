// Stand-in for Minecraft's attribute registry: the attributes the mod names, with player defaults.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;

/**
 * Attributes here carry no minimum or maximum, so values are never clamped, unlike Minecraft's
 * ranged attributes.
 */
public final class Attributes {

    /** Every attribute, in registration order; a player holds an instance of each. */
    public static final List<Holder<Attribute>> ALL = new ArrayList<>();

    public static final Holder<Attribute> ARMOR = register("armor", 0.0);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("armor_toughness", 0.0);
    /**
     * The default 1.0 is the player's base; Minecraft registers 2.0 and sets players to 1.0.
     */
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 1.0);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = register("attack_knockback", 0.0);
    public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed", 4.0);
    public static final Holder<Attribute> BLOCK_BREAK_SPEED = register("block_break_speed", 1.0);
    public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = register("block_interaction_range", 4.5);
    public static final Holder<Attribute> BURNING_TIME = register("burning_time", 1.0);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("entity_interaction_range", 3.0);
    public static final Holder<Attribute> EXPLOSION_KNOCKBACK_RESISTANCE = register("explosion_knockback_resistance", 0.0);
    public static final Holder<Attribute> FALL_DAMAGE_MULTIPLIER = register("fall_damage_multiplier", 1.0);
    public static final Holder<Attribute> JUMP_STRENGTH = register("jump_strength", 0.42);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("knockback_resistance", 0.0);
    public static final Holder<Attribute> LUCK = register("luck", 0.0);
    public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20.0);
    public static final Holder<Attribute> MOVEMENT_EFFICIENCY = register("movement_efficiency", 0.0);
    /**
     * The default 0.1 is the player's base; Minecraft registers 0.7 and sets players to 0.1.
     */
    public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.1);
    public static final Holder<Attribute> OXYGEN_BONUS = register("oxygen_bonus", 0.0);
    public static final Holder<Attribute> SAFE_FALL_DISTANCE = register("safe_fall_distance", 3.0);
    public static final Holder<Attribute> SNEAKING_SPEED = register("sneaking_speed", 0.3);
    public static final Holder<Attribute> STEP_HEIGHT = register("step_height", 0.6);
    public static final Holder<Attribute> SWEEPING_DAMAGE_RATIO = register("sweeping_damage_ratio", 0.0);
    public static final Holder<Attribute> WATER_MOVEMENT_EFFICIENCY = register("water_movement_efficiency", 0.0);

    private Attributes() {}

    private static Holder<Attribute> register(String id, double defaultValue) {
        Holder<Attribute> holder = Holder.minecraft(id, new Attribute(defaultValue));
        ALL.add(holder);
        return holder;
    }
}
