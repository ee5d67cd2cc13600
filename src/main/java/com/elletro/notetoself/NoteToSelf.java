package com.elletro.notetoself;

import com.elletro.notetoself.file.ConfigFile;
import com.elletro.notetoself.file.MessageFile;

/**
 * Platform-neutral plugin lifecycle. BukkitNoteToSelf calls the register steps in the order
 * details, files, commands, listeners, and the unregister steps in reverse. Its name, version and
 * file getters return null before enabling and after disabling.
 */
public interface NoteToSelf {
	/**
	 * Method called when the plugin is enabled.
	 */
	public void onEnable();
	
	/**
	 * Method called when the plugin is disabled.
	 */
	public void onDisable();

	/**
	 * Method called when registering plugin details.
	 */
	public void registerDetails();
	
	/**
	 * Method called when unregistering plugin details.
	 */
	public void unregisterDetails();
	
	/**
	 * Method called when registering plugin files.
	 */
	public void registerFiles();
	
	/**
	 * Method called when unregistering plugin files.
	 */
	public void unregisterFiles();
	
	/**
	 * Method called when registering plugin commands.
	 */
	public void registerCommands();
	
	/**
	 * Method called when unregistering plugin commands.
	 */
	public void unregisterCommands();
	
	/**
	 * Method called when registering plugin listeners.
	 */
	public void registerListeners();
	
	/**
	 * Method called when unregistering plugin listeners.
	 */
	public void unregisterListeners();
	
	/**
	 * @return Returns the plugin's {@link ConfigFile}
	 */
	public ConfigFile getConfigFile();
	
	/**
	 * @return Returns the plugin's {@link MessageFile}
	 */
	public MessageFile getMessageFile();
	
	/**
	 * @return Returns the plugin's name.
	 */
	public String getPluginName();
	
	/**
	 * @return Returns the plugin's version.
	 */
	public String getPluginVersion();
}
