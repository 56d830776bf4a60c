// Stand-in for the Bukkit API: keeps each @EventHandler method of the registered listeners and
// hands each event to those whose parameter takes it.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Ouvinte(Listener ouvinte, Method metodo) {
	}

	private final List<Ouvinte> ouvintes = new ArrayList<>();

	public void registerEvents(Listener ouvinte, JavaPlugin plugin) {
		for (Method metodo : ouvinte.getClass().getMethods()) {
			if (metodo.isAnnotationPresent(EventHandler.class) && metodo.getParameterCount() == 1) {
				ouvintes.add(new Ouvinte(ouvinte, metodo));
			}
		}
	}

	public void callEvent(Object evento) throws Exception {
		for (Ouvinte o : ouvintes) {
			if (o.metodo().getParameterTypes()[0].isInstance(evento)) {
				o.metodo().invoke(o.ouvinte(), evento);
			}
		}
	}
}
