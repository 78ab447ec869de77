// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private JavaPlugin plugin;
	private final List<Listener> listeners = new ArrayList<Listener>();

	public JavaPlugin getPlugin(String name) { return plugin.getName().equals(name) ? plugin : null; }
	/**
	 * The plugin argument is ignored.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void enablePlugin(JavaPlugin plugin) {
		this.plugin = plugin;
		plugin.onEnable();
	}

	// NORMAL handlers before HIGHEST ones
	public void callEvent(Object event) {
		for (EventPriority priority : EventPriority.values())
			for (Listener listener : listeners)
				for (Method m : listener.getClass().getMethods()) {
					EventHandler handler = m.getAnnotation(EventHandler.class);
					if (handler != null && handler.priority() == priority && m.getParameterTypes()[0].isInstance(event)) {
						try {
							m.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							// Handler exceptions propagate here; Bukkit logs them and keeps
							// calling other handlers.
							throw new RuntimeException(e);
						}
					}
				}
	}
}
