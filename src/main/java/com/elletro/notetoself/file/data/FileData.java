package com.elletro.notetoself.file.data;

/**
 * Represents an enum value that has a path and a
 * default value.
 */
public interface FileData {
	
	/**
	 * @return Path of the data.
	 */
	String getPath();
	
	/**
	 * The default value if the data hasn't been set.
	 * @return String or String List
	 */
	Object getDefault();
}
