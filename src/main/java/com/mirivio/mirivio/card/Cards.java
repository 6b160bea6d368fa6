/*
 * Builds a fixed card catalogue once, when the class is first loaded, and then serves read-only
 * lookups and weighted draws from it. Each add call creates a Card and indexes it twice: by id in
 * registration order, and in the list for its type. The flat, mulBase and mulTotal helpers only
 * choose which attribute operation a modifier uses. byId, ids and of answer queries from those two
 * indexes, and draw walks one type's list to pick a card by rarity weight.
 */
package com.mirivio.mirivio.card;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * The card definition registry: a static, hand-curated list of every {@link Card}.
 * Cards never store display text — only ids and mechanical payloads — so all
 * user-facing strings come from translation keys.
 *
 * <p>Three pools (one per {@link CardType}) hold 10 cards each, for 30 total.
 * Weighted drawing uses each card's {@linkplain CardRarity#weight() rarity weight};
 * {@link #ids()} lists every registered card id.
 */
public final class Cards {

    /**
     * Insertion order is kept so that ids() follows registration order. A repeated id would
     * overwrite the entry here, while BY_TYPE would keep both cards.
     */
    private static final Map<String, Card> BY_ID = new LinkedHashMap<>();
    /**
     * Each list holds its type's cards in registration order, and draw walks these lists directly
     * rather than copies.
     */
    private static final Map<CardType, List<Card>> BY_TYPE = new EnumMap<>(CardType.class);

    static {
        // Every type gets an empty list before any add call, because add appends to
        // BY_TYPE.get(type) and would hit a null list otherwise.
        for (CardType type : CardType.values()) {
            BY_TYPE.put(type, new ArrayList<>());
        }

        // ---------------------- Production ----------------------
        add("miners_fury", CardType.PRODUCTION, CardRarity.COMMON, Items.DIAMOND_PICKAXE,
                List.of(mulBase(Attributes.BLOCK_BREAK_SPEED, 0.30)),
                List.of(buff(MobEffects.HASTE, 0)));

        add("prospectors_fortune", CardType.PRODUCTION, CardRarity.RARE, Items.DIAMOND,
                List.of(flat(Attributes.LUCK, 3.0)),
                List.of(buff(MobEffects.LUCK, 0)));

        add("iron_stomach", CardType.PRODUCTION, CardRarity.COMMON, Items.COOKED_BEEF,
                List.of(),
                List.of(buff(MobEffects.SATURATION, 0)));

        add("haggler", CardType.PRODUCTION, CardRarity.COMMON, Items.EMERALD,
                List.of(),
                List.of(buff(MobEffects.HERO_OF_THE_VILLAGE, 0)));

        add("stonehide", CardType.PRODUCTION, CardRarity.RARE, Items.IRON_CHESTPLATE,
                List.of(flat(Attributes.ARMOR, 4.0)),
                List.of());

        add("heavy_grip", CardType.PRODUCTION, CardRarity.COMMON, Items.ANVIL,
                List.of(flat(Attributes.KNOCKBACK_RESISTANCE, 0.6)),
                List.of());

        add("sure_footing", CardType.PRODUCTION, CardRarity.COMMON, Items.LEATHER_BOOTS,
                List.of(flat(Attributes.SAFE_FALL_DISTANCE, 4.0)),
                List.of());

        add("titans_back", CardType.PRODUCTION, CardRarity.RARE, Items.HEART_OF_THE_SEA,
                List.of(flat(Attributes.MAX_HEALTH, 8.0)),
                List.of());

        add("enduring_vigor", CardType.PRODUCTION, CardRarity.RARE, Items.GHAST_TEAR,
                List.of(),
                List.of(buff(MobEffects.REGENERATION, 0)));

        // ADD_MULTIPLIED_BASE adds base × amount, so -0.5 removes half of the base value. For
        // example, a base of 1.0 becomes 0.5 before any total multipliers apply.
        add("smelters_breath", CardType.PRODUCTION, CardRarity.EPIC, Items.LAVA_BUCKET,
                List.of(mulBase(Attributes.BURNING_TIME, -0.5)),
                List.of(buff(MobEffects.FIRE_RESISTANCE, 0)));

        // --------------------- Exploration ---------------------
        add("windstep", CardType.EXPLORATION, CardRarity.COMMON, Items.WIND_CHARGE,
                List.of(mulBase(Attributes.MOVEMENT_SPEED, 0.25)),
                List.of());

        add("featherfall", CardType.EXPLORATION, CardRarity.COMMON, Items.PHANTOM_MEMBRANE,
                List.of(mulBase(Attributes.FALL_DAMAGE_MULTIPLIER, -0.5)),
                List.of(buff(MobEffects.SLOW_FALLING, 0)));

        add("night_owl", CardType.EXPLORATION, CardRarity.COMMON, Items.ENDER_EYE,
                List.of(),
                List.of(buff(MobEffects.NIGHT_VISION, 0)));

        add("sprinter", CardType.EXPLORATION, CardRarity.RARE, Items.GOLDEN_BOOTS,
                List.of(),
                List.of(buff(MobEffects.SPEED, 1)));

        add("leaper", CardType.EXPLORATION, CardRarity.COMMON, Items.RABBIT_FOOT,
                List.of(mulBase(Attributes.JUMP_STRENGTH, 0.30)),
                List.of(buff(MobEffects.JUMP_BOOST, 0)));

        add("deep_lungs", CardType.EXPLORATION, CardRarity.RARE, Items.PUFFERFISH,
                List.of(flat(Attributes.OXYGEN_BONUS, 2.0)),
                List.of(buff(MobEffects.WATER_BREATHING, 0)));

        add("tidecaller", CardType.EXPLORATION, CardRarity.RARE, Items.NAUTILUS_SHELL,
                List.of(flat(Attributes.WATER_MOVEMENT_EFFICIENCY, 1.0)),
                List.of(buff(MobEffects.DOLPHINS_GRACE, 0)));

        add("mountaineer", CardType.EXPLORATION, CardRarity.COMMON, Items.LADDER,
                List.of(flat(Attributes.STEP_HEIGHT, 1.0)),
                List.of());

        add("ghost_step", CardType.EXPLORATION, CardRarity.RARE, Items.WOOL.white(),
                List.of(mulBase(Attributes.SNEAKING_SPEED, 0.60)),
                List.of());

        // Two modifiers on different attributes. The flat one is added to the base value, and the
        // multiplied one scales movement speed's base by a further 15%.
        add("trailblazer", CardType.EXPLORATION, CardRarity.COMMON, Items.COMPASS,
                List.of(flat(Attributes.MOVEMENT_EFFICIENCY, 1.0),
                        mulBase(Attributes.MOVEMENT_SPEED, 0.15)),
                List.of());

        // ----------------------- Combat ------------------------
        add("berserker", CardType.COMBAT, CardRarity.RARE, Items.IRON_SWORD,
                List.of(mulTotal(Attributes.ATTACK_DAMAGE, 0.25)),
                List.of(buff(MobEffects.STRENGTH, 0)));

        // ADD_MULTIPLIED_TOTAL multiplies the already-combined value by (1 + 0.40), so a total
        // attack speed of 4.0 becomes 5.6.
        add("duelist", CardType.COMBAT, CardRarity.COMMON, Items.GOLDEN_SWORD,
                List.of(mulTotal(Attributes.ATTACK_SPEED, 0.40)),
                List.of());

        add("bulwark", CardType.COMBAT, CardRarity.COMMON, Items.SHIELD,
                List.of(flat(Attributes.ARMOR_TOUGHNESS, 4.0)),
                List.of());

        add("juggernaut", CardType.COMBAT, CardRarity.RARE, Items.NETHERITE_CHESTPLATE,
                List.of(flat(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE, 0.5),
                        flat(Attributes.KNOCKBACK_RESISTANCE, 0.4)),
                List.of());

        // Effect amplifiers are zero-based, so 2 here is level III of the effect, while the 0 used
        // elsewhere is level I.
        add("blood_ward", CardType.COMBAT, CardRarity.RARE, Items.GOLDEN_APPLE,
                List.of(),
                List.of(buff(MobEffects.ABSORPTION, 2)));

        add("iron_skin", CardType.COMBAT, CardRarity.COMMON, Items.NETHERITE_INGOT,
                List.of(),
                List.of(buff(MobEffects.RESISTANCE, 0)));

        add("skull_crusher", CardType.COMBAT, CardRarity.COMMON, Items.MACE,
                List.of(flat(Attributes.ATTACK_KNOCKBACK, 0.8)),
                List.of());

        add("whirlwind", CardType.COMBAT, CardRarity.RARE, Items.NETHERITE_SWORD,
                List.of(flat(Attributes.SWEEPING_DAMAGE_RATIO, 0.6)),
                List.of());

        add("giantsblood", CardType.COMBAT, CardRarity.EPIC, Items.ENCHANTED_GOLDEN_APPLE,
                List.of(),
                List.of(buff(MobEffects.HEALTH_BOOST, 2)));

        add("long_reach", CardType.COMBAT, CardRarity.COMMON, Items.TRIDENT,
                List.of(flat(Attributes.ENTITY_INTERACTION_RANGE, 2.0),
                        flat(Attributes.BLOCK_INTERACTION_RANGE, 2.0)),
                List.of());
    }

    private Cards() {}

    /**
     * Keeps both indexes in step by adding to each of them. The card's type must already have a
     * list in BY_TYPE.
     */
    private static void add(String id, CardType type, CardRarity rarity, Item icon,
            List<Card.CardModifier> modifiers, List<Card.CardBuff> buffs) {
        Card card = new Card(id, type, rarity, icon, modifiers, buffs);
        BY_ID.put(id, card);
        BY_TYPE.get(type).add(card);
    }

    /**
     * ADD_VALUE adds the amount straight onto the attribute's base before any multipliers apply.
     */
    private static Card.CardModifier flat(Holder<Attribute> attr, double v) {
        return new Card.CardModifier(attr, v, AttributeModifier.Operation.ADD_VALUE);
    }

    /**
     * The amount is a fraction of the base value, so 0.30 adds 30% of the base.
     */
    private static Card.CardModifier mulBase(Holder<Attribute> attr, double v) {
        return new Card.CardModifier(attr, v, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
    }

    /**
     * The amount scales the combined value as the last step, after flat and base-multiplied
     * modifiers.
     */
    private static Card.CardModifier mulTotal(Holder<Attribute> attr, double v) {
        return new Card.CardModifier(attr, v, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    private static Card.CardBuff buff(Holder<MobEffect> effect, int amplifier) {
        return new Card.CardBuff(effect, amplifier);
    }

    /** Look up a card by id, or {@code null} if it does not exist. */
    public static Card byId(String id) {
        // A null id returns null at once, without a map lookup.
        return id == null ? null : BY_ID.get(id);
    }

    /** Every registered card id, in registration order. */
    public static List<String> ids() {
        // Returns an immutable snapshot, so callers can neither reorder nor change the registry
        // through it.
        return List.copyOf(BY_ID.keySet());
    }

    /** All cards in a pool, in registration order (stable and deterministic). */
    public static List<Card> of(CardType type) {
        // The copy keeps callers from adding to the live pool that draw iterates.
        return List.copyOf(BY_TYPE.get(type));
    }

    /**
     * Draw one card from a pool by rarity weight. Deterministic for a given
     * {@link RandomSource} state.
     */
    public static Card draw(CardType type, RandomSource random) {
        List<Card> pool = BY_TYPE.get(type);
        // Sums the weights of the pool. The production pool, for example, has five commons (300),
        // four rares (120) and one epic (10), for 430, so its epic comes up 10 times in 430.
        int total = 0;
        for (Card card : pool) {
            total += card.rarity().weight();
        }
        // nextInt needs a positive bound, so the pool must hold at least one card. The roll falls
        // in 0 to total - 1.
        int roll = random.nextInt(total);
        for (Card card : pool) {
            // Each card owns a run of roll values as wide as its weight. With a roll of 65,
            // miners_fury (0–59) leaves 5, and prospectors_fortune (60–89) takes it to -25 and is
            // returned.
            roll -= card.rarity().weight();
            if (roll < 0) {
                return card;
            }
        }
        // The weights sum to total and the roll is below total, so the loop always returns first.
        // This line only satisfies the compiler's need for a return.
        return pool.get(pool.size() - 1);
    }
}
