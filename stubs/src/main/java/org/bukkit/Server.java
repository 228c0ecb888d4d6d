// Stand-in for the Minecraft server: loads the plugin that plugin.yml names and reads console lines.
package org.bukkit;

import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE", true);

	public Server() throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, declared) -> {
			Command command = new Command(name, new ArrayList<>()) {
				public boolean execute(CommandSender sender, String label, String[] args) {
					// A command with no permission set refuses every player here, whereas Bukkit
					// lets anyone run it.
					if (!sender.hasPermission(getPermission()))
						sender.sendMessage("You don't have permission !");
					else if (!plugin.onCommand(sender, this, label, args))
						sender.sendMessage(declared.get("usage"));
					return true;
				}
			};
			command.setPermission(declared.get("permission"));
			register(name, command);
		});
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public ServicesManager getServicesManager() { return servicesManager; }
	public Object getCommandMap() { return this; }

	/**
	 * The prefix is ignored here, whereas Bukkit's command map also registers each label as
	 * prefix:label.
	 */
	public void register(String fallbackPrefix, Command command) {
		commands.put(command.getName(), command);
		command.getAliases().forEach(alias -> commands.put(alias, command));
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0]);
		if (command == null)
			System.out.println("Unknown command: " + line);
		else
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void console(String line) {
		String[] words = line.split(" ", 3);
		if (!line.matches("(as|give|perm) \\S+ .+"))
			dispatchCommand(console, line);
		else if (words[0].equals("give"))
			servicesManager.load(Economy.class).depositPlayer(words[1], Double.parseDouble(words[2]));
		else if (words[0].equals("as"))
			players.computeIfAbsent(words[1], Player::new).chat(words[2]);
		else
			players.computeIfAbsent(words[1], Player::new).permissions.add(words[2]);
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			System.out.println("> " + line);
			server.console(line);
		}
	}
}
