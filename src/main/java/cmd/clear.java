/*
 * Empties player inventories for /clear, including the four armour slots. The console must name a
 * target. A player with no argument clears their own inventory under mbasic.clear, and with one
 * name clears that player's inventory under mbasic.clear.other. Each branch messages both the
 * target and the issuer.
 */
package cmd;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class clear  implements CommandExecutor
{
	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		//Console clear
		if(sender instanceof ConsoleCommandSender)
		{
			if(args.length == 0)
			{
				sender.sendMessage(prefix+"§c/clear §e<Player>");
				return true;
			}
			// getPlayer returns null for a name with no online match, so the first dereference
			// below throws and the catch reports the player as offline.
			Player p2 = sender.getServer().getPlayer(args[0]);
			try{
					p2.getInventory().clear();
					// After the main contents are cleared, each armour slot is also set to a fresh
					// AIR stack.
					p2.getInventory().setHelmet(new ItemStack(Material.AIR));
					p2.getInventory().setChestplate(new ItemStack(Material.AIR));
					p2.getInventory().setLeggings(new ItemStack(Material.AIR));
					p2.getInventory().setBoots(new ItemStack(Material.AIR));
					p2.sendMessage(prefix+"§aYour Inventory has been cleared by §eCONSOLE§a!");
					sender.sendMessage(prefix+"§aYou have cleared the Inventory of §e"+p2.getDisplayName()+"§a!");
				return true;
			}catch(NullPointerException ex)
			{
				sender.sendMessage(prefix+"§cThis Player is offline! §7(§e"+args[0]+"§7)");
			}
				return true;
		}
		
		if(sender instanceof Player)
		{
			Player p = (Player)sender;
			if(cmd.getName().equalsIgnoreCase("clear")){
				if(args.length == 0){
					if(!p.hasPermission("mbasic.clear"))
					{
						p.sendMessage(perm);
						return true;
					}
					p.getInventory().clear();
					p.getInventory().setHelmet(new ItemStack(Material.AIR));
					p.getInventory().setChestplate(new ItemStack(Material.AIR));
					p.getInventory().setLeggings(new ItemStack(Material.AIR));
					p.getInventory().setBoots(new ItemStack(Material.AIR));
					p.sendMessage(prefix+"§aYou have cleared your Inventory!");
					return true;
				}else
				if(args.length == 1)
				{
					// Naming yourself also goes through this branch, so it needs
					// mbasic.clear.other.
					if(!p.hasPermission("mbasic.clear.other"))
					{
						p.sendMessage(perm);
						return true;
					}
					
					// The lookup sits inside the try, so an offline name ends in the catch below.
					try{
						Player p2 = p.getServer().getPlayer(args[0]);
							p2.getInventory().clear();
							p2.getInventory().setHelmet(new ItemStack(Material.AIR));
							p2.getInventory().setChestplate(new ItemStack(Material.AIR));
							p2.getInventory().setLeggings(new ItemStack(Material.AIR));
							p2.getInventory().setBoots(new ItemStack(Material.AIR));
							p2.sendMessage(prefix+"§aYour Inventory has been cleared by §e"+p.getName()+"§a!");
							if(p2.getName()!=p.getName()){
							p.sendMessage(prefix+"§aYou have cleared the Inventory of §e"+p2.getName()+"§a!");
							}
						return true;
					}catch(NullPointerException ex)
					{
						p.sendMessage(prefix+"§cThis Player is offline! §7(§e"+args[0]+"§7)");
					}
						return true;
				}else{
					p.sendMessage(prefix+"§c/clear §e<Player>");
			}
				
		}
	}
	// Control reaches here when the command is not named clear, when a player gives two or more
	// arguments (after the usage reply), or when the sender is neither console nor player.
	// Returning false makes Bukkit also show the registered usage.
	return false;
	}

}
