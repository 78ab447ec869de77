/*
 * Keeps players vanished by a disguise hidden from anyone who joins later, and shows them again to
 * each player who quits; RealDisguise adds players to the shared list and removes them.
 */
package me.pellenix.RealDisguise;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class VanishListener implements Listener {
	public static ArrayList<Player> vanished = new ArrayList<Player>();
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		for (Player p : vanished)
			e.getPlayer().hidePlayer(p);
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		for (Player p : vanished)
			e.getPlayer().showPlayer(p);
	}
}
