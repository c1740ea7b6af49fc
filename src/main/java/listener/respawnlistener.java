package listener;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class respawnlistener implements Listener{
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e){
		File file = new File("plugins//MineBasic//spawn.yml");
		
		//Without a Spawn the server's own respawn location stays
		if(!file.exists()){
			return;
		}
		
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		e.setRespawnLocation(new Location(Bukkit.getWorld(cfg.getString("Worldname")), cfg.getDouble("X"), cfg.getDouble("Y"), cfg.getDouble("Z"), (float) cfg.getDouble("Yaw"), (float) cfg.getDouble("Pitch")));
	}
}
