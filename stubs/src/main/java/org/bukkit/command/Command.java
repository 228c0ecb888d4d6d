// Stand-in for Bukkit's Command: a name, its aliases and a permission.
package org.bukkit.command;

import java.util.List;

public abstract class Command {
	private final String name;
	private final List<String> aliases;
	private String permission;

	/**
	 * Bukkit's Command has no such constructor; it takes a name alone, or name, description, usage
	 * and aliases.
	 */
	protected Command(String name, List<String> aliases) { this.name = name; this.aliases = aliases; }
	public abstract boolean execute(CommandSender sender, String label, String[] args);
	public String getName() { return name; }
	public List<String> getAliases() { return aliases; }
	public String getPermission() { return permission; }
	public void setPermission(String permission) { this.permission = permission; }
}
