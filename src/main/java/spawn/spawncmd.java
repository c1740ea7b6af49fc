/*
 * Handles the spawn command: with no argument it teleports the sender, and with one player name it
 * teleports that online player instead. Both paths go through tpSpawn, which reads the saved
 * coordinates and world name from spawn.yml and messages the player it would move when that fails.
 * Console senders are refused.
 */
package spawn;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class spawncmd
  implements CommandExecutor
{
  String prefix = "§7[§aMineBasic§7] ";
  String perm = "§7[§aMineBasic§7] §cNo Permission!";

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if (!(sender instanceof Player)) {
      System.out.println("[MineBasic] This Command can be only be runned by Player!");
      return true;
    }
    Player p = (Player)sender;
    // Every form needs mbasic.spawn, so the one-argument form needs both this and
    // mbasic.spawn.other.
    if (!p.hasPermission("mbasic.spawn")) {
      p.sendMessage(this.perm);
      return true;
    }
    if (args.length == 0)
    {
      if (!p.hasPermission("mbasic.spawn")) {
        p.sendMessage(this.perm);
        return true;
      }

      if (tpSpawn(p))
        p.sendMessage(this.prefix + "§aYou have been teleported to the Spawn!");
      return true;
    }if (args.length == 1)
    {
      if (!p.hasPermission("mbasic.spawn.other")) {
        p.sendMessage(this.perm);
        return true;
      }
      // getPlayer gives null when no online player matches the name, which leads to the offline
      // message below.
      Player p2 = p.getServer().getPlayer(args[0]);
      if (p2 != null)
      {
        if (tpSpawn(p2)) {
          p.sendMessage(this.prefix + "§aYou have teleported §e" + p2.getName() + " §ato the Spawn!");
          p2.sendMessage(this.prefix + "§aYou have been teleported to the Spawn!");
        }
        return true;
      }
      p.sendMessage(this.prefix + "§cThis Player is offline! §7(§e" + args[0] + "§7)");
    }
    else
    {
      p.sendMessage(this.prefix + "§c/spawn <Player>");
    }
    // Reached for an offline target or a wrong argument count, and Bukkit treats false as a usage
    // failure.
    return false;
  }

  /**
   * Returns true only after teleporting; a missing file or unloaded world sends the error to the
   * player being moved, not the command sender, and returns false.
   */
  public boolean tpSpawn(Player p)
  {
    File file = new File("plugins//MineBasic//spawn.yml");
    if (!file.exists()) {
      p.sendMessage(this.prefix + "§cYou never set a Spawn!");
      return false;
    }
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    // The player's current Location is reused with every field overwritten below, and keys missing
    // from the file read as 0.
    Location loc = p.getLocation();

    double x = cfg.getDouble("X");
    double y = cfg.getDouble("Y");
    double z = cfg.getDouble("Z");
    double yaw = cfg.getDouble("Yaw");
    double pitch = cfg.getDouble("Pitch");
    String worldname = cfg.getString("Worldname");
    World welt = worldname == null ? null : Bukkit.getWorld(worldname);
    if (welt == null) {
      p.sendMessage(this.prefix + "§cThe world of the Spawn is not loaded!");
      return false;
    }
    loc.setX(x);
    loc.setY(y);
    loc.setZ(z);
    // Yaw and pitch are read as doubles, but Location takes floats.
    loc.setYaw((float)yaw);
    loc.setPitch((float)pitch);
    loc.setWorld(welt);
    p.teleport(loc);
    return true;
  }
}
