/*
 * Filters chat on a Bukkit server against up to thirty configured words and lets admins switch
 * that filter by command. On enable it registers itself as the event listener and writes the
 * bundled config.yml when none exists. onFalar then reads keys Palavrao1 through Palavrao30 from
 * the config on every chat message and cancels the message when any of those texts appears in it.
 * The static palavrao flag is shared state: onCommand flips it with on/off, and onFalar checks it,
 * together with the static admin name list, before scanning. Reload rereads config.yml, so edited
 * words apply from the next message on.
 */
package me.ZalvaNex;

import java.util.ArrayList;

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

public class AntiPalavroes extends JavaPlugin implements CommandExecutor, Listener{

	/**
	 * Global switch for the filter, starting true so filtering runs from load; it lives only in
	 * memory and is never written to the config, so on/off changes are not kept in config.yml.
	 */
	public static boolean palavrao= true;
	
	/**
	 * Player names whose chat skips the filter, matched by ArrayList.contains, which is an exact,
	 * case-sensitive comparison against Player.getName().
	 */
	public static ArrayList<String> admin=new ArrayList<String>();
	
	public void onEnable(){
		getServer().getConsoleSender().sendMessage("§4[AntiPalavroes] §aPlugin ativado com sucesso!");
		getServer().getConsoleSender().sendMessage("§4[AntiPalavroes] §aVersao: "+getDescription().getVersion());
		getServer().getConsoleSender().sendMessage("§4[AntiPalavroes] §aCriado por ExampleAuthor!");
		
		// Passing this object as both listener and plugin is what makes onFalar receive chat
		// events; without this registration the filter never runs.
		PluginManager ev=Bukkit.getServer().getPluginManager();
		ev.registerEvents(this, this);
		
		// Runs after registration; saveDefaultConfig copies the jar's config.yml to the data
		// folder only when no file is already there, so admin edits survive restarts.
		onConfig();
	}
	
	 public void onDisable(){
		 getServer().getConsoleSender().sendMessage("§4[AntiPalavroes] §cPlugin desativado com sucesso!");
		 getServer().getConsoleSender().sendMessage("§4[AntiPalavroes] §cVersao: "+getDescription().getVersion());
		 getServer().getConsoleSender().sendMessage("§4[AntiPalavroes] §cCriado por ExampleAuthor!");		
	 }

	 
	 public void onConfig(){
		saveDefaultConfig();
	 }
	 
	   /**
	    * Handles both "antipalavroes" and "ap", so either command name must point to this
	    * executor. Returning false makes Bukkit show the usage text, which happens for other
	    * command names and for an unknown subcommand from an admin.
	    */
	   public boolean onCommand(CommandSender enviador, Command comando, String label, String[] args) {
	    // Compares the registered command name, not the typed label, so an alias of either command
	    // still reaches this block.
	    if ((comando.getName().equalsIgnoreCase("antipalavroes")) || (comando.getName().equalsIgnoreCase("ap")))
	    {
	      // Console senders get only the Console message and true, so no subcommand, reload
	      // included, can run from the console.
	      if (!(enviador instanceof Player)) {
	        enviador.sendMessage(getConfig().getString("Console"));
	        return true;
	      }
	      Player jogador = (Player) enviador;

	      // Bare /ap shows the help text to anyone, because it comes before the permission check
	      // below, so players without ap.admin can still see it.
	      if (args.length == 0) {
	        jogador.sendMessage(" ");
	        jogador.sendMessage("§c" + getDescription().getName() + "V." + getDescription().getVersion());
	        jogador.sendMessage("§cAuthor: ExampleAuthor");
	        jogador.sendMessage(" ");
	        jogador.sendMessage("§c/ap ignore - Desabilita a regra para você");
	        jogador.sendMessage("§c/ap reload - Recarrega a config.yml");
	        jogador.sendMessage("§c/ap (on|off) - Ativa / Desativa o plugin");
	        jogador.sendMessage(" ");
	        return true;
	      }

	      // Every subcommand needs ap.admin; a player lacking it gets Prefix plus SemPermissao for
	      // any argument, even an unknown one, and true instead of the usage text.
	      if (!jogador.hasPermission("ap.admin")) {
	        jogador.sendMessage(getConfig().getString("Prefix") + getConfig().getString("SemPermissao"));
	        return true;
	      }

	      // ignore changes no state: the player gets the Erro message and the console gets a
	      // notice that the command is disabled.
	      if (args[0].equalsIgnoreCase("ignore")) {
	        jogador.sendMessage(getConfig().getString("Erro"));
	        getServer().getConsoleSender().sendMessage("§4[AntiPalavroes] §cEste comando esta desabilitado!");
	        getServer().getConsoleSender().sendMessage("§4[AntiPalavroes] §cSomente ira lancar na V.3.0!");
	        getServer().getConsoleSender().sendMessage("§4[AntiPalavroes] §cCom suporte &6LegendChat!");
	        return true;
	      }
	     
	      // The reply is built from the config still in memory before reloadConfig replaces it, so
	      // a changed Reload or Prefix text shows only from the next reply.
	      if (args[0].equalsIgnoreCase("reload")) {
	        jogador.sendMessage(getConfig().getString("Prefix") + getConfig().getString("Reload"));
	        reloadConfig();
	        return true;
	      }

	      // Checking palavrao first lets a repeat report JaDesativado instead of sending the
	      // change message again; for example /ap off twice gives Desativado, then JaDesativado.
	      if (args[0].equalsIgnoreCase("off")) {
	        if (!palavrao) {
	          jogador.sendMessage(getConfig().getString("Prefix") + "§c" + getConfig().getString("JaDesativado"));
	          return true;
	        }
	        jogador.sendMessage(getConfig().getString("Prefix") + "§a" + getConfig().getString("Desativado"));
	        palavrao = false;
	        return true;
	      }

	      // Mirror of off: setting palavrao to true makes onFalar resume scanning on the next chat
	      // message, with the same JaAtivado reply on a repeat.
	      if (args[0].equalsIgnoreCase("on")) {
	        if (palavrao) {
	          jogador.sendMessage(getConfig().getString("Prefix") + "§c" + getConfig().getString("JaAtivado"));
	          return true;
	        }
	        jogador.sendMessage(getConfig().getString("Prefix") + "§a" + getConfig().getString("Ativado"));
	        palavrao = true;

	        return true;
	      }

	    }

	    return false;
	  }

      /**
       * Runs for every chat message; scanning happens only while palavrao is true and the sender's
       * name is not in admin.
       */
      @EventHandler
      public void onFalar(PlayerChatEvent e){
    	Player p=e.getPlayer();
  
    	// The thirty checks are independent ifs, not else-ifs, so a message holding three
    	// configured words is cancelled once but the sender receives MensagemAoXingar three times.
    	if (palavrao&&!(admin.contains(p.getName()))){
    	// contains is a case-sensitive substring test, so a word configured as ab also matches abc
    	// but not AB.
    	if (e.getMessage().contains(getConfig().getString("Palavrao1"))){
    		e.setCancelled(true);
    	    // Every ampersand in the configured message becomes a section sign, turning color
    	    // codes such as &cPare into §cPare.
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao2"))){
			e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao3"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao4"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao5"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	// Keys are read by fixed name, so a word stored under any key other than Palavrao1 to
    	// Palavrao30 is never checked.
    	if (e.getMessage().contains(getConfig().getString("Palavrao6"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao7"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao8"))){
    		e.setCancelled(true);
    	  	p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao9"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao10"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao11"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao12"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao13"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao14"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao15"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao16"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao17"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao18"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao19"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao20"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao21"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao22"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao23"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao24"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao25"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao26"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao27"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao28"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	if (e.getMessage().contains(getConfig().getString("Palavrao29"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	// Last slot; no block returns early after a match, so every later block still runs and can
    	// add another warning.
    	if (e.getMessage().contains(getConfig().getString("Palavrao30"))){
    		e.setCancelled(true);
    	    p.sendMessage(getConfig().getString("MensagemAoXingar").replace("&", "§"));
    	}
    	
    	}else if (!palavrao||(admin.contains(p.getName()))){
    		// Disabled filter or exempt sender: the message passes through unchanged and no
    		// warning is sent.
    		return;
    	}
      }
}
