/*
 * Declares one getter per in-game message; the parameters of each match the placeholders in the
 * matching MessageData default, for example getNoCommand's two strings for {used_command} and
 * {suggested_command}.
 */
package com.elletro.notetoself.file;

import com.elletro.notetoself.Permission;

import java.util.List;

import org.bukkit.Location;

/**
 * Represents a message YAML file that consists of all in-game messages.
 */
public interface MessageFile extends DataFile {
	
	String getPrefix();
	
	String getNoPermission(Permission perm);
	
	String getNoCommand(String usedCommand, String suggestedCommand);
	
	String getNoConsole(String usedCommand, String suggestedCommand);
	
	String getNoNumber(String usedNumber);
	
	String getNoNote(int id, String suggestedCommand);
	
	String getNoNotes(String suggestedCommand);
	
	String getNoPage(int usedNumber);
	
	String getNoTP(int id);
	
	String getReload();
	
	String getNoteSummaryBegin(int id, String date, String note, Location location);
	
	String getNoteSummaryMore(String suggestedCommand);
	
	String getNoteSummaryEnd();
	
	String getNoteCreate(int id);
	
	String getNoteDelete(int id);
	
	String getNoteTP(int id);
	
	String getNoteJoin(int amount);
	
	/**
	 * Returns a list because NOTE_VIEW's default is several lines, one per field of the note.
	 */
	List<String> getNoteView(int id, String date, String note, Location location, String suggestedCommand);
	
	/**
	 * Also a list, one line per command in the guide.
	 */
	List<String> getInGameGuide();
}
