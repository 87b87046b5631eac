/*
 * Handles two player-only commands: one reports the version, the other resets a named online
 * player's warning count in the plugin config to zero and saves it.
 */
package me.Galdevio.SafeChat;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandClass implements CommandExecutor{
	/**
	 * Must be set before any command runs; the plugin assigns it before registering the executors.
	 */
	public static SafeChat plugin;
	public HashMap<Player, Boolean> pluginEnabled = new HashMap<Player, Boolean>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Non-player senders get false.
		if(!(sender instanceof Player)){
			return false;
		}
		Player player = (Player)sender;
		if(label.equalsIgnoreCase("safechatversion")){
			player.sendMessage(ChatColor.GREEN + "[SafeChat] Version 1.1");
			return true;
		}
		if(label.equalsIgnoreCase("scc")){
			// Any argument count other than one is accepted silently without effect.
			if(args.length == 1){
				Player tgtPlayer = Bukkit.getServer().getPlayer(args[0]);
				if(tgtPlayer == null){
					player.sendMessage(ChatColor.DARK_RED + "[SafeChat]Player not Online");
				}else{
					plugin.getConfig().set("warnings." + tgtPlayer.getName(), 0);
					plugin.saveConfig();
						player.sendMessage(ChatColor.GREEN + "[SafeChat]You Have cleared" + tgtPlayer.getName() + "'s warnings");
				}
			}
			return true;
		}
	return false;
	}

}
