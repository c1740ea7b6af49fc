// Stand-in for the server (stubs/), not the real server or API: a console host that loads one plug-in
// through its plugin.yml, calls onEnable, and reads console commands and player actions from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A concrete class here, while the real Server is an interface whose implementation the server
 * software supplies.
 */
public class Server {
	/**
	 * Only these two worlds ever exist here, with world first; a real server has the worlds it is
	 * configured and loaded with.
	 */
	private final List<World> worlds = List.of(new World("world"), new World("world_nether"));
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<Player, Block> signs = new HashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public Server() {
		// Each new Server replaces the one Bukkit returns, whereas the real Bukkit.setServer
		// refuses to set a second server.
		Bukkit.setServer(this);
	}

	/** java -jar server.jar PLUGIN.jar, run from the folder that holds plugins/. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		server.load(new File(args[0]));
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
		server.plugin.onDisable();
	}

	/** Reads plugin.yml from the plug-in jar (or classes folder), binds its commands and enables its main class. */
	@SuppressWarnings("unchecked")
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, keys) -> {
			Object usage = keys == null ? null : keys.get("usage");
			commands.put(name, new PluginCommand(name, usage == null ? "/" + name : usage.toString()));
		});
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", (String) description.get("name")), loader);
		plugin.onEnable();
	}

	/** Handles the lines until "stop" or the end of input. */
	public void run(BufferedReader in) throws Exception {
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				handle(line.trim());
			} catch (RuntimeException e) {
				System.out.println("[Server] cannot do '" + line + "': " + e);
			}
		}
	}

	private void handle(String line) {
		int colon = line.indexOf(": /");
		if (colon > 0) {
			dispatchCommand(online(line.substring(0, colon)), line.substring(colon + 3));
			return;
		}
		String[] w = line.split("\\s+");
		switch (w[0]) {
		case "" -> {
		}
		case "join" -> {
			Player p = new Player(this, w[1], worldSpawn());
			players.put(w[1].toLowerCase(), p);
			PlayerJoinEvent event = call(new PlayerJoinEvent(p, w[1] + " joined the game"));
			if (event.getJoinMessage() != null) {
				broadcastMessage(event.getJoinMessage());
			}
		}
		case "quit" -> {
			Player p = online(w[1]);
			PlayerQuitEvent event = call(new PlayerQuitEvent(p, p.getName() + " left the game"));
			if (event.getQuitMessage() != null) {
				broadcastMessage(event.getQuitMessage());
			}
			players.remove(w[1].toLowerCase());
		}
		case "op" -> online(w[1]).setOp(true);
		case "perm" -> online(w[1]).addPermission(w[2]);
		case "give" -> online(w[1]).getInventory()
				.setItemInHand(new ItemStack(Material.valueOf(w[2].toUpperCase()), Integer.parseInt(w[3])));
		case "move" -> {
			Player p = online(w[1]);
			p.teleport(new Location(w.length > 5 ? getWorld(w[5]) : p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]),
					Double.parseDouble(w[4]), w.length > 7 ? Float.parseFloat(w[6]) : 0, w.length > 7 ? Float.parseFloat(w[7]) : 0));
		}
		case "sign" -> {
			Player p = online(w[1]);
			SignChangeEvent event = call(new SignChangeEvent(new String[] { w.length > 2 ? w[2] : "", w.length > 3 ? w[3] : "", "", "" }));
			signs.put(p, new Block(new Sign(event.getLines())));
			System.out.println("[Sign] " + String.join(" | ", event.getLines()));
		}
		case "click" -> {
			Player p = online(w[1]);
			if (!signs.containsKey(p)) {
				throw new IllegalStateException(p.getName() + " has written no sign");
			}
			call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, signs.get(p)));
		}
		case "damage" -> {
			Player p = online(w[1]);
			if (call(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.valueOf(w[2].toUpperCase()))).isCancelled()) {
				System.out.println("[Server] damage to " + p.getName() + " cancelled");
			} else {
				p.setHealth(Math.max(0, p.getHealth() - Double.parseDouble(w[3])));
				System.out.println("[Server] " + p.getName() + " health " + p.getHealth());
			}
		}
		case "respawn" -> {
			Player p = online(w[1]);
			p.teleport(call(new PlayerRespawnEvent(p, worldSpawn())).getRespawnLocation());
			p.setHealth(20);
			System.out.println("[Server] " + p.getName() + " respawned at " + where(p.getLocation()));
		}
		case "look" -> look();
		default -> dispatchCommand(console, line);
		}
	}

	private void look() {
		for (World world : worlds) {
			System.out.println("[World] " + world.getName() + " time " + world.getTime());
		}
		for (Player p : players.values()) {
			ItemStack hand = p.getItemInHand();
			System.out.println("[Player] " + p.getName() + " " + where(p.getLocation()) + " health " + p.getHealth()
					+ " food " + p.getFoodLevel() + " level " + p.getLevel() + " " + p.getGameMode()
					+ " allowFlight " + p.getAllowFlight() + " flying " + p.isFlying() + " op " + p.isOp()
					+ " hand " + hand.getType() + " " + hand.getAmount()
					+ " stacks " + stacks(p.getInventory().getContents()) + " armour " + stacks(p.getInventory().getArmorContents())
					+ " workbench " + p.isWorkbenchOpen());
		}
	}

	/** Where players join and, without another respawn location, respawn. */
	private Location worldSpawn() {
		// Always world at 0 64 0 here, where a real server uses the world's own spawn location.
		return new Location(worlds.get(0), 0, 64, 0, 0, 0);
	}

	private static long stacks(ItemStack[] items) {
		return Arrays.stream(items).filter(item -> item != null && item.getType() != Material.AIR).count();
	}

	private static String where(Location l) {
		return l.getWorld().getName() + " " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ();
	}

	private <T> T call(T event) {
		pluginManager.callEvent(event);
		return event;
	}

	private Player online(String name) {
		Player p = getPlayer(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	/** Runs a command line for the sender; where the executor returns false the sender gets the usage. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] w = commandLine.trim().split("\\s+");
		PluginCommand command = commands.get(w[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
			return false;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, w[0], Arrays.copyOfRange(w, 1, w.length))) {
				sender.sendMessage(command.getUsage().replace("<command>", w[0]));
			}
		} catch (RuntimeException e) {
			e.printStackTrace(System.out);
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
		return true;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Matches the whole name, ignoring case; the real getPlayer, when no exact match exists, also
	 * returns an online player whose name starts with the given text.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	/**
	 * Fixed at 20 here; on a real server the value comes from its max-players setting.
	 */
	public int getMaxPlayers() {
		return 20;
	}

	public int broadcastMessage(String message) {
		players.values().forEach(p -> p.sendMessage(message));
		console.sendMessage(message);
		return players.size() + 1;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null);
	}

	public List<World> getWorlds() {
		return worlds;
	}
}
