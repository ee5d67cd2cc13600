package com.elletro.notetoself.bukkit.helper;

import com.elletro.notetoself.Permission;
import com.elletro.notetoself.bukkit.BukkitNoteToSelf;
import com.elletro.notetoself.bukkit.BukkitStringUtils;
import com.elletro.notetoself.bukkit.Note;
import com.elletro.notetoself.bukkit.file.BukkitConfigFile;
import com.elletro.notetoself.bukkit.file.BukkitMessageFile;
import com.elletro.notetoself.helper.Helper;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class BukkitHelper implements Helper {
	
	/**
	 * Read once when each helper is constructed, so a helper keeps whatever instance was current
	 * at that moment.
	 */
	private BukkitNoteToSelf plugin = BukkitNoteToSelf.getInstance();
	
	@Override
	public BukkitNoteToSelf getInstance() {
		return plugin;
	}
	
	@Override
	public BukkitConfigFile getConfig() {
		return plugin.getConfigFile();
	}
	
	@Override
	public BukkitMessageFile getMessages() {
		return plugin.getMessageFile();
	}
	
	/**
	 * Get an Offline Player with a given player name.
	 * <p>
	 * If the player does not exist, null will be returned.
	 * @param player The player name.
	 * @param sender The player who sent the command to retrieve the Offline Player.
	 * @return Offline Player with the name, player. If player does not
	 * exist, return null.
	 */
	@SuppressWarnings("deprecation")
	public OfflinePlayer getPlayer(String player, CommandSender sender) {
		// A lookup by name always returns an object, even for a name that never joined, so an
		// online player is accepted straight away.
		OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(player);
		if (offlinePlayer.isOnline()) {
			return offlinePlayer;
		}
		boolean exists = false;
		// Otherwise the name counts as known only if it matches one of the server's stored offline
		// players; the loop keeps going after a match.
		OfflinePlayer[] offlinePlayers = Bukkit.getOfflinePlayers();
		for (OfflinePlayer storedPlayer : offlinePlayers) {
			if (storedPlayer.equals(offlinePlayer)) {
				exists = true;
			}
		}
		return (exists ? offlinePlayer : null);
	}
	
	/**
	 * Check if a sender has a given permission. 
	 * <p>
	 * If the sender does not have permission, a message is sent
	 * stating that the sender does not have permission.
	 * @param perm The given permission.
	 * @param sender The player who sent the command.
	 * @return True if the sender has permission. Otherwise false.
	 */
	public boolean hasPermission(Permission perm, CommandSender sender) {
		if (!sender.hasPermission(perm.getPermission())) {
			sender.sendMessage(getMessages().getNoPermission(perm));
			return false;
		}
		return true;
	}
	
	/**
	 * Check if a sender has a given permission.
	 * <p>
	 * If send is true and the sender does not have permission, a message is sent
	 * stating that the sender does not have permission.
	 * @param perm The given permission.
	 * @param sender The player who sent the command.
	 * @param send True to send player a message about not having permission.
	 * @return True if the sender has permission. Otherwise false.
	 */
	public boolean hasPermission(Permission perm, CommandSender sender, boolean send) {
		if (!sender.hasPermission(perm.getPermission())) {
			if (send) {
				sender.sendMessage(getMessages().getNoPermission(perm));
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Send a sender a message that notifies them that they
	 * used an invalid command and suggests a valid one.
	 * @param cmd The invalid command.
	 * @param argsSuggest The valid arguments of the invalid command to help the user
	 * see where the invalid argument(s) is.
	 * @param argsUsed The arguments of the invalid command.
	 * @param sender The person who sent the command.
	 */
	public void noCommand(String cmd, String argsSuggest, String[] argsUsed, CommandSender sender) {
		String cmdName = "/" + cmd;
		String cmdArgs = BukkitStringUtils.buildString(argsUsed);
		// trim() drops the trailing space when the built argument string is empty, giving "/note"
		// rather than "/note ".
		String cmdUsed = (cmdName + " " + cmdArgs).trim();
		String cmdSuggest = (cmdName + " " + argsSuggest).trim();
		sender.sendMessage(getMessages().getNoCommand(cmdUsed, cmdSuggest));
	}
	
	/**
	 * Determine if the command was sent from a player or the console.
	 * @param sender The command sender.
	 * @return True if sent from the console.
	 */
	public boolean isConsole(CommandSender sender) {
		// Any sender that is not a Player counts as console, including command blocks.
		return !(sender instanceof Player);
	}
	
	/**
	 * Determine if the command was sent from a player or the console. If the
	 * command was sent from the console, send a message to the console.
	 * @param sender The command sender.
	 * @return True if sent from the console.
	 */
	public boolean isConsole(CommandSender sender, String cmd, String argsSuggest, String[] argsUsed) {
		// Builds the same used and suggested commands as noCommand, but sends the no-console
		// message.
		if (isConsole(sender)) {
			String cmdName = "/" + cmd;
			String cmdArgs = BukkitStringUtils.buildString(argsUsed);
			String cmdUsed = (cmdName + " " + cmdArgs).trim();
			String cmdSuggest = (cmdName + " " + argsSuggest).trim();
			sender.sendMessage(getMessages().getNoConsole(cmdUsed, cmdSuggest));
			return true;
		}
		return false;
	}
	
	/**
	 * Get a Note based on the sender's information. If the sender is
	 * a player, then only the player's notes will be retrieved. If the sender
	 * is console, then the console's notes will be returned.
	 * @param sender The note owner. (Player or console)
	 * @return Note for sender.
	 */
	public Note getNote(CommandSender sender) {
		Note note;
		if (sender instanceof Player) {
			note = new Note((Player)sender);
		} else {
			// All non-player senders share the notes stored under the name CONSOLE.
			note = new Note("CONSOLE");
		}
		return note;
	}
}
