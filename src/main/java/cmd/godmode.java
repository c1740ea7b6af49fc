/*
 * Toggles a player's name in a shared static list of names: from the console with exactly one
 * player name, or from a player on themselves or, with the extra mbasic.god.other permission, on
 * another online player. Each path checks whether the name is listed, removes it if so and adds it
 * if not. It then tells the target the new state, and also tells the sender when they named
 * someone. The list is static, so every instance of this executor sees the same names across
 * calls.
 */
package cmd;

import de.jalvoria.minebasic.main;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class godmode implements CommandExecutor {
	main plugin;
	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";
	/**
	 * Holds names rather than Player objects, so the state is keyed by name; a name is listed at
	 * most once because it is only added after a contains check fails.
	 */
	public static ArrayList<String> godmodelist = new ArrayList<String>();
	public godmode(main main) {
		this.plugin = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof ConsoleCommandSender) {
			if(args.length != 1) {
				sender.sendMessage(prefix + "§c/godmode <Player>");
				return true;
			}
			// getPlayer returns null when no matching player is online; the getName call below
			// then throws, and the catch turns that into the offline message.
			Player p2 = sender.getServer().getPlayer(args[0]);
			try {
			if(godmodelist.contains(p2.getName())) {
				godmodelist.remove(p2.getName());
				p2.sendMessage(prefix + "§cYou don't have Godmode anymore!");
				sender.sendMessage(prefix + "§e" + p2.getName() + " §chas no Godmode anymore!");
				return true;
			}
			if(!godmodelist.contains(p2.getName())) {
				godmodelist.add(p2.getName());
				p2.sendMessage(prefix + "§aYou now have Godmode!");
				sender.sendMessage(prefix + "§e" + p2.getName () + " §ahas now Godmode!");
				return true;
			}
			}
			catch (NullPointerException ex) {
				sender.sendMessage(prefix + "§cThis Player is offline! §7(§e" + args[0] + "§7)");
				return true;
			}
		}
		
		// Players need mbasic.god for any use of the command.
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(!p.hasPermission("mbasic.god")) {
				p.sendMessage(perm);
				return true;
			}
			if(args.length == 0) {
				if(!p.hasPermission("mbasic.god")) {
					p.sendMessage(perm);
					return true;
				}
				if(godmodelist.contains(p.getName())) {
					godmodelist.remove(p.getName());
					p.sendMessage(prefix + "§cYou don't have Godmode anymore!");
					return true;
				}
				if(!godmodelist.contains(p.getName())) {
					godmodelist.add(p.getName());
					p.sendMessage(prefix + "§aYou now have Godmode!");
					return true;
				}
			}
			else if(args.length == 1) {
				if(!p.hasPermission("mbasic.god.other")) {
					p.sendMessage(perm);
					return true;
				}
				Player p2 = p.getServer().getPlayer(args[0]);
				// This player path checks for null directly instead of catching the exception as
				// the console path does.
				if(p2 != null) {
				if(godmodelist.contains(p2.getName())) {
					godmodelist.remove(p2.getName());
					p2.sendMessage(prefix + "§cYou don't have Godmode anymore!");
					p.sendMessage(prefix + "§e" + p2.getName() + " §chas no Godmode anymore!");
					return true;
				}
				if(!godmodelist.contains(p2.getName())) {
					godmodelist.add(p2.getName());
					p2.sendMessage(prefix + "§aYou now have Godmode!");
					p.sendMessage(prefix + "§e" + p2.getName() + " §ahas now Godmode!");
					return true;
				}
				return true;
				}
				else p.sendMessage(prefix + "§cThis Player is offline! §7(§e" + args[0] + "§7)");
			}
			else {
				p.sendMessage(prefix + "§c/godmode <Player>");
			}
		}
		// Reached for a wrong argument count, for an offline name given by a player, and for
		// senders that are neither console nor player; false makes Bukkit show the command's usage
		// text.
		return false;
	}
}
