/*
 * Rewrites join and quit broadcasts from config templates and, on join, can send the player to a
 * spawn stored in a separate YAML file. Each handler fills placeholders for the player name, the
 * current time and date in long and short forms, and the online and maximum player counts, then
 * turns &-codes into § colour codes. The config is handed in by the constructor and read on every
 * event, while tpSpawn reloads spawn.yml on each call.
 */
package listener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class joinquitlistener implements Listener{
	
	/**
	 * The plugin's config, shared with the plugin rather than copied; changes to that object show
	 * up in the next message.
	 */
	FileConfiguration cfg;
	
	public joinquitlistener(FileConfiguration config){
		this.cfg = config;
	}
	
	
	
	String prefix = "§7[§aMineBasic§7] ";
	String perm = "§7[§aMineBasic§7] §cNo Permission!";
	
	/**
	 * HIGHEST runs after lower-priority listeners, so the message set here replaces theirs.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void OnJoin(PlayerJoinEvent e){
		
		Date today = Calendar.getInstance().getTime();
		// Formats use the default time zone; at 9:05:07 the long time is 09:05:07 and the short
		// time 09:05.
		String gTimelong = new SimpleDateFormat("HH:mm:ss").format(today);
		String gDatelong = new SimpleDateFormat("dd.MM.yyyy").format(today);
		String gTimeshort = new SimpleDateFormat("HH:mm").format(today);
		String gDateshort = new SimpleDateFormat("dd.MM").format(today);
		
		int online = e.getPlayer().getServer().getOnlinePlayers().size();
		
		
		String join = cfg.getString("Join-Message");
		
		join = join.replace("[Player]", e.getPlayer().getName());
		join = join.replace("[Timelong]", gTimelong);
		join = join.replace("[Dateshort]", gDateshort);
		join = join.replace("[Timeshort]", gTimeshort);
		join = join.replace("[Datelong]", gDatelong);
		// Placeholders are case-sensitive and only these seven are filled; anything else in
		// brackets stays as written.
		join = join.replace("[onlinePlayer]", "" + online);
		join = join.replace("[maxPlayer]", "" + Bukkit.getServer().getMaxPlayers());
		// Only these 22 codes (0-9, a-f, k-o, r) are translated; replace is case-sensitive, so &A
		// or &F stays literal.
		join = join.replace("&0", "§0");
		join = join.replace("&1", "§1");
		join = join.replace("&2", "§2");
		join = join.replace("&3", "§3");
		join = join.replace("&4", "§4");
		join = join.replace("&5", "§5");
		join = join.replace("&6", "§6");
		join = join.replace("&7", "§7");
		join = join.replace("&8", "§8");
		join = join.replace("&9", "§9");
		join = join.replace("&a", "§a");
		join = join.replace("&b", "§b");
		join = join.replace("&c", "§c");
		join = join.replace("&d", "§d");
		join = join.replace("&e", "§e");
		join = join.replace("&f", "§f");
		join = join.replace("&k", "§k");
		join = join.replace("&l", "§l");
		join = join.replace("&m", "§m");
		join = join.replace("&n", "§n");
		join = join.replace("&o", "§o");
		join = join.replace("&r", "§r");
		
		e.setJoinMessage(join);
		
		// The player is moved only when this flag reads as true; otherwise the join keeps its
		// normal position.
		if(cfg.getBoolean("TP on Join to Spawn")){
			tpSpawn(e.getPlayer());
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void OnLeave(PlayerQuitEvent e){
		
		Date today = Calendar.getInstance().getTime();
		String gTimelong = new SimpleDateFormat("HH:mm:ss").format(today);
		String gDatelong = new SimpleDateFormat("dd.MM.yyyy").format(today);
		String gTimeshort = new SimpleDateFormat("HH:mm").format(today);
		String gDateshort = new SimpleDateFormat("dd.MM").format(today);
		
		int online = e.getPlayer().getServer().getOnlinePlayers().size();
		
		String leave = cfg.getString("Leave-Message");
		
		leave = leave.replace("[Player]", e.getPlayer().getName());
		leave = leave.replace("[Timelong]", gTimelong);
		leave = leave.replace("[Dateshort]", gDateshort);
		leave = leave.replace("[Timeshort]", gTimeshort);
		leave = leave.replace("[Datelong]", gDatelong);
		// During the quit event the leaving player is still counted online, so one is subtracted:
		// five online before the quit shows 4.
		leave = leave.replace("[onlinePlayer]", "" + (online - 1));
		leave = leave.replace("[maxPlayer]", "" + Bukkit.getServer().getMaxPlayers());
		leave = leave.replace("&0", "§0");
		leave = leave.replace("&1", "§1");
		leave = leave.replace("&2", "§2");
		leave = leave.replace("&3", "§3");
		leave = leave.replace("&4", "§4");
		leave = leave.replace("&5", "§5");
		leave = leave.replace("&6", "§6");
		leave = leave.replace("&7", "§7");
		leave = leave.replace("&8", "§8");
		leave = leave.replace("&9", "§9");
		leave = leave.replace("&a", "§a");
		leave = leave.replace("&b", "§b");
		leave = leave.replace("&c", "§c");
		leave = leave.replace("&d", "§d");
		leave = leave.replace("&e", "§e");
		leave = leave.replace("&f", "§f");
		leave = leave.replace("&k", "§k");
		leave = leave.replace("&l", "§l");
		leave = leave.replace("&m", "§m");
		leave = leave.replace("&n", "§n");
		leave = leave.replace("&o", "§o");
		leave = leave.replace("&r", "§r");
		
		e.setQuitMessage(leave);
		
	}
	
	public void tpSpawn(Player p){
		// Relative path, resolved from the server's working directory; the sign listener reads the
		// same file.
		File file = new File("plugins//MineBasic//spawn.yml");
		
		if(!file.exists()){
			p.sendMessage(prefix + "§cYou never set a Spawn!");
			return;
		}
		
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// The player's current Location is reused and every field overwritten, so the world must
		// be replaced too; missing keys read as 0.0.
		Location loc = p.getLocation();
		double x = cfg.getDouble("X");
		double y = cfg.getDouble("Y");
		double z = cfg.getDouble("Z");
		double yaw = cfg.getDouble("Yaw");
		double pitch = cfg.getDouble("Pitch");
		String worldname = cfg.getString("Worldname");
		// A missing Worldname and an unloaded world both end here with the same message, before
		// any teleport.
		World welt = worldname == null ? null : Bukkit.getWorld(worldname);
		if(welt == null){
			p.sendMessage(prefix + "§cThe world of the Spawn is not loaded!");
			return;
		}
		
		loc.setX(x);
		loc.setY(y);
		loc.setZ(z);
		// Yaw and pitch are stored as doubles and narrowed to float for the Location.
		loc.setYaw((float) yaw);
		loc.setPitch((float) pitch);
		loc.setWorld(welt);
		p.teleport(loc);
		
	}

}
