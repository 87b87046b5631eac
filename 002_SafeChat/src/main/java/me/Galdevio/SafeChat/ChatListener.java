/*
 * Screens chat messages against the config list "bannedwords" and punishes the first match.
 * Non-ops, and ops when OpOverride is false, have the message cancelled, receive the alert text,
 * and gain one warning stored as "warnings.<name>" in the config, which is saved at once. The kick
 * and ban checks use the count read before that increment. Each event reads the static plugin
 * field that the constructor sets.
 */
package me.Galdevio.SafeChat;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{
	public static SafeChat plugin;

	List<String> warnings = null;
	
	public ChatListener(SafeChat instance) {
		plugin = instance;
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e){
		
		// Because the text is lowercased, config entries only match when they are written in
		// lowercase. Splitting on single spaces leaves punctuation attached, so "word," does not
		// equal "word".
		String[] words = e.getMessage().toLowerCase().split(" ");
		for(String word : words){
			if(plugin.getConfig().getStringList("bannedwords").contains(word)){
					boolean opoverride = plugin.getConfig().getBoolean("OpOverride");
					// Ops skip this branch, and for them OpOverride decides between a notice only
					// and the same punishment as below.
					if(!e.getPlayer().isOp()){
						e.setCancelled(true);
						boolean broadcast = plugin.getConfig().getBoolean("broadcast");
						String playeralert = plugin.getConfig().getString("alert");
						if(broadcast){
						 Bukkit.getServer().broadcastMessage(ChatColor.DARK_RED + "[SafeChat] " + ChatColor.RED + e.getPlayer().getName() + ChatColor.DARK_RED + " has been warned for swearing!");
						 e.getPlayer().sendMessage(ChatColor.DARK_RED +  playeralert);
						}else{
							e.getPlayer().sendMessage(ChatColor.DARK_RED +  playeralert);
						}
						int kicklimit = plugin.getConfig().getInt("warningstokick");
						// The local keeps the old count, so with warningstokick 3 the messages
						// found at stored counts 0, 1 and 2 only warn, and the one found at 3 is
						// kicked.
						int warnings = plugin.getConfig().getInt("warnings." + e.getPlayer().getName());
						plugin.getConfig().set("warnings." + e.getPlayer().getName(), warnings + 1);
						plugin.saveConfig();
						int banlimit = plugin.getConfig().getInt("warningstoban");
						boolean ban = plugin.getConfig().getBoolean("ban");
						if(ban == true){
							if(warnings >= banlimit){
							// Kicking and banning are handed to the main thread through the
							// scheduler because this chat event fires off it.
							Bukkit.getScheduler().runTask(plugin, () -> {
							e.getPlayer().kickPlayer("You've been banned by SafeChat!");
							e.getPlayer().setBanned(true);
							});
							}
						}
						if(warnings >= kicklimit){
							Bukkit.getScheduler().runTask(plugin, () -> e.getPlayer().kickPlayer("You've reached the maximum amount of warnings!"));
						}
				}else{
					if(opoverride){
						e.getPlayer().sendMessage(ChatColor.GREEN + "[SafeChat] Admin Override. Warning suppressed");
					}else{
						e.setCancelled(true);
						boolean broadcast = plugin.getConfig().getBoolean("broadcast");
						String playeralert = plugin.getConfig().getString("alert");
						if(broadcast){
						 Bukkit.getServer().broadcastMessage(ChatColor.DARK_RED + "[SafeChat] " + ChatColor.RED + e.getPlayer().getName() + ChatColor.DARK_RED + " has been warned for swearing!");
						 e.getPlayer().sendMessage(ChatColor.DARK_RED +  playeralert);
						}else{
							e.getPlayer().sendMessage(ChatColor.DARK_RED +  playeralert);
						}
						int kicklimit = plugin.getConfig().getInt("warningstokick");
						int warnings = plugin.getConfig().getInt("warnings." + e.getPlayer().getName());
						plugin.getConfig().set("warnings." + e.getPlayer().getName(), warnings + 1);
						plugin.saveConfig();
						int banlimit = plugin.getConfig().getInt("warningstoban");
						boolean ban = plugin.getConfig().getBoolean("ban");
						if(ban == true){
							if(warnings >= banlimit){
							Bukkit.getScheduler().runTask(plugin, () -> {
							e.getPlayer().kickPlayer("You've been banned by SafeChat!");
							e.getPlayer().setBanned(true);
							});
							}
						}
						if(warnings >= kicklimit){
							Bukkit.getScheduler().runTask(plugin, () -> e.getPlayer().kickPlayer("You've reached the maximum amount of warnings!"));
						}
					}
				}
				// Stopping at the first banned word gives one warning per message, however many
				// banned words it holds.
				break;
		}
	}
}
}
