// Stand-in for Vault's Economy: a balance for each player name, starting at 0.
package net.milkbowl.vault.economy;

import java.util.*;
import org.bukkit.entity.Player;

public class Economy {
	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(Player player) { return balances.getOrDefault(player.getName(), 0.0); }
	public void withdrawPlayer(Player player, double amount) { depositPlayer(player.getName(), -amount); }

	public void depositPlayer(String name, double amount) {
		if (amount != 0)
			System.out.println(name + "'s balance: " + balances.merge(name, amount, Double::sum));
	}
}
