/*
 * Runs whole scenarios through the test Server, which loads and enables the plugin named in
 * plugin.yml. Each test starts from an empty plugins/EasyShortcut folder. run feeds console lines,
 * where as, give and perm act for a player and other lines are commands, then checks the captured
 * output.
 */
package Fonctionnement;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

// Drives the stand-in server's console lines through MainClass, ShortCut and ShortCutsCommand.
public class MainClassTest
{
	private Server _server;

	@Before
	public void start() throws ReflectiveOperationException
	{
		// mkdirs must come first, since listFiles gives null for a missing folder; clearing keeps
		// an earlier test's .save files from loading.
		new File("plugins/EasyShortcut").mkdirs();
		for(File file : new File("plugins/EasyShortcut").listFiles())
		{
			file.delete();
		}
		// Building the server enables the plugin, so this must follow the clearing.
		_server = new Server();
	}
	// Runs the console lines, one a line, and fails unless what the server printed holds each part
	private String run(String lines, String... parts)
	{
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		for(String line : lines.split("\n"))
		{
			_server.console(line);
		}
		System.setOut(console);
		for(String part : parts)
		{
			assertTrue(out + "", out.toString().contains(part));
		}
		return out.toString();
	}
	@Test
	public void createExpandsChatAndSaves()
	{
		// The player stands at 0 64 0 with food 20 and level 0, and the word after the trigger is
		// kept.
		run("shortcut create gg good game at %x% %y% %z% food %food% level %level%\nas Steve gg all", "<Steve> good game at 0 64 0 food 20 level 0 all");
		assertTrue(new File("plugins/EasyShortcut/gg.save").exists());
		// Damage 4 from 20 health must print 16.0 once and never 12.0.
		assertFalse(run("shortcut create ouch ouch %damage%4\nas Steve ouch", "health 16.0").contains("health 12.0"));
		run("shortcut create :) costs $5\nas Steve hi :)", "<Steve> hi costs $5");
		// A replacement starting with / runs as a command, and me is not registered, so the server
		// reports it unknown.
		run("shortcut create where /me is at %x% %y%\nas Steve where", "Unknown command: me is at 0 64");
	}
	@Test
	public void costRefusedBelowThenCharged()
	{
		assertFalse(run("shortcut create gg good game\nshortcut cost gg 5\nas Steve hello").contains("money"));
		run("as Steve gg", "You don't have enough money to send this shortcut !", "<Steve> gg");
		// Seven given minus the cost of five leaves 2.0.
		run("give Steve 7\nas Steve gg", "<Steve> good game", "Steve's balance: 2.0");
		assertFalse(run("shortcut cost gg 9\nshortcut delete gg\nas Steve gg").contains("money"));
	}
	@Test
	public void permissionNeeded()
	{
		run("shortcut create gg good game\nshortcut permission gg chat.gg\nas Steve gg\nperm Steve chat.gg\nas Steve gg", "<Steve> gg\n", "<Steve> good game");
	}
	@Test
	public void deleteStopsAndForgets()
	{
		run("shortcut create gg good game\nshortcut delete gg\nas Steve gg", "<Steve> gg");
		assertFalse(new File("plugins/EasyShortcut/gg.save").exists());
	}
	@Test
	public void slashTriggerRunsAsCommand()
	{
		run("shortcut create /home going home %tome%\nas Steve /home\nshortcut permission /home sc.home\nas Steve /home", "[to Steve] going home", "You don't have permission to send this command !");
		run("perm Steve sc.home\nas Steve /home\nhome", "[to Steve] going home", "Only players can send this command !");
	}
	@Test
	public void savedShortcutsBackAfterRestart() throws ReflectiveOperationException
	{
		run("shortcut create gg good game\nshortcut cost gg 3\nshortcut permission gg chat.gg");
		// A fresh server re-reads the .save files, so cost 3 and permission chat.gg still apply.
		_server = new Server();
		run("give Steve 5\nperm Steve chat.gg\nas Steve gg", "<Steve> good game", "Steve's balance: 2.0");
	}
	@Test
	public void adminCommandAnswers()
	{
		// One answer each: too few words, a non-integer cost, an unknown name, and an unknown
		// subcommand that shows the usage.
		run("shortcut create gg\nshortcut create gg good game\nshortcut cost gg five\nshortcut delete nothing\nshortcut rename gg",
			"You have not entered enough parameters !", "Please enter an integer !", "This shortcut doesn't exist !", "/shortcut create <trigger>");
	}
}
