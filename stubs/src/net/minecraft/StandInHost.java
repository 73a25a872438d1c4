// The stand-in host's own part: runs the stand-in client at 20 ticks a second and as many frames as the max FPS
// option lets, and takes the user's commands from standard input, one a line (README.md lists them).
package net.minecraft;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.LockSupport;
import javax.imageio.ImageIO;

public final class StandInHost {
    private static final long TICK = 50_000_000L, SECOND = 1_000_000_000L;
    private static final Map<String, Integer> KEYS = Map.of("SPACE", 32, "ESCAPE", 256, "ENTER", 257, "TAB", 258, "BACKSPACE", 259, "F5", 294, "LEFT_SHIFT", 340, "RIGHT_SHIFT", 344);
    private final class_310 client;
    private final BlockingQueue<String> input = new LinkedBlockingQueue<>();
    private final Deque<String> pending = new ArrayDeque<>();
    private long resumeAt, resumeTick, ticks;
    private int loadingTicks;

    private StandInHost(class_310 client) { this.client = client; }

    public static void run(File runDirectory, List<String> entrypoints) throws Exception {
        StandInHost host = new StandInHost(new class_310(runDirectory, entrypoints));
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) host.input.add(line);
            } catch (IOException ignored) {
            }
            host.input.add("quit");
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        host.loop();
    }

    private void loop() throws IOException {
        long now = System.nanoTime(), nextTick = now, nextFrame = now, second = now;
        int frames = 0;
        while (client.running) {
            now = System.nanoTime();
            commands(now);
            boolean ticked = false;
            for (int i = 0; now >= nextTick && i < 10 && client.running; i++, ticked = true) {
                client.method_1574();
                ticks++;
                nextTick += TICK;
                if (loadingTicks > 0 && --loadingTicks == 0) loaded();
            }
            // Ticks more than a second behind are dropped here, and until then the loop keeps
            // catching up ten ticks a pass; the game instead drops any ticks past ten in one
            // frame.
            if (now - nextTick > SECOND) nextTick = now;
            if (now >= nextFrame && client.running) {
                client.tickDelta = Math.max(0, Math.min(1, 1 - (nextTick - now) / (float) TICK));
                client.method_1523(ticked);
                frames++;
                int maxFps = client.field_1690.method_42524().method_41753();
                nextFrame = maxFps >= 260 ? now : Math.max(nextFrame + SECOND / maxFps, now);
            }
            if (now - second >= SECOND) {
                client.currentFps = frames;
                frames = 0;
                second = now;
            }
            LockSupport.parkNanos(Math.max(0, Math.min(1_000_000L, Math.min(nextTick, nextFrame) - System.nanoTime())));
        }
    }

    private void commands(long now) throws IOException {
        while (client.running && now >= resumeAt && ticks >= resumeTick) {
            String line = pending.isEmpty() ? input.poll() : pending.poll();
            if (line == null) return;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                command(line.split("\\s+"), line, now);
            } catch (RuntimeException exception) {
                System.out.println("error: " + exception);
            }
        }
    }

    private void command(String[] a, String line, long now) throws IOException {
        class_437 screen = client.field_1755;
        long window = client.method_22683().method_4490();
        switch (a[0]) {
            case "key" -> {
                press(keyCode(a[1]));
                pending.addFirst("release " + a[1]);
                if (screen == null) resumeTick = ticks + 1;
            }
            case "hold" -> press(keyCode(a[1]));
            case "release" -> {
                int code = keyCode(a[1]);
                client.method_22683().heldKeys.remove(code);
                for (class_304 key : client.field_1690.allKeys) if (key.method_1417(code, 0)) key.method_23481(false);
            }
            case "type" -> { if (screen != null) for (char c : line.substring(5).toCharArray()) screen.method_25400(c, 0); }
            case "click", "drag" -> {
                boolean drag = a[0].equals("drag");
                int button = a.length > (drag ? 5 : 3) ? Integer.parseInt(a[drag ? 5 : 3]) : 0;
                client.mouse.x = Double.parseDouble(a[1]);
                client.mouse.y = Double.parseDouble(a[2]);
                client.mouse.method_1601(window, button, 1, 0);
                // The motion goes in steps of about 10 px along the line, as the game's mouse sends it.
                if (drag) {
                    double x = client.mouse.x, y = client.mouse.y, dx = Double.parseDouble(a[3]) - x, dy = Double.parseDouble(a[4]) - y;
                    for (int i = 1, steps = (int) Math.ceil(Math.hypot(dx, dy) / 10); i <= steps; i++) client.mouse.onCursorPos(x + dx * i / steps, y + dy * i / steps);
                }
                client.mouse.method_1601(window, button, 0, 0);
            }
            case "scroll" -> { if (screen != null) screen.method_25401(Double.parseDouble(a[1]), Double.parseDouble(a[2]), 0, Double.parseDouble(a[3])); }
            case "move" -> client.mouse.onCursorPos(client.mouse.x + Double.parseDouble(a[1]), client.mouse.y + Double.parseDouble(a[2]));
            case "wait" -> resumeAt = now + Long.parseLong(a[1]) * 1_000_000L;
            case "focus" -> {
                client.method_22683().focused = a[1].equals("on");
                System.out.println("focus " + a[1]);
            }
            case "join", "connect" -> join(a);
            case "option" -> option(a[1], a[2]);
            case "spawn" -> spawn(a);
            case "block" -> {
                client.world.blockEntities.add(new class_2586(a[1], new class_2338(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]))));
                System.out.println("placed " + a[1] + " at " + a[2] + " " + a[3] + " " + a[4]);
            }
            case "equip" -> {
                Map<String, String> p = params(a, 2);
                String[] damage = p.getOrDefault("damage", "0/0").split("/");
                client.field_1724.armorItems.add(new class_1799(new class_1792(a[1]), Integer.parseInt(p.getOrDefault("count", "1")), Integer.parseInt(damage[1]), Integer.parseInt(damage[0])));
                System.out.println("equipped " + a[1]);
            }
            case "look" -> {
                class_1297 target = client.world.entities.stream().filter(entity -> entity.id == Integer.parseInt(a[1])).findFirst().orElseThrow();
                client.field_1765 = new class_3966(target, new class_243(target.method_23317(), target.method_23318() + target.height / 2, target.method_23321()));
                System.out.println("looking at " + target);
            }
            case "particles" -> {
                int before = client.particleManager.added;
                for (int i = 0; i < Integer.parseInt(a[1]); i++) client.particleManager.method_3058(new class_703());
                System.out.println("particles added " + (client.particleManager.added - before) + " of " + a[1]);
            }
            case "effect" -> {
                client.field_1724.statusEffects.add(new class_1293());
                System.out.println("effect " + a[1] + " given");
            }
            case "hurt" -> {
                client.field_1724.hurtTime = 10;
                System.out.println("player hurt");
            }
            case "totem" -> {
                client.gameRenderer.method_3189(new class_1799(class_1802.TOTEM, 1, 0, 0));
                System.out.println("totem popped");
            }
            case "shield" -> {
                client.field_1724.activeItem = a[1].equals("on") ? new class_1799(class_1802.field_8255, 1, 336, 0) : class_1799.EMPTY;
                System.out.println("shield " + a[1]);
            }
            case "screenshot" -> {
                ImageIO.write(client.frame, "png", new File(a[1]));
                System.out.println("screenshot " + a[1]);
            }
            case "notes" -> client.lastNotes.forEach(note -> System.out.println("note " + note));
            case "options" -> {
                StringBuilder out = new StringBuilder("options");
                for (class_7172<?> option : client.field_1690.all) out.append(' ').append(option);
                System.out.println(out + " entityShadows=" + client.method_1561().renderShadows() + " perspective=" + client.field_1690.perspective);
            }
            case "player" -> {
                class_746 p = client.field_1724;
                class_4184 camera = client.gameRenderer.camera;
                System.out.printf("player %s at %.2f %.2f %.2f yaw=%.2f pitch=%.2f camera=%.2f,%.2f sprinting=%s sneaking=%s cooldown=%d%n", p, p.method_23317(), p.method_23318(), p.method_23321(),
                        p.method_36454(), p.method_36455(), camera.yaw(), camera.pitch(), p.method_5624(), client.field_1690.field_1832.method_1434(), client.field_1771);
            }
            case "quit" -> client.method_1592();
            default -> System.out.println("unknown command " + a[0]);
        }
    }

    /** With a screen open a key goes to the screen; with none it presses the key bindings on it. */
    private void press(int code) {
        client.method_22683().heldKeys.add(code);
        if (client.field_1755 != null) client.field_1755.method_25404(code, 0, 0);
        else for (class_304 key : client.field_1690.allKeys) if (key.method_1417(code, 0)) key.press();
    }

    private void join(String[] a) {
        client.serverEntry = a[0].equals("connect") ? new class_642(a[1]) : null;
        loadingTicks = 20;
        client.method_1507(new class_3928());
        System.out.println("joining " + (client.serverEntry == null ? "singleplayer" : client.serverEntry.field_3761));
    }

    private void loaded() {
        client.world = new class_638();
        client.field_1724 = new class_746("Player", 0.5, 64.0, 0.5);
        client.world.entities.add(client.field_1724);
        client.networkHandler = new class_634();
        client.networkHandler.players.put(client.field_1724.method_5667(), new class_640(client.serverEntry == null ? 0 : 42));
        client.method_1507(null);
        System.out.println("world loaded");
    }

    private void option(String name, String value) {
        for (class_7172<?> option : client.field_1690.all) if (option.key.equals(name)) set(option, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> void set(class_7172<T> option, String value) {
        Object current = option.method_41753();
        Object parsed = current instanceof Integer ? Integer.valueOf(value) : current instanceof Double ? Double.valueOf(value)
                : current instanceof Boolean ? Boolean.valueOf(value) : Enum.valueOf(((Enum) current).getDeclaringClass(), value);
        option.method_41748((T) parsed);
    }

    private void spawn(String[] a) {
        double x = Double.parseDouble(a[2]), y = Double.parseDouble(a[3]), z = Double.parseDouble(a[4]);
        Map<String, String> p = params(a, 5);
        class_1297 entity = switch (a[1]) {
            case "player" -> {
                class_745 player = new class_745(p.getOrDefault("name", "Steve"), x, y, z);
                player.health = Float.parseFloat(p.getOrDefault("health", "20"));
                player.armor = Integer.parseInt(p.getOrDefault("armor", "0"));
                if (p.containsKey("held")) player.mainHand = new class_1799(new class_1792(p.get("held")), 1, 0, 0);
                if (p.containsKey("ping")) client.networkHandler.players.put(player.method_5667(), new class_640(Integer.parseInt(p.get("ping"))));
                yield player;
            }
            case "item" -> new class_1542(x, y, z);
            case "frame" -> new class_1533(x, y, z);
            case "stand" -> new class_1531(x, y, z);
            default -> new class_1309(a[1], x, y, z, 1.95F);
        };
        client.world.entities.add(entity);
        System.out.println("spawned " + entity + " at " + a[2] + " " + a[3] + " " + a[4]);
    }

    private static Map<String, String> params(String[] a, int from) {
        Map<String, String> p = new HashMap<>();
        for (int i = from; i < a.length; i++) p.put(a[i].substring(0, a[i].indexOf('=')), a[i].substring(a[i].indexOf('=') + 1));
        return p;
    }

    static int keyCode(String name) {
        if (name.length() == 1) return Character.toUpperCase(name.charAt(0));
        Integer code = KEYS.get(name.toUpperCase());
        return code != null ? code : Integer.parseInt(name);
    }

    static String keyName(int code) {
        for (Map.Entry<String, Integer> key : KEYS.entrySet()) if (key.getValue() == code) return key.getKey();
        return code > 32 && code < 97 ? String.valueOf((char) code) : "Key " + code;
    }
}
