/*
 * Turns a configured trigger text into a chat shortcut: when a player's chat contains the trigger,
 * the shortcut fills a template with that player's stats, can play a sound, deal damage, cancel
 * the message or show it only to the sender, and charges a cost through the economy. The object
 * registers itself as a chat listener on creation, and a trigger containing "/" also gets a
 * command through ShortCutsCommand. That command reads this object's cost, permission, template
 * and destroyed flag live. Save writes the trigger, template, permission and cost to a YAML file.
 */
package Objets;

import Fonctionnement.MainClass;

import java.io.IOException;
import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;

public class ShortCut implements Listener {
	private String _messageSearched;
	String _messageToReplace;
	private String _permission = ""; 
	Boolean _isDestroyed = false;
	int _cost = 0; 
	public ShortCut(String messageSearched, String messageToReplace) {
		_messageSearched = messageSearched;
		_messageToReplace = messageToReplace;
		PluginManager pm = Bukkit.getServer().getPluginManager();
        pm.registerEvents(this, MainClass.getPlugin(MainClass.class));
        if(_messageSearched.contains("/")) 
        {
        	try {
				// The permission passed here is still the empty default, but ShortCutsCommand
				// checks getPermission() at run time, so a later changePermission still applies.
				// The first character is dropped, so "/hi" gives "hi" as both description and
				// alias.
				ShortCutsCommand.register(new ShortCutsCommand(_permission, "cmdname", _messageSearched.substring(1), "", Arrays.asList(_messageSearched.substring(1)), this), MainClass.getPlugin(MainClass.class));
			} catch (ReflectiveOperationException e) {
				e.printStackTrace();
			}
        }
	}
	/**
	 * The listener stays registered, but both the chat handler and the command skip a shortcut
	 * once this flag is set.
	 */
	public void destroy() 
	{
		_isDestroyed = true;
	}

	public String getName()
	{
		return _messageSearched;
	}
	public void setCost(int cost)
	{
		_cost = cost;
	}
	@EventHandler
	public void shortCutUsed(AsyncPlayerChatEvent event) {
		// The balance check comes first, so a player who cannot pay gets the warning even without
		// the permission.
		if(MainClass.getEconomy().getBalance(event.getPlayer()) >= _cost) 
		{
			// An empty permission string means every player may use the shortcut.
			if((event.getPlayer().hasPermission(this.getPermission()) || "".equals(this.getPermission())) && !_isDestroyed)
				 {
				if (event.getMessage().contains(_messageSearched)) 
				{
					String newMsg = changeMessage(event.getPlayer());
					// The marker comes from %cancel% or from a "/" template that changeMessage
					// already re-chatted, so the original message is dropped.
					if(newMsg.contains("\u00a4cancel"))
					{
						event.setCancelled(true);
					}
					else
					{
						// With %tome% the filled text goes only to the sender and the public
						// message stays unchanged.
						if(_messageToReplace.contains("%tome%"))
						{
							event.getPlayer().sendMessage(newMsg);
						}
						else
						{
							event.setMessage(event.getMessage().replace(_messageSearched, newMsg));
						}
						// The cost is withdrawn only when the message was not cancelled.
						MainClass.getEconomy().withdrawPlayer(event.getPlayer(), _cost);

					}
				}
			} 
		}
		else if(event.getMessage().contains(_messageSearched) && !_isDestroyed)
		{
			event.getPlayer().sendMessage(ChatColor.RED + "You don't have enough money to send this shortcut !");

		}

	}
	// Returns the marker "\u00a4cancel" when the original message should not be sent
	public String changeMessage(Player player) 
	{	
		String newMsg = _messageToReplace;
		// A template with neither "%" nor "/" is returned unchanged.
		if(_messageToReplace.contains("%") || _messageToReplace.contains("/"))
		{
			if(_messageToReplace.contains("%hp%")) {
				newMsg = newMsg.replaceAll("%hp%",player.getHealth()+"");
			}
			if(_messageToReplace.contains("%maxhp%")) {
				newMsg = newMsg.replaceAll("%maxhp%",player.getMaxHealth()+"");
			}
			if(_messageToReplace.contains("%food%")) {
				newMsg = newMsg.replaceAll("%food%",player.getFoodLevel()+"");
			}
			if(_messageToReplace.contains("%x%")) {
				newMsg = newMsg.replaceAll("%x%",player.getLocation().getBlockX()+"");
			}
			if(_messageToReplace.contains("%y%")) {
				newMsg = newMsg.replaceAll("%y%",player.getLocation().getBlockY()+"");
			}
			if(_messageToReplace.contains("%z%")) {
				newMsg = newMsg.replaceAll("%z%",player.getLocation().getBlockZ()+"");
			}
			if(_messageToReplace.contains("%level%")) {
				newMsg = newMsg.replaceAll("%level%",player.getLevel()+"");
			}
			if(_messageToReplace.contains("%damage%")) {
				// Exactly one character after the token is read as the amount, so "%damage%3"
				// deals 3 damage. A missing or non-digit character throws, which ShortCutsCommand
				// reports to the sender.
				int damage = Integer.valueOf(newMsg.substring(newMsg.indexOf("%damage%")+8,newMsg.indexOf("%damage%")+9));
				newMsg = newMsg.replaceAll(newMsg.substring(newMsg.indexOf("%damage%"),newMsg.indexOf("%damage%")+9),"");
				// Removing a token leaves a double space, which this collapses back to one.
				newMsg = newMsg.replaceAll("  "," ");
				player.damage(damage);
			}
			if(_messageToReplace.contains("%uisound%")) {
				newMsg = newMsg.replaceAll("%uisound%","");
				newMsg = newMsg.replaceAll("  "," ");
				sendSound(player,Sound.UI_BUTTON_CLICK);
			}
			if(_messageToReplace.contains("%anvil%")) {
				newMsg = newMsg.replaceAll("%anvil%","");
				newMsg = newMsg.replaceAll("  "," ");
				sendSound(player,Sound.BLOCK_ANVIL_PLACE);
			}
			if(_messageToReplace.contains("%itembreak%")) {
				newMsg = newMsg.replaceAll("%itembreak%","");
				newMsg = newMsg.replaceAll("  "," ");
				sendSound(player,Sound.ENTITY_ITEM_BREAK);
			}
			if(_messageToReplace.contains("%playerhurt%")) {
				newMsg = newMsg.replaceAll("%playerhurt%","");
				newMsg = newMsg.replaceAll("  "," ");
				sendSound(player,Sound.ENTITY_PLAYER_HURT);
			}
			// The whole text becomes the cancel marker, but the later %tome% and "/" steps still
			// run on it.
			if(_messageToReplace.contains("%cancel%")) {
				newMsg = "\u00a4cancel";
				
			}
			if(_messageToReplace.contains("%tome%")) {
				newMsg = newMsg.replaceAll("%tome%","");
				newMsg = newMsg.replaceAll("  "," ");
				
			}
			if(_messageToReplace.contains("/")) {
				// Sends the filled template as the player's own chat.
				player.chat(newMsg);
				// The re-sent chat has already happened, so the marker stops callers from sending
				// the text a second time.
				newMsg = "\u00a4cancel";
			}
		}
		return newMsg;
	}
	public void sendSound(Player player,Sound sound) 
	{
		// The sound plays at the player's own location with volume 10 and pitch 1.
		player.playSound(player.getLocation(), sound, 10, 1);
	}
	public void Save() {
		FileConfiguration config = new YamlConfiguration();
		config.set("MessageSearched", _messageSearched);
		config.set("MessageToReplace", _messageToReplace);
		config.set("Permission", getPermission());
		config.set("Cost", _cost);
		try {
			// The file is named after the trigger, under plugins/EasyShortcut in the server's
			// working directory.
			config.save(System.getProperty("user.dir") + "/plugins/EasyShortcut/"+_messageSearched+".save");
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}
	public String getPermission() {
		return _permission;
	}
	public void changePermission(String permission) {
		_permission = permission;
	}
	
}
