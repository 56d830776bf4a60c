/*
 * Checks the second version of the filter through console and player lines on a fresh server
 * folder. It covers startup and shutdown messages that carry the plugin version, keeping an edited
 * config.yml, console senders getting only the Console message, and the ap.admin gate on every
 * subcommand. The command and chat handlers share the static palavrao flag, so tests that touch it
 * assert it ends true, and the on/off sequence switches it back on before it finishes.
 */
package me.ZalvaNex;

import static org.bukkit.ServidorDeTeste.vezes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.ServidorDeTeste;
import org.junit.Rule;
import org.junit.Test;

// Each test starts the stand-in server in a new folder with this module's plug-in and types
// console lines, as the server owner and the players would.
public class AntiPalavroesTest {
	@Rule
	public ServidorDeTeste teste = new ServidorDeTeste();

	/**
	 * Resolves config.yml inside the current test folder, building the path again on each call.
	 */
	private Path config() {
		return teste.arquivo("plugins/AntiPalavroes/config.yml").toPath();
	}

	@Test
	public void ativaGravaConfigEDesativa() throws Exception {
		Server servidor = teste.iniciar();
		servidor.parar();
		String texto = teste.rodar(servidor);
		assertTrue(texto.contains("§4[AntiPalavroes] §aPlugin ativado com sucesso!\n§4[AntiPalavroes] §aVersao: 2.0\n"));
		assertTrue(texto.contains("§4[AntiPalavroes] §cVersao: 2.0\n§4[AntiPalavroes] §cCriado por ExampleAuthor!"));
		// The default file holds all thirty word slots.
		assertTrue(Files.readString(config()).contains("Palavrao30"));

		Files.writeString(config(), "Console: 'config editada'\n");
		// A second start on the same folder must use the edited file: the console gets the edited
		// Console message, and the file is left exactly as written.
		assertTrue(teste.rodar(teste.iniciar(), "ap").contains("config editada\n"));
		assertEquals("Console: 'config editada'\n", Files.readString(config()));
	}

	@Test
	public void ajudaParaQualquerJogador() throws Exception {
		String texto = teste.rodar(teste.iniciar(), "@Ana /ap", "@Ana /antipalavroes");
		assertEquals(2, vezes(texto, "[Ana] §cAntiPalavroesV.2.0\n"));
		assertEquals(2, vezes(texto, "[Ana] §c/ap (on|off) - Ativa / Desativa o plugin\n"));
	}

	@Test
	public void consoleRecebeSoAMensagemConsole() throws Exception {
		// Both the short name and the full name hit the console check before any subcommand runs,
		// so off does nothing and the flag stays true.
		String texto = teste.rodar(teste.iniciar(), "ap reload", "antipalavroes off");
		assertEquals(2, vezes(texto, "§4[AntiPalavroes] §cEste comando só pode ser usado por jogadores!\n"));
		assertTrue(AntiPalavroes.palavrao);
	}

	@Test
	public void subcomandosPedemPermissao() throws Exception {
		// Without op, each of the four subcommands gets the denial and none of them runs.
		String texto = teste.rodar(teste.iniciar(), "@Ana /ap on", "@Ana /ap off", "@Ana /ap reload", "@Ana /ap ignore");
		assertEquals(4, vezes(texto, "[Ana] §4[AntiPalavroes] §cVocê não tem permissão!\n"));
		assertTrue(AntiPalavroes.palavrao);
	}

	@Test
	public void ligaEDesligaOFiltro() throws Exception {
		// Walks through off, a message that passes while off, a repeated off, on, a blocked
		// message and a repeated on, and checks the exact order of the replies.
		String texto = teste.rodar(teste.iniciar(), "op Ana", "@Ana /ap off", "@Ana sua porra", "@Ana /ap off", "@Ana /ap on",
				"@Ana sua merda", "@Ana /ap on");
		assertTrue(texto.contains("[Ana] §4[AntiPalavroes] §aFiltro de palavrões desativado!\n<Ana> sua porra\n"
				+ "[Ana] §4[AntiPalavroes] §cO filtro já está desativado!\n[Ana] §4[AntiPalavroes] §aFiltro de palavrões ativado!\n"
				+ "[Ana] §4[AntiPalavroes] §cNão fale palavrões!\n[Ana] §4[AntiPalavroes] §cO filtro já está ativado!\n"));
		assertTrue(AntiPalavroes.palavrao);
	}

	@Test
	public void reloadLeAsPalavrasNovas() throws Exception {
		Server servidor = teste.iniciar();
		// The word is sent once before it is listed, so it is broadcast. After the file names it
		// and /ap reload runs, the same message is blocked, which leaves exactly one broadcast
		// copy.
		teste.rodar(servidor, "op Ana", "@Ana cebola");
		Files.writeString(config(), "Palavrao7: 'cebola'\n");
		String texto = teste.rodar(servidor, "@Ana /ap reload", "@Ana cebola");
		assertTrue(texto.contains("<Ana> cebola\n[Ana] §4[AntiPalavroes] §aConfig.yml recarregada!\n"
				+ "[Ana] §4[AntiPalavroes] §cNão fale palavrões!\n"));
		assertEquals(1, vezes(texto, "<Ana> cebola"));
	}

	@Test
	public void ignoreAvisaOJogadorEOConsole() throws Exception {
		// Even an op only gets the Erro text, while three notices go to the console.
		String texto = teste.rodar(teste.iniciar(), "op Ana", "@Ana /ap ignore");
		assertTrue(texto.contains("[Ana] §cEste comando está desabilitado!\n§4[AntiPalavroes] §cEste comando esta desabilitado!\n"
				+ "§4[AntiPalavroes] §cSomente ira lancar na V.3.0!\n§4[AntiPalavroes] §cCom suporte &6LegendChat!\n"));
	}

	@Test
	public void chatComPalavraoECancelado() throws Exception {
		String texto = teste.rodar(teste.iniciar(), "@Ana seu idiota", "@Ana bosta de cacete", "@Ana olá pessoal");
		assertEquals(3, vezes(texto, "[Ana] §4[AntiPalavroes] §cNão fale palavrões!\n"));
		assertFalse(texto.contains("<Ana> seu") || texto.contains("<Ana> bosta"));
		assertTrue(texto.contains("<Ana> olá pessoal\n"));
	}
}
