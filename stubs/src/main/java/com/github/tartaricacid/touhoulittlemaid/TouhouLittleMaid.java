// Stand-in for the maid mod's main class.
package com.github.tartaricacid.touhoulittlemaid;

import org.apache.logging.log4j.*;

public final class TouhouLittleMaid {
    public static final Logger LOGGER = LogManager.getLogger("touhou_little_maid");
}
