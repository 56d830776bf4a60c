// Stand-in for the Bukkit API: the static door to the running stand-in server.
package org.bukkit;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static World getWorld(String nome) {
		return server.getWorld(nome);
	}
}
