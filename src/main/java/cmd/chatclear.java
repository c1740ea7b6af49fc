/*
 * Lets the console or a player holding mbasic.chatclear blank chat for everyone. onCommand picks
 * the name to credit and passes it to clearChat, which reaches the server through the stored
 * plugin instance.
 */
package cmd;

import de.jalvoria.minebasic.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /chatclear for the console and for players; both paths end in clearChat.
 */
public class chatclear implements CommandExecutor
{
	main plugin;
	public chatclear(main main) {
		this.plugin = main;
	}

	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		//Console chatclear
		if(sender instanceof ConsoleCommandSender)
		{
			clearChat(100, "Console");
		}
		//Player chatclear
		if(sender instanceof Player)
		{
			Player p = (Player)sender;
			//Permission check
			if(!p.hasPermission("mbasic.chatclear"))
			{
				p.sendMessage(perm);
				return true;
			}
			clearChat(100, p.getName());
		}
		return true;
	}	
	//Chat Clear methode
	public void clearChat(int zeilen, String name)
	{
			// Each empty broadcast puts one blank line in every player's chat, so 100 of them push
			// older messages out of view before the notice below is sent.
			for(int i = 0; i<zeilen;i++){
			plugin.getServer().broadcastMessage("");
			}
			plugin.getServer().broadcastMessage(prefix+"§7The Chat has been cleared by §e"+name);
	}
	
}
