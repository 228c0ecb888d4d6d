/*
 * Keeps the plugin's shortcuts, each a trigger with replacement text, a cost and a permission.
 * onEnable stores the economy behind the static getEconomy and rebuilds the list from each .save
 * file in the folder. onCommand creates, re-prices, re-permits or deletes entries and writes or
 * removes the matching file.
 */
package Fonctionnement;

import Objets.ShortCut;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Takes Vault's economy, loads the shortcuts that ShortCut.Save() wrote and runs /shortcut.
 */
public class MainClass extends JavaPlugin
{
	private static Economy _economy;
	private List<ShortCut> _shortCuts = new ArrayList<ShortCut>();
	private File _folder = new File(System.getProperty("user.dir") + "/plugins/EasyShortcut");

	@Override
	public void onEnable()
	{
		_economy = getServer().getServicesManager().load(Economy.class);
		File[] files = _folder.listFiles();
		// listFiles gives null when the folder is missing, so nothing loads.
		for(int i = 0; files != null && i < files.length; i++)
		{
			if(files[i].getName().endsWith(".save"))
			{
				YamlConfiguration config = YamlConfiguration.loadConfiguration(files[i]);
				ShortCut sc = new ShortCut(config.getString("MessageSearched"), config.getString("MessageToReplace"));
				sc.changePermission(config.getString("Permission"));
				// A missing Cost key reads as 0 and a missing Permission key as null.
				sc.setCost(config.getInt("Cost"));
				_shortCuts.add(sc);
			}
		}
	}
	public static Economy getEconomy()
	{
		return _economy;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		try
		{
			if(args[0].equals("create"))
			{
				String replacement = args[2];
				// Words from the third on are rejoined with spaces, so "create gg good game" gives
				// trigger gg and text "good game".
				for(int i = 3; i < args.length; i++)
				{
					replacement += " " + args[i];
				}
				ShortCut sc = new ShortCut(args[1], replacement);
				sc.Save();
				_shortCuts.add(sc);
				return true;
			}
			// Returning false makes the server show the command's usage text.
			if(!args[0].matches("cost|permission|delete"))
			{
				return false;
			}
			ShortCut sc = null;
			// There is no break, so with duplicate names the last match wins.
			for(ShortCut each : _shortCuts)
			{
				if(each.getName().equals(args[1]))
				{
					sc = each;
				}
			}
			if(sc == null)
			{
				sender.sendMessage(ChatColor.RED + "This shortcut doesn't exist !");
			}
			else if(args[0].equals("cost"))
			{
				sc.setCost(Integer.parseInt(args[2]));
				sc.Save();
			}
			else if(args[0].equals("permission"))
			{
				sc.changePermission(args[2]);
				sc.Save();
			}
			else
			{
				sc.destroy();
				_shortCuts.remove(sc);
				new File(_folder, sc.getName() + ".save").delete();
			}
		}
		catch(IndexOutOfBoundsException e)
		{
			// Too few words land here, including an empty argument list at args[0].
			sender.sendMessage(ChatColor.RED + "You have not entered enough parameters !");
		}
		catch(NumberFormatException z)
		{
			sender.sendMessage(ChatColor.RED + "Please enter an integer !");
		}
		// Handled errors also return true, so usage shows only for an unknown subcommand.
		return true;
	}
}
