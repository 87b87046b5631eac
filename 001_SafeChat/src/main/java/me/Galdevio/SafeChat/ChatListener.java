/*
 * Cancels chat messages containing a configured banned word, alerts the sender (and the whole
 * server if broadcast is set), and stores a per-player warning count in the config, kicking once
 * it reaches the limit; operators with the override permission are only notified.
 */
package me.Galdevio.SafeChat;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
public static SafeChat plugin;
List<String>warnings = null;	

	public ChatListener(SafeChat instance){
		this.plugin = instance;
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e){
		// Tokens are lowercased and split on single spaces, so only lowercase config entries can
		// match.
		for(String word: e.getMessage().toLowerCase().split(" ")){
			if(plugin.getConfig().getStringList("bannedwords").contains(word)){
				
				
				
				
				if((e.getPlayer().isOp()) && (e.getPlayer().hasPermission("safechat.override"))){
					e.getPlayer().sendMessage(ChatColor.GREEN + "[SafeChat] Admin Override. Warning suppressed");
				}else{
					e.setCancelled(true);
					final boolean broadcast = plugin.getConfig().getBoolean("broadcast");
					final String playeralert = plugin.getConfig().getString("alert");
					if(broadcast){
						Bukkit.getServer().broadcastMessage(ChatColor.DARK_RED +"[SafeChat] "+ ChatColor.RED + e.getPlayer().getName() + ChatColor.DARK_RED + " has been warned for swearing!");
						e.getPlayer().sendMessage(ChatColor.DARK_RED + playeralert);
					}else{
						e.getPlayer().sendMessage(ChatColor.DARK_RED + playeralert);
						
					}
					// The count is read before incrementing, so with a limit of 3 the fourth
					// offence reads 3 and kicks.
					final int limit = plugin.getConfig().getInt("warningstokick");
					int warnings = plugin.getConfig().getInt("warnings." + e.getPlayer().getName());
					plugin.getConfig().set("warnings." + e.getPlayer().getName(), warnings +1);
					plugin.saveConfig();
					
					if(warnings >= limit){
						// The kick runs on the server thread because this chat event may fire
						// asynchronously.
						Bukkit.getScheduler().runTask(plugin, () -> e.getPlayer().kickPlayer("You've reached the maximum amount of warnings!"));
					}
				}
				break;
			}
		}
	}

}
