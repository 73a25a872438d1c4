// Stand-in for Fabric Loader's game class loader: loads the game's and the mods' classes itself, each through the
// mixin transformer, and leaves the JDK, the loader and the libraries to its parent.
package net.fabricmc.loader.standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class GameClassLoader extends URLClassLoader {
    static { registerAsParallelCapable(); }

    IMixinTransformer transformer;

    GameClassLoader(URL[] urls, ClassLoader parent) { super(urls, parent); }

    @Override protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                URL resource = name.startsWith("net.fabricmc.loader.") ? null : findResource(name.replace('.', '/') + ".class");
                if (resource == null) return super.loadClass(name, resolve);
                byte[] bytes;
                try (InputStream in = resource.openStream()) {
                    bytes = in.readAllBytes();
                } catch (IOException exception) {
                    throw new ClassNotFoundException(name, exception);
                }
                bytes = transformer.transformClassBytes(name, name, bytes);
                // Defined with no CodeSource, whereas Fabric's Knot loader passes each class's
                // code source to defineClass.
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }
}
