/*
 * Answers any sender with two fixed lines, a version line and an author line, whatever the
 * arguments, and always reports success.
 */
package cmd;

import de.jalvoria.minebasic.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class minebasic implements CommandExecutor {
	main plugin;
	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		sender.sendMessage(prefix + "§eVersion: §c1.0");
		sender.sendMessage(prefix + "§eby §cjdoe");
		return true;
	}
}
