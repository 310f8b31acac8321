// Stand-in for Minecraft's EntityType: a registry of entity factories.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.Function;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    private static final Map<String, EntityType<?>> REGISTRY = new HashMap<>();
    private final String id;
    private final Function<Level, T> factory;

    public EntityType(String id, Function<Level, T> factory) { this.id = id; this.factory = factory; REGISTRY.put(id, this); }
    public static Optional<EntityType<?>> byString(String id) { return Optional.ofNullable(REGISTRY.get(id)); }
    public T create(Level level) { return factory.apply(level); }
    public String toString() { return id; }
}
