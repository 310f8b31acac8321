// Stand-in for the maid mod's MaidRenderState.
package com.github.tartaricacid.touhoulittlemaid.api.client.render;

public enum MaidRenderState { STATUE }
