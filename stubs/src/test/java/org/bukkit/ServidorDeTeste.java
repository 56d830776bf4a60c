package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.junit.rules.TemporaryFolder;

// Test helper for the plug-in modules: a temporary folder where the stand-in server starts with the
// module's own plug-in (target/classes, where its plugin.yml is), keeping all that the server prints.
public class ServidorDeTeste extends TemporaryFolder {
	private final ByteArrayOutputStream saida = new ByteArrayOutputStream();

	public Server iniciar() throws Exception {
		return new Server(getRoot(), new PrintStream(saida, true, StandardCharsets.UTF_8), new File("target/classes"));
	}

	/** Types each line at the server's console; returns all that was printed so far. */
	public String rodar(Server servidor, String... linhas) {
		for (String linha : linhas) {
			servidor.executar(linha);
		}
		return saida.toString(StandardCharsets.UTF_8);
	}

	public File arquivo(String caminho) {
		return new File(getRoot(), caminho);
	}

	public static int vezes(String texto, String trecho) {
		return texto.split(Pattern.quote(trecho), -1).length - 1;
	}
}
