package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the Bukkit API's JavaPlugin. The stand-in server creates the plugin's main class,
 * calls init, then onEnable; onDisable at the stop.
 */
public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private Logger logger;
	private final Map<String, Command> commands = new HashMap<String, Command>();
	
	public final void init(final Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		for (String name : description.getCommands()) {
			commands.put(name, new Command(name));
		}
		final String prefix = "[" + description.getName() + "] ";
		logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				server.print(prefix + record.getMessage());
			}
			
			@Override
			public void flush() { }
			
			@Override
			public void close() { }
		});
	}
	
	public void onEnable() { }
	
	public void onDisable() { }
	
	public Server getServer() {
		return server;
	}
	
	public PluginDescriptionFile getDescription() {
		return description;
	}
	
	public Logger getLogger() {
		return logger;
	}
	
	/**
	 * @return The command that plugin.yml declares under this name, or null.
	 */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
