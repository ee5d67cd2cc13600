package com.elletro.notetoself.bukkit;

import org.bukkit.ChatColor;
import org.bukkit.Location;

/**
 * Text helpers for notes and messages.
 */
public class BukkitStringUtils {
	
	/**
	 * @return The words joined with single spaces; an empty array gives "".
	 */
	public static String buildString(String[] words) {
		return String.join(" ", words);
	}
	
	/**
	 * @return The text with its & colour codes translated.
	 */
	public static String color(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	/**
	 * @return True if the text parses as an int.
	 */
	public static boolean isInt(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	/**
	 * @return The world and the coordinates, such as "world 5.0, 70.0, 5.0", or "None" for no
	 * location.
	 */
	public static String locationToString(Location location) {
		if (location == null) {
			return "None";
		}
		return location.getWorld().getName() + " " + location.getX() + ", " + location.getY() + ", " + location.getZ();
	}
}
