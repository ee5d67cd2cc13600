/*
 * Drives the plugin end to end, one test per job, through the server that ServerTestCase starts
 * fresh for each test. Each test sends console lines, advances ticks or stops the server, then
 * compares the printed lines, where a player's lines carry a "[NAME] " prefix. Some tests also
 * read back the YAML files written under plugins/NoteToSelf.
 */
package com.elletro.notetoself.bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elletro.notetoself.file.data.MessageData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/**
 * One test for each job of the plugin.
 */
class NoteToSelfJobsTest extends ServerTestCase {
	
	@Test
	void enableRegistersInOrderAndWritesFiles() {
		// No run or ticks call has reset the buffer since startServer, so it still holds the
		// enable lines.
		assertEquals(Arrays.asList("[NoteToSelf] Enabling details", "[NoteToSelf] Enabling files",
				"[NoteToSelf] Enabling commands", "[NoteToSelf] Enabling listeners"), printed());
		assertTrue(new File("plugins/NoteToSelf/config.yml").isFile());
		YamlConfiguration messages = load("messages.yml");
		for (MessageData data : MessageData.values()) {
			// Each MessageData path must hold its default in the written messages.yml; the path
			// labels any failure.
			assertEquals(data.getDefault(), messages.get(data.getPath()), data.getPath());
		}
	}
	
	@Test
	void infoShowsNameVersionAndAuthor() {
		assertEquals(Arrays.asList("[NoteToSelf] NoteToSelf 1.0", "[NoteToSelf] Developed by Example Author",
				"[NoteToSelf] author.example"), run("notetoself"));
	}
	
	@Test
	void helpShowsTheGuide() {
		run("join Alex");
		List<String> guide = new ArrayList<String>();
		for (Object line : (List<?>) MessageData.IN_GAME_GUIDE.getDefault()) {
			// The plugin turns the guide's & codes into colour codes that printed() strips, so the
			// expected text drops each & with the character after it.
			guide.add("[Alex] [NoteToSelf] " + line.toString().replaceAll("&.", ""));
		}
		assertEquals(guide, run("as Alex notetoself help"));
	}
	
	@Test
	void reloadShowsEditedMessages() throws Exception {
		YamlConfiguration messages = load("messages.yml");
		messages.set("Reload", "&aReloaded.");
		messages.set("Note_Create", "Saved {id}.");
		// Null removes the key, so after the reload No_Notes falls back to its default, as the
		// last assertion shows.
		messages.set("No_Notes", null);
		messages.save(new File("plugins/NoteToSelf/messages.yml"));
		assertEquals(Arrays.asList("[NoteToSelf] Reloaded."), run("notetoself reload"));
		assertEquals(Arrays.asList("[NoteToSelf] Saved 1."), run("note test"));
		run("notedelete 1");
		assertEquals(Arrays.asList("[NoteToSelf] You do not have any notes. Use /note <message> to create a note."),
				run("noteview"));
	}
	
	@Test
	void noteIsSavedForPlayerAndConsole() {
		run("join Alex");
		assertEquals(Arrays.asList("[Alex] [NoteToSelf] Note 1 has been created. Use /noteview 1 to view your note."),
				run("as Alex note fetch wood"));
		// A player's notes file is named by their UUID.
		ConfigurationSection notes = load(notesOf("Alex")).getConfigurationSection("Notes");
		String id = notes.getKeys(false).iterator().next();
		assertEquals("fetch wood", notes.getString(id + ".Message"));
		// Only the date's shape is checked, since its value depends on the clock.
		assertTrue(notes.getString(id + ".Date").matches("\\d\\d/\\d\\d/\\d{4} \\[\\d\\d:\\d\\d:\\d\\d\\]"));
		assertEquals("world", notes.getString(id + ".Location.World"));
		assertEquals(64.0, notes.getDouble(id + ".Location.Y"));
		
		assertEquals(Arrays.asList("[NoteToSelf] Note 1 has been created. Use /noteview 1 to view your note."),
				run("note buy milk"));
		// The console keeps its own file, so its first note is also ID 1, and it is saved with no
		// Location.
		notes = load("notes/CONSOLE.yml").getConfigurationSection("Notes");
		id = notes.getKeys(false).iterator().next();
		assertEquals("buy milk", notes.getString(id + ".Message"));
		assertFalse(notes.contains(id + ".Location"));
	}
	
	@Test
	void noteviewListsFiveNotesAPage() {
		// Six notes fill page one, which holds five, and put one note on page two.
		for (int i = 1; i <= 6; i++) {
			run("note number " + i);
		}
		List<String> page = run("noteview");
		assertEquals(6, page.size());
		assertEquals("[NoteToSelf] Note 1: number 1", page.get(0));
		assertEquals("[NoteToSelf] Note 5: number 5", page.get(4));
		assertEquals("[NoteToSelf] Use /noteview page 2 for more notes.", page.get(5));
		assertEquals(Arrays.asList("[NoteToSelf] Note 6: number 6", "[NoteToSelf] These are all of your notes."),
				run("noteview page 2"));
	}
	
	@Test
	void noteviewShowsOneNote() {
		run("join Alex");
		run("as Alex note fetch wood");
		List<String> view = run("as Alex noteview 1");
		assertEquals("[Alex] [NoteToSelf] ID: 1", view.get(0));
		assertTrue(view.get(1).matches("\\[Alex\\] \\[NoteToSelf\\] Date: \\d\\d/\\d\\d/\\d{4} \\[.*\\]"));
		assertEquals(Arrays.asList("[Alex] [NoteToSelf] Location: world 0.0, 64.0, 0.0",
				"[Alex] [NoteToSelf] Note: fetch wood",
				"[Alex] [NoteToSelf] Use /noteview to view a summary of your notes."), view.subList(2, 5));
	}
	
	@Test
	void notetpMovesThePlayerToTheNote() {
		run("join Alex");
		run("as Alex note camp");
		// Moving Alex first means only the teleport can bring him back to 0, 64, 0, where the note
		// was made.
		run("tp Alex 5 70 5");
		assertEquals(Arrays.asList("[Alex] [NoteToSelf] You have teleported to Note 1."), run("as Alex notetp 1"));
		Location location = server.getPlayer("Alex").getLocation();
		assertEquals(Arrays.asList(0.0, 64.0, 0.0), Arrays.asList(location.getX(), location.getY(), location.getZ()));
	}
	
	@Test
	void notedeleteRemovesTheNoteAndShiftsLaterIds() {
		run("note first");
		run("note second");
		run("note third");
		assertEquals(Arrays.asList("[NoteToSelf] Note 2 has been deleted."), run("notedelete 2"));
		assertEquals(2, load("notes/CONSOLE.yml").getConfigurationSection("Notes").getKeys(false).size());
		// The old note 3 now answers to ID 2; index 3 of the view is its Note line, after ID, Date
		// and Location.
		assertEquals("[NoteToSelf] Note: third", run("noteview 2").get(3));
	}
	
	@Test
	void joinReminderCountsNotesTwentyTicksLater() {
		run("join Alex");
		run("as Alex note one");
		// The reminder fires on the twentieth tick after the join and counts the note made in
		// between.
		assertEquals(new ArrayList<String>(), ticks(19));
		assertEquals(Arrays.asList("[Alex] [NoteToSelf] You have 1 note to view. Use /noteview to view a summary of your notes."),
				ticks(1));
	}
	
	@Test
	void disableTearsDownInReverseOrder() {
		// Only the disable lines remain after the reset; the later stop in stopServer does
		// nothing, as the server no longer runs.
		output.reset();
		server.stop();
		assertEquals(Arrays.asList("[NoteToSelf] Disabling listeners", "[NoteToSelf] Disabling commands",
				"[NoteToSelf] Disabling files", "[NoteToSelf] Disabling details"), printed());
		assertNull(BukkitNoteToSelf.getInstance());
	}
}
