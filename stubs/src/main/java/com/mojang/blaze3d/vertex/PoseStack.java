// Stand-in for Minecraft's PoseStack, a JOML matrix stack printed as its translation and scale.
package com.mojang.blaze3d.vertex;

import java.text.DecimalFormat;
import org.joml.*;

public class PoseStack extends Matrix4fStack {
    private static final DecimalFormat FORMAT = new DecimalFormat("0.###");

    public PoseStack() { super(8); }
    public void pushPose() { pushMatrix(); }
    public void popPose() { popMatrix(); }
    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
    public void mulPose(Quaternionf rotation) { rotate(rotation); }
    public String toString() { return "at " + getTranslation(new Vector3f()).toString(FORMAT) + " scale " + getScale(new Vector3f()).toString(FORMAT); }
}
