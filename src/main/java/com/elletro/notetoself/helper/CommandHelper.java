package com.elletro.notetoself.helper;

/**
 * A helpful class for creating commands.
 */
public interface CommandHelper {
	
	/**
	 * @return Name of the command.
	 */
	String getName();
	
	/**
	 * @return Displays to the user how the arguments of the command is to be used.
	 */
	String getArgumentUsage();
}
