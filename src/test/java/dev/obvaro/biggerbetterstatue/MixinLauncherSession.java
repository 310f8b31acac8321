/*
 * When the launcher session opens, sets the thread's context class loader to what FMLLoader.boot
 * returns for the client, so test classes load through it.
 */
package dev.obvaro.biggerbetterstatue;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLLoader;
import org.junit.platform.launcher.*;

/** Loads the tests through the client's loader. */
public class MixinLauncherSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Thread.currentThread().setContextClassLoader(FMLLoader.boot(Dist.CLIENT));
    }
}
