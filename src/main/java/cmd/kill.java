/*
 * Kills a player by setting health to 0: either the sender or, with mbasic.kill.other, another
 * online player named as the only argument. Console senders change nothing and only cause a line
 * on standard output.
 */
package cmd;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class kill implements CommandExecutor {
	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("kill")) {
			if(!(sender instanceof Player)) {
				System.out.println("[MineBasic] This Command can be only be runned by Player!");
				return true;
			}
			Player p = (Player) sender;
			if(!p.hasPermission("mbasic.kill")) {
				p.sendMessage(perm);
				return true;
			}
			if(args.length == 0) {
				if(!p.hasPermission("mbasic.kill")) {
					p.sendMessage(perm);
					return true;
				}
				p.setHealth(0);
				p.sendMessage(prefix + "§aYou have been killed!");
				return true;
			} else if(args.length == 1) {
				if(!p.hasPermission("mbasic.kill.other")) {
					p.sendMessage(perm);
					return true;
				}
				try {
				// An offline name yields null, so setHealth throws into the catch, which reports
				// the player as offline.
				Player p2 = p.getServer().getPlayer(args[0]);
					p2.setHealth(0);
					// The victim is told who issued the kill, even when the sender named
					// themselves.
					p2.sendMessage(prefix + "§aYou have been killed by §e" + p.getName() + "§a!");
					if(p2.getName() != p.getName()) p.sendMessage(prefix + "§aYou have killed §e" + p2.getName() + "§a!");
				} catch (NullPointerException ex) {
					p.sendMessage(prefix + "§cThis Player is offline! §7(§e" + args[0] + "§7)");
				}
				return true;
			} else {
				p.sendMessage(prefix + "§c" + "/kill <Player>");
			}
		}
		// Reached for two or more arguments; false lets Bukkit show the usage text.
		return false;

	}
}
