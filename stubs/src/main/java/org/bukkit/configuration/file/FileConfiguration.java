// Stand-in for the Bukkit API: a YAML config whose paths split on "." (empty parts kept); a key
// that its file lacks is read from the defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> valores;
	private final Map<String, Object> padroes;

	public FileConfiguration(File arquivo, URL padrao) throws IOException {
		valores = arquivo.exists() ? ler(new FileInputStream(arquivo)) : new LinkedHashMap<>();
		padroes = padrao != null ? ler(padrao.openStream()) : new LinkedHashMap<>();
	}

	private static Map<String, Object> ler(InputStream entrada) throws IOException {
		try (Reader leitor = new InputStreamReader(entrada, StandardCharsets.UTF_8)) {
			Map<String, Object> lido = new Yaml().load(leitor);
			return lido != null ? lido : new LinkedHashMap<>();
		}
	}

	public void save(File arquivo) throws IOException {
		DumperOptions opcoes = new DumperOptions();
		opcoes.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		arquivo.getParentFile().mkdirs();
		Files.writeString(arquivo.toPath(), new Yaml(opcoes).dump(valores), StandardCharsets.UTF_8);
	}

	private Object get(String caminho) {
		Object valor = procurar(valores, caminho);
		return valor != null ? valor : procurar(padroes, caminho);
	}

	private static Object procurar(Object no, String caminho) {
		for (String parte : caminho.split("\\.", -1)) {
			if (!(no instanceof Map)) {
				return null;
			}
			no = ((Map<?, ?>) no).get(parte);
		}
		return no;
	}

	public String getString(String caminho) {
		Object valor = get(caminho);
		return valor != null ? valor.toString() : null;
	}

	public double getDouble(String caminho) {
		Object valor = get(caminho);
		return valor instanceof Number ? ((Number) valor).doubleValue() : 0;
	}

	public boolean contains(String caminho) {
		return get(caminho) != null;
	}

	@SuppressWarnings("unchecked")
	public void set(String caminho, Object valor) {
		String[] partes = caminho.split("\\.", -1);
		Map<String, Object> secao = valores;
		for (int i = 0; i < partes.length - 1; i++) {
			// Where a part of the path already holds a non-section value, this cast throws
			// ClassCastException; Bukkit replaces that value with a new section.
			secao = (Map<String, Object>) secao.computeIfAbsent(partes[i], parte -> new LinkedHashMap<>());
		}
		// A null value is kept here as a key with null, which save then writes out; Bukkit's set
		// with null removes the key.
		secao.put(partes[partes.length - 1], valor);
	}
}
