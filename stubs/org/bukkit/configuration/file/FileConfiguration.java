// Stand-in for Bukkit's FileConfiguration: the keys of a config.yml.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public FileConfiguration options() { return this; }
	// The defaults are always among the keys.
	public void copyDefaults(boolean copy) { }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
}
