// Stand-in for Bukkit's Location.
package org.bukkit;

/**
 * Unlike Bukkit's, there is no equals here, so only the same object compares equal.
 */
public class Location {
	private final World world;
	private final double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public float getYaw() { return yaw; }
	public void setYaw(float yaw) { this.yaw = yaw; }
	public float getPitch() { return pitch; }
	public void setPitch(float pitch) { this.pitch = pitch; }
	public String toString() { return x + " " + y + " " + z; }
}
