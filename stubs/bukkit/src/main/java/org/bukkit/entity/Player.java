package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API's Player: a player online on the stand-in server. Messages print as
 * "[NAME] text". An op has every permission node; any other player has the nodes whose plugin.yml
 * default is true.
 */
public class Player extends OfflinePlayer implements CommandSender {
	private Location location;
	private boolean op;
	
	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}
	
	public Location getLocation() {
		return location;
	}
	
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}
	
	public void setOp(boolean op) {
		this.op = op;
	}
	
	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + getName() + "] " + message);
	}
	
	@Override
	public boolean hasPermission(String node) {
		return op || Bukkit.getServer().isGrantedByDefault(node);
	}
}
