package com.elletro.notetoself.bukkit.helper;

import com.elletro.notetoself.helper.CommandHelper;

import org.bukkit.command.CommandExecutor;

/**
 * Base for command executors that carry a command name and an argument usage string; both are set
 * once in the constructor.
 */
public abstract class BukkitCommandHelper extends BukkitHelper implements CommandHelper, CommandExecutor {
	
	private String name;
	private String argUsage;
	
	/**
	 * Create a CommandHelper object with the given values.
	 * @param name Name of the command
	 * @param argUsage How the arguments of the command is to be used.
	 */
	public BukkitCommandHelper(String name, String argUsage) {
		this.name = name;
		this.argUsage = argUsage;
	}
	
	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String getArgumentUsage() {
		return this.argUsage;
	}
}
