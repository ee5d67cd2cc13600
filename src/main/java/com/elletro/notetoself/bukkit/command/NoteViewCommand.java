package com.elletro.notetoself.bukkit.command;

import com.elletro.notetoself.Permission;
import com.elletro.notetoself.bukkit.BukkitStringUtils;
import com.elletro.notetoself.bukkit.Note;
import com.elletro.notetoself.bukkit.helper.BukkitCommandHelper;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class NoteViewCommand extends BukkitCommandHelper {	
	private Permission perm;
	
	public NoteViewCommand() {
		super("noteview", "[id | page <number>]");
		this.perm = Permission.CMD_NOTEVIEW;
	}
	
	public boolean onCommand(CommandSender sender, Command baseCmd, String cmd, String[] args) {
		if (!hasPermission(perm, sender)) {
			return true;
		}
		
		/* If no arg's. Summary first page */
		int page = 1;
		// Existence of note 1 decides whether the player has any notes at all before a summary is
		// built.
		if (args.length == 0) {
			Note note = getNote(sender);
			note.setIndex(1);
			if (!note.exists()) {
				sender.sendMessage(getMessages().getNoNotes("/note <message>"));
				return true;
			} summary(page, cmd, sender);
			return true;
		}
		
		/* If 2 arg's and first is "page" and second is a number 
		 * greater than 0 */
		if ((args.length == 2) && args[0].equalsIgnoreCase("page")) {
			String num = args[1];
			if (!BukkitStringUtils.isInt(num)) {
				sender.sendMessage(getMessages().getNoNumber(num));
				return true;			
			} page = Integer.parseInt(num);
			// Page 0 or less would give a range entirely at or below 0, so it is rejected up
			// front.
			if (page <= 0) {
				sender.sendMessage(getMessages().getNoNumber(num));
				return true;		
			}
			
			Note note = getNote(sender);
			note.setIndex(1);
			if (!note.exists()) {
				sender.sendMessage(getMessages().getNoNotes("/note <message>"));
				return true;
			} summary(page, cmd, sender);
			return true;
		}
		
		/* If 1 arg. Display note */
		if (args.length == 1) {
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
			// Ids are 1-based positions among the stored notes.
			note.setIndex(noteIndex);
			if (!note.exists()) {
				sender.sendMessage(getMessages().getNoNote(noteIndex, '/' + cmd));
				return true;
			}
			
			/* Display note */
			note.display(sender, '/' + cmd);
			return true;
		}
		
		/* If invalid arg's/command */
		noCommand(cmd, getArgumentUsage(), args, sender);
		return true;
	}

	/**
	 * Lists one page of up to five notes and stops at the first missing position. It then shows
	 * either a "more" hint or an end marker.
	 */
	private void summary(int page, String cmd, CommandSender sender) {
		Note note = getNote(sender);
		boolean hasNoNotes = true;
		int notesPerPage = note.getPerPage();
		// Page 2 covers positions 6 through 10: max = 5 * 2 = 10, min = 10 - 5 + 1 = 6.
		int maxNotes = (notesPerPage * page);
		int minNotes = (maxNotes - notesPerPage) + 1;
		for (int x = minNotes; x <= maxNotes; x++) {
			note.setIndex(x);
			if (!note.exists()) {
				break;
			} hasNoNotes = false;
			String noteDate = note.getDateFromFile();
			String noteMsg = note.getMessageFromFile();
			Location noteLocation = note.getLocationFromFile();
			// Messages of 15 characters or more show their first 15 characters plus "...", so a
			// 15-character message also gets the ellipsis.
			if (noteMsg.length() >= 15) {
				noteMsg = noteMsg.substring(0, 15) + "...";
			} sender.sendMessage(getMessages().getNoteSummaryBegin(x, noteDate, noteMsg, noteLocation));
			// Clears the cached UUID so the next setIndex resolves a new key. Without it, every
			// row would show the first note.
			note.setUUID(null);
		}
		// Reached when the first position of the page has no note, for example page 3 with only 10
		// notes.
		if (hasNoNotes) {
			sender.sendMessage(getMessages().getNoPage(page));
			return;
		}
		// One past the page's last position decides between the next-page hint and the end marker.
		// After a full page the loop has cleared the cached UUID, so this resolves the next position;
		// after an early stop the cached key is the random one of the missing note, which is absent.
		note.setIndex(maxNotes+1);
		if (note.exists()) {
			String cmdSuggested = '/' + cmd + " page " + (page + 1);
			sender.sendMessage(getMessages().getNoteSummaryMore(cmdSuggested));
		}
		else {
			sender.sendMessage(getMessages().getNoteSummaryEnd());
		}
	}
}
