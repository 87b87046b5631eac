// Stand-in for the Bukkit server and scheduler: a console server on one thread.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	public final Map<String, Player> players = new HashMap<String, Player>();
	public final Map<String, Boolean> banned = new HashMap<String, Boolean>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Only prints to standard output, where Bukkit sends the message to every online player.
	 */
	public void broadcastMessage(String message) {
		System.out.println(message);
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/**
	 * Runs the task at once on the calling thread, unlike Bukkit, which queues it for a later
	 * tick.
	 */
	public void runTask(JavaPlugin plugin, Runnable task) {
		task.run();
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName(new Yaml().<Map<?, ?>>load(Server.class.getResourceAsStream("/plugin.yml")).get("main").toString()).newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] parts = in.nextLine().trim().split(" ", 2);
			if (parts.length < 2) {
				continue;
			}
			String name = parts[0], text = parts[1];
			if (Boolean.TRUE.equals(server.banned.get(name))) {
				System.out.println(name + " is banned");
				continue;
			}
			Player player = server.players.get(name);
			if (player == null) {
				server.players.put(name, player = new Player(name, Arrays.asList(args).contains(name)));
			}
			if (text.startsWith("/")) {
				String[] words = text.substring(1).split(" ");
				Command command = plugin.getCommand(words[0]);
				if (command != null) {
					command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
				}
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
				server.pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					server.broadcastMessage("<" + name + "> " + text);
				}
			}
		}
		plugin.onDisable();
	}
}
