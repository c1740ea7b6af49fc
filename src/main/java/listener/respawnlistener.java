/*
 * Moves a respawning player to the spawn saved in spawn.yml, built from its world name,
 * coordinates, yaw and pitch, and keeps the server's own choice when the file or its world is
 * missing.
 */
package listener;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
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
		String worldname = cfg.getString("Worldname");
		World welt = worldname == null ? null : Bukkit.getWorld(worldname);
		
		//Nor when the Spawn's world is not loaded
		if(welt == null){
			return;
		}

		// Keys that are absent read as 0 through getDouble, so a file naming only the world
		// respawns at 0 0 0.
		e.setRespawnLocation(new Location(welt, cfg.getDouble("X"), cfg.getDouble("Y"), cfg.getDouble("Z"), (float) cfg.getDouble("Yaw"), (float) cfg.getDouble("Pitch")));
	}
}
