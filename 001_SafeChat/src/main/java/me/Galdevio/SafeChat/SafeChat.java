/*
 * Plugin entry point: on enable it writes default config values, registers the chat listener and
 * binds both commands to the command handler.
 */
package me.Galdevio.SafeChat;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class SafeChat extends JavaPlugin {


	private final static Logger log = Logger.getLogger("Minecraft");

	private final ChatListener chatListener = new ChatListener(this);
	int warningsbeforekick;

	@Override
	public void onEnable(){
		// Copies bundled defaults into the config so missing keys exist before being read and
		// saved.
		getConfig().options().copyDefaults(true);
		saveConfig();
		this.warningsbeforekick = getConfig().getInt("warningsbeforekick");	
		Bukkit.getServer().getPluginManager().registerEvents(chatListener, this);
		CommandClass.plugin = this;
		getCommand("safechatversion").setExecutor(new CommandClass());
		getCommand("scc").setExecutor(new CommandClass());
	}

	@Override
	public void onDisable(){


	}




}
