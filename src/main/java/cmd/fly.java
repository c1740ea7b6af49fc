/*
 * Toggles a player's flight for /fly, tracking player names in two static lists shared by every
 * instance and by any class that reads them. A name in canfly means flight is on: the toggle
 * removes it and turns off flight and flying. Otherwise the toggle adds the name to canfly and fly
 * and allows flight. The console must name a target. A player needs mbasic.fly, and also
 * mbasic.fly.other to target someone else.
 */
package cmd;

import de.jalvoria.minebasic.main;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class fly implements CommandExecutor
{
	main plugin;
	public fly(main main) {
		this.plugin = main;
	}

	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";
	
	//ArrayList which contains every Player who can currently fly
	public static ArrayList<String> canfly = new ArrayList<String>();
	//ArrayList which contains every Player who has been allowed to fly
	public static ArrayList<String> fly = new ArrayList<String>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		//Console fly
		if(sender instanceof ConsoleCommandSender)
		{
			if(args.length != 1){
				sender.sendMessage(prefix+"§c/fly <Player>");
				return true;
			}
				// An unknown or offline name gives null, so the first getName call throws and the
				// catch reports it as offline.
				Player p2 = sender.getServer().getPlayer(args[0]);
				try{
					if(canfly.contains(p2.getName())){
						canfly.remove(p2.getName());
						p2.setAllowFlight(false);
						p2.setFlying(false);
						p2.sendMessage(prefix+"§cYou can not fly anymore!");
						sender.sendMessage(prefix+"§e"+p2.getName()+"§c can not fly anymore!");
					return true;
					}
					// After the removal branch returns, this check only ever sees names not in
					// canfly.
					if(!canfly.contains(p2.getName())){
						canfly.add(p2.getName());
						// Names are added to fly on every enable, but no branch of this class
						// removes them.
						fly.add(p2.getName());
						p2.setAllowFlight(true);
						p2.sendMessage(prefix+"§aYou now can fly!");
						sender.sendMessage(prefix+"§e"+p2.getName()+" §acan now fly!");
						return true;
					}	
				}catch(NullPointerException ex)
				{
					sender.sendMessage(prefix+"§cThis Player is offline! §7(§e"+args[0]+"§7)");
				return true;
				}	
		}
		//Player fly
		if(sender instanceof Player)
		{
			Player p = (Player)sender;
			if(!p.hasPermission("mbasic.fly"))
			{
				p.sendMessage(perm);
				return true;
			}
			if(args.length == 0)
			{
				if(!p.hasPermission("mbasic.fly"))
				{
					p.sendMessage(perm);
					return true;
				}
				// Membership in canfly decides the direction, not the player's current
				// allow-flight state, so a player who can already fly for another reason is first
				// toggled on.
				if(canfly.contains(p.getName())){
					canfly.remove(p.getName());
					p.setAllowFlight(false);
					p.setFlying(false);
					p.sendMessage(prefix+"§cYou can not fly anymore!");
					return true;
				}else
					if(!canfly.contains(p.getName())){
						canfly.add(p.getName());
						fly.add(p.getName());
						p.setAllowFlight(true);
						p.sendMessage(prefix+"§aYou can now fly!");
						return true;
					}	
			}else 
			if(args.length == 1)
			{	
				if(!p.hasPermission("mbasic.fly.other"))
				{
					p.sendMessage(perm);
					return true;
				}
				Player p2 = p.getServer().getPlayer(args[0]);
				// The player path checks for a null lookup directly instead of catching the
				// exception.
				if(p2!=null)
				{
					
				
					if(canfly.contains(p2.getName())){
						canfly.remove(p2.getName());
						p2.setAllowFlight(false);
						p2.setFlying(false);
						p2.sendMessage(prefix+"§cYou can not fly anymore!");
						p.sendMessage(prefix+"§e"+p2.getName()+"§c can not fly anymore!");
						return true;
						}else 
						if(!canfly.contains(p2.getName())){
						canfly.add(p2.getName());
						fly.add(p2.getName());
						p2.setAllowFlight(true);
						p2.sendMessage(prefix+"§aYou now can fly!");
						p.sendMessage(prefix+"§e"+p2.getName()+" §acan now fly!");
						return true;
						}
				}else{
					p.sendMessage(prefix+"§cThis Player is offline! §7(§e"+args[0]+"§7)");
				}
			}else
			p.sendMessage(prefix+"§c/fly <Player>");
		}
		// Control reaches here after the offline reply, after the usage reply for two or more
		// arguments, and for senders that are neither console nor player. Returning false makes
		// Bukkit print the registered usage as well.
		return false;
	}
}
