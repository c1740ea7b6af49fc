/*
 * Sets world time to 1000 ticks for /day. The console sets every loaded world and notifies players
 * holding mbasic.day. A player needs mbasic.day and with no argument changes only their own world.
 * With the argument all and mbasic.day.all, the player changes every world.
 */
package cmd;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class day implements CommandExecutor
{
	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		//Console day
		if(!(sender instanceof Player))
		{
			for (World all : Bukkit.getWorlds()) {
			    all.setTime(1000);
			}
			sender.sendMessage(prefix+"§aYou changed the Time into §eDAY§a!");
			// Only online players with mbasic.day get the notice; the console already got its own
			// reply above.
			for (Player op : Bukkit.getOnlinePlayers()) 
			{ 
				if (op.hasPermission("mbasic.day")) 
				{ 
				op.sendMessage(prefix+"§aThe Time has been changed into §eDAY §aby §eCONSOLE§a");
				} 
			}
			return true;
		}
		//Player day
		Player p = (Player)sender;
		if(!p.hasPermission("mbasic.day"))
		{
			p.sendMessage(perm);
			return true;
		}
		if(args.length == 0)
		{
			if(!p.hasPermission("mbasic.day"))
			{
				p.sendMessage(perm);
				return true;
			}
			p.getWorld().setTime(1000);
			sender.sendMessage(prefix+"§aYou changed the Time into §eDAY§a!");
			return true;
		}else
			if(args.length ==1)
			{	
				// This permission is checked before the argument is compared, so any one-argument
				// call needs mbasic.day.all.
				if(!p.hasPermission("mbasic.day.all"))
				{
					p.sendMessage(perm);
					return true;
				}
				if(args[0].equalsIgnoreCase("all"))
				{
					for (World all : Bukkit.getWorlds()) {
					    all.setTime(1000);
					}
					sender.sendMessage(prefix+"§aYou changed the Time into §eDAY§a in all worlds!");
					return true;
				}
			}else{
		p.sendMessage(prefix+"§c/day [all]");
			}
		return false;
	}	
}
