package me.pellenix.ReDisAPI;

import java.util.ArrayList;

import me.pellenix.RealDisguise.PlayerDesguiseListener;
import me.pellenix.RealDisguise.VanishListener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * A player counts as disguised only while an entry exists in PlayerDesguiseListener.disguiseList.
 */
public class RealDisguise {
	
	/**
	 * Spawn an entity of the given type where the player is and use it as the player's disguise.
	 * Depending on the config, the player is also made invisible and/or vanished.
	 * @param p
	 * @param type
	 */
	public static void disguise(Player p, EntityType type) {
		// Already disguised: the old entity is removed and a new one spawned, but invisibility and
		// vanish stay as the first call set them.
		if (isDisguised(p)) {
			getDisguise(p).remove();
			PlayerDesguiseListener.disguiseList.remove(p);
			Entity e = p.getWorld().spawnEntity(p.getLocation(), type);
			// Ops are temporarily de-opped while the console command runs
			ArrayList<Player> list = new ArrayList<Player>();
			for(Player op : Bukkit.getServer().getOnlinePlayers()) {
				if(op.isOp()){
					op.setOp(false);
					list.add(op);
				}
			}
			// NoAI:1 stops the mob from moving by itself, so it only follows the player through
			// the move listener.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "entitydata " + e.getUniqueId() + " {NoAI:1}");
			for(Player op : Bukkit.getServer().getOnlinePlayers()) {
				// Only players collected above who are still online get op back.
				if(list.contains(op)) {
					op.setOp(true);
					list.remove(op);
				}
			}
			PlayerDesguiseListener.disguiseList.put(p, e);
		} else {
			Entity e = p.getWorld().spawnEntity(p.getLocation(), type);
			if(Bukkit.getPluginManager().getPlugin("RealDisguise").getConfig().getBoolean("InvisiblePlayer") == true) {
				// 100000 ticks is about 83 minutes at 20 ticks per second; true replaces any
				// invisibility already active.
				p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 2), true);
			}
			if(Bukkit.getPluginManager().getPlugin("RealDisguise").getConfig().getBoolean("VanishPlayer") == true) {
				for(Player online : Bukkit.getServer().getOnlinePlayers()) {
					if(online.equals(p))
						continue;
					online.hidePlayer(p);
				}
				VanishListener.vanished.add(p);
			}
			
			
			// Ops are temporarily de-opped while the console command runs
			ArrayList<Player> list = new ArrayList<Player>();
			for(Player op : Bukkit.getServer().getOnlinePlayers()) {
				if(op.isOp()){
					op.setOp(false);
					list.add(op);
				}
			}
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "entitydata " + e.getUniqueId() + " {NoAI:1}");
			for(Player op : Bukkit.getServer().getOnlinePlayers()) {
				if(list.contains(op)) {
					op.setOp(true);
					list.remove(op);
				}
			}
			PlayerDesguiseListener.disguiseList.put(p, e);
		}
	}
	
	/**
	 * Undisguise of player.
	 * @param p
	 * @return whether the player was disguised
	 */
	public static boolean cancelDisguise(Player p) {
		if (!isDisguised(p)) { 
			// Printed to the server console, not sent to the player.
			System.out.println("§c§l[RealDesguise-Error]§c The player is not desguised.");
			return false; 
		} 
		getDisguise(p).remove();
		PlayerDesguiseListener.disguiseList.remove(p);
		try {
			// Removes any invisibility, including one not given by the disguise.
			p.removePotionEffect(PotionEffectType.INVISIBILITY);
		} catch (Exception e) { }
		if(VanishListener.vanished.contains(p)) {
			for(Player online : Bukkit.getServer().getOnlinePlayers()) 
				online.showPlayer(p);
			VanishListener.vanished.remove(p);
			return true;
		}
		return true;
	}
	
	/**
	 * Find out if the player is disguised.
	 * @param p
	 * @return whether the player is disguised
	 */
	public static boolean isDisguised(Player p){
		if(PlayerDesguiseListener.disguiseList.containsKey(p)){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Return the entity of disguise or the player itself.
	 * @param p
	 * @return the disguise entity, or the player if not disguised
	 */
	public static Entity getDisguise(Player p){
		if(isDisguised(p)){
			return PlayerDesguiseListener.disguiseList.get(p);
		} else {
			return p;
		}
	}
	

}
