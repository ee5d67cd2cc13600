/*
 * Handles /notetoself. With no arguments it shows the name, version and credit lines with no
 * permission check. 'help' sends the in-game guide and 'reload' rereads both files, each behind
 * its own permission. Any other input gets the usage reply.
 */
package com.elletro.notetoself.bukkit.command;

import com.elletro.notetoself.Permission;
import com.elletro.notetoself.bukkit.BukkitStringUtils;
import com.elletro.notetoself.bukkit.helper.BukkitCommandHelper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class NoteToSelfCommand extends BukkitCommandHelper {
	private Permission permHelp, permReload;
	private String[] info;
	
	public NoteToSelfCommand() {
		super("notetoself", "[help | reload]");
		this.permHelp = Permission.CMD_NOTETOSELF_HELP;
		this.permReload = Permission.CMD_NOTETOSELF_RELOAD;
		// Name and version are read once here, when the executor is built, so they must already be
		// registered.
		this.info = new String[] { "&f" + getInstance().getPluginName() + " &6" + getInstance().getPluginVersion(), 
				"&fDeveloped by &6Example Author", "&6author.example" };
	}
	
	public boolean onCommand(CommandSender sender, Command baseCmd, String label, String[] args) {
		if (args.length == 0) {
			String prefix = getMessages().getPrefix();
			for (String msg : info) {
				sender.sendMessage(prefix + BukkitStringUtils.color(msg));
			} return true;
		}
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("help")) {
				if (!hasPermission(permHelp, sender)) {
					return true;
				}
				for (String line : getMessages().getInGameGuide()) {
					sender.sendMessage(line);
				}
				return true;
			}
			if (args[0].equalsIgnoreCase("reload")) {
				if (!hasPermission(permReload, sender)) {
					return true;
				}
				// The message file is reloaded, given its defaults and cached again so replies use
				// the new text; the config file is only reloaded.
				getConfig().reloadFile();
				getMessages().reloadFile();
				getMessages().addDefaults();
				getMessages().cache();
				sender.sendMessage(getMessages().getReload());
				return true;
			}
			noCommand(label, getArgumentUsage(), args, sender);
			return true;
		}
		noCommand(label, getArgumentUsage(), args, sender);
		return true;
	}
}
