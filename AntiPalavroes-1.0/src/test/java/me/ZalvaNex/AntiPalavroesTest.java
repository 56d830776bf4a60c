/*
 * Boots the plugin on a fresh server folder and feeds it console lines and player lines written as
 * "@name text", then compares the collected output. The tests cover enable and disable logging
 * along with creation of config.yml, the info command for console and player, the reload
 * permission and reply order, and the cancelling of chat that contains listed words.
 */
package me.ZalvaNex;

import static org.bukkit.ServidorDeTeste.vezes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.ServidorDeTeste;
import org.junit.Rule;
import org.junit.Test;

// Each test starts the stand-in server in a new folder with this module's plug-in alone and types
// console lines, as the server owner and the players would.
public class AntiPalavroesTest {
	@Rule
	public ServidorDeTeste teste = new ServidorDeTeste();

	@Test
	public void ativaGravaConfigEDesativa() throws Exception {
		Server servidor = teste.iniciar();
		servidor.parar();
		assertEquals("[AntiPalavroes] Habilitado com sucesso!\n[AntiPalavroes] Desabilitado com sucesso!\n", teste.rodar(servidor));
		assertTrue(teste.arquivo("plugins/AntiPalavroes/config.yml").exists());
	}

	@Test
	public void infoParaConsoleEJogador() throws Exception {
		String texto = teste.rodar(teste.iniciar(), "antipalavroes", "@Ana /antipalavroes");
		assertTrue(texto.contains("§e===--===--===\n§e§lANTI PALAVRAO:\n§e\n§eVersao: 1.0\n§eCriador: AutorExemplo\n§e\n§e===--===--===\n"));
		// The player's copy is tagged with the player's name, which shows that the info text
		// reaches any sender without a permission check.
		assertTrue(texto.contains("[Ana] §eVersao: 1.0\n[Ana] §eCriador: AutorExemplo\n[Ana] §e\n[Ana] §e===--===--===\n"));
	}

	@Test
	public void reloadRecarregaAntesDeResponder() throws Exception {
		Server servidor = teste.iniciar();
		// A player who is not op is refused with the default denial message.
		assertTrue(teste.rodar(servidor, "@Bia /antipalavroesreload").contains("[Bia] §cVocê não tem permissão!\n"));
		Files.writeString(teste.arquivo("plugins/AntiPalavroes/config.yml").toPath(), "MensagemAoRecarregar: '&aeditada'\n");
		String texto = teste.rodar(servidor, "op Ana", "@Ana /antipalavroesreload", "antipalavroesreload");
		// The player reply and then the console reply both show the edited text. This only holds
		// because reloadConfig runs before the message is read.
		assertTrue(texto.endsWith("[Ana] §aeditada\n§aeditada\n"));
	}

	@Test
	public void chatComPalavraoECancelado() throws Exception {
		String texto = teste.rodar(teste.iniciar(), "@Ana seu idiota", "@Ana bosta de cacete", "@Ana olá pessoal");
		// Three warnings from two blocked messages show that one message can trigger the warning
		// more than once; the third, clean message is broadcast normally.
		assertEquals(3, vezes(texto, "[Ana] §c[AntiPalavroes] Não fale palavrões!\n"));
		assertFalse(texto.contains("<Ana> seu") || texto.contains("<Ana> bosta"));
		assertTrue(texto.contains("<Ana> olá pessoal\n"));
	}
}
