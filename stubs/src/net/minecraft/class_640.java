// Stand-in for Minecraft 1.21's PlayerListEntry.
package net.minecraft;

public class class_640 {
    private final int latency;

    class_640(int latency) { this.latency = latency; }

    public int method_2959() { return latency; }
}
