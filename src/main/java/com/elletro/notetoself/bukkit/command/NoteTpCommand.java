/*
 * Handles /notetp <id>: after the permission and argument-count checks, it rejects non-players and
 * accepts only a positive integer id. It then finds the sender's note at that position and
 * teleports the player to the location stored with it. Console senders are pointed to /noteview
 * instead.
 */
package com.elletro.notetoself.bukkit.command;

import com.elletro.notetoself.Permission;
import com.elletro.notetoself.bukkit.BukkitStringUtils;
import com.elletro.notetoself.bukkit.Note;
import com.elletro.notetoself.bukkit.helper.BukkitCommandHelper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NoteTpCommand extends BukkitCommandHelper {
	private Permission perm;
	
	public NoteTpCommand() {
		super("notetp", "<id>");
		this.perm = Permission.CMD_NOTETP;
	}
	
	public boolean onCommand(CommandSender sender, Command baseCmd, String cmd, String[] args) {
		if (!hasPermission(perm, sender)) {
			return true;
		}
		
		/* If no number */
		if (args.length != 1) {
			noCommand(cmd, getArgumentUsage(), args, sender);
			return true;
		}
		
		/* If console */
		if (!(sender instanceof Player)) {
			String cmdName = '/' + cmd;
			sender.sendMessage(getMessages().getNoConsole(cmdName, "/noteview"));
			return true;
		}
		
		/* If invalid number */
		String id = args[0];
		if (!BukkitStringUtils.isInt(id)) {
			sender.sendMessage(getMessages().getNoNumber(id));
			return true;
		}
		
		/* If invalid index */
		int noteIndex = Integer.parseInt(id);
		if (noteIndex <= 0) {
			sender.sendMessage(getMessages().getNoNumber(id));
			return true;
		}
		
		/* If note doesn't exist */
		Note note = getNote(sender);
		note.setIndex(noteIndex);
		if (!note.exists()) {
			sender.sendMessage(getMessages().getNoNote(noteIndex, '/' + cmd));
			return true;
		}
		
		/* If note has no location */
		if (!note.hasLocation()) {
			sender.sendMessage(getMessages().getNoTP(noteIndex));
			return true;
		}
		
		/* Teleport and send message */
		Player player = (Player) sender;
		// The location comes from the file, because the in-memory location field is never set on
		// this path.
		player.teleport(note.getLocationFromFile());
		sender.sendMessage(getMessages().getNoteTP(noteIndex));
		return true;
	}
}
