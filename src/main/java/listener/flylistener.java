package listener;

import cmd.fly;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class flylistener implements Listener{
	
	//The first fall of a Player who has been allowed to fly does no harm
	@EventHandler
	public void onFall(EntityDamageEvent e){
		if(e.getEntity() instanceof Player && e.getCause() == DamageCause.FALL){
			Player p = (Player) e.getEntity();
			if(fly.fly.contains(p.getName())){
				fly.fly.remove(p.getName());
				e.setCancelled(true);
			}
		}
	}
}
