// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private String name;
	private Server server;
	private FileConfiguration config;

	public final void init(String name, Server server) { this.name = name; this.server = server; }
	public String getName() { return name; }
	public Server getServer() { return server; }
	public void onEnable() { }
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		// Defaults become plain keys; Bukkit keeps them apart and saves them only after
		// copyDefaults(true).
		config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		try (InputStream in = new FileInputStream(file())) {
			config.putAll(new Yaml().load(in));
		} catch (IOException e) {
			// no copy on the server yet: the defaults alone
		}
	}

	public void saveConfig() {
		file().getParentFile().mkdirs();
		try {
			Files.write(file().toPath(), new Yaml().dumpAsMap(config).getBytes());
		} catch (IOException e) {
			// The stack trace is printed; Bukkit logs the failure.
			e.printStackTrace();
		}
	}

	private File file() { return new File("plugins/" + name + "/config.yml"); }
}
