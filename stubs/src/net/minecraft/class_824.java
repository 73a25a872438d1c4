// Stand-in for Minecraft 1.21's BlockEntityRenderDispatcher: notes each block entity it renders.
package net.minecraft;

public class class_824 {
    public <E extends class_2586> void method_3555(E blockEntity, float tickDelta, class_4587 matrices, class_4597 consumers) {
        class_310.method_1551().note("block entity " + blockEntity.type + " at " + blockEntity.method_11016());
    }
}
