// Stand-in for Minecraft's permission set: a source's permission level.
package net.minecraft.server.permissions;

public record PermissionSet(int level) {

    public static final PermissionSet NONE = new PermissionSet(0);
    public static final PermissionSet GAMEMASTER = new PermissionSet(Permissions.COMMANDS_GAMEMASTER.level());
    public static final PermissionSet OWNER = new PermissionSet(4);

    public boolean hasPermission(Permissions permission) {
        return level >= permission.level();
    }
}
