// Stand-in for Minecraft 1.21's MultiplayerScreen, with nothing on it.
package net.minecraft;

public class class_500 extends class_437 {
    public class_500(class_437 parent) { super(class_2561.method_43470("Play Multiplayer")); }
}
