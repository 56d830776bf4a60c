// Stand-in for the Minecraft server and its Bukkit API: loads the plug-ins, takes console lines
// and prints all that it shows, UTF-8, to one PrintStream. Start it in a folder with plugins/*.jar.
//   ap reload                 the console runs a command, without a slash
//   @Ana /shop Bia            player Ana runs a command
//   @Ana olá pessoal          Ana says that in chat
//   op Ana                    Ana becomes an operator
//   tp Ana WORLD X Y Z        Ana moves; besides world, world_nether and world_the_end, a world
//                             exists from the first time it is named
//   stop                      every onDisable, then the end
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PrintStream saida;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> comandos = new HashMap<>();
	private final Map<String, World> mundos = new HashMap<>();
	private final Map<String, Player> jogadores = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String mensagem) {
			saida.println(mensagem);
		}

		@Override
		public boolean hasPermission(String permissao) {
			return true;
		}
	};

	/** Loads each plug-in jar (or classes folder) with its data in pasta/plugins, and enables it. */
	public Server(File pasta, PrintStream saida, File... jars) throws Exception {
		this.saida = saida;
		Bukkit.server = this;
		List.of("world", "world_nether", "world_the_end").forEach(this::mundo);
		for (File jar : jars) {
			JavaPlugin plugin = JavaPlugin.carregar(jar, new File(pasta, "plugins"));
			for (String comando : plugin.getDescription().getCommands().keySet()) {
				comandos.put(comando.toLowerCase(), plugin);
			}
			plugins.add(plugin);
			plugin.onEnable();
		}
	}

	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((pasta, nome) -> nome.endsWith(".jar"));
		jars = jars != null ? jars : new File[0];
		Arrays.sort(jars);
		new Server(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8), jars)
				.console(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String nome) {
		return mundos.get(nome);
	}

	private World mundo(String nome) {
		return mundos.computeIfAbsent(nome, World::new);
	}

	private Player jogador(String nome) {
		return jogadores.computeIfAbsent(nome, n -> new Player(n, new Location(mundo("world"), 0, 64, 0)));
	}

	/** Runs console lines until stop or the end of input, then disables every plug-in. */
	public void console(BufferedReader entrada) throws IOException {
		String linha;
		while ((linha = entrada.readLine()) != null && !linha.trim().equals("stop")) {
			executar(linha);
		}
		parar();
	}

	public void parar() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public void executar(String linha) {
		linha = linha.trim();
		String[] partes = linha.split(" +");
		try {
			if (linha.startsWith("@")) {
				Player jogador = jogador(partes[0].substring(1));
				String texto = linha.substring(partes[0].length()).trim();
				if (texto.startsWith("/")) {
					comando(jogador, texto.substring(1));
				} else {
					PlayerChatEvent evento = new PlayerChatEvent(jogador, texto);
					pluginManager.callEvent(evento);
					if (!evento.isCancelled()) {
						saida.println("<" + jogador.getName() + "> " + texto);
					}
				}
			} else if (partes[0].equals("op")) {
				jogador(partes[1]).setOp(true);
			} else if (partes[0].equals("tp")) {
				jogador(partes[1]).teleport(new Location(mundo(partes[2]), Double.parseDouble(partes[3]),
						Double.parseDouble(partes[4]), Double.parseDouble(partes[5])));
			} else if (!linha.isEmpty()) {
				comando(console, linha);
			}
		} catch (Exception e) {
			saida.println("Erro: " + e);
		}
	}

	private void comando(CommandSender enviador, String linha) {
		String[] partes = linha.split(" +");
		JavaPlugin plugin = comandos.get(partes[0].toLowerCase());
		if (plugin == null) {
			enviador.sendMessage("Comando desconhecido: " + partes[0]);
		} else {
			plugin.onCommand(enviador, new Command(partes[0].toLowerCase()), partes[0], Arrays.copyOfRange(partes, 1, partes.length));
		}
	}
}
