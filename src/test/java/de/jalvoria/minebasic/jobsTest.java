/*
 * Drives the plug-in end to end: each test feeds console and player lines through type, then
 * checks the printed text, the player and world state read back from the host, or the YAML files
 * written under plugins/MineBasic. Expected strings hold the § colour codes and the "[Console] "
 * or "[name] " prefix of each recipient's line, so any change to a message text must be made here
 * too.
 */
package de.jalvoria.minebasic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test starts the stand-in server on the compiled plug-in (plugin.yml, main.onEnable) in target/run
 * and types lines as a user does. The fly and god mode lists live as long as the JVM, so those tests use
 * names of their own.
 */
class jobsTest {
	/**
	 * JUnit creates a new instance for every test method by default, so this starts null in each
	 * test and type starts a fresh server.
	 */
	Server server;

	@BeforeEach
	void removePluginFolder() throws Exception {
		// Files.walk throws when the start folder is missing, hence the empty stream;
		// try-with-resources closes the walk's open directory handles.
		try (Stream<Path> files = Files.exists(Path.of("plugins")) ? Files.walk(Path.of("plugins")) : Stream.empty()) {
			// Reverse path order puts each file before its folder, e.g.
			// plugins/MineBasic/spawn.yml before plugins/MineBasic before plugins, because
			// File.delete does nothing to a folder that still has entries.
			files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
		}
	}

	/** Types the lines, starting the server on the first call, and returns what was printed. */
	String type(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured before the server starts, so the enable message printed during load
		// also lands in what this call returns.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			if (server == null) {
				server = new Server();
				// Relative to the working folder target/run this is target/classes, which holds
				// plugin.yml and the compiled main class.
				server.load(new File("../classes"));
			}
			// A line that throws is reported as "[Server] cannot do" instead of failing the test,
			// so a broken step only shows up through a later assertion.
			server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(out);
		}
		// Only this call's output is returned, which lets the spawn test compare it exactly
		// against one line.
		return printed.toString(StandardCharsets.UTF_8);
	}

	Player player(String name) {
		return server.getPlayer(name);
	}

	/**
	 * Block coordinates are floored, so 10.5 70 -5 in world_nether reads as "world_nether 10 70
	 * -5".
	 */
	static String at(Location l) {
		return l.getWorld().getName() + " " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ();
	}

	@Test
	void start() throws Exception {
		// Calling type with no lines only starts the server; the config.yml defaults must exist
		// right after enabling.
		assertTrue(type().contains("[MineBasic] Plugin loaded!"));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/MineBasic/config.yml"));
		assertEquals("&a[Player] joined the Game!", config.getString("Join-Message"));
		assertEquals("&c[Player] left the Game!", config.getString("Leave-Message"));
		assertTrue(config.getBoolean("TP on Join to Spawn"));
	}

	@Test
	void heal() throws Exception {
		// The lava damage takes health from 20 to 5, and food is lowered directly, so the heal has
		// to restore both.
		type("join Alice", "op Alice", "damage Alice LAVA 15");
		player("Alice").setFoodLevel(3);
		assertTrue(type("Alice: /heal").contains("[Alice] §7[§aMineBasic§7] §aYou have been healed!"));
		assertEquals(20, player("Alice").getHealth());
		assertEquals(20, player("Alice").getFoodLevel());
		assertTrue(type("heal").contains("[MineBasic] This Command can be only be runned by Player!"));
	}

	@Test
	void kill() throws Exception {
		String out = type("join Alice", "join Bob", "op Alice", "Alice: /kill Bob");
		assertEquals(0, player("Bob").getHealth());
		assertTrue(out.contains("[Bob] §7[§aMineBasic§7] §aYou have been killed by §eAlice§a!"));
		assertTrue(type("kill").contains("[MineBasic] This Command can be only be runned by Player!"));
	}

	@Test
	void clear() throws Exception {
		type("join Alice", "op Alice", "give Alice DIAMOND 5");
		player("Alice").getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		type("Alice: /clear");
		assertEquals(Material.AIR, player("Alice").getItemInHand().getType());
		// Index 3 of the armour array is the helmet slot, so this checks that /clear empties worn
		// armour as well as the hand.
		assertEquals(Material.AIR, player("Alice").getInventory().getArmorContents()[3].getType());
		// From the console the target is named and the sender gets a confirmation; with no name at
		// all it gets the usage reply.
		String out = type("give Alice STONE 2", "clear Alice");
		assertEquals(Material.AIR, player("Alice").getItemInHand().getType());
		assertTrue(out.contains("[Console] §7[§aMineBasic§7] §aYou have cleared the Inventory of §eAlice§a!"));
		assertTrue(type("clear").contains("[Console] §7[§aMineBasic§7] §c/clear §e<Player>"));
	}

	@Test
	void msg() throws Exception {
		// Alice holds only mbasic.msg, not op, and the name console addresses the console; every
		// expected text ends with a space after the last word.
		String out = type("join Alice", "join Bob", "perm Alice mbasic.msg", "Alice: /msg Bob hello you", "Alice: /msg console hi", "msg Alice back");
		assertTrue(out.contains("[Alice] §7[§2MSG§7] §cme §7⋙ §9Bob§7: §ahello you "));
		assertTrue(out.contains("[Bob] §7[§2MSG§7] §9Alice §7⋙§c me§7: §ahello you "));
		assertTrue(out.contains("[Console] §7>§2MSG§7< §cme§7 > §bCONSOLE§7: §ahi "));
		assertTrue(out.contains("[Alice] §7[§2MSG§7] §9CONSOLE §7⋙ §cme§7: §aback "));
		out = type("msg Zed lost", "msg Alice again");
		assertTrue(out.contains("[Console] §7[§aMineBasic§7] §cThis Player is offline! §7(§eZed§7)"));
		assertTrue(out.contains("[Alice] §7[§2MSG§7] §9CONSOLE §7⋙ §cme§7: §aagain "));
	}

	@Test
	void fly() throws Exception {
		type("join Flo", "op Flo", "Flo: /fly");
		assertTrue(player("Flo").getAllowFlight());
		player("Flo").setFlying(true);
		// The second toggle comes from the console and must also end the flight that was set
		// directly.
		assertTrue(type("fly Flo").contains("[Console] §7[§aMineBasic§7] §eFlo§c can not fly anymore!"));
		assertFalse(player("Flo").getAllowFlight());
		assertFalse(player("Flo").isFlying());
	}

	@Test
	void dayAndNight() throws Exception {
		type("join Alice", "perm Alice mbasic.day", "Alice: /day");
		// Without the all argument only the sender's world changes, so the nether keeps its
		// starting time of 0.
		assertEquals(1000, server.getWorld("world").getTime());
		assertEquals(0, server.getWorld("world_nether").getTime());
		// night all is given both permissions here and changes the nether too; from the console,
		// day then changes every world.
		type("perm Alice mbasic.night", "perm Alice mbasic.night.all", "Alice: /night all");
		assertEquals(13000, server.getWorld("world_nether").getTime());
		assertTrue(type("day").contains("[Console] §7[§aMineBasic§7] §aYou changed the Time into §eDAY§a!"));
		assertEquals(1000, server.getWorld("world").getTime());
		assertEquals(1000, server.getWorld("world_nether").getTime());
	}

	@Test
	void setspawn() throws Exception {
		// Eight words give the move line a world, yaw and pitch: the host reads yaw and pitch only
		// when there are more than seven words.
		String out = type("join Alice", "op Alice", "move Alice 10.5 70 -5 world_nether 90 10", "Alice: /setspawn");
		assertTrue(out.contains("[Alice] §7[§aMineBasic§7] §aThe Spawn has been set!"));
		YamlConfiguration spawn = YamlConfiguration.loadConfiguration(new File("plugins/MineBasic/spawn.yml"));
		// Each saved key is read back with getDouble, so Y 70 and Yaw 90 compare as 70.0 and 90.0.
		assertEquals(10.5, spawn.getDouble("X"));
		assertEquals(70, spawn.getDouble("Y"));
		assertEquals(-5, spawn.getDouble("Z"));
		assertEquals(90, spawn.getDouble("Yaw"));
		assertEquals(10, spawn.getDouble("Pitch"));
		assertEquals("world_nether", spawn.getString("Worldname"));
	}

	@Test
	void spawn() throws Exception {
		// With no spawn.yml, removed by the cleanup before each test, the plug-in must refuse
		// /spawn.
		assertTrue(type("join Alice", "op Alice", "Alice: /spawn").contains("§cYou never set a Spawn!"));
		// Six words set the world but leave yaw and pitch at 0; /spawn with a name sends that
		// player instead of the sender.
		type("join Bob", "move Alice 10 70 -5 world_nether", "Alice: /setspawn", "Alice: /spawn Bob");
		assertEquals("world_nether 10 70 -5", at(player("Bob").getLocation()));
		// Overwrites the file with a world name that getWorld cannot find, so the next /spawn must
		// print only the refusal and leave Alice where she stood.
		Files.writeString(Path.of("plugins/MineBasic/spawn.yml"), "X: 1\nY: 2\nZ: 3\nWorldname: gone\n");
		assertEquals("[Alice] §7[§aMineBasic§7] §cThe world of the Spawn is not loaded!\n", type("Alice: /spawn"));
		assertEquals("world_nether 10 70 -5", at(player("Alice").getLocation()));
	}

	@Test
	void gamemode() throws Exception {
		// Alice starts in survival; plain /gamemode must give creative, 2 adventure, and a mode
		// followed by a name changes that player.
		type("join Alice", "join Bob", "op Alice", "Alice: /gamemode");
		assertEquals(GameMode.CREATIVE, player("Alice").getGameMode());
		type("Alice: /gamemode 2");
		assertEquals(GameMode.ADVENTURE, player("Alice").getGameMode());
		type("Alice: /gamemode spectator Bob");
		assertEquals(GameMode.SPECTATOR, player("Bob").getGameMode());
		assertTrue(type("Alice: /gamemode Bob").contains("§aYou changed the Gamemode of §eBob§a into§9 Survival§a!"));
		assertEquals(GameMode.SURVIVAL, player("Bob").getGameMode());
	}

	@Test
	void playerinfo() throws Exception {
		// Five words keep Alice in her current world, so the location line names world.
		String out = type("join Alice", "op Alice", "give Alice DIAMOND 3", "move Alice 1 2 3", "Alice: /playerinfo");
		assertTrue(out.contains("[Alice] §cStatus: §aOnline §cOp: §atrue"));
		assertTrue(out.contains("[Alice] §cHealth: §e20.0 Hearts §cFood: §e20 §cLevel: §e0"));
		assertTrue(out.contains("[Alice] §cLocation: §eworld§a X: §e1 §aY: §e2 §aZ: §e3"));
		assertTrue(out.contains("[Alice] §cItem in Hand: §eDIAMOND §e§a- §e3x"));
		assertTrue(out.contains("[Alice] §cGamemode: §eSURVIVAL"));
	}

	@Test
	void workbench() throws Exception {
		String out = type("join Alice", "join Bob", "op Alice", "Alice: /workbench Bob");
		assertTrue(player("Bob").isWorkbenchOpen());
		assertFalse(player("Alice").isWorkbenchOpen());
		assertTrue(out.contains("[Alice] §7[§aMineBasic§7] §aYou have opened the workbench for§e Bob§a!"));
	}

	@Test
	void teleport() throws Exception {
		// One name moves the sender to that player; two names move the first to the second, Bob
		// from 5 5 5 to Carl at 7 7 7.
		type("join Alice", "join Bob", "join Carl", "op Alice", "move Bob 5 5 5", "move Carl 7 7 7", "Alice: /teleport Bob");
		assertEquals("world 5 5 5", at(player("Alice").getLocation()));
		type("Alice: /teleport Bob Carl");
		assertEquals("world 7 7 7", at(player("Bob").getLocation()));
	}

	@Test
	void minebasic() throws Exception {
		String out = type("minebasic");
		assertTrue(out.contains("[Console] §7[§aMineBasic§7] §eVersion: §c1.0"));
		assertTrue(out.contains("[Console] §7[§aMineBasic§7] §eby §cjdoe"));
	}

	@Test
	void godmode() throws Exception {
		// The host prints "damage to Gus cancelled" only when the event comes back cancelled, and
		// the health check confirms nothing was subtracted.
		assertTrue(type("join Gus", "op Gus", "Gus: /godmode", "damage Gus LAVA 5").contains("damage to Gus cancelled"));
		assertEquals(20, player("Gus").getHealth());
		// The console toggles god mode off again, so the same 5 lava damage now takes health from
		// 20 to 15.
		type("godmode Gus", "damage Gus LAVA 5");
		assertEquals(15, player("Gus").getHealth());
	}

	@Test
	void chatclear() throws Exception {
		String out = type("join Alice", "chatclear");
		// The clear is expected as exactly 100 empty messages, counted as lines that are only the
		// prefix, followed by the notice.
		assertEquals(100, out.lines().filter("[Alice] "::equals).count());
		assertTrue(out.contains("[Alice] §7[§aMineBasic§7] §7The Chat has been cleared by §eConsole"));
	}

	@Test
	void joinAndQuit() throws Exception {
		// Sets a spawn and leaves, so the new server below finds the spawn file but no online
		// players.
		type("join Alice", "op Alice", "move Alice 3 80 3", "Alice: /setspawn", "quit Alice");
		// The placeholders [onlinePlayer], [maxPlayer] and [Timeshort] must be filled in, and &
		// codes turned into §.
		Files.writeString(Path.of("plugins/MineBasic/config.yml"), "Join-Message: '&e[Player] joined, [onlinePlayer]/[maxPlayer] at [Timeshort]'\n"
				+ "Leave-Message: '&7[Player] left, [onlinePlayer] online'\nTP on Join to Spawn: true\n");
		// Dropping the server makes the next type build a new one, whose enable reads the
		// rewritten config.yml; its constructor also points Bukkit at it.
		server = null;
		// 1 is Bob alone on the new server, 20 the host's fixed player limit, and the time must be
		// two digits, a colon and two digits.
		assertTrue(type("join Bob").lines().anyMatch(l -> l.matches("\\[Console\\] §eBob joined, 1/20 at \\d\\d:\\d\\d")));
		// TP on Join to Spawn moves Bob to the spawn saved before the restart.
		assertEquals("world 3 80 3", at(player("Bob").getLocation()));
		assertTrue(type("quit Bob").contains("[Console] §7Bob left, 0 online"));
	}

	@Test
	void commandSigns() throws Exception {
		// The sign line takes the words after the name as the first two sign lines, and click
		// right-clicks the last sign that player wrote.
		String out = type("join Alice", "op Alice", "move Alice 4 65 4", "Alice: /setspawn", "move Alice 0 64 0", "damage Alice LAVA 10",
				"sign Alice MineBasic Heal", "click Alice");
		// The printed sign shows the lines after the plug-in's sign-change handling: a coloured
		// header and, by this text, the command on the third line.
		assertTrue(out.contains("[Sign] §c[§aMineBasic§c]  |  | §eHeal | "));
		assertEquals(20, player("Alice").getHealth());
		// A lowercase header still has to work, and the Spawn sign uses the spawn saved at 4 65 4.
		type("sign Alice minebasic Spawn", "click Alice");
		assertEquals("world 4 65 4", at(player("Alice").getLocation()));
		type("sign Alice MineBasic Kill", "click Alice");
		assertEquals(0, player("Alice").getHealth());
		// Bob is not op, so his Heal sign must leave his health at 20 minus 10.
		type("join Bob", "damage Bob LAVA 10", "sign Bob MineBasic Heal", "click Bob");
		assertEquals(10, player("Bob").getHealth());
	}

	@Test
	void respawnAtSpawn() throws Exception {
		// Before any spawn is set, respawning keeps the host's own location, world 0 64 0.
		type("join Alice", "op Alice", "move Alice 5 5 5", "respawn Alice");
		assertEquals("world 0 64 0", at(player("Alice").getLocation()));
		// Once a spawn is saved in the nether, respawning must go there, and the host resets
		// health to 20 after the lava damage.
		type("move Alice 9 66 9 world_nether", "Alice: /setspawn", "move Alice 0 64 0 world", "damage Alice LAVA 20", "respawn Alice");
		assertEquals("world_nether 9 66 9", at(player("Alice").getLocation()));
		assertEquals(20, player("Alice").getHealth());
	}

	@Test
	void noFallDamageAfterFlying() throws Exception {
		// Two /fly calls turn flying on and off, yet the first fall afterwards is still expected
		// to be cancelled.
		assertTrue(type("join Fay", "op Fay", "Fay: /fly", "Fay: /fly", "damage Fay FALL 4").contains("damage to Fay cancelled"));
		// Only the first fall is spared, so this one takes 4 from 20.
		type("damage Fay FALL 4");
		assertEquals(16, player("Fay").getHealth());
	}

	@Test
	void refusals() throws Exception {
		// Alice tries /heal before being made op, and /heal a b gives more arguments than the
		// usage allows.
		String out = type("join Alice", "Alice: /heal", "op Alice", "Alice: /kill Zed", "clear Zed", "Alice: /heal a b",
				"Alice: /msg Alice hi", "Alice: /teleport Alice");
		assertTrue(out.contains("[Alice] §7[§aMineBasic§7] §cNo Permission!"));
		assertTrue(out.contains("[Alice] §7[§aMineBasic§7] §cThis Player is offline! §7(§eZed§7)"));
		assertTrue(out.contains("[Console] §7[§aMineBasic§7] §cThis Player is offline! §7(§eZed§7)"));
		// The second line is the host's usage text, sent because the executor returned false after
		// its own message.
		assertTrue(out.contains("[Alice] §7[§aMineBasic§7] §c/heal <Player>\n[Alice] /heal <Player>"));
		assertTrue(out.contains("[Alice] §7[§aMineBasic§7] §cYou can't write yourself messages!"));
		assertTrue(out.contains("[Alice] §7[§aMineBasic§7] §cYou can't teleport you to yourself!"));
	}
}
