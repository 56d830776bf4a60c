// Stand-in for the Bukkit API: a plug-in's plugin.yml (name, version, main, commands).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> dados;

	public PluginDescriptionFile(InputStream entrada) {
		dados = new Yaml().load(entrada);
	}

	public String getName() {
		// A missing name gives the text "null" here; Bukkit rejects such a plugin.yml.
		return String.valueOf(dados.get("name"));
	}

	public String getVersion() {
		return String.valueOf(dados.get("version"));
	}

	public String getMain() {
		return String.valueOf(dados.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		return dados.containsKey("commands") ? (Map<String, Object>) dados.get("commands") : Map.of();
	}
}
