package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for a Bukkit server, not the real one: it loads the one plugin that plugin.yml on the
 * classpath names, has one world, "world", and takes console lines:
 * <ul>
 * <li>a plugin command, with or without a leading /, run as the console;</li>
 * <li>join NAME: player NAME joins at world 0 64 0;</li>
 * <li>tp NAME X Y Z: moves that player;</li>
 * <li>op NAME: gives that player every permission;</li>
 * <li>as NAME COMMAND: runs the command as that player;</li>
 * <li>stop, or the end of input: disables the plugin and ends.</li>
 * </ul>
 */
public class Server {
	private final PrintStream out;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print(message);
		}
		
		@Override
		public boolean hasPermission(String node) {
			return true;
		}
	};
	private JavaPlugin plugin;
	private boolean running;
	
	public Server(PrintStream out) {
		this.out = out;
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(System.out, true, "UTF-8"));
		server.start();
		server.runConsole(System.in);
	}
	
	/**
	 * Creates plugins/ in the working directory, then creates and enables the plugin.
	 */
	public void start() throws ReflectiveOperationException {
		Bukkit.setServer(this);
		new File("plugins").mkdir();
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
		running = true;
	}
	
	public void stop() {
		if (running) {
			running = false;
			plugin.onDisable();
		}
	}
	
	/**
	 * Ticks 20 times a second on this thread, running each console line read from in before the
	 * tick, until stop.
	 */
	public void runConsole(InputStream in) throws InterruptedException {
		final BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread readerThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String line;
					while ((line = reader.readLine()) != null) {
						lines.add(line);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				lines.add("stop");
			}
		});
		readerThread.setDaemon(true);
		readerThread.start();
		while (running) {
			long nextTick = System.currentTimeMillis() + 50;
			String line;
			while (running && (line = lines.poll()) != null) {
				try {
					dispatch(line);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			if (running) {
				tick();
				Thread.sleep(Math.max(0, nextTick - System.currentTimeMillis()));
			}
		}
	}
	
	public void tick() {
		scheduler.tick();
	}
	
	/**
	 * Runs one console line.
	 */
	public void dispatch(String line) {
		String[] words = line.trim().split(" ");
		if (words[0].equals("stop")) {
			stop();
		} else if (words[0].equals("join") && words.length == 2) {
			Player player = new Player(words[1], new Location(world, 0, 64, 0, 0, 0));
			players.put(player.getName(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].matches("tp|op|as") && words.length >= 2 && getPlayer(words[1]) == null) {
			print("Player " + words[1] + " is not online.");
		} else if (words[0].equals("tp") && words.length == 5) {
			getPlayer(words[1]).teleport(new Location(world, Double.parseDouble(words[2]),
					Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0));
		} else if (words[0].equals("op") && words.length == 2) {
			getPlayer(words[1]).setOp(true);
		} else if (words[0].equals("as") && words.length >= 3) {
			runCommand(getPlayer(words[1]), line.trim().split(" ", 3)[2]);
		} else {
			runCommand(console, line);
		}
	}
	
	private void runCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" ");
		String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
		Command command = plugin.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command: " + label);
			return;
		}
		command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
	}
	
	public void print(String message) {
		out.println(message);
	}
	
	public boolean isGrantedByDefault(String node) {
		return plugin.getDescription().isGrantedByDefault(node);
	}
	
	public CommandSender getConsoleSender() {
		return console;
	}
	
	public Player getPlayer(String name) {
		return players.get(name);
	}
	
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}
	
	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		return player != null ? player : new OfflinePlayer(name);
	}
	
	/**
	 * @return The players who have joined.
	 */
	public OfflinePlayer[] getOfflinePlayers() {
		return players.values().toArray(new OfflinePlayer[0]);
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
