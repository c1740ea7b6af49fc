/*
 * Handles the teleport command for players only: one name moves the sender to that online player,
 * and two names move the first player to the second, which needs an extra permission. Console
 * senders get a log line, senders without the base permission get the shared no-permission text,
 * and any other argument count gets the usage line. Every path returns true, so Bukkit never adds
 * its own usage message.
 */
package cmd;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class teleport implements CommandExecutor{

	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)){
			System.out.println("[MineBasic] This Command can be only be runned by Player!");
			return true;
		}
		
		
		Player p = (Player) sender;
		if(!p.hasPermission("mbasic.teleport")){
			p.sendMessage(perm);
			return true;
		}
		if(args.length == 1){
			Player p2 = Bukkit.getPlayer(args[0]);
			if(p2 != null){
				// Reference comparison: naming yourself resolves to the sender's own Player, which
				// is refused instead of teleporting in place.
				if(p != p2){
					p.teleport(p2);
					p.sendMessage(prefix + "§aYou have been teleported to §e" + p2.getName() + "§a!");
					} else{
						p.sendMessage(prefix + "§cYou can't teleport you to yourself!");
					}
				} else {
					p.sendMessage(prefix + "§cThis Player is offline! §7(§e" + args[0] +"§7)");
					}
		}else if(args.length == 2){
			
			// The base node was already checked above, so moving someone else needs both
			// mbasic.teleport and this node.
			if(!p.hasPermission("mbasic.teleport.other")){
				p.sendMessage(perm);
				return true;
			}
			
			Player p2 = Bukkit.getPlayer(args[0]);
			Player p3 = Bukkit.getPlayer(args[1]);
			if(p2 != null && p3 != null){
				if(p3 != p2){
					p2.teleport(p3);
					p.sendMessage(prefix + "§aYou teleported §e" + p2.getName() + "§a to §e" + p3.getName() + "§a!");
					p2.sendMessage(prefix + "§aYou have been teleported to §e" + p3.getName() + "§a!");
				}else {
					p.sendMessage(prefix + "§cYou can't teleport §e" + p2.getName() + " §cto §e" + p3.getName() + "§c!");
				}				
			} else{
				// Only one name is reported; when both players are offline the first argument is
				// shown.
				p.sendMessage(prefix + "§cThis Player is offline! §7(§e" + (p2 == null ? args[0] : args[1]) +"§7)");
			}
		} else{
			p.sendMessage(prefix + "§c/teleport <Player> [Player]");
		}
		
		return true;
	}

}
