package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the Bukkit API's static entry point: it hands each call on to the running
 * stand-in {@link Server}.
 */
public final class Bukkit {
	private static Server server;
	
	private Bukkit() { }
	
	public static Server getServer() {
		return server;
	}
	
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
	
	public static World getWorld(String name) {
		return server.getWorld(name);
	}
	
	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.getOfflinePlayer(name);
	}
	
	public static OfflinePlayer[] getOfflinePlayers() {
		return server.getOfflinePlayers();
	}
	
	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}
