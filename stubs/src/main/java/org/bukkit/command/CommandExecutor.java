// Stand-in for the Bukkit API: what runs a plug-in's commands.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender enviador, Command comando, String label, String[] args);
}
