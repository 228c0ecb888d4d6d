// Stand-in for Bukkit's Plugin: knows the server it runs on.
package org.bukkit.plugin;

public interface Plugin {
	org.bukkit.Server getServer();
}
