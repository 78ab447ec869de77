/*
 * Drives the plugin end to end through the stub Server. Each test gets a fresh server, which loads
 * plugin.yml and enables the plugin. The test then types console lines such as "Steve join" or
 * "Steve /d cow" and checks entities, visibility, potion effects and printed messages. Afterwards
 * every player quits and the config file is deleted, so the next test starts from default
 * settings.
 */
package me.pellenix.RealDisguise;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import me.pellenix.ReDisAPI.RealDisguise;

import org.bukkit.Server;
import org.bukkit.entity.*;
import org.bukkit.potion.PotionEffectType;
import org.junit.*;

public class MainTest {
	/**
	 * Relative to the working directory and deleted after every test.
	 */
	private static final File CONFIG = new File("plugins/RealDisguise/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// The stream autoflushes into a buffer that starts empty for each test, because JUnit
		// builds a new MainTest per test method.
		System.setOut(new PrintStream(out, true));
		server = new Server();
	}

	// The plugin's lists are static.
	@After
	public void stop() {
		// The list is copied first because each quit removes that player from the list being
		// walked.
		for (Player p : server.getOnlinePlayers().toArray(new Player[0]))
			server.console(p.getName() + " quit");
		CONFIG.delete();
	}

	private void type(String... lines) {
		for (String line : lines)
			server.console(line);
	}

	/**
	 * The index follows join order, so 0 is the first player to join.
	 */
	private Player player(int joined) { return server.getOnlinePlayers().get(joined); }

	@Test
	public void disguise() {
		type("Steve join", "Alex join", "Steve op", "Steve /disguise cow");
		Player steve = player(0);
		LivingEntity cow = (LivingEntity) RealDisguise.getDisguise(steve);
		assertEquals(steve.getLocation(), cow.getLocation());
		assertFalse(cow.hasAI() || player(1).canSee(steve));
		assertTrue(steve.hasPotionEffect(PotionEffectType.INVISIBILITY) && steve.isOp());
		type("Steve /d pig");
		assertFalse(steve.getWorld().getEntities().contains(cow));
		assertEquals(EntityType.PIG, RealDisguise.getDisguise(steve).getType());
	}

	@Test
	public void cancel() {
		type("Steve join", "Alex join", "Steve op", "Steve /d cow", "Steve /dis cancel");
		// Only the two players remain, so the cow was removed.
		assertEquals(2, player(0).getWorld().getEntities().size());
		assertFalse(player(0).hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertTrue(player(1).canSee(player(0)));
	}

	@Test
	public void help() {
		type("Steve join", "Steve /disguise help");
		assertTrue(out.toString().contains("cavespider"));
	}

	@Test
	public void refusals() {
		// The first line has no name, so it runs with the console as sender.
		type("/disguise cow", "Steve join", "Steve /disguise cow", "Steve op", "Steve /d dog", "Steve /dis");
		assertEquals(1, player(0).getWorld().getEntities().size());
		for (String refusal : new String[] { "You aren't player.", "You don't have permissions!", "/d help", "/dis help" })
			assertTrue(refusal, out.toString().contains(refusal));
	}

	@Test
	public void followingAndDamage() {
		type("Steve join", "Alex join", "Steve op", "Alex op", "Steve /d cow", "Alex /d pig", "Steve move 5 70 3");
		Player steve = player(0), alex = player(1);
		LivingEntity cow = (LivingEntity) RealDisguise.getDisguise(steve);
		assertEquals(steve.getLocation(), cow.getLocation());
		type("Steve velocity 0 1 0", "cow hit 4");
		assertEquals(steve.getVelocity(), cow.getVelocity());
		// The hit is expected to land on Steve: 20 - 4 = 16, while the cow stays at 20.
		assertEquals(16, steve.getHealth(), 0);
		assertEquals(20, cow.getHealth(), 0);
		// A second hit of 16 brings Steve from 16 to 0.
		type("cow hit 16", "Alex quit");
		assertFalse(RealDisguise.isDisguised(steve) || RealDisguise.isDisguised(alex));
		// Only Steve's entity is left; the cow and the pig are gone.
		assertEquals(1, steve.getWorld().getEntities().size());
	}

	@Test
	public void joining() {
		type("Steve join", "Steve op", "Steve /d cow", "Alex join");
		assertFalse(player(1).canSee(player(0)));
	}

	@Test
	public void config() throws Exception {
		// This file was written when start() enabled the plugin, before this test touched it.
		assertEquals("InvisiblePlayer: true\nVanishPlayer: true\n", new String(Files.readAllBytes(CONFIG.toPath())));
		Files.write(CONFIG.toPath(), "InvisiblePlayer: false\nVanishPlayer: false\n".getBytes());
		server = new Server();
		type("Steve join", "Alex join", "Steve op", "Steve /d cow");
		assertFalse(player(0).hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertTrue(player(1).canSee(player(0)));
	}
}
