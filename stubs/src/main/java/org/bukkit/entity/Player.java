// Stand-in for Bukkit's Player: health 20 of 20, food 20, level 0, at block 0 64 0.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Player extends CommandSender {
	private double health = 20;

	public Player(String name) { super(name, false); }
	public double getHealth() { return health; }
	public double getMaxHealth() { return 20; }
	public int getFoodLevel() { return 20; }
	public int getLevel() { return 0; }
	public Location getLocation() { return new Location(0, 64, 0); }

	/**
	 * Health is not clamped here and can fall below zero, whereas Bukkit keeps it at zero or
	 * above.
	 */
	public void damage(double amount) { System.out.println(getName() + " takes " + amount + " damage, health " + (health -= amount)); }
	public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(getName() + " hears " + sound); }

	public void chat(String text) {
		if (text.startsWith("/")) {
			Bukkit.getServer().dispatchCommand(this, text.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, text);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled())
			System.out.println("<" + getName() + "> " + event.getMessage());
	}
}
