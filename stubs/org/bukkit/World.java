// Stand-in for a Minecraft world.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;

public class World {
	private final List<Entity> entities = new ArrayList<Entity>();

	public List<Entity> getEntities() { return entities; }

	/**
	 * This is always a plain LivingEntity, unlike Bukkit.
	 */
	public Entity spawnEntity(Location location, EntityType type) {
		Entity e = new LivingEntity(type, location);
		entities.add(e);
		return e;
	}
}
