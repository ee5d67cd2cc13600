package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API's BukkitScheduler: tasks run on the server's main thread, on the
 * tick they are due. The stand-in server ticks 20 times a second.
 */
public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<Long> dueTicks = new ArrayList<Long>();
	private long currentTick;
	
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(task);
		dueTicks.add(currentTick + delay);
	}
	
	/**
	 * Advances one tick and runs the tasks due by then, in the order they were scheduled.
	 */
	public void tick() {
		currentTick++;
		List<Runnable> due = new ArrayList<Runnable>();
		for (int i = tasks.size() - 1; i >= 0; i--) {
			if (dueTicks.get(i) <= currentTick) {
				due.add(0, tasks.remove(i));
				dueTicks.remove(i);
			}
		}
		for (Runnable task : due) {
			task.run();
		}
	}
}
