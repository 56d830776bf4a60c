// Stand-in for the Bukkit API: a player on the stand-in server; what it is sent prints as [Nome] texto.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String nome;
	private Location local;
	private boolean op;

	public Player(String nome, Location local) {
		this.nome = nome;
		this.local = local;
	}

	public String getName() {
		return nome;
	}

	public Location getLocation() {
		return local;
	}

	public World getWorld() {
		return local.getWorld();
	}

	public void teleport(Location destino) {
		local = destino;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public boolean hasPermission(String permissao) {
		return op;
	}

	@Override
	public void sendMessage(String mensagem) {
		Bukkit.getServer().getConsoleSender().sendMessage("[" + nome + "] " + mensagem);
	}
}
