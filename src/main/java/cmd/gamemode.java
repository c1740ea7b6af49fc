/*
 * Changes game modes for /gamemode and acts only for players. The console gets a line on standard
 * output. With mbasic.gamemode, a player toggles their own mode with no argument or sets it with
 * one mode argument. With mbasic.gamemode.other, a player can give a lone player name to toggle
 * that player's mode, or a mode followed by a player to set it. Modes are 0 to 3 or survival,
 * creative, adventure and spectator, compared without case.
 */
package cmd;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gamemode implements CommandExecutor
{
	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		//Player gamemode
		if(sender instanceof Player)
		{
			Player p = (Player)sender;
			if(!p.hasPermission("mbasic.gamemode"))
			{
				p.sendMessage(perm);
				return true;
			}
			if(args.length == 0)
			{
				// The toggle turns creative into survival, survival into creative and spectator
				// into survival. Adventure matches no branch, so control ends at the final return
				// false.
				if(p.getGameMode() == GameMode.CREATIVE)
				{
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage(prefix+"§aGamemode: §9Survival");
					return true;
				}else
				if(p.getGameMode() == GameMode.SURVIVAL)
				{	
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(prefix+"§aGamemode: §9Creative");
					return true;
				}else
				if(p.getGameMode() == GameMode.SPECTATOR)
				{
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage(prefix+"§aGamemode: §9Survival");
					return true;
				}
			}else 
			if(args.length == 1)
			{
				// Mode words are tested before player names, so a player whose name is 0 to 3 or a
				// mode word cannot be targeted with a single argument; the two-argument form still
				// reaches them.
				if((args[0].equalsIgnoreCase("0"))||(args[0].equalsIgnoreCase("survival")))
				{
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage(prefix+"§aGamemode: §9Survival");
					return true;
				}else
				if((args[0].equalsIgnoreCase("1"))||(args[0].equalsIgnoreCase("creative")))
				{
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(prefix+"§aGamemode: §9Creative");
					return true;
				}else
				if((args[0].equalsIgnoreCase("2"))||(args[0].equalsIgnoreCase("adventure")))
				{
					p.setGameMode(GameMode.ADVENTURE);
					p.sendMessage(prefix+"§aGamemode: §9Adventure");
					return true;
				}else
				if((args[0].equalsIgnoreCase("3"))||(args[0].equalsIgnoreCase("spectator")))
				{
					p.setGameMode(GameMode.SPECTATOR);
					p.sendMessage(prefix+"§aGamemode: §9Spectator");
					return true;
				}else
				if(!p.hasPermission("mbasic.gamemode.other"))
				{
					p.sendMessage(perm);
					return true;
				}else
				{
					// This applies the same toggle as the no-argument case to the named player; a
					// target in adventure mode is left unchanged.
					Player p2 = p.getServer().getPlayer(args[0]);
					if(p2==null){
						p.sendMessage(prefix+"§cThis Player is offline! §7(§e"+args[0]+"§7)");
						return true;
					}
					if(p2.getGameMode() == GameMode.CREATIVE)
					{
						p2.setGameMode(GameMode.SURVIVAL);
						p2.sendMessage(prefix+"§aGamemode: §9Survival");
						p.sendMessage(prefix+"§aYou changed the Gamemode of §e"+p2.getName()+"§a into§9 Survival§a!");
						return true;
					}else
					if(p2.getGameMode() == GameMode.SURVIVAL)
					{	
						p2.setGameMode(GameMode.CREATIVE);
						p2.sendMessage(prefix+"§aGamemode: §9Creative");
						p.sendMessage(prefix+"§aYou changed the Gamemode of §e"+p2.getName()+"§a into§9 Creative§a!");
						return true;
					}else
					if(p2.getGameMode() == GameMode.SPECTATOR)
					{
						p2.setGameMode(GameMode.SURVIVAL);
						p2.sendMessage(prefix+"§aGamemode: §9Survival");
						p.sendMessage(prefix+"§aYou changed the Gamemode of §e"+p2.getName()+"§a into§9 Survival§a!");
						return true;
					}
				}
				
			}
			// This test is not chained with else. Any fall-through from the branches above (the
			// adventure case) fails the length test and ends at return false.
			if(args.length == 2)
			{	
				if(!p.hasPermission("mbasic.gamemode.other"))
				{
					p.sendMessage(perm);
					return true;
				}
				// The mode comes first and the target second; for example, the arguments 1 and a
				// player's name put that player in creative.
				Player p2 = p.getServer().getPlayer(args[1]);
				if(p2==null){
					p.sendMessage(prefix+"§cThis Player is offline! §7(§e"+args[1]+"§7)");
					return true;
				}
				if((args[0].equalsIgnoreCase("0"))||(args[0].equalsIgnoreCase("survival")))
				{
					p2.setGameMode(GameMode.SURVIVAL);
					p2.sendMessage(prefix+"§aGamemode: §9Survival");
					p.sendMessage(prefix+"§aYou changed the Gamemode of §e"+p2.getName()+"§a into§9 Survival§a!");
					return true;
				}else
				if((args[0].equalsIgnoreCase("1"))||(args[0].equalsIgnoreCase("creative")))
				{
					p2.setGameMode(GameMode.CREATIVE);
					p2.sendMessage(prefix+"§aGamemode: §9Creative");
					p.sendMessage(prefix+"§aYou changed the Gamemode of §e"+p2.getName()+"§a into§9 Creative§a!");
					return true;
				}else
				if((args[0].equalsIgnoreCase("2"))||(args[0].equalsIgnoreCase("adventure")))
				{
					p2.setGameMode(GameMode.ADVENTURE);
					p2.sendMessage(prefix+"§aGamemode: §9Adventure");
					p.sendMessage(prefix+"§aYou changed the Gamemode of §e"+p2.getName()+"§a into§9 Adventure§a!");
					return true;
				}else
				if((args[0].equalsIgnoreCase("3"))||(args[0].equalsIgnoreCase("spectator")))
				{
					p2.setGameMode(GameMode.SPECTATOR);
					p2.sendMessage(prefix+"§aGamemode: §9Spectator");
					p.sendMessage(prefix+"§aYou changed the Gamemode of §e"+p2.getName()+"§a into§9 Spectator§a!");
					return true;
				}else
					p.sendMessage(prefix+"§c/gamemode [Mode] <Player>");
					return true;
			}	
		}else{
	// Senders that are not players are answered on standard output instead of through sendMessage,
	// and then fall to return false.
	System.out.println("[MineBasic] This Command can be only be runned by Player!");
	}
	return false;
	}
}
