/*
 * Gives implementers access to the plugin instance and its config and message files.
 */
package com.elletro.notetoself.helper;

import com.elletro.notetoself.NoteToSelf;
import com.elletro.notetoself.file.ConfigFile;
import com.elletro.notetoself.file.MessageFile;

public interface Helper {
	
	NoteToSelf getInstance();
	
	ConfigFile getConfig();
	
	MessageFile getMessages();
	
}
