// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.*;
import org.bukkit.util.Vector;

public class Entity {
	private final UUID id = UUID.randomUUID();
	private final EntityType type;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public UUID getUniqueId() { return id; }
	public EntityType getType() { return type; }
	public World getWorld() { return location.getWorld(); }
	/**
	 * The stored object is returned; Bukkit gives a fresh copy on each call.
	 */
	public Location getLocation() { return location; }
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }
	public void teleport(Location location) { this.location = location; }
	public void teleport(Entity entity) { teleport(entity.getLocation()); }
	public void remove() { getWorld().getEntities().remove(this); }
	public String toString() { return type + " " + id + " at " + location + " velocity " + velocity; }
}
