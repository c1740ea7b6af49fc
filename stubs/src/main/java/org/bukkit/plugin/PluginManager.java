// Stand-in for the server plug-in API (stubs/), not the real API: only the members MineBasic and the console host call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(Listener listener, Method method) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	/** Each @EventHandler method of the listener handles the events of its parameter's type. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(listener, method));
			}
		}
	}

	/** Calls the handlers of the event in priority order; a handler's exception is printed and the rest go on. */
	public void callEvent(Object event) {
		handlers.stream().filter(h -> h.method.getParameterTypes()[0].isInstance(event))
				.sorted(Comparator.comparing(h -> h.method.getAnnotation(EventHandler.class).priority()))
				.forEach(h -> {
					try {
						h.method.invoke(h.listener, event);
					} catch (InvocationTargetException e) {
						e.getCause().printStackTrace(System.out);
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				});
	}
}
