// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.awt.geom.AffineTransform;
import java.util.ArrayDeque;

public class PoseStack {
    private final ArrayDeque<AffineTransform> stack = new ArrayDeque<>();
    { stack.push(new AffineTransform()); }

    public void m_85836_() { stack.push(new AffineTransform(stack.peek())); }
    public void m_85849_() { stack.pop(); }
    public void m_252880_(float x, float y, float z) { stack.peek().translate(x, y); }
    public void m_85841_(float x, float y, float z) { stack.peek().scale(x, y); }
    public AffineTransform transform() { return stack.peek(); }
}
