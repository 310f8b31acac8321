// Stand-in for NeoForge's ModConfigSpec: lists by dotted path, with defaults and element validators.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import java.util.*;
import java.util.function.Predicate;

public class ModConfigSpec {
    private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

    public Map<String, ConfigValue<?>> getValues() { return values; }

    public void correct(UnmodifiableConfig config) { values.forEach((path, value) -> value.correct(config.get(path))); }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String path = "";

        public Builder push(String name) { path += name + "."; return this; }
        public Builder pop() { path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1); return this; }
        public Builder comment(String... comment) { return this; }
        public ModConfigSpec build() { return spec; }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            ConfigValue<List<? extends T>> value = new ConfigValue<>(defaultValue, elementValidator);
            spec.values.put(path + name, value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final Predicate<Object> elementValidator;
        private T value;

        ConfigValue(T value, Predicate<Object> elementValidator) { this.value = value; this.elementValidator = elementValidator; }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
        public String toString() { return String.valueOf(value); }

        @SuppressWarnings("unchecked")
        private void correct(Object raw) {
            if (raw instanceof List<?> list) {
                value = (T) list.stream().filter(elementValidator).toList();
            }
        }
    }
}
