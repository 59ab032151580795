// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level;

public class GameRules {
    public static final Key<IntegerValue> f_151486_ = new Key<>(100);

    /**
     * Always gives the key's default and never a set value; Minecraft reads the rule's value
     * stored for the level.
     */
    public int m_46215_(Key<IntegerValue> key) { return key.defaultValue; }

    public record Key<T>(int defaultValue) {}

    public static final class IntegerValue {}
}
