/*
 * Handles /note: after a permission check, it joins the arguments into a new note, pins the
 * sender's location when the sender is a player, saves the note and reports its position.
 */
package com.elletro.notetoself.bukkit.command;

import com.elletro.notetoself.Permission;
import com.elletro.notetoself.bukkit.Note;
import com.elletro.notetoself.bukkit.helper.BukkitCommandHelper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NoteCommand extends BukkitCommandHelper {	
	private Permission perm;
	
	public NoteCommand() {
		super("note", "<message>");
		perm = Permission.CMD_NOTE;
	}
	
	public boolean onCommand(CommandSender sender, Command baseCmd, String cmd, String[] args) {
		if (!hasPermission(perm, sender)) {
			return true;
		}
		
		/* If no-args */
		if (args.length == 0) {
			noCommand(cmd, getArgumentUsage(), args, sender);
			return true;
		}
		
		Note note = getNote(sender);
		note.setWords(args);
		
		/* If note was created by player, set location */
		if (sender instanceof Player) {
			Player player = (Player) sender;
			note.setLocation(player.getLocation());
		}
		
		/* Create note */
		note.create();
		// create already resolved the index through getUUID, so this is the position the new note
		// took.
		int noteIndex = note.getIndex();
		sender.sendMessage(getMessages().getNoteCreate(noteIndex));
		return true;
	}
}
