/*
 * Turns placed signs into action signs: when the first line is MineBasic and the second is Spawn,
 * Heal or kill in any case, the text becomes a coloured header with the action on the third line.
 * Right-clicking such a sign sends the player to the stored spawn, heals them if they hold the
 * heal permission, or kills them. Clicks match the rewritten coloured header and action text, so
 * signs without that exact text do nothing.
 */
package listener;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class signlistener implements Listener{
	String signprefix = "§c[§aMineBasic§c] ";
	
	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";
	
	@EventHandler
	public void onSignClick(PlayerInteractEvent e){
		Player p = e.getPlayer();
		
		// The action test runs first, so getClickedBlock is only called for a block right-click,
		// where a block exists.
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign){
			Sign sign = (Sign)e.getClickedBlock().getState();
			
			if(sign.getLine(0).equalsIgnoreCase(signprefix)){
				if(sign.getLine(2).equalsIgnoreCase("§eTP to Spawn")){
					if(tpSpawn(p)){
						p.sendMessage(prefix + "§aYou have been teleported to the Spawn!");
					}
				}
			}
			
			if(sign.getLine(0).equalsIgnoreCase(signprefix)){
				// Heal requires mbasic.heal; it then sets both health and food level to 20.
				if(sign.getLine(2).equalsIgnoreCase("§eHeal")){
					if(!p.hasPermission("mbasic.heal")){
						p.sendMessage(perm);
						return;
					}
					p.setHealth(20D);
					p.setFoodLevel(20);
					p.sendMessage(prefix + "§aYou have been healed!");
				}
			}
			
			if(sign.getLine(0).equalsIgnoreCase(signprefix)){
				if(sign.getLine(2).equalsIgnoreCase("§eKill")){
					p.setHealth(0D);
					p.sendMessage(prefix + "§aYou have been killed!");
				}
			}
		}
	}
	
	@EventHandler
	public void onSignChange(SignChangeEvent e){
		// Each block tests the current first line; once a match rewrites it to the header, later
		// blocks no longer see MineBasic, so at most one conversion applies.
		if(e.getLine(0).equalsIgnoreCase("MineBasic")){
			if(e.getLine(1).equalsIgnoreCase("Spawn")){
				e.setLine(0, signprefix);
				// The second line is blanked so only the header and the action on the third line
				// remain.
				e.setLine(1, "");
				e.setLine(2, "§eTP to Spawn");
			}
		}
		
		if(e.getLine(0).equalsIgnoreCase("MineBasic")){
			if(e.getLine(1).equalsIgnoreCase("Heal")){
				e.setLine(0, signprefix);
				e.setLine(1, "");
				e.setLine(2, "§eHeal");
			}
		}
		
		if(e.getLine(0).equalsIgnoreCase("MineBasic")){
			if(e.getLine(1).equalsIgnoreCase("kill")){
				e.setLine(0, signprefix);
				e.setLine(1, "");
				e.setLine(2, "§eKill");
			}
		}
	}
	
	/**
	 * Same spawn lookup as the join listener, but it returns whether the teleport happened so the
	 * click handler prints success only on true.
	 */
	public boolean tpSpawn(Player p){
		File file = new File("plugins//MineBasic//spawn.yml");
		
		if(!file.exists()){
			p.sendMessage(prefix + "§cYou never set a Spawn!");
			return false;
		}
		
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// A file with X 100.5, Y 64, Z -20, Yaw 90 and a loaded Worldname places the player there
		// with pitch 0 when Pitch is absent, since getDouble defaults to 0.
		Location loc = p.getLocation();
		double x = cfg.getDouble("X");
		double y = cfg.getDouble("Y");
		double z = cfg.getDouble("Z");
		double yaw = cfg.getDouble("Yaw");
		double pitch = cfg.getDouble("Pitch");
		String worldname = cfg.getString("Worldname");
		World welt = worldname == null ? null : Bukkit.getWorld(worldname);
		if(welt == null){
			p.sendMessage(prefix + "§cThe world of the Spawn is not loaded!");
			return false;
		}
		
		loc.setX(x);
		loc.setY(y);
		loc.setZ(z);
		loc.setYaw((float) yaw);
		loc.setPitch((float) pitch);
		loc.setWorld(welt);
		p.teleport(loc);
		return true;
	}
}
