// Stand-in for Bukkit's ServicesManager: serves the stand-in Vault economy.
package org.bukkit.plugin;

public class ServicesManager {
	private final net.milkbowl.vault.economy.Economy economy = new net.milkbowl.vault.economy.Economy();

	public <T> T load(Class<T> service) { return service.cast(economy); }
}
