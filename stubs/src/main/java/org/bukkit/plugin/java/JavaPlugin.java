// Stand-in for Bukkit's JavaPlugin: the plugin that the stand-in server loads and enables.
package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private static JavaPlugin loaded;

	public JavaPlugin() { loaded = this; }
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(loaded); }
	public Server getServer() { return Bukkit.getServer(); }
	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
