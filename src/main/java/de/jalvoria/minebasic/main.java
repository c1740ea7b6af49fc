/*
 * Plugin entry point: on enable it seeds config defaults, then binds each command name to its
 * executor and registers the event listeners with the plugin manager. The join/quit listener
 * receives the config object, so config() runs first; the fly, godmode and chatclear executors get
 * the plugin instance itself.
 */
package de.jalvoria.minebasic;

import cmd.chatclear;
import cmd.clear;
import cmd.day;
import cmd.fly;
import cmd.gamemode;
import cmd.godmode;
import cmd.heal;
import cmd.kill;
import cmd.minebasic;
import cmd.msg;
import cmd.night;
import cmd.playerinfo;
import cmd.teleport;
import cmd.workbench;

import listener.flylistener;
import listener.godmodelistener;
import listener.joinquitlistener;
import listener.respawnlistener;
import listener.signlistener;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import spawn.setspawncmd;
import spawn.spawncmd;

public class main extends JavaPlugin {

	
	@Override
	public void onEnable() {
		
		
		//config
		config();
		
		//Listener
		
		PluginManager pm = getServer().getPluginManager();
		
		
		//Console
		System.out.println("[MineBasic] Plugin loaded!");
		
		//Command

		getCommand("heal").setExecutor(new heal());
		// Each command name used here must be declared in plugin.yml, otherwise getCommand returns
		// null and setExecutor throws during enable.
		getCommand("kill").setExecutor(new kill());
		getCommand("clear").setExecutor(new clear());
		getCommand("msg").setExecutor(new msg());
		getCommand("fly").setExecutor(new fly(this));
		getCommand("day").setExecutor(new day());
		getCommand("night").setExecutor(new night());
		getCommand("spawn").setExecutor(new spawncmd());
		getCommand("gamemode").setExecutor(new gamemode());
		getCommand("playerinfo").setExecutor(new playerinfo());
		getCommand("setspawn").setExecutor(new setspawncmd());
		getCommand("workbench").setExecutor(new workbench());
		getCommand("teleport").setExecutor(new teleport());
		getCommand("minebasic").setExecutor(new minebasic());
		getCommand("godmode").setExecutor(new godmode(this));
		getCommand("chatclear").setExecutor(new chatclear(this));
		
		pm.registerEvents(new godmodelistener(), this);
		pm.registerEvents(new flylistener(), this);
		pm.registerEvents(new signlistener(), this);
		pm.registerEvents(new respawnlistener(), this);
		// The listener keeps this FileConfiguration and reads the message templates from it on
		// every join and quit.
		pm.registerEvents(new joinquitlistener(getConfig()), this);
	}
	
	public void onDisable(){
		
	}
	
	// Konfig
	
 public void config(){
	 
	 // addDefault only registers fallbacks; copyDefaults below merges them into the live config so
	 // the listener's lookups find a value.
	 getConfig().addDefault("Join-Message", "&a[Player] joined the Game!");
	 getConfig().addDefault("Leave-Message", "&c[Player] left the Game!");
	 getConfig().addDefault("TP on Join to Spawn", "true");
	 
	 getConfig().options().copyDefaults(true);
	 // saveDefaultConfig writes a config file only when none exists yet, leaving an existing file
	 // untouched.
	 saveDefaultConfig();
 }
 
 /**
  * Merges the defaults and writes the whole in-memory config back to disk.
  */
 public void loadConfig(){
	 getConfig().options().copyDefaults(true);
	 saveConfig();
 }

 
 
}
