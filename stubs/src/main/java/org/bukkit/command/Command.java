// Stand-in for the Bukkit API: a command, named as in the plug-in's plugin.yml.
package org.bukkit.command;

public class Command {
	private final String nome;

	public Command(String nome) {
		this.nome = nome;
	}

	public String getName() {
		return nome;
	}
}
