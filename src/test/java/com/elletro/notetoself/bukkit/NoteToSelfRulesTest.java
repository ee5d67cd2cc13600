/*
 * Checks the rules the commands keep and their error replies, from permission nodes, argument
 * counts and number checks to paging, teleport limits and the join reminder, plus BukkitHelper's
 * lookup and console check. Some tests edit a notes file on disk to reach cases that commands
 * cannot make.
 */
package com.elletro.notetoself.bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elletro.notetoself.bukkit.helper.BukkitHelper;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.Test;

/**
 * The rules and error paths that the jobs rest on.
 */
class NoteToSelfRulesTest extends ServerTestCase {
	
	@Test
	void reloadNeedsItsNode() {
		run("join Alex");
		// A player who is not op lacks the reload node; op grants every node.
		assertEquals(Arrays.asList("[Alex] [NoteToSelf] You do not have the notetoself.commands.reload permission."),
				run("as Alex notetoself reload"));
		run("op Alex");
		assertEquals(Arrays.asList("[Alex] [NoteToSelf] Files config.yml and messages.yml has been reloaded."),
				run("as Alex notetoself reload"));
	}
	
	@Test
	void wrongArgumentCountSuggestsTheUsage() {
		// A wrong number of arguments echoes the command as typed and suggests its usage.
		assertEquals(Arrays.asList("[NoteToSelf] /note is an invalid command. Did you mean /note <message>?"), run("note"));
		assertEquals(Arrays.asList("[NoteToSelf] /notedelete 1 2 is an invalid command. Did you mean /notedelete <id>?"),
				run("notedelete 1 2"));
		assertEquals(Arrays.asList("[NoteToSelf] /notetoself hi is an invalid command. Did you mean /notetoself [help | reload]?"),
				run("notetoself hi"));
	}
	
	@Test
	void idsAndPagesMustBePositiveWholeNumbers() {
		// A note exists, so the errors below come from the number check rather than from an empty
		// notes list.
		run("note a");
		run("join Alex");
		assertEquals(Arrays.asList("[NoteToSelf] You cannot use abc as a positive integer."), run("noteview abc"));
		assertEquals(Arrays.asList("[NoteToSelf] You cannot use 0 as a positive integer."), run("noteview page 0"));
		assertEquals(Arrays.asList("[NoteToSelf] You cannot use -1 as a positive integer."), run("notedelete -1"));
		// 1.5 fails the whole-number parse just as text does.
		assertEquals(Arrays.asList("[Alex] [NoteToSelf] You cannot use 1.5 as a positive integer."), run("as Alex notetp 1.5"));
	}
	
	@Test
	void idPastTheLastNoteIsNoNote() {
		run("note a");
		assertEquals(Arrays.asList("[NoteToSelf] Note 2 is not a note. Use /noteview to view your notes."), run("noteview 2"));
		assertEquals(Arrays.asList("[NoteToSelf] Note 2 is not a note. Use /notedelete to view your notes."), run("notedelete 2"));
	}
	
	@Test
	void noNotesAtAll() {
		String noNotes = "[NoteToSelf] You do not have any notes. Use /note <message> to create a note.";
		assertEquals(Arrays.asList(noNotes), run("noteview"));
		// An explicit page 1 gives the same reply as no page.
		assertEquals(Arrays.asList(noNotes), run("noteview page 1"));
	}
	
	@Test
	void summaryCutsLongMessagesAndEndsOnAFullPage() {
		run("note fourteen chars");
		run("note exactly fifteen");
		for (int i = 3; i <= 5; i++) {
			run("note n" + i);
		}
		// The summary keeps "fourteen chars" (14 characters) whole but adds ... to "exactly
		// fifteen" (15 characters).
		assertEquals(Arrays.asList("[NoteToSelf] Note 1: fourteen chars", "[NoteToSelf] Note 2: exactly fifteen...",
				"[NoteToSelf] Note 3: n3", "[NoteToSelf] Note 4: n4", "[NoteToSelf] Note 5: n5",
				"[NoteToSelf] These are all of your notes."), run("noteview"));
		// Five notes fill page 1 exactly, so page 1 says these are all and page 2 has its own
		// empty reply.
		assertEquals(Arrays.asList("[NoteToSelf] You do not have any notes on page 2."), run("noteview page 2"));
	}
	
	@Test
	void notetpNeedsAPlayerAndAReachableLocation() throws Exception {
		// The console is turned away before the ID is looked at.
		assertEquals(Arrays.asList("[NoteToSelf] You cannot use /notetp from the console. Try /noteview."), run("notetp 1"));
		run("join Alex");
		assertEquals(Arrays.asList("[Alex] [NoteToSelf] Note 1 is not a note. Use /notetp to view your notes."),
				run("as Alex notetp 1"));
		run("as Alex note first");
		run("as Alex note second");
		YamlConfiguration notes = load(notesOf("Alex"));
		Object[] ids = notes.getConfigurationSection("Notes").getKeys(false).toArray();
		// Note 1 points at a world the server does not have, and note 2 loses its Location; both
		// count as having no location.
		notes.set("Notes." + ids[0] + ".Location.World", "world_nether");
		notes.set("Notes." + ids[1] + ".Location", null);
		notes.save(new File("plugins/NoteToSelf/" + notesOf("Alex")));
		run("tp Alex 5 70 5");
		assertEquals(Arrays.asList("[Alex] [NoteToSelf] Note 1 doesn't have a location."), run("as Alex notetp 1"));
		assertEquals(Arrays.asList("[Alex] [NoteToSelf] Note 2 doesn't have a location."), run("as Alex notetp 2"));
		assertEquals(70.0, server.getPlayer("Alex").getLocation().getY());
	}
	
	@Test
	void joinReminderNeedsItsNodeAndSaysNotesOtherwise() {
		run("join Bob");
		// This player has every node but the join count one and is never added to the server, so
		// calling its join event directly tests the node check.
		Player withoutNode = new Player("Zed", new Location(null, 0, 64, 0, 0, 0)) {
			@Override
			public boolean hasPermission(String node) {
				return !node.equals("notetoself.notify.join.notecount");
			}
		};
		server.getPluginManager().callEvent(new PlayerJoinEvent(withoutNode));
		assertEquals(Arrays.asList("[Bob] [NoteToSelf] You have 0 notes to view. Use /noteview to view a summary of your notes."),
				ticks(20));
	}
	
	@Test
	void helperFindsKnownPlayersAndStopsTheConsole() {
		// An empty anonymous class gives an instance to call the helper's methods on.
		BukkitHelper helper = new BukkitHelper() { };
		run("join Alex");
		assertSame(server.getPlayer("Alex"), helper.getPlayer("Alex", server.getConsoleSender()));
		assertNull(helper.getPlayer("Nobody", server.getConsoleSender()));
		assertFalse(helper.isConsole(server.getPlayer("Alex"), "notetp", "<id>", new String[] { "1" }));
		output.reset();
		assertTrue(helper.isConsole(server.getConsoleSender(), "notetp", "<id>", new String[] { "1" }));
		// The console message repeats the command with its arguments and suggests the usage passed
		// in.
		assertEquals(Arrays.asList("[NoteToSelf] You cannot use /notetp 1 from the console. Try /notetp <id>."), printed());
	}
}
