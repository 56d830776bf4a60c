/*
 * Exercises the shop plugin through console and player lines. /setshop records where a player
 * stands under a per-player section of config.yml, but only in the world named by MundoPermitido,
 * and /shop teleports another player there, even after a restart. /shopadmin, which a non-op is
 * refused, switches the static ativado flag and reloads or recreates the config. While the flag is
 * off, /shop and /setshop only reply that the plugin is disabled. The helpers read config.yml from
 * disk on each call, so assertions see what was last saved.
 */
package me.ZalvaNex;

import static org.bukkit.ServidorDeTeste.vezes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.ServidorDeTeste;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Rule;
import org.junit.Test;

// Each test starts the stand-in server in a new folder with this module's plug-in and types
// console lines, as the server owner and the players would.
public class LojaVipTest {
	@Rule
	public ServidorDeTeste teste = new ServidorDeTeste();

	private File arquivo() {
		return teste.arquivo("plugins/LojaVip/config.yml");
	}

	/**
	 * Parses the file again on every call, so an old copy never hides a later save.
	 */
	private FileConfiguration lojas() throws Exception {
		return new FileConfiguration(arquivo(), null);
	}

	@Test
	public void ativaGravaConfigEDesativa() throws Exception {
		Server servidor = teste.iniciar();
		servidor.parar();
		assertTrue(teste.rodar(servidor).contains("§b[Lojas] §aPlugin ativado com sucesso!\n§b[Lojas] §aVersao: 1.0\n"
				+ "§b[Lojas] §aCriado por DevExemplo!\n§b[Lojas] §cPlugin desativado com sucesso!\n§b[Lojas] §cVersao: 1.0\n"));
		// The default config allows only the world named "world".
		assertEquals("world", lojas().getString("MundoPermitido"));
	}

	@Test
	public void consoleRecebeAMensagemConsole() throws Exception {
		// All three commands answer the console with the same message, and shopadmin off leaves
		// ativado true.
		String texto = teste.rodar(teste.iniciar(), "shop Bia", "setshop", "shopadmin off");
		assertEquals(3, vezes(texto, "§b[Lojas] §cEste comando só pode ser usado por jogadores!\n"));
		assertTrue(LojaVip.ativado);
	}

	@Test
	public void shopadminPedePermissaoELigaEDesliga() throws Exception {
		// Covers the denial before op, the help text after it, each switch sent twice to reach the
		// "already set" replies, and an unknown subcommand, which is named back in the reply.
		String texto = teste.rodar(teste.iniciar(), "@Ana /shopadmin", "op Ana", "@Ana /shopadmin", "@Ana /shopadmin off", "@Ana /shopadmin off",
				"@Ana /shopadmin on", "@Ana /shopadmin on", "@Ana /shopadmin xyz");
		assertTrue(texto.contains("[Ana] §cVocê não tem permissão!\n[Ana]  \n[Ana] §c LojaVip V.1.0\n"));
		assertTrue(texto.endsWith("[Ana] §cLojaVip desativado!\n[Ana] §cO LojaVip já está desativado!\n[Ana] §aLojaVip ativado!\n"
				+ "[Ana] §cO LojaVip já está ativado!\n[Ana] §cEste sub-comando §e(xyz) §cnão existe!\n"));
	}

	@Test
	public void reloadRecarregaOuRecriaAConfig() throws Exception {
		Server servidor = teste.iniciar();
		FileConfiguration editada = lojas();
		editada.set("MundoPermitido", "world_nether");
		editada.save(arquivo());
		String texto = teste.rodar(servidor, "op Ana", "@Ana /shopadmin reload");
		// With the file present, reload sends one line to the console and one to the player; the
		// changed world then lets /setshop succeed in world_nether.
		assertTrue(texto.endsWith("§b[bLojas] §aRecarregando config.yml...\n[Ana] §cConfig.yml encontrada! Recarregando...\n"));
		texto = teste.rodar(servidor, "tp Ana world_nether 0 64 0", "@Ana /setshop");
		assertTrue(texto.endsWith("[Ana] §aA sua LOJA §e(Ana) §afoi setada corretamente!\n"));
		assertTrue(arquivo().delete());
		texto = teste.rodar(servidor, "@Ana /shopadmin reload");
		// Once the file is deleted, reload takes the create path, and the rewritten file is back
		// to the default world.
		assertTrue(texto.endsWith("§b[bLojas] §aCriando uma config.yml...\n[Ana] §cConfig.yml não encontrada! Criando...\n"));
		assertEquals("world", lojas().getString("MundoPermitido"));
	}

	@Test
	public void setshopGravaSoNoMundoPermitido() throws Exception {
		String texto = teste.rodar(teste.iniciar(), "tp Ana world 10.5 70 -3", "@Ana /setshop", "tp Bia world_nether 0 64 0", "@Bia /setshop");
		assertTrue(texto.endsWith("[Ana] §aA sua LOJA §e(Ana) §afoi setada corretamente!\n"
				+ "[Bia] §cVocê não pode marcar a sua loja neste mundo!\n"));
		FileConfiguration lojas = lojas();
		// Coordinates are stored as given, fraction and sign included: 10.5 and -3 come back
		// unchanged.
		assertEquals("world", lojas.getString("Lojas.Ana..World"));
		assertEquals(10.5, lojas.getDouble("Lojas.Ana..X"), 0);
		assertEquals(-3, lojas.getDouble("Lojas.Ana..Z"), 0);
		// The refused player gets no section at all.
		assertFalse(lojas.contains("Lojas.Bia"));
	}

	@Test
	public void shopLevaALojaGuardadaMesmoAposReiniciar() throws Exception {
		Server servidor = teste.iniciar();
		teste.rodar(servidor, "tp Ana world 10 70 -3", "@Ana /setshop");
		servidor.parar();
		FileConfiguration lojas = lojas();
		lojas.set("Lojas.Ana..Yaw", 90);
		lojas.set("Lojas.Ana..Pitch", 45);
		lojas.save(arquivo());
		// The second player starts in world_nether, teleports to the saved shop and sets a shop
		// there. Storing world, 10, -3, yaw 90 and pitch 45 for that player shows the teleport
		// used the whole stored location, including the yaw and pitch edited on disk. The unknown
		// name and the bare /shop end with the error and usage lines.
		String texto = teste.rodar(teste.iniciar(), "tp Bia world_nether 0 64 0", "@Bia /shop Ana", "@Bia /setshop", "@Bia /shop Ninguem", "@Bia /shop");
		assertTrue(texto.endsWith("[Bia] §aVocê foi teleportado para a LOJA do(a): Ana\n[Bia] §aA sua LOJA §e(Bia) §afoi setada corretamente!\n"
				+ "[Bia] §cERRO: A LOJA de: §eNinguem §cnão existe!\n[Bia] §cVerifique se o nome está correto.\n[Bia] §cVocê deve usar: /shop <player>\n"));
		lojas = lojas();
		assertEquals("world", lojas.getString("Lojas.Bia..World"));
		assertEquals(10, lojas.getDouble("Lojas.Bia..X"), 0);
		assertEquals(-3, lojas.getDouble("Lojas.Bia..Z"), 0);
		assertEquals(90, lojas.getDouble("Lojas.Bia..Yaw"), 0);
		assertEquals(45, lojas.getDouble("Lojas.Bia..Pitch"), 0);
	}

	@Test
	public void desligadoShopESetshopNaoFazemNada() throws Exception {
		String texto = teste.rodar(teste.iniciar(), "op Ana", "@Ana /shopadmin off", "@Ana /setshop", "@Ana /shop Ana", "@Ana /shopadmin on");
		assertTrue(texto.endsWith("[Ana] §cLojaVip desativado!\n[Ana] §cO LojaVip está desativado no momento!\n"
				+ "[Ana] §cO LojaVip está desativado no momento!\n[Ana] §aLojaVip ativado!\n"));
		// Nothing is saved under Lojas while the plugin is off.
		assertFalse(lojas().contains("Lojas"));
	}
}
