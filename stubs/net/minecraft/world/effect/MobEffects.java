// Stand-in for Minecraft's status effect registry: the effects the mod names.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {

    public static final Holder<MobEffect> ABSORPTION = Holder.minecraft("absorption", new MobEffect());
    public static final Holder<MobEffect> DOLPHINS_GRACE = Holder.minecraft("dolphins_grace", new MobEffect());
    public static final Holder<MobEffect> FIRE_RESISTANCE = Holder.minecraft("fire_resistance", new MobEffect());
    public static final Holder<MobEffect> HASTE = Holder.minecraft("haste", new MobEffect());
    public static final Holder<MobEffect> HEALTH_BOOST = Holder.minecraft("health_boost", new MobEffect());
    public static final Holder<MobEffect> HERO_OF_THE_VILLAGE = Holder.minecraft("hero_of_the_village", new MobEffect());
    public static final Holder<MobEffect> JUMP_BOOST = Holder.minecraft("jump_boost", new MobEffect());
    public static final Holder<MobEffect> LUCK = Holder.minecraft("luck", new MobEffect());
    public static final Holder<MobEffect> NIGHT_VISION = Holder.minecraft("night_vision", new MobEffect());
    public static final Holder<MobEffect> REGENERATION = Holder.minecraft("regeneration", new MobEffect());
    public static final Holder<MobEffect> RESISTANCE = Holder.minecraft("resistance", new MobEffect());
    public static final Holder<MobEffect> SATURATION = Holder.minecraft("saturation", new MobEffect());
    public static final Holder<MobEffect> SLOW_FALLING = Holder.minecraft("slow_falling", new MobEffect());
    public static final Holder<MobEffect> SPEED = Holder.minecraft("speed", new MobEffect());
    public static final Holder<MobEffect> STRENGTH = Holder.minecraft("strength", new MobEffect());
    public static final Holder<MobEffect> WATER_BREATHING = Holder.minecraft("water_breathing", new MobEffect());

    private MobEffects() {}
}
