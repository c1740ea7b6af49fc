/*
 * Shows details about the sending player, or about another online player named as the only
 * argument. The details are op status, health, food, level, block location, item in hand, game
 * mode, IP address and first and last join times. Both branches print the same lines and differ
 * only in which player is read; the output always goes to the sender. Console senders are refused
 * with a line on standard output.
 */
package cmd;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class playerinfo implements CommandExecutor {
	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println("[MineBasic] This Command can be only be runned by Player!");
			// Returns false here, unlike the other exits, so Bukkit also shows the usage text to
			// the console.
			return false;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("mbasic.playerinfo")) {
			p.sendMessage(perm);
			return true;
		}
		if (args.length == 0) {
			// Turns the millisecond timestamps from getFirstPlayed and getLastPlayed into
			// hour:minute:second day.month.year, using the JVM's default time zone.
			DateFormat date = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy");
			String firstjoin = date.format(p.getFirstPlayed());
			String lastjoin = date.format(p.getLastPlayed());
			p.sendMessage("§a?===== §c" + p.getName() + "§r §a=====?§r");
			p.sendMessage("§cStatus: §aOnline §cOp: " + (p.isOp() ? "§atrue" : "§efalse"));
			// Health is printed as the raw double from getHealth, for example 20.0 at full health.
			p.sendMessage("§cHealth: §e" + p.getHealth() + " Hearts §cFood: §e" + p.getFoodLevel() + " §cLevel: §e" + p.getLevel());
			// Block coordinates are the location floored to integers, so an X of 12.7 shows as 12
			// and -0.3 as -1.
			p.sendMessage("§cLocation: §e" + p.getWorld().getName() + "§a X: §e" + p.getLocation().getBlockX() + " §aY: §e" + p.getLocation().getBlockY() + " §aZ: §e" + p.getLocation().getBlockZ());
			// When the held amount is 0 the count suffix is left out; otherwise it follows the
			// type, for example "- 64x".
			p.sendMessage("§cItem in Hand: §e" + p.getItemInHand().getType().name() + " §e" + (p.getItemInHand().getAmount() == 0 ? "" : "§a- §e" + p.getItemInHand().getAmount() + "x"));
			p.sendMessage("§cGamemode: §e" + p.getGameMode().toString());
			// Takes the host part of the player's socket address as a numeric IP string.
			p.sendMessage("§cIP-Adress: §e" + p.getAddress().getAddress().getHostAddress());
			p.sendMessage("§cFirst Join: §e" + firstjoin);
			p.sendMessage("§cLast Join: §e" + lastjoin);
			p.sendMessage("§a?===== §cPlayer-Info§r §a=====?§r");
			return true;
		} else if (args.length == 1) {
			// getPlayer matches online players only, so null here means no such player is online.
			Player p2 = Bukkit.getServer().getPlayer(args[0]);
			if (p2 != null) {
				DateFormat date = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy");
				String firstjoin = date.format(p2.getFirstPlayed());
				String lastjoin = date.format(p2.getLastPlayed());
				p.sendMessage("§a?===== §c" + p2.getName() + "§r §a=====?§r");
				p.sendMessage("§cStatus: §aOnline §cOp: " + (p2.isOp() ? "§atrue" : "§efalse"));
				p.sendMessage("§cHealth: §e" + p2.getHealth() + " Hearts §cFood: §e" + p2.getFoodLevel() + " §cLevel: §e" + p2.getLevel());
				p.sendMessage("§cLocation: §e" + p2.getWorld().getName() + "§a X: §e" + p2.getLocation().getBlockX() + " §aY: §e" + p2.getLocation().getBlockY() + " §aZ: §e" + p2.getLocation().getBlockZ());
				p.sendMessage("§cItem in Hand: §e" + p2.getItemInHand().getType().name() + " §e" + (p2.getItemInHand().getAmount() == 0 ? "" : "§a- §e" + p2.getItemInHand().getAmount() + "x"));
				p.sendMessage("§cGamemode: §e" + p2.getGameMode().toString());
				p.sendMessage("§cIP-Adress: §e" + p2.getAddress().getAddress().getHostAddress());
				p.sendMessage("§cFirst Join: §e" + firstjoin);
				p.sendMessage("§cLast Join: §e" + lastjoin);
				p.sendMessage("§a?===== §cPlayer-Info§r §a=====?§r");
				return true;
			} else {
				p.sendMessage(prefix + "§cThis Player is offline! §7(§e" + args[0] + "§7)");
				return true;
			}
		} else p.sendMessage(prefix + "§c/playerinfo <Player>");
		return true;
	}
}
