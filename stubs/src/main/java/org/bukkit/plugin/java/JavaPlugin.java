// Stand-in for the Bukkit API: the base of a plug-in, made by carregar from its jar (or classes
// folder), so that its description, data folder and config are known while it is being built.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements CommandExecutor {
	private static URLClassLoader proximoLoader;
	private static PluginDescriptionFile proximaDescricao;
	private static File proximaPasta;

	private final URLClassLoader loader = proximoLoader;
	private final PluginDescriptionFile descricao = proximaDescricao;
	private final File pasta = proximaPasta;
	private FileConfiguration config;

	/** Loads the plug-in whose plugin.yml is in jar, with its own class loader, and creates its main class. */
	public static JavaPlugin carregar(File jar, File pastaPlugins) throws Exception {
		proximoLoader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		try (InputStream entrada = proximoLoader.findResource("plugin.yml").openStream()) {
			proximaDescricao = new PluginDescriptionFile(entrada);
		}
		proximaPasta = new File(pastaPlugins, proximaDescricao.getName());
		return (JavaPlugin) Class.forName(proximaDescricao.getMain(), true, proximoLoader).getDeclaredConstructor().newInstance();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender enviador, Command comando, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginDescriptionFile getDescription() {
		return descricao;
	}

	public File getDataFolder() {
		return pasta;
	}

	public Logger getLogger() {
		// Each call builds a new Logger that prints only the raw message, with no level and no {0}
		// parameters filled in; Bukkit keeps one logger per plugin.
		return new Logger(descricao.getName(), null) {
			@Override
			public void log(LogRecord registro) {
				getServer().getConsoleSender().sendMessage("[" + getName() + "] " + registro.getMessage());
			}
		};
	}

	private File arquivoConfig() {
		return new File(pasta, "config.yml");
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try {
			config = new FileConfiguration(arquivoConfig(), loader.findResource("config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(arquivoConfig());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (arquivoConfig().exists()) {
			return;
		}
		pasta.mkdirs();
		// With no config.yml in the jar, findResource gives null and this throws
		// NullPointerException; Bukkit throws IllegalArgumentException.
		try (InputStream padrao = loader.findResource("config.yml").openStream()) {
			Files.copy(padrao, arquivoConfig().toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
