// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);
    void register(Object target);
    boolean post(Event event);

    static IEventBus create() {
        var listeners = new CopyOnWriteArrayList<Map.Entry<Class<?>, Consumer<Event>>>();
        return new IEventBus() {
            public <T extends Event> void addListener(Consumer<T> listener) {
                // The event type is the listener's type argument, as Forge finds it.
                listeners.add(Map.entry(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), e -> listener.accept((T) e)));
            }
            public void register(Object target) {
                // A class registers its static @SubscribeEvent methods.
                for (Method method : ((Class<?>) target).getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                        listeners.add(Map.entry(method.getParameterTypes()[0], e -> {
                            try {
                                method.invoke(null, e);
                            } catch (ReflectiveOperationException ex) {
                                throw new IllegalStateException(ex.getCause());
                            }
                        }));
                    }
                }
            }
            public boolean post(Event event) {
                listeners.stream().filter(l -> l.getKey().isInstance(event)).forEach(l -> l.getValue().accept(event));
                // Always false; Forge returns true when a cancelable event was cancelled.
                return false;
            }
        };
    }
}
