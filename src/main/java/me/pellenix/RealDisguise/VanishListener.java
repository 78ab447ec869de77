package me.pellenix.RealDisguise;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoinEvent implements Listener {
	public static ArrayList<Player> Vanish = new ArrayList<Player>();
	
	@EventHandler
	public void JoinEvent(org.bukkit.event.player.PlayerJoinEvent e) {
		for (Player p : Vanish)
			e.getPlayer().hidePlayer(p);
	}
	@EventHandler
	public void QuitEvent(PlayerQuitEvent e) {
		for (Player p : Vanish)
			e.getPlayer().showPlayer(p);
	}
}
