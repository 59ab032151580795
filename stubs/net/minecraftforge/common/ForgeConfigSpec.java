// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedFileConfig config;

    /** Takes the loaded file, puts each missing or invalid value back to its default, and writes the file if any was. */
    public void setConfig(CommentedFileConfig config) {
        this.config = config;
        boolean corrected = false;
        // Entries the spec does not define stay in the file in this stub, while Forge's correction
        // removes them.
        for (ConfigValue<?> value : values) {
            if (!value.valid.test(config.get(value.path))) {
                config.set(value.path, value.defaultValue);
                corrected = true;
            }
            config.setComment(value.path, value.comment);
        }
        if (corrected) {
            save();
        }
    }

    public void save() { config.save(); }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> group = new ArrayList<>();
        private String comment = "";

        public Builder push(String name) { group.add(name); return this; }
        public Builder pop() { group.remove(group.size() - 1); return this; }
        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        public ForgeConfigSpec build() { return spec; }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, Boolean.class::isInstance, Boolean.class::cast);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, o -> o instanceof Integer i && i >= min && i <= max, o -> ((Number) o).intValue());
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max, o -> ((Number) o).doubleValue());
        }

        /** Kept in the file by constant name. */
        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) {
            Class<E> type = defaultValue.getDeclaringClass();
            return add(new EnumValue<E>(), name, defaultValue.name(), o -> Arrays.stream(type.getEnumConstants()).anyMatch(e -> e.name().equals(o)), o -> Enum.valueOf(type, (String) o));
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, Object defaultValue, Predicate<Object> valid, Function<Object, T> read) {
            value.path = new ArrayList<>(group);
            value.path.add(name);
            value.defaultValue = defaultValue;
            value.valid = valid;
            value.read = read;
            value.comment = comment;
            value.spec = spec;
            comment = "";
            spec.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        Object defaultValue;
        Predicate<Object> valid;
        Function<Object, T> read;
        String comment;
        ForgeConfigSpec spec;

        /**
         * Reads the file on every call; Forge caches the value until the config reloads.
         */
        public T get() { return read.apply(spec.config.get(path)); }
        public void set(T value) { spec.config.set(path, value instanceof Enum<?> e ? e.name() : value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class IntValue extends ConfigValue<Integer> {}

    public static class DoubleValue extends ConfigValue<Double> {}

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {}
}
