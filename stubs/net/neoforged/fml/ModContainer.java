// Stand-in for NeoForge's mod container, handed to the mod's constructor.
package net.neoforged.fml;

public class ModContainer {}
