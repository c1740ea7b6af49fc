/*
 * Saves the calling player's current position as the spawn in spawn.yml, under the keys X, Y, Z,
 * Yaw, Pitch and Worldname that the respawn listener reads back. The console is turned away with a
 * printed line, and a player without mbasic.setspawn gets the no-permission message. Every path
 * returns true, so the server never adds its usage text.
 */
package spawn;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class setspawncmd implements CommandExecutor {
	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			System.out.println("[MineBasic] This Command can be only be runned by Player!");
			return true;
		}
		Player p = (Player) sender;
		if(!p.hasPermission("mbasic.setspawn")) {
			p.sendMessage(perm);
			return true;
		}
		// The same keys that tpSpawn reads.
		File file = new File("plugins//MineBasic//spawn.yml");
		// Loading before setting keeps any other keys already in the file when it is saved again.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = p.getLocation();
		cfg.set("X", loc.getX());
		cfg.set("Y", loc.getY());
		cfg.set("Z", loc.getZ());
		cfg.set("Yaw", loc.getYaw());
		cfg.set("Pitch", loc.getPitch());
		cfg.set("Worldname", loc.getWorld().getName());
		try {
			cfg.save(file);
		} catch (IOException ex) {
			p.sendMessage(prefix + "§cThe Spawn could not be saved!");
			return true;
		}
		p.sendMessage(prefix + "§aThe Spawn has been set!");
		return true;
	}
}
