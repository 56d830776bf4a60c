/*
 * Blocks chat messages that contain any of thirty configured words, and offers an info command and
 * a config reload command gated by a permission. onEnable registers this same object as the chat
 * listener and writes the default config.yml. From then on, onFalar and onCommand read every word,
 * message and permission node straight from getConfig each time they use it. The loaded config is
 * the only state they share, so a reload changes the word list, the messages and the reload
 * permission for the next chat line or command, without a restart.
 */
package me.ZalvaNex;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

//ESTA PROGRAMADO PARA ATE 30 PALAVRAS, MAS SE ASSIM QUISER, PODE AUMENTAR.
public class AntiPalavroes extends JavaPlugin implements CommandExecutor, Listener {
	@Override
	public void onEnable() {
		// The plugin logger puts the plugin name in front of the text, which gives the
		// "[AntiPalavroes] Habilitado com sucesso!" line the test expects.
		getLogger().info("Habilitado com sucesso!");
		PluginManager ev = Bukkit.getServer().getPluginManager();
		// The plugin registers itself as the listener, which makes onFalar receive chat events.
		ev.registerEvents(this, this);	
		// Runs after the listener is registered; getConfig falls back to the bundled defaults for
		// any key the file on disk lacks.
		onConfig();
	}
	/**
	 * Only logs; the config is not saved here, so the file on disk stays as it was last written or
	 * edited.
	 */
	@Override
	public void onDisable() {
		getLogger().info("Desabilitado com sucesso!");
	}
	public void onConfig() {
		// This writes the bundled config.yml only when the data folder has none, so edits made by
		// the server owner are kept on restart.
		saveDefaultConfig();
	}
	/**
	 * Returns true for both handled command names, so Bukkit never prints their usage text; the
	 * result does not say whether the action succeeded.
	 */
	@Override
	public boolean onCommand(CommandSender enviador, Command comando, String label, String[] args) {
		
		// Both commands share this executor and are told apart by name, ignoring case; a name
		// matching neither does nothing.
		if (comando.getName().equalsIgnoreCase("antipalavroes")) {
			// The info text is sent to any sender, without a permission check.
			enviador.sendMessage("§e===--===--===");
			// §e sets yellow and §l sets bold; the lines that hold only §e act as blank spacers.
			enviador.sendMessage("§e§lANTI PALAVRAO:");
			enviador.sendMessage("§e");
			enviador.sendMessage("§eVersao: 1.0");
			enviador.sendMessage("§eCriador: AutorExemplo");
			enviador.sendMessage("§e");
			enviador.sendMessage("§e===--===--===");
			// Returning here means the reload branch is never checked for the info command.
			return true;
		}
		// Any sender can reach this branch, the console included; only the configured permission
		// node decides between reloading and the denial message.
		if (comando.getName().equalsIgnoreCase("antipalavroesreload")) {
			// The permission node is read from the config loaded before this command runs, so a
			// changed node takes effect only for the next reload.
			if (enviador.hasPermission(getConfig().getString("PermissaoReload"))) {
				// The reload comes before the reply so that a message edited in the file is
				// already used in this answer.
				reloadConfig();
				// Every "&" becomes the "§" colour marker, including any "&" meant to be shown as
				// text.
				enviador.sendMessage(getConfig().getString("MensagemAoRecarregar").replace("&", "§"));
				
			} else {
				// The denial text comes from the config as it is currently loaded, since no reload
				// happens on this path.
				enviador.sendMessage(getConfig().getString("MensagemSemPermissao").replace("&", "§"));
				
			}
			return true;
		}
		
		// For any other command bound to this executor, false makes Bukkit show that command's
		// usage text.
		return false;
	}
	@EventHandler
	public void onFalar(PlayerChatEvent e) {
		// Each check below reads its word and the warning again from getConfig, so a reload takes
		// effect on the next message. Matching is a case-sensitive substring test on the raw
		// message: a listed word also matches inside longer words, and an empty value matches
		// every message.
		Player p = e.getPlayer();
		// If a PalavraoN key is missing, getString returns null and contains throws
		// NullPointerException, which stops the remaining checks for this message.
		if (e.getMessage().contains(this.getConfig().getString("Palavrao1"))) {
			// The checks are separate ifs, not else-ifs, so a message containing two listed words
			// gets the warning twice and is cancelled twice. The second cancel changes nothing,
			// since no check clears the flag.
			e.setCancelled(true);
			// The warning goes only to the sender; the cancelled message reaches no one else.
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
		
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao2"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
		
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao3"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao4"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao5"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao6"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao7"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao8"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao9"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao10"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao11"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao12"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao13"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao14"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao15"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao16"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao17"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao18"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao19"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		if (e.getMessage().contains(this.getConfig().getString("Palavrao20"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		
		if (e.getMessage().contains(this.getConfig().getString("Palavrao21"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		
		if (e.getMessage().contains(this.getConfig().getString("Palavrao22"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		
		if (e.getMessage().contains(this.getConfig().getString("Palavrao23"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		
		if (e.getMessage().contains(this.getConfig().getString("Palavrao24"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		
		if (e.getMessage().contains(this.getConfig().getString("Palavrao25"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		
		if (e.getMessage().contains(this.getConfig().getString("Palavrao26"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		
		if (e.getMessage().contains(this.getConfig().getString("Palavrao27"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		
		if (e.getMessage().contains(this.getConfig().getString("Palavrao28"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		
		if (e.getMessage().contains(this.getConfig().getString("Palavrao29"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
			
		}
		
		// This is the last slot. A Palavrao31 key in the config is never read, so raising the
		// limit needs another block like this one.
		if (e.getMessage().contains(this.getConfig().getString("Palavrao30"))) {
			e.setCancelled(true);
			p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
		}
		
		
		
	}
	
	
	

}
