// Stand-in for Minecraft's item registry: the items the mod names.
package net.minecraft.world.item;

public final class Items {

    /**
     * Items here are records, so two made with the same id are equal, whereas Minecraft's items
     * compare by identity.
     */
    public static final Item ANVIL = new Item("anvil");
    public static final Item COMPASS = new Item("compass");
    public static final Item COOKED_BEEF = new Item("cooked_beef");
    public static final Item DIAMOND = new Item("diamond");
    public static final Item DIAMOND_PICKAXE = new Item("diamond_pickaxe");
    public static final Item EMERALD = new Item("emerald");
    public static final Item ENCHANTED_GOLDEN_APPLE = new Item("enchanted_golden_apple");
    public static final Item ENDER_EYE = new Item("ender_eye");
    public static final Item GHAST_TEAR = new Item("ghast_tear");
    public static final Item GOLDEN_APPLE = new Item("golden_apple");
    public static final Item GOLDEN_BOOTS = new Item("golden_boots");
    public static final Item GOLDEN_SWORD = new Item("golden_sword");
    public static final Item HEART_OF_THE_SEA = new Item("heart_of_the_sea");
    public static final Item IRON_CHESTPLATE = new Item("iron_chestplate");
    public static final Item IRON_SWORD = new Item("iron_sword");
    public static final Item LADDER = new Item("ladder");
    public static final Item LAVA_BUCKET = new Item("lava_bucket");
    public static final Item LEATHER_BOOTS = new Item("leather_boots");
    public static final Item MACE = new Item("mace");
    public static final Item NAUTILUS_SHELL = new Item("nautilus_shell");
    public static final Item NETHERITE_CHESTPLATE = new Item("netherite_chestplate");
    public static final Item NETHERITE_INGOT = new Item("netherite_ingot");
    public static final Item NETHERITE_SWORD = new Item("netherite_sword");
    public static final Item PHANTOM_MEMBRANE = new Item("phantom_membrane");
    public static final Item PUFFERFISH = new Item("pufferfish");
    public static final Item RABBIT_FOOT = new Item("rabbit_foot");
    public static final Item SHIELD = new Item("shield");
    public static final Item TRIDENT = new Item("trident");
    public static final Item WIND_CHARGE = new Item("wind_charge");
    public static final ByColor WOOL = new ByColor(new Item("white_wool"));

    /** An item that comes in dyed variants; only white is named. */
    public record ByColor(Item white) {}

    private Items() {}
}
