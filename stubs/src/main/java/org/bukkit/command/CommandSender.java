// Stand-in for the Bukkit API: the console or a player that runs a command.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String mensagem);

	boolean hasPermission(String permissao);
}
