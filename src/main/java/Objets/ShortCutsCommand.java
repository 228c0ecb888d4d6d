/*
 * A Bukkit command tied to one ShortCut, added to the server's command map by reflection so it
 * needs no plugin.yml entry. On execution it repeats the shortcut's checks for player sender,
 * permission, balance and destroyed flag, then fills the template and either shows it to the
 * sender or posts it as their chat, charging the cost.
 */
package Objets;

import Fonctionnement.MainClass;

import java.lang.reflect.Method;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ShortCutsCommand extends BukkitCommand
{
	private ShortCut _sc;

	public ShortCutsCommand(String permission, String name, String description, String usageMessage, List<String> aliases, ShortCut sc) {
		super(name, description, usageMessage, aliases);
		this.setPermission(permission);
		_sc = sc;
	}
	// Registers the command in the server's command map via reflection
	public static void register(Command whatCommand, Plugin plugin) throws ReflectiveOperationException
	{
		// getCommandMap is looked up on the server's runtime class.
		Method getCommandMap = plugin.getServer().getClass().getMethod("getCommandMap");
		Object commandMap = getCommandMap.invoke(plugin.getServer());
		Method register = commandMap.getClass().getMethod("register", String.class, Command.class);
		// The command's own name serves as the fallback prefix for the map's register(String,
		// Command).
		register.invoke(commandMap, whatCommand.getName(), whatCommand);
	}
	@Override
	public boolean execute(CommandSender sender,String label, String[] args) {
		String message;
		try 
		{
			if(sender instanceof Player)
			{
				if(sender.hasPermission(_sc.getPermission()) || "".equals(_sc.getPermission()))
				{
					if(MainClass.getEconomy().getBalance((Player)sender) < _sc._cost)
					{
						sender.sendMessage(ChatColor.RED + "You don't have enough money to send this shortcut !");
					}
					else if(!_sc._isDestroyed && !(message = _sc.changeMessage((Player)sender)).contains("\u00a4cancel")) 
					{
						if(_sc._messageToReplace.contains("%tome%"))
						{
							sender.sendMessage(message);
						}
						else
						{
							((Player)sender).chat(message);

						}
						MainClass.getEconomy().withdrawPlayer((Player)sender, _sc._cost);
					}
				}
				else
				{
					sender.sendMessage(ChatColor.RED + "You don't have permission to send this command !");
				}
			}
			else
			{
				sender.sendMessage(ChatColor.RED + "Only players can send this command !");
			}
		}
		catch(IndexOutOfBoundsException e)
		{
			// These catches cover template parsing in changeMessage, such as %damage% with no
			// digit or a non-digit after it.
			sender.sendMessage(ChatColor.RED + "You have not entered enough parameters !");

		}
		catch(NumberFormatException z)
		{
			sender.sendMessage(ChatColor.RED + "Please enter an integer !");

		}
		// Returning true stops Bukkit from printing a usage message, even after an error reply.
		return true;
	}

}
