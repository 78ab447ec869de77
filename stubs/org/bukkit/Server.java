// Stand-in for a Minecraft server, with a console on standard input.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final World world = new World();
	private final List<Player> players = new ArrayList<Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = message -> System.out.println(message);
	private final List<String> labels = new ArrayList<String>();
	private final JavaPlugin plugin;

	public Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, List<String>>> commands = (Map) description.get("commands");
		for (String name : commands.keySet()) {
			labels.add(name);
			labels.addAll(commands.get(name).get("aliases"));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init((String) description.get("name"), this);
		pluginManager.enablePlugin(plugin);
	}

	/**
	 * Unlike Bukkit's read-only collection, this is the live list in join order.
	 */
	public List<Player> getOnlinePlayers() { return players; }
	public PluginManager getPluginManager() { return pluginManager; }
	public CommandSender getConsoleSender() { return console; }

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// Only the AI flag changes, and only for exactly {NoAI:1}; the game's entitydata command
		// merges any NBT.
		if (words[0].equals("entitydata")) {
			for (Entity e : world.getEntities())
				if (e.getUniqueId().toString().equals(words[1]))
					((LivingEntity) e).setAI(!words[2].equals("{NoAI:1}"));
			return true;
		}
		// An empty Command is passed, not the registered PluginCommand as in Bukkit.
		return labels.contains(words[0].toLowerCase()) && plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * Not in Bukkit: a scripted line names a player, or an entity type whose last match is used.
	 */
	public void console(String line) {
		if (line.startsWith("/")) {
			dispatchCommand(console, line.substring(1));
			return;
		}
		String[] w = line.trim().split(" +");
		Entity e = null;
		for (Entity each : world.getEntities())
			if (each instanceof Player ? ((Player) each).getName().equals(w[0]) : each.getType().name().equalsIgnoreCase(w[0]))
				e = each;
		Player p = e instanceof Player ? (Player) e : null;
		switch (w.length > 1 ? w[1] : w[0]) {
		case "list":
			for (Entity each : world.getEntities())
				System.out.println(each);
			break;
		case "join":
			p = new Player(w[0], new Location(world, 0, 64, 0));
			players.add(p);
			world.getEntities().add(p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
			break;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(p));
			players.remove(p);
			p.remove();
			break;
		case "op":
			p.setOp(true);
			break;
		case "move":
			p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
			pluginManager.callEvent(new PlayerMoveEvent(p));
			break;
		case "velocity":
			p.setVelocity(new Vector(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
			pluginManager.callEvent(new PlayerVelocityEvent(p));
			break;
		case "hit":
			((LivingEntity) e).damage(Double.parseDouble(w[2]));
			break;
		default:
			dispatchCommand(p, line.substring(line.indexOf('/') + 1));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				server.console(in.nextLine());
			} catch (RuntimeException e) {
				System.out.println("Can't do that: " + e);
			}
		}
	}
}
