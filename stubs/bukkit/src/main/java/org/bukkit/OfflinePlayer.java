package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the Bukkit API's OfflinePlayer: a player known by name, with the UUID an
 * offline-mode server gives that name. Two of them are equal when their UUIDs are.
 */
public class OfflinePlayer {
	private final String name;
	private final UUID uuid;
	
	public OfflinePlayer(String name) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
	
	public String getName() {
		return name;
	}
	
	public UUID getUniqueId() {
		return uuid;
	}
	
	public boolean isOnline() {
		return Bukkit.getServer().getPlayer(name) != null;
	}
	
	@Override
	public boolean equals(Object other) {
		return other instanceof OfflinePlayer && ((OfflinePlayer) other).uuid.equals(uuid);
	}
	
	@Override
	public int hashCode() {
		return uuid.hashCode();
	}
}
