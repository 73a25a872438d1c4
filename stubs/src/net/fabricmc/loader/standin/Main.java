// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path, sets up Mixin with the mods' configs,
// and starts the stand-in game inside a class loader that passes every class of the game and the mods through
// the mixin transformer. Arguments: the run directory (default: the current one).
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.MixinService;

public final class Main {
    public static void main(String[] args) throws Exception {
        File runDirectory = new File(args.length > 0 ? args[0] : ".").getAbsoluteFile();
        List<URL> classPath = new ArrayList<>();
        classPath.add(Main.class.getProtectionDomain().getCodeSource().getLocation());
        List<String> entrypoints = new ArrayList<>(), configs = new ArrayList<>();
        Enumeration<URL> mods = ClassLoader.getSystemResources("fabric.mod.json");
        // Every fabric.mod.json on the system class path counts as a mod; unlike Fabric Loader,
        // this checks no ids, versions, dependencies or environments.
        while (mods.hasMoreElements()) {
            URL mod = mods.nextElement();
            JsonObject json;
            try (InputStreamReader reader = new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)) {
                json = JsonParser.parseReader(reader).getAsJsonObject();
            }
            String root = mod.toString().substring(0, mod.toString().length() - "fabric.mod.json".length());
            classPath.add(new URL(root.startsWith("jar:") ? root.substring(4, root.length() - 2) : root));
            JsonObject points = json.getAsJsonObject("entrypoints");
            // Reads string entries only, though fabric.mod.json also allows an entrypoint object
            // with adapter and value.
            if (points != null && points.has("client")) for (JsonElement point : points.getAsJsonArray("client")) entrypoints.add(point.getAsString());
            // Likewise, Fabric Loader accepts a mixins entry as an object with config and
            // environment, but this reads strings only.
            if (json.has("mixins")) for (JsonElement config : json.getAsJsonArray("mixins")) configs.add(config.getAsString());
        }

        GameClassLoader loader = new GameClassLoader(classPath.toArray(new URL[0]), Main.class.getClassLoader());
        StandInMixinService.loader = loader;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : configs) Mixins.addConfiguration(config);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        loader.transformer = ((StandInMixinService) MixinService.getService()).transformerFactory().createTransformer();

        Thread.currentThread().setContextClassLoader(loader);
        Class.forName("net.minecraft.StandInHost", true, loader).getMethod("run", File.class, List.class).invoke(null, runDirectory, entrypoints);
        System.exit(0);
    }
}
