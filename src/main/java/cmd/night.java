/*
 * Sets the time to 13000 ticks, either in the sender's own world or in every loaded world. Every
 * world changes when the console runs it or when a player with mbasic.night.all passes "all". The
 * console path also notifies each online player who holds mbasic.night.
 */
package cmd;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class night implements CommandExecutor {
	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			// The console has no world of its own, so every loaded world is changed whatever the
			// arguments.
			for(World all : Bukkit.getWorlds()) {
				all.setTime(13000L);
			}
			sender.sendMessage(prefix + "§aYou changed the Time into §eNIGHT§a!");
			for (Player op : Bukkit.getOnlinePlayers()) {
				if(op.hasPermission("mbasic.night")) {
					op.sendMessage(prefix + "§aThe Time has been changed into §eNIGHT §aby §eCONSOLE§a");
				}
			}
			return true;
		}
		Player p = (Player) sender;
		if(!p.hasPermission("mbasic.night")) {
			p.sendMessage(perm);
			return true;
		}
		if(args.length == 0) {
			if(!p.hasPermission("mbasic.night")) {
				p.sendMessage(perm);
				return true;
			}
			p.getWorld().setTime(13000L);
			sender.sendMessage(prefix + "§aYou changed the Time into §eNIGHT§a!");
			return true;
		} else if(args.length == 1) {
			// Any single argument needs mbasic.night.all, which is checked before the argument is
			// compared with "all".
			if(!p.hasPermission("mbasic.night.all")) {
				p.sendMessage(perm);
				return true;
			}
			// Any other single word changes nothing and falls through to return false.
			if(args[0].equalsIgnoreCase("all")) {
				for(World all : Bukkit.getWorlds()) {
					all.setTime(13000L);
				}
				sender.sendMessage(prefix + "§aYou changed the Time into §eNIGHT§a in all worlds!");
				return true;
			} 
		} else {
			p.sendMessage(prefix + "§c/night [all]");
		}
		// Reached for an unknown single argument or for two or more arguments; false lets Bukkit
		// show the usage text.
		return false;
		
	}
}
