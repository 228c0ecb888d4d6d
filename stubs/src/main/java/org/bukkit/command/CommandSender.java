// Stand-in for Bukkit's CommandSender: a name and the permissions granted to it.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	public final Set<String> permissions = new HashSet<>();
	private final String name;
	private final boolean allPermissions;

	public CommandSender(String name, boolean allPermissions) {
		this.name = name;
		this.allPermissions = allPermissions;
	}

	public String getName() { return name; }
	public boolean hasPermission(String permission) { return allPermissions || permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}
