package com.elletro.notetoself.file;

/**
 * Represents a basic custom storage YAML file that is able
 * to have default settings.
 * @see YamlFile
 */
public interface DataFile extends YamlFile {
	
	/**
	 * Add custom settings to the file if the data has not been set.
	 */
	void addDefaults();
	
	/**
	 * Copy all settings from the file to cache for quicker access.
	 */
	void cache();
}
