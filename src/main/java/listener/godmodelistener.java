/*
 * Cancels every damage event, of any cause, for a player whose name is in the godmode list, until
 * the name leaves it.
 */
package listener;

import cmd.godmode;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class godmodelistener implements Listener{
	
	@EventHandler
	public void onDamage(EntityDamageEvent e){
		if(e.getEntity() instanceof Player){
			Player p = (Player) e.getEntity();
			if(godmode.godmodelist.contains(p.getName())){
				e.setCancelled(true);
			}
		}
	}
}
