// Stand-in for Minecraft 1.21's MinecraftClient: the client's state, its tick and its frame. StandInHost drives it.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public final File field_1697;
    public class_315 field_1690;
    public class_746 field_1724;
    public class_437 field_1755;
    public class_239 field_1765;
    public int field_1771;
    public final class_327 field_1772 = new class_327();
    class_638 world;
    private final class_1041 window = new class_1041();
    final class_312 mouse = new class_312(this);
    final class_757 gameRenderer = new class_757(this);
    final class_761 worldRenderer = new class_761(this);
    private final class_898 entityRenderDispatcher = new class_898(gameRenderer.camera, field_1772);
    final class_824 blockEntityRenderDispatcher = new class_824();
    final class_765 lightmap = new class_765();
    final class_329 inGameHud = new class_329(this);
    final class_702 particleManager = new class_702();
    final BufferedImage frame = new BufferedImage(window.width, window.height, BufferedImage.TYPE_INT_ARGB);
    class_634 networkHandler;
    class_642 serverEntry;
    int currentFps;
    float tickDelta;
    boolean running = true;
    private List<String> notes = new ArrayList<>();
    List<String> lastNotes = List.of();

    class_310(File runDirectory, List<String> entrypoints) throws ReflectiveOperationException {
        instance = this;
        field_1697 = runDirectory;
        for (String entrypoint : entrypoints) ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
        field_1690 = new class_315();
        method_1507(new class_442());
    }

    public static class_310 method_1551() { return instance; }
    public class_1041 method_22683() { return window; }
    public boolean method_1569() { return window.focused; }
    /**
     * Always the local player here; the game keeps a separate camera entity that can differ, as
     * when spectating.
     */
    public class_1297 method_1560() { return field_1724; }
    public class_898 method_1561() { return entityRenderDispatcher; }
    public class_634 method_1562() { return networkHandler; }
    public class_642 method_1558() { return serverEntry; }
    public int method_47599() { return currentFps; }

    public void method_1592() {
        running = false;
        System.out.println("stopping");
    }

    /** With no world, closing the screen opens a new title screen through this same method. */
    public void method_1507(class_437 screen) {
        if (screen == null && world == null) { method_1507(new class_442()); return; }
        field_1755 = screen;
        if (screen != null) screen.init(this, window.width, window.height);
        System.out.println("screen " + (screen == null ? "none" : screen));
    }

    public void method_1574() {
        if (field_1755 != null) field_1771 = 10000;
        else if (field_1771 > 0) field_1771--;
        gameRenderer.tick();
        if (field_1724 != null) field_1724.tick(field_1690);
        if (field_1755 == null && field_1724 != null) method_1508();
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) listener.onEndTick(this);
    }

    private void method_1508() {
        while (field_1690.perspectiveKey.method_1436()) {
            field_1690.perspective = field_1690.perspective.next();
            System.out.println("perspective " + field_1690.perspective);
        }
        while (field_1690.attackKey.method_1436()) {
            System.out.println(field_1771 > 0 ? "attack blocked: cooldown " + field_1771 : "attack landed");
        }
        // As the game's block breaking does: with attack not held, the cooldown is over.
        if (!field_1690.attackKey.method_1434()) field_1771 = 0;
    }

    void method_1523(boolean tick) {
        notes = new ArrayList<>();
        mouse.method_1606(0.0);
        Arrays.fill(((DataBufferInt) frame.getRaster().getDataBuffer()).getData(), 0xFF000000);
        class_332 context = new class_332(this, frame);
        class_9779 counter = () -> tickDelta;
        if (world != null) {
            gameRenderer.method_3192(counter, tick);
            inGameHud.method_1753(context, counter);
        }
        if (field_1755 != null) field_1755.method_25394(context, (int) mouse.x, (int) mouse.y, tickDelta);
        lastNotes = notes;
    }

    /** What the frame being drawn put where the stand-in draws nothing: labels, entities, weather and the like. */
    public void note(String line) { notes.add(line); }
}
