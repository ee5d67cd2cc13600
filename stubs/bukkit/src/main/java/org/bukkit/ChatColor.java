package org.bukkit;

/**
 * Stand-in for the Bukkit API's ChatColor: only the translation of alternate colour codes.
 */
public class ChatColor {
	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789abcdefklmnor";
	
	/**
	 * Replaces altColorChar with the colour character wherever it stands before a colour or
	 * format code (0-9, a-f, k-o, r, in either case).
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && CODES.indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = COLOR_CHAR;
			}
		}
		return new String(chars);
	}
}
