// Stand-in for Minecraft's permissions, each needing a permission level.
package net.minecraft.server.permissions;

public enum Permissions {
    COMMANDS_GAMEMASTER(2);

    private final int level;

    Permissions(int level) {
        this.level = level;
    }

    public int level() {
        return level;
    }
}
