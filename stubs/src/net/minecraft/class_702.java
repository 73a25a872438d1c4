// Stand-in for Minecraft 1.21's ParticleManager: counts the particles added to it.
package net.minecraft;

public class class_702 {
    int added;

    public void method_3058(class_703 particle) { added++; }
}
