/*
 * Sends a private message from a player to another online player or to the console, or from the
 * console to a player. The words after the target name are joined into the message field and sent
 * to both sides with MSG tags. The field is then cleared so that the next call starts empty.
 * Players need mbasic.msg and may not message themselves.
 */
package cmd;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class msg implements CommandExecutor {
	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";
	/**
	 * An instance field that outlives the call, so every branch that appends to it clears it again
	 * before returning.
	 */
	String message = "";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			if (args.length == 0) {
				sender.sendMessage(prefix + "§c/msg <Player> <Message>");
				return true;
			}
			// Each word after the target gets a trailing space, so "/msg Steve hi there" gives "hi
			// there "; a name alone sends an empty message.
			for (int i = 1; i < args.length; i++)
				message = message + args[i] + " ";
			Player p2 = Bukkit.getPlayer(args[0]);
			if (p2 == null) {
				message = "";
				sender.sendMessage(prefix + "§cThis Player is offline! §7(§e" + args[0] + "§7)");
				return true;
			}
			p2.sendMessage("§7[§2MSG§7] §9CONSOLE §7⋙ §cme§7: §a" + message);

			sender.sendMessage(ChatColor.GRAY + ">" + ChatColor.DARK_GREEN + "MSG" + ChatColor.GRAY + "< " + ChatColor.RED + "me" + ChatColor.GRAY + " > " + ChatColor.AQUA + "CONSOLE" + ChatColor.GRAY + ": " + ChatColor.GREEN + message);
			message = "";
			return true;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("mbasic.msg")) {
			p.sendMessage(perm);
			return true;
		}
		if (args.length == 0) {
			p.sendMessage(prefix + "§c/msg <Player> <Message>");
			return true;
		}
		// May be null for an offline name; the console branch below does not use it.
		Player p2 = Bukkit.getPlayer(args[0]);
		if (args.length >= 2) {
			// The target word console, in any letter case, routes the message to the server
			// console instead of to a player.
			if (args[0].equalsIgnoreCase("console")) {
				for (int i = 1; i < args.length; i++)
					message = message + args[i] + " ";
				p.sendMessage("§7[§2MSG§7] §cme §7⋙ §9CONSOLE§7: §a" + message);
				p.getServer().getConsoleSender().sendMessage(ChatColor.GRAY + ">" + ChatColor.DARK_GREEN + "MSG" + ChatColor.GRAY + "< " + ChatColor.RED + "me" + ChatColor.GRAY + " > " + ChatColor.AQUA + "CONSOLE" + ChatColor.GRAY + ": " + ChatColor.GREEN + message);
				message = "";
				return true;
			}
			try {
				// A null target makes this getName call throw, which the catch reports as the
				// player being offline.
				if (p.getName() != p2.getName()) {
					for (int i = 1; i < args.length; i++)
						message = message + args[i] + " ";
					p.sendMessage("§7[§2MSG§7] §cme §7⋙ §9" + p2.getName() + "§7: §a" + message);
					p2.sendMessage("§7[§2MSG§7] §9" + p.getName() + " §7⋙§c me§7: §a" + message);
					message = "";
				} else {
					p.sendMessage(prefix + "§cYou can't write yourself messages!");
					return true;
				}
			} catch (NullPointerException ex) {
				p.sendMessage(prefix + "§cThis Player is offline! §7(§e" + args[0] + "§7)");
				return true;
			}

			return true;
		} else {
			// A name with no text lands here and then returns false, so Bukkit adds its usage text
			// too.
			p.sendMessage(prefix + "§c/msg <Player> <Message>");
		}
		return false;
	}
}
