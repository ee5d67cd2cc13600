package com.elletro.notetoself;

public enum Placeholder {
	PERMISSION("{permission}"),
	USED_COMMAND("{used_command}"),
	USED_NUMBER("{used_number}"),
	USED_ID("{used_id}"),
	SUGGESTED_COMMAND("{suggested_command}"),
	PLAYER("{player}"),
	MESSAGE("{message}"),
	ID("{id}"),
	DATE_AND_TIME("{date_and_time}"),
	LOCATION("{location}"),
	/**
	 * Unlike the other tokens, this one has no braces; replaceSingularOrPlural fills it with "" or
	 * "s".
	 */
	SINGULAR_OR_PLURAL("(s)"),
	AMOUNT("{amount}");
	
	private String placeholder;
	
	private Placeholder(String placeholder) {
		this.placeholder = placeholder;
	}
	
	public String getPlaceholder() {
		return placeholder;
	}
	
	/**
	 * String.replace substitutes every literal occurrence of the token, not just the first.
	 */
	public String replace(String s, String value) {
		return s.replace(getPlaceholder(), value);
	}
	
	/**
	 * Replaces the {SINGULAR_OR_PLURAL} placeholder with
	 * nothing if {value} is 1, and with 's' otherwise.
	 * 
	 * @param s the String
	 * @param value The amount to check.
	 * @return Returns a String with the {SINGULAR_OR_PLURAL} replaced.
	 */
	public static String replaceSingularOrPlural(String s, int value) {
		// A value of 1 gives "note(s)" -> "note"; 0 or 2 gives "notes".
		String replacement = value == 1 ? "" : "s";
		return SINGULAR_OR_PLURAL.replace(s, replacement);
	}
}
