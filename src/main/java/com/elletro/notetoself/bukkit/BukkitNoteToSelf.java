/*
 * Runs the plugin's lifecycle on the server. Enabling stores a static instance with the name and
 * version, loads the config and message files (adding defaults, then caching), binds five command
 * executors and registers one join listener. Disabling walks the same steps in reverse order and
 * nulls the fields it set. Other classes reach the files through the static instance, so that
 * instance has to be set before any command or listener uses it.
 */
package com.elletro.notetoself.bukkit;

import com.elletro.notetoself.NoteToSelf;
import com.elletro.notetoself.bukkit.command.NoteCommand;
import com.elletro.notetoself.bukkit.command.NoteDeleteCommand;
import com.elletro.notetoself.bukkit.command.NoteToSelfCommand;
import com.elletro.notetoself.bukkit.command.NoteTpCommand;
import com.elletro.notetoself.bukkit.command.NoteViewCommand;
import com.elletro.notetoself.bukkit.file.BukkitConfigFile;
import com.elletro.notetoself.bukkit.file.BukkitMessageFile;
import com.elletro.notetoself.bukkit.listener.PlayerJoinNoteListener;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitNoteToSelf extends JavaPlugin implements NoteToSelf {
	/**
	 * Handle returned by getInstance; null before registerDetails runs and again after
	 * unregisterDetails.
	 */
	private static BukkitNoteToSelf plugin;
	
	private BukkitConfigFile config;
	private BukkitMessageFile msgs;
	private String name, version;
	
	public void onEnable() {
		// Details come first because NoteToSelfCommand's constructor reads the plugin name and
		// version, and registerCommands builds it.
		registerDetails();
		registerFiles();
		registerCommands();
		registerListeners();
	}
	
	public void onDisable() {
		unregisterListeners();
		unregisterCommands();
		unregisterFiles();
		unregisterDetails();
	}
	
	public void registerDetails() {
		getLogger().info("Enabling details");
		plugin = this;
		name = "NoteToSelf";
		version = getDescription().getVersion();
	}
	
	public void unregisterDetails() {
		getLogger().info("Disabling details");
		version = null;
		name = null;
		plugin = null;
	}
	
	public void registerFiles() {
		getLogger().info("Enabling files");
		config = new BukkitConfigFile();
		config.addDefaults();
		config.cache();
		
		msgs = new BukkitMessageFile();
		msgs.addDefaults();
		msgs.cache();
	}
	
	public void unregisterFiles() {
		getLogger().info("Disabling files");
		msgs = null;
		config = null;
	}
	
	public void registerCommands() {
		getLogger().info("Enabling commands");
		// Each name must be declared in the plugin description, otherwise getCommand returns null
		// and setExecutor throws.
		getCommand("notetoself").setExecutor(new NoteToSelfCommand());
		getCommand("note").setExecutor(new NoteCommand());
		getCommand("notetp").setExecutor(new NoteTpCommand());
		getCommand("noteview").setExecutor(new NoteViewCommand());
		getCommand("notedelete").setExecutor(new NoteDeleteCommand());
	}
	
	public void unregisterCommands() {
		getLogger().info("Disabling commands");
	}
	
	public void registerListeners() {
		getLogger().info("Enabling listeners");
		getServer().getPluginManager().registerEvents(new PlayerJoinNoteListener(), this);
	}
	
	public void unregisterListeners() {
		getLogger().info("Disabling listeners");
	}
	
	public BukkitConfigFile getConfigFile() {
		return config;
	}
	
	public BukkitMessageFile getMessageFile() {
		return msgs;
	}
	
	public String getPluginName() {
		return name;
	}
	
	public String getPluginVersion() {
		return version;
	}
	
	public static BukkitNoteToSelf getInstance() {
		return plugin;
	}
}
