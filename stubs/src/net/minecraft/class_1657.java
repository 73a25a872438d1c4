// Stand-in for Minecraft 1.21's PlayerEntity: a living entity with a game profile.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    private final GameProfile profile;

    class_1657(String name, double x, double y, double z) {
        super("player", x, y, z, 1.8F);
        profile = new GameProfile(method_5667(), name);
    }

    public GameProfile method_7334() { return profile; }
    @Override public class_2561 method_5476() { return class_2561.method_43470(profile.getName()); }
}
