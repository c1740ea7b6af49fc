/*
 * Opens a crafting-table screen for the sending player, or, with one argument, for another online
 * player when the sender also holds the other-player permission. Console senders only get a log
 * line. Only a wrong argument count returns false, which makes Bukkit also show the command's
 * usage.
 */
package cmd;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class workbench implements CommandExecutor{
	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)){
			System.out.println("[MineBasic] This Command can be only be runned by Player!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if(!p.hasPermission("mbasic.workbench")){
			p.sendMessage(perm);
			return true;
		}
		
		if(args.length == 0){
			if(p.hasPermission("mbasic.workbench")){
				// Passing true forces the screen open even though no workbench block stands at
				// that location.
				p.openWorkbench(p.getLocation(), true);
				return true;
			} else {
				p.sendMessage(perm);
				return true;
			}
		}else if(args.length == 1){
			if(p.hasPermission("mbasic.workbench.other")){
				// An offline name makes getPlayer return null, so the call on p2 throws
				// NullPointerException; it is caught below and reported as offline.
				try {
					Player p2 = p.getServer().getPlayer(args[0]);
					
					
					p2.openWorkbench(p2.getLocation(), true);
					p.sendMessage(prefix + "§aYou have opened the workbench for§e " + p2.getName() + "§a!");
					
					
					return true;
				} catch (NullPointerException ex){
					p.sendMessage(prefix + "§cThis Player is offline! §7(§e" + args[0] + "§7)");
					return true;
				}
			} else {
				p.sendMessage(perm);
				return true;
			}
		}else {
			p.sendMessage(prefix + "§c/workbench [Player]");
			return false;
		}		
	}

}
