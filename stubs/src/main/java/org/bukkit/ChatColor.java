// Stand-in for Bukkit's ChatColor: as text, the colour code.
package org.bukkit;

public final class ChatColor {
	public static final String GREEN = "\u00a7a", RED = "\u00a7c", DARK_RED = "\u00a74";
}
