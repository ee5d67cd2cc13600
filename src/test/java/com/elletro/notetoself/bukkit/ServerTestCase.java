/*
 * Gives each test a fresh server with the plugin: it empties plugins/, starts the server printing
 * to a buffer and stops it afterwards. The helpers reset the buffer before dispatching a line or
 * ticking, so each returns only the lines that step printed.
 */
package com.elletro.notetoself.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server with the plugin in a fresh plugins/ folder, as its start does, and
 * reads what the plugin prints, with colour codes removed.
 */
abstract class ServerTestCase {
	protected final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected Server server;
	
	@BeforeEach
	void startServer() throws Exception {
		// Clears files the last test's plugin wrote, so config and notes start from defaults.
		delete(new File("plugins"));
		server = new Server(new PrintStream(output, true, "UTF-8"));
		server.start();
	}
	
	@AfterEach
	void stopServer() {
		server.stop();
	}
	
	/**
	 * @return The lines printed for one console line.
	 */
	protected List<String> run(String line) {
		output.reset();
		server.dispatch(line);
		return printed();
	}
	
	protected List<String> ticks(int ticks) {
		output.reset();
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
		return printed();
	}
	
	protected List<String> printed() {
		// Strips each section sign and the code character after it.
		String text = new String(output.toByteArray(), StandardCharsets.UTF_8).replaceAll("\u00A7.", "");
		// Splitting empty text would give one empty line, so no output gives an empty list.
		return text.isEmpty() ? new ArrayList<String>() : Arrays.asList(text.split("\\R"));
	}
	
	protected static YamlConfiguration load(String path) {
		return YamlConfiguration.loadConfiguration(new File("plugins/NoteToSelf/" + path));
	}
	
	protected String notesOf(String player) {
		return "notes/" + server.getPlayer(player).getUniqueId() + ".yml";
	}
	
	/**
	 * Children go first, as only an empty folder can be deleted.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
