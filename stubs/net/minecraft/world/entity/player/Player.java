// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    private int f_36110_;

    /** A tick of sleep: the counter climbs to 100 in bed and is 0 out of it. */
    public void tickSleep() { f_36110_ = m_5803_() ? Math.min(100, f_36110_ + 1) : 0; }
    public boolean m_36318_() { return m_5803_() && f_36110_ >= 100; }
}
