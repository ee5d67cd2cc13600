package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API's BukkitScheduler: tasks run on the server's main thread, on the
 * tick they are due. The stand-in server ticks 20 times a second.
 */
public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	
	private static class Task {
		private final Runnable runnable;
		private final long dueTick;
		
		private Task(Runnable runnable, long dueTick) {
			this.runnable = runnable;
			this.dueTick = dueTick;
		}
	}
	
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(task, currentTick + delay));
	}
	
	/**
	 * Advances one tick and runs the tasks due by then, in the order they were scheduled.
	 */
	public void tick() {
		currentTick++;
		List<Task> due = new ArrayList<Task>();
		for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
			Task task = it.next();
			if (task.dueTick <= currentTick) {
				due.add(task);
				it.remove();
			}
		}
		for (Task task : due) {
			task.runnable.run();
		}
	}
}
