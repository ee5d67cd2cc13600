/*
 * Represents one note of one player, backed by that player's file, where each note is stored under
 * its UUID in the Notes section. A note is addressed by a 1-based position in the order the
 * section lists its keys. getIndex, getUUID and getMessage resolve lazily and cache, so the key is
 * fixed at the first getUUID call from whatever index is set then. Commands set the index, check
 * exists, then read, display, create or delete.
 */
package com.elletro.notetoself.bukkit;

import com.elletro.notetoself.bukkit.file.BukkitMessageFile;
import com.elletro.notetoself.bukkit.file.BukkitPlayerFile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class Note {
	private BukkitPlayerFile playerNoteFile;
	private Player player;
	private String message;
	private String[] words;
	private UUID uuid;
	private Location location;
	private int index;
	private int notesPerPage;
	
	public Note(Player player) {
		this.playerNoteFile = new BukkitPlayerFile(player.getUniqueId().toString());
		this.player = player;
		// -1 marks the index as unresolved; getIndex then asks the file for the next free
		// position.
		this.index = -1;
		this.notesPerPage = 5;
	}
	
	public Note(Player player, String[] words) {
		this(player);
		this.words = words;
	}
	
	public Note(Player player, int index) {
		this(player);
		this.index = index;
	}
	
	/**
	 * Built from a UUID string, the note has no player, so getLocation returns only a location set
	 * explicitly.
	 */
	public Note(String playerUUID) {
		this.playerNoteFile = new BukkitPlayerFile(playerUUID);
		this.index = -1;
		this.notesPerPage = 5;
	}
	
	public Note(String playerUUID, String[] words) {
		this(playerUUID);
		this.words = words;
	}
	
	public Note(String playerUUID, int id) {
		this(playerUUID);
		this.index = id;
	}
	
	/**
	 * @return Returns the note message.
	 */
	public String getMessage() {
		if (message == null) {
			// Built once from the words; a later setWords does not change an already built
			// message.
			message = BukkitStringUtils.buildString(words);
		}
		return message;
	}
	
	/**
	 * Sets the note message.
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
	public String[] getWords() {
		return words;
	}
	
	public void setWords(String[] words) {
		this.words = words;
	}
	
	public Location getLocation() {
		// Falls back to the player's current position only when no location was set and a player
		// is known.
		if ((player != null) && (location == null)) {
			location = player.getLocation();
		}
		return location;
	}
	
	public void setLocation(Location loc) {
		this.location = loc;
	}
	
	public boolean hasLocation() {
		boolean hasLocation = location != null;
		if (!hasLocation) {
			// With nothing in memory, looks up the stored location under this note's key,
			// resolving that key if needed.
			hasLocation = playerNoteFile.getNoteLocation(getUUID()) != null;
		}
		return hasLocation;
	}
	
	public UUID getUUID() {
		if (uuid == null) {
			// Position lookup first. If no note sits at that position, a fresh random UUID is
			// used, and create stores the new note under it. Example: with three notes and index
			// 4, getUUIDAt returns null, so a random key is made.
			uuid = getUUIDAt(getIndex());
			if (uuid == null) {
				uuid = UUID.randomUUID();
			}
		}
		return uuid;
	}
	
	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}
	
	public int getIndex() {
		if (index == -1) {
			index = playerNoteFile.getAvailableNoteIndex();
		}
		return index;
	}
	
	/**
	 * Changing the index does not clear a cached UUID; setUUID(null) forces the key to be resolved
	 * again.
	 */
	public void setIndex(int index) {
		this.index = index;
	}
	
	public int getPerPage() {
		return notesPerPage;
	}
	
	public void setPerPage(int perPage) {
		this.notesPerPage = perPage;
	}
	
	/**
	 * Creates a note with the existing parameters (date, message, location).
	 */
	public void create() {
		// getUUID is cached after its first call, so all three values land under one key before
		// the single save.
		playerNoteFile.setNoteDate(getCurrentDateAndTime(), getUUID());
		playerNoteFile.setNoteMessage(getMessage(), getUUID());
		playerNoteFile.setNoteLocation(getLocation(), getUUID());
		playerNoteFile.saveFile();
	}
	
	public String getMessageFromFile() {
		return playerNoteFile.getNoteMessage(getUUID());
	}
	
	public String getDateFromFile() {
		return playerNoteFile.getNoteDate(getUUID());
	}
	
	public Location getLocationFromFile() {
		return playerNoteFile.getNoteLocation(getUUID());
	}
	
	/**
	 * Displays the message, date and location.
	 */
	public void display(CommandSender sender) {
		BukkitMessageFile msgs = BukkitNoteToSelf.getInstance().getMessageFile();
		String noteDate = getDateFromFile();
		String noteMsg = getMessageFromFile();
		Location noteLoc = getLocationFromFile();
		// Passes the index field as it is, without resolving it through getIndex.
		for (String line : msgs.getNoteView(index, noteDate, noteMsg, noteLoc, "/noteview")) {
			sender.sendMessage(line);
		}
	}
	
	public void display(CommandSender sender, String suggestedCommand) {
		BukkitMessageFile msgs = BukkitNoteToSelf.getInstance().getMessageFile();
		String noteDate = getDateFromFile();
		String noteMsg = getMessageFromFile();
		Location noteLoc = getLocationFromFile();
		for (String line : msgs.getNoteView(index, noteDate, noteMsg, noteLoc, suggestedCommand)) {
			sender.sendMessage(line);
		}
	}
	
	public boolean exists() {
		// A random key made for a missing position is never in the file, so this reports false for
		// that position.
		return playerNoteFile.getFile().contains("Notes." + getUUID());
	}
	
	public String getCurrentDateAndTime() {
		// Month/day/year with 24-hour time in brackets, in the JVM's default time zone.
		SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yyyy [HH:mm:ss]");
		Date date = new Date(System.currentTimeMillis());
		return dateFormatter.format(date);
	}
	
	public int getAmount() {
		return playerNoteFile.getNoteAmount();
	}
	
	public UUID getUUIDAt(int index) {
		ConfigurationSection notes = playerNoteFile.getFile().getConfigurationSection("Notes");
		if (notes == null) {
			return null;
		}
		// Positions count from 1 in the order getKeys(false) returns the direct children, so zero
		// or a negative index never matches. Example: keys a, b, c with index 2 give b.
		int counter = 1;
		for (String noteUUID : notes.getKeys(false)) {
			if (counter == index) {
				return UUID.fromString(noteUUID);
			}
			counter++;
		}
		return null;
	}
	
	/**
	 * Deletes this note and saves the player's file.
	 */
	public void delete() {
		// Setting the path to null removes the whole entry, which moves every later note down one
		// position.
		playerNoteFile.getFile().set("Notes." + getUUID(), null);
		playerNoteFile.saveFile();
	}
}
