/*
 * Turns chat commands into disguise calls. On enable it fills a lowercase name-to-entity-type
 * table, prepares the config and registers the two listeners that hold the disguise and vanish
 * state. The command handler serves only players: a single argument either lists the names,
 * cancels the current disguise, or, with permission, disguises the player as the mapped type
 * through RealDisguise.
 */
package me.pellenix.RealDisguise;

import java.util.HashMap;

import me.pellenix.ReDisAPI.RealDisguise;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Keys are the lowercase names typed after the command, and some types have two names, such as
	 * dragon and enderdragon.
	 */
	private HashMap<String, EntityType> types = new HashMap<String, EntityType>();
	
	public void onEnable() {
		types.put("blaze", org.bukkit.entity.EntityType.BLAZE);
		types.put("cavespider", org.bukkit.entity.EntityType.CAVE_SPIDER);
		types.put("chicken", org.bukkit.entity.EntityType.CHICKEN);
		types.put("cow", org.bukkit.entity.EntityType.COW);
		types.put("creeper", org.bukkit.entity.EntityType.CREEPER);
		types.put("dragon", org.bukkit.entity.EntityType.ENDER_DRAGON);
		types.put("enderdragon", org.bukkit.entity.EntityType.ENDER_DRAGON);
		types.put("enderman", org.bukkit.entity.EntityType.ENDERMAN);
		types.put("ghast", org.bukkit.entity.EntityType.GHAST);
		types.put("giant", org.bukkit.entity.EntityType.GIANT);
		types.put("horse", org.bukkit.entity.EntityType.HORSE);
		types.put("irongolem", org.bukkit.entity.EntityType.IRON_GOLEM);
		types.put("magmacube", org.bukkit.entity.EntityType.MAGMA_CUBE);
		types.put("mushroomcow", org.bukkit.entity.EntityType.MUSHROOM_COW);
		types.put("ocelot", org.bukkit.entity.EntityType.OCELOT);
		types.put("pig", org.bukkit.entity.EntityType.PIG);
		types.put("pigman", org.bukkit.entity.EntityType.PIG_ZOMBIE);
		types.put("pigzombie", org.bukkit.entity.EntityType.PIG_ZOMBIE);
		types.put("sheep", org.bukkit.entity.EntityType.SHEEP);
		types.put("silverfish", org.bukkit.entity.EntityType.SILVERFISH);
		types.put("skeleton", org.bukkit.entity.EntityType.SKELETON);
		types.put("slime", org.bukkit.entity.EntityType.SLIME);
		types.put("snowman", org.bukkit.entity.EntityType.SNOWMAN);
		types.put("spider", org.bukkit.entity.EntityType.SPIDER);
		types.put("squid", org.bukkit.entity.EntityType.SQUID);
		types.put("villager", org.bukkit.entity.EntityType.VILLAGER);
		types.put("witch", org.bukkit.entity.EntityType.WITCH);
		types.put("wither", org.bukkit.entity.EntityType.WITHER);
		types.put("zombie", org.bukkit.entity.EntityType.ZOMBIE);
		// Copies the default values into the loaded config and saves it, so every default key is
		// written to the file; the reload then reads back what was saved.
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new PlayerDesguiseListener(), this);
		pm.registerEvents(new VanishListener(), this);
	}
	
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cYou aren't player.");
			return true;
		}
		Player p = (Player) sender;
		
		// The label is the alias actually typed, so one branch serves all three names and the
		// usage messages echo that alias.
		if (cmd.equalsIgnoreCase("disguise") || cmd.equalsIgnoreCase("d") || cmd.equalsIgnoreCase("dis")) {
			if(args.length == 1) {
				// Lowercasing makes "/d Pig" and "/d pig" match the same table key and the same
				// permission node.
				String arg = args[0].toLowerCase();
				if(arg.equals("help")) {
					String mobs = "§3";
					// HashMap keys have no fixed order, so the names are listed in no particular
					// order.
					for(String mobName : types.keySet())
						mobs += mobName + " ";
					p.sendMessage("§a/" + cmd + " [Entity]"); 
					p.sendMessage("§9§lThe mob list:"); 
					p.sendMessage(mobs);
					// Returning false makes Bukkit also send the command's usage text after these
					// lines.
					return false;
				}
				if(arg.equals("cancel")) {
					RealDisguise.cancelDisguise(p);
					p.sendMessage("§cYou cancelled the disguise.");
				} else if(types.containsKey(arg)) {
					// Either the per-mob node, such as realdisguise.disguise.pig for "/d pig", or
					// the wildcard node grants access.
					if (!p.hasPermission("realdisguise.disguise." + arg) && !p.hasPermission("realdisguise.disguise.*")) {
						p.sendMessage("§cYou don't have permissions!");
						return true;
					}
					RealDisguise.disguise(p, types.get(arg));
					p.sendMessage("§3You are §l" + arg.toUpperCase() + "!");
				} else {
					p.sendMessage("§c/" + cmd + " help");
				}
			} else {
				p.sendMessage("§c/" + cmd + " help");
			}
		}
		return false;
	}
}
