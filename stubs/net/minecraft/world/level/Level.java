// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>();
    private final GameRules gameRules = new GameRules();
    protected long dayTime;

    /**
     * Every level gives this one shared key; in Minecraft each dimension has its own.
     */
    public ResourceKey<Level> m_46472_() { return f_46428_; }
    public long m_46468_() { return dayTime; }
    public GameRules m_46469_() { return gameRules; }
}
