/*
 * When a permitted player joins, schedules a delayed message telling them how many notes they
 * have; players lacking the permission get nothing.
 */
package com.elletro.notetoself.bukkit.listener;

import com.elletro.notetoself.Permission;
import com.elletro.notetoself.bukkit.Note;
import com.elletro.notetoself.bukkit.helper.BukkitHelper;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinNoteListener extends BukkitHelper implements Listener {
	
	private Permission perm = Permission.LISTENER_JOIN;
	
	@EventHandler
	public void onPlayerJoinNote(PlayerJoinEvent e) {
		final Player player = e.getPlayer();
		// false suppresses the no-permission message.
		if (!hasPermission(perm, player, false)) {
			return;
		}
		// The count is read when the task fires, 20 ticks after the join, not at join time.
		Bukkit.getScheduler().runTaskLater(getInstance(), new Runnable() {
			@Override
			public void run() {
				Note note = new Note(player);
				player.sendMessage(getMessages().getNoteJoin(note.getAmount()));
			}
		}, 20L);
	}
}
