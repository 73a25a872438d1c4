// Stand-in for Minecraft 1.21's ClientWorld: the entities and block entities that the host spawned.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 implements class_1922 {
    final List<class_1297> entities = new ArrayList<>();
    final List<class_2586> blockEntities = new ArrayList<>();
    final class_2874 dimension = new class_2874(0.0F);
}
