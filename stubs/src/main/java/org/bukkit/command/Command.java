// Stand-in for Bukkit's Command: one that plugin.yml declares.
package org.bukkit.command;

public class Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void execute(CommandSender sender, String label, String[] args) {
		executor.onCommand(sender, this, label, args);
	}
}
