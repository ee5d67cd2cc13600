/*
 * Pairs each in-game message with its key in the message YAML file and a default used when the key
 * is unset; every constant has a matching MessageFile getter. Defaults write colors as & codes and
 * fill-ins as {name} placeholders.
 */
package com.elletro.notetoself.file.data;

import java.util.Arrays;

public enum MessageData implements FileData {
	
	PREFIX("Prefix",
		"&8[&eNoteToSelf&8]"),
	NO_PERMISSION("No_Permission",
		"&4You &cdo not have the &4{permission} &cpermission."),
	NO_COMMAND("No_Command",
		"&4{used_command} &cis an invalid command. Did you mean &4{suggested_command}?"),
	/**
	 * No & codes here: BukkitHelper sends this text only to non-player senders.
	 */
	NO_CONSOLE("No_Console",
		"You cannot use {used_command} from the console. Try {suggested_command}."),
	NO_NUMBER("No_Number",
		"&4You &ccannot use &4{used_number} &cas a positive integer."),
	/**
	 * Placeholder names differ between messages: this one uses {used_id}, while NO_TP and
	 * NOTE_DELETE use {id}.
	 */
	NO_NOTE("No_Note",
		"&4Note {used_id} &cis not a note. Use &4{suggested_command} &cto view your notes."),
	NO_NOTES("No_Notes",
		"&4You &cdo not have any notes. Use &4{suggested_command} &cto create a note."),
	NO_PAGE("No_Page",
		"&4You &cdo not have any notes on &4page {used_number}."),
	NO_TP("No_TP",
		"&4Note {id} &cdoesn't have a location."),
	RELOAD("Reload",
		"&fFiles &6config.yml &fand &6messages.yml &fhas been reloaded."),
	NOTE_SUMMARY_BEGIN("Note_Summary_Begin",
		"&6Note {id}: &f{message}"),
	NOTE_SUMMARY_MORE("Note_Summary_More",
		"&fUse &6{suggested_command} &ffor more notes."),
	NOTE_SUMMARY_END("Note_Summary_End",
		"&fThese are all of your notes."),
	NOTE_CREATE("Note_Create",
		"&6Note {id} &fhas been &6created. &fUse &6{suggested_command} &fto view your note."),
	NOTE_DELETE("Note_Delete",
		"&6Note {id} &fhas been &6deleted."),
	NOTE_TP("Note_TP",
		"&6You &fhave &6teleported &fto &6Note {id}."),
	/**
	 * Sent by PlayerJoinNoteListener, with {amount} taken from the player's note count.
	 */
	NOTE_JOIN("Note_Join",
		"&6You &fhave &6{amount} note(s) &fto view. Use &6{suggested_command} &fto view a summary of your notes."),
	/**
	 * List defaults give one chat line per element, so getDefault is typed Object to hold either a
	 * String or a List.
	 */
	NOTE_VIEW("Note_View", Arrays.asList(
		"&6ID: &f{id}",
		"&6Date: &f{date_and_time}",
		"&6Location: &f{location}",
		"&6Note: &f{message}",
		"&fUse &6{suggested_command} &fto view a summary of your notes."
	)),
	/**
	 * One line per command.
	 */
	IN_GAME_GUIDE("In-game_Guide", Arrays.asList(
		"&6/notetoself &f- View plugin information.",
		"&6/notetoself help &f- View list of plugin's commands.",
		"&6/notetoself reload &f- Reload plugin's config.yml and messages.yml files.",
		"&6/note <message> &f- Create a note.",
		"&6/noteview &f- View a five note summary.",
		"&6/noteview <id> &f- View a note.",
		"&6/noteview page <number> &f- View a five note summary per page.",
		"&6/notetp <id> &f- Teleport to a note.",
		"&6/notedelete <id> &f- Delete a note."
	));
	
	private String path;
	/**
	 * Either a String or a List<String>, as FileData's getDefault documents.
	 */
	private Object defaultValue;
	
	MessageData(String path, Object defaultValue) {
		this.path = path;
		this.defaultValue = defaultValue;
	}
	
	@Override
	public String getPath() { return path; }
	
	@Override
	public Object getDefault() { return defaultValue; }
}
