// Stand-in for Bukkit's Player: a player on the console server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Returns op whatever the permission, unlike Bukkit, which checks the named node.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void kickPlayer(String reason) {
		if (Bukkit.getServer().players.remove(name, this)) {
			System.out.println(name + " left: " + reason);
		}
	}

	public void setBanned(boolean banned) {
		Bukkit.getServer().banned.put(name, banned);
	}
}
