// Stand-in for Bukkit's LivingEntity.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.event.entity.EntityDamageEvent;

public class LivingEntity extends Entity {
	/**
	 * 20 for all types; Minecraft cows have 10.
	 */
	private double health = 20;
	private boolean ai = true;

	public LivingEntity(EntityType type, Location location) { super(type, location); }

	public double getHealth() { return health; }
	public void damage(double amount) {
		EntityDamageEvent event = new EntityDamageEvent(this, amount);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled())
			health = Math.max(0, health - amount);
	}

	public boolean hasAI() { return ai; }
	public void setAI(boolean ai) { this.ai = ai; }
	public String toString() { return super.toString() + " health " + health + (ai ? "" : " NoAI"); }
}
