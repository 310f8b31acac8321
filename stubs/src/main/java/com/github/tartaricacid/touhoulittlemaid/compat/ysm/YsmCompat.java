// Stand-in for the maid mod's YSM compatibility; YSM is not installed.
package com.github.tartaricacid.touhoulittlemaid.compat.ysm;

public final class YsmCompat {
    public static boolean isInstalled() { return false; }
}
