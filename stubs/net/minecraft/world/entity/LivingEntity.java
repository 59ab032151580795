// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

public class LivingEntity {
    public boolean sleeping;

    public boolean m_5803_() { return sleeping; }
    public void m_5796_() { sleeping = false; }
}
