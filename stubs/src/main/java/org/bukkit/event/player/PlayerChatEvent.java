// Stand-in for the Bukkit API: a player's chat line; a cancelled one is shown to no one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent {
	private final Player jogador;
	private final String mensagem;
	private boolean cancelado;

	public PlayerChatEvent(Player jogador, String mensagem) {
		this.jogador = jogador;
		this.mensagem = mensagem;
	}

	public Player getPlayer() {
		return jogador;
	}

	public String getMessage() {
		return mensagem;
	}

	public boolean isCancelled() {
		return cancelado;
	}

	public void setCancelled(boolean cancelado) {
		this.cancelado = cancelado;
	}
}
