/*
 * Registers a Bukkit plugin that lets each player mark one teleport point in a configured world
 * and lets others teleport to it by name, plus an admin command to switch the feature on and off
 * or reload the settings. Every command passes through onCommand. Non-players are turned away
 * first, /shopadmin is handled and returns on its own, and then the shared in-memory on/off flag
 * gates /shop and /setshop. Messages, the permission node and the allowed world all come from
 * config.yml, and marked points are written into that same file under Lojas.
 */
package me.ZalvaNex;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class LojaVip extends JavaPlugin implements CommandExecutor {
	/**
	 * Held only in memory and never written to config.yml, so a fresh class load starts enabled.
	 * /shopadmin on and off flip it, and while it is false it blocks /shop and /setshop.
	 */
	public static boolean ativado = true;
	/**
	 * Bound when the plugin is built and again by /shopadmin reload; setshop's reloadConfig()
	 * leaves it on the values loaded before, while getConfig() calls see reloaded values.
	 */
	FileConfiguration config = getConfig();
	
	
	public void onEnable(){
		getServer().getConsoleSender().sendMessage("§b[Lojas] §aPlugin ativado com sucesso!");
		getServer().getConsoleSender().sendMessage("§b[Lojas] §aVersao: " + getDescription().getVersion());
		getServer().getConsoleSender().sendMessage("§b[Lojas] §aCriado por DevExemplo!");
	    
		// The bundled default config.yml is copied only when none exists, so an edited file
		// already on disk is kept.
		if(!new File(getDataFolder(), "config.yml").exists()) {
		      saveDefaultConfig(); }}
	
	public void onDisable(){
		getServer().getConsoleSender().sendMessage("§b[Lojas] §cPlugin desativado com sucesso!");
		getServer().getConsoleSender().sendMessage("§b[Lojas] §cVersao: " + getDescription().getVersion());
		getServer().getConsoleSender().sendMessage("§b[Lojas] §cCriado por DevExemplo!");
	    
		
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every command, /shopadmin included, is refused to non-player senders here, before the
		// cast to Player below.
		if (!(sender instanceof Player)) {
			sender.sendMessage(config.getString("Console"));
			return true;
		}
		
		Player player = (Player)sender;
		if((cmd.getName().equalsIgnoreCase("shopadmin")) && (sender instanceof Player)) {
			
			// The node checked is read from the Permissao key, so changing it in config.yml and
			// running reload changes who can administer.
			if(!player.hasPermission(config.getString("Permissao"))) {
				player.sendMessage("§cVocê não tem permissão!");
				return true;
			}
			if(args.length == 0) {
				player.sendMessage(" ");
				 player.sendMessage("§c " + getDescription().getName() + " " + "V." + getDescription().getVersion());
				 player.sendMessage("§cAuthor: DevExemplo");
				 player.sendMessage(" ");
				 player.sendMessage("§c/shopadmin on/off - Ativa/Desativa o plugin");
				 player.sendMessage("§c/shopadmin reload - Recarrega a config.yml");
				 
				 player.sendMessage(" ");
				 return true;
				 
			} else if (args[0].equalsIgnoreCase("off")) {
				// Asking for the state that is already set only reports it and leaves the flag
				// unchanged.
				if(!ativado) {
					player.sendMessage(getConfig().getString("JaDesativado"));
					return true;
					
				}
				player.sendMessage(getConfig().getString("Desativado"));
				ativado = false;
				return true;
			} else if (args[0].equalsIgnoreCase("on")) {
				if(ativado) {
					player.sendMessage(getConfig().getString("JaAtivado"));
					return true;
					
				}
				player.sendMessage(getConfig().getString("Ativado"));
				ativado = true;
				return true;
			} else if (args[0].equalsIgnoreCase("reload")) {
				// With no file on disk the defaults are written instead of reloaded, and the
				// config field keeps its earlier values.
				if(!new File(getDataFolder(), "config.yml").exists()) {
					getServer().getConsoleSender().sendMessage("§b[bLojas] §aConfig.yml nao encontrada");
					getServer().getConsoleSender().sendMessage("§b[bLojas] §aCriando uma config.yml...");
					player.sendMessage("§cConfig.yml não encontrada! Criando...");
					saveDefaultConfig();
					
				} else if(new File(getDataFolder(), "config.yml").exists()) {
					getServer().getConsoleSender().sendMessage("§b[bLojas] §aConfig.yml encontrada");
					getServer().getConsoleSender().sendMessage("§b[bLojas] §aRecarregando config.yml...");
					player.sendMessage("§cConfig.yml encontrada! Recarregando...");
					reloadConfig();
					// Rebinding the field is what lets the Console, PluginOff, MundoPermitido and
					// ProibidoMarcar lookups pick up the reloaded values.
					config = getConfig();
				}{
				return true;}
				
			} else if ((args[0].equalsIgnoreCase("reload")) || (args[0].equalsIgnoreCase("on")) || (args[0].equalsIgnoreCase("off"))) {
				
			} else {
				player.sendMessage("§cEste sub-comando §e(" + args[0] + ") §cnão existe!");
				return true;
			}	
		}
		
		// Reached only by /shop and /setshop, since every /shopadmin branch above returns.
		if(!ativado) {
			sender.sendMessage(config.getString("PluginOff"));
			return true;
				
		}
		
		if((cmd.getName().equalsIgnoreCase("shop")) && (sender instanceof Player)) {
			if (args.length == 0) {
				player.sendMessage("§cVocê deve usar: /" + label + " <player>");
				return true;
		
			}else if (args.length > 0) {
				// The lookup uses args[0] exactly as typed, and YAML keys are case-sensitive, so a
				// point saved by Ana is found by /shop Ana but not by /shop ana.
				if(getConfig().contains("Lojas." + args[0])) {
	                  // /setshop stores the values under an empty sub-key of the player's section
	                  World w = Bukkit.getWorld(getConfig().getString("Lojas." + args[0] + "..World"));
	                  // A missing coordinate reads as 0.0, so only the world name is checked
	                  // below.
	                  double x = getConfig().getDouble("Lojas." + args[0] + "..X");
	                  double y = getConfig().getDouble("Lojas." + args[0] + "..Y");
	                  double z = getConfig().getDouble("Lojas." + args[0] + "..Z");
	                  // Yaw and pitch are saved as floats but come back from YAML as doubles,
	                  // hence the casts.
	                  float yaw = (float) getConfig().getDouble("Lojas." + args[0] + "..Yaw"); 
	                  float pitch = (float) getConfig().getDouble("Lojas." + args[0] + "..Pitch"); 
	                  // Checked before building the Location, since a world that is not loaded or
	                  // was renamed yields null.
	                  if(w == null) {
	                	  sender.sendMessage("§cERRO: O mundo da LOJA de: §e" + args[0] + " §cnão existe!");
	                	  return true;
	                  }
	                  Location loc = new Location(w, x, y, z);
	                  loc.setYaw(yaw);
	                  loc.setPitch(pitch);
	                  player.teleport(loc);
	                  player.sendMessage("§aVocê foi teleportado para a LOJA do(a): " + args[0]);
	                  
					return true;
				}
				sender.sendMessage("§cERRO: A LOJA de: §e" + args[0] + " §cnão existe!");
				sender.sendMessage("§cVerifique se o nome está correto.");
				
				return true;
			}
		}
			
		if((cmd.getName().equalsIgnoreCase("setshop")) && (sender instanceof Player)) {
		
		// Marking is allowed only while standing in the world named by MundoPermitido, and the
		// comparison is exact and case-sensitive.
		if(!(player.getLocation().getWorld().getName().equals(config.getString("MundoPermitido")))) {
			
			player.sendMessage(config.getString("ProibidoMarcar"));
			return true;
		}
		
		// Each player owns one entry keyed by their current name, so setting again overwrites the
		// earlier point. The extra dot makes the same empty sub-key that /shop reads, e.g.
		// Lojas.Ana..World.
		getConfig().set("Lojas." + player.getName() + "." + ".World",player.getWorld().getName());
        getConfig().set("Lojas." + player.getName() + "." + ".X", player.getLocation().getX());
        getConfig().set("Lojas." + player.getName() + "." + ".Y", player.getLocation().getY());
        getConfig().set("Lojas." + player.getName() + "." + ".Z", player.getLocation().getZ());
        getConfig().set("Lojas." + player.getName() + "." + ".Yaw", player.getLocation().getYaw());
        getConfig().set("Lojas." + player.getName() + "." + ".Pitch", player.getLocation().getPitch());
        saveConfig();
        
		saveConfig();
		// Reloading after the save makes later getConfig() calls read back what was just written.
		reloadConfig();
		player.sendMessage("§aA sua LOJA §e(" + player.getName() + ") §afoi setada corretamente!".replace("&", "§"));
		return true;
		}
		// Returning false makes Bukkit show the command's usage, for any command name not matched
		// above.
		return false;
		} 

		}
