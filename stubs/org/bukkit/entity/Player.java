// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.potion.*;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private boolean op;
	private final Set<PotionEffectType> effects = new HashSet<PotionEffectType>();
	private final Set<String> hidden = new HashSet<String>();

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public String getName() { return name; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	/**
	 * Any permission equals op status; Bukkit checks each node and its default.
	 */
	public boolean hasPermission(String permission) { return op; }
	/**
	 * Only the type is kept; duration, amplifier and force are ignored.
	 */
	public void addPotionEffect(PotionEffect effect, boolean force) { effects.add(effect.getType()); }
	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
	public boolean hasPotionEffect(PotionEffectType type) { return effects.contains(type); }
	public void hidePlayer(Player player) { hidden.add(player.getName()); }
	public void showPlayer(Player player) { hidden.remove(player.getName()); }
	public boolean canSee(Player player) { return !hidden.contains(player.getName()); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public void damage(double amount) {
		boolean alive = getHealth() > 0;
		super.damage(amount);
		if (alive && getHealth() == 0)
			Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this));
	}

	public String toString() { return super.toString() + " " + name + (op ? " op" : "") + " effects " + effects + " can't see " + hidden; }
}
