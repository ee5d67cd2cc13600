/*
 * Handles /notedelete <id>: checks permission, requires exactly one argument that parses as a
 * positive integer, finds the sender's note at that position and removes it if present. Every
 * branch returns true with its own message, so Bukkit never prints the declared usage line.
 */
package com.elletro.notetoself.bukkit.command;

import com.elletro.notetoself.Permission;
import com.elletro.notetoself.bukkit.BukkitStringUtils;
import com.elletro.notetoself.bukkit.Note;
import com.elletro.notetoself.bukkit.helper.BukkitCommandHelper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class NoteDeleteCommand extends BukkitCommandHelper {
	private Permission perm;
	
	public NoteDeleteCommand() {
		super("notedelete", "<id>");
		perm = Permission.CMD_NOTEDELETE;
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
		
		/* If invalid number */
		String id = args[0];
		if (!BukkitStringUtils.isInt(id)) {
			sender.sendMessage(getMessages().getNoNumber(id));
			return true;
		}
		
		/* If invalid index */
		int noteIndex = Integer.parseInt(id);
		// Zero and negatives get the same reply as non-numbers, since positions start at 1.
		if (noteIndex <= 0) {
			sender.sendMessage(getMessages().getNoNumber(id));
			return true;
		}
		
		/* If note doesn't exist */
		Note note = getNote(sender);
		// The index is set before exists so the key is resolved from this position; a missing
		// position gets a random key and exists reports false.
		note.setIndex(noteIndex);
		if (!note.exists()) {
			sender.sendMessage(getMessages().getNoNote(noteIndex, '/' + cmd));
			return true;
		}
		
		/* Delete note */
		note.delete();
		sender.sendMessage(getMessages().getNoteDelete(noteIndex));
		return true;
	} 
}
