package me.pellenix.RealDisguise;

import java.util.HashMap;

import me.pellenix.ReDisAPI.RealDisguise;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerVelocityEvent;

public class PlayerDesguiseListener implements Listener {
	/**
	 * Keyed by Player; entries are removed on quit and death through cancelDisguise.
	 */
	public static HashMap<Player, Entity> disguiseList = new HashMap<Player, Entity>();

	/**
	 * When the player moves, the disguise will catch up.
	 * @param e
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onMove(PlayerMoveEvent e){
		Player player = e.getPlayer();
		if(RealDisguise.isDisguised(player)){
			RealDisguise.getDisguise(player).setVelocity(player.getVelocity());
			RealDisguise.getDisguise(player).teleport(player);
			RealDisguise.getDisguise(player).getLocation().setYaw(player.getLocation().getYaw());
			RealDisguise.getDisguise(player).getLocation().setPitch(player.getLocation().getPitch());
		}
	}
	
	/**
	 * When the player velocity changes, the disguise will catch up.
	 * @param e
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onChangeVelocity(PlayerVelocityEvent e){
		Player player = e.getPlayer();
		if(RealDisguise.isDisguised(player)){
			RealDisguise.getDisguise(player).setVelocity(player.getVelocity());
			RealDisguise.getDisguise(player).teleport(player);
			RealDisguise.getDisguise(player).getLocation().setYaw(player.getLocation().getYaw());
			RealDisguise.getDisguise(player).getLocation().setPitch(player.getLocation().getPitch());
		}
	}
	
	/**
	 * Undisguise the player when they quit.
	 * @param e
	 */
	@EventHandler
	public void onExit(PlayerQuitEvent e){
		// cancelDisguise also removes the spawned mob, so it does not stay behind after the player
		// leaves.
		if(RealDisguise.isDisguised(e.getPlayer())){
			RealDisguise.cancelDisguise(e.getPlayer());
		}
	}

	/**
	 * If a disguise entity is damaged, the damage goes to its player instead.
	 * @param e
	 */
	@EventHandler
	public void onDamageEntity(EntityDamageEvent e){
		for (Player p : disguiseList.keySet()){
			// Only positive damage is forwarded, so the zero-damage hit dealt below is not passed
			// on again. The cast assumes the disguise entity is living.
			if (e.getDamage() > 0 && disguiseList.get(p).equals(e.getEntity())){
				// The player takes the full amount; cancelling the event keeps the mob's health
				// unchanged.
				p.damage(e.getDamage());
				e.setCancelled(true);
				((LivingEntity) e.getEntity()).damage(0.0);
				break;
			}			
		}
	}

	/**
	 * Undisguise of player that die.
	 * @param e
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		Player player = e.getEntity();
		if(RealDisguise.isDisguised(player)){
			RealDisguise.cancelDisguise(player);
		}
	}

}
