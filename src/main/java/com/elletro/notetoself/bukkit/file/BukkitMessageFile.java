/*
 * Loads the plugin's messages.yml, fills in any missing keys from the MessageData defaults, and
 * keeps ready-made text in memory. cache() reads each MessageData entry once, colors it, puts the
 * prefix in front and stores it in one of two maps: one for single lines and one for multi-line
 * blocks. The getters then take a cached template and substitute Placeholder values for the
 * current request. addDefaults() and cache() therefore have to run before any getter, and cache()
 * has to run again after the file changes.
 */
package com.elletro.notetoself.bukkit.file;

import com.elletro.notetoself.Permission;
import com.elletro.notetoself.Placeholder;
import com.elletro.notetoself.bukkit.BukkitStringUtils;
import com.elletro.notetoself.file.MessageFile;
import com.elletro.notetoself.file.data.MessageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;

public class BukkitMessageFile extends BukkitYamlFile implements MessageFile
{
  /**
   * Single-line templates keyed by MessageData, already colored and prefixed; PREFIX itself is
   * stored here too, so the other entries can read it through getPrefix().
   */
  private HashMap<MessageData, String> messages = new HashMap<>();
  /**
   * Multi-line templates, filled only for NOTE_VIEW and IN_GAME_GUIDE, with the prefix on each
   * line.
   */
  private HashMap<MessageData, List<String>> listMessages = new HashMap<>();
  
  public BukkitMessageFile()
  {
    super("messages");
  }
  
  /**
   * Registers the default text for every MessageData path; copyDefaults(true) makes the save write
   * any path missing from the file while keeping values a user already changed.
   */
  public void addDefaults()
  {
    for (MessageData data : MessageData.values())
    {
      getFile().addDefault(data.getPath(), data.getDefault());
    }
    getFile().options().copyDefaults(true);
    saveFile();
  }
  
  public void cache()
  {
    // Clearing first lets cache() rebuild everything after a reload, but it also means PREFIX is
    // gone until the loop reaches it again.
    this.messages.clear();
    this.listMessages.clear();
    // Entries are handled in MessageData declaration order, and every entry except PREFIX prepends
    // getPrefix(), so PREFIX has to come before them; otherwise the lookup gives null and
    // concatenation adds the text "null" in front.
    for (MessageData data : MessageData.values())
    {
      // PREFIX is read uncolored and without a prefix of its own, then colored once the suffix is
      // attached.
      if (data == MessageData.PREFIX)
      {
        String prefix = getString(data);
        // A non-empty prefix gets the reset code and a space, so "&6[Notes]" becomes "&6[Notes]&r
        // " and its colors end before the message text; an empty prefix stays empty, so messages
        // don't start with a stray space.
        String suffix = prefix.isEmpty() ? "" : "&r ";
        this.messages.put(data, BukkitStringUtils.color(prefix + suffix));
      }
      else if (data == MessageData.NOTE_VIEW)
      {
        List<String> noteView = new ArrayList<>();
        // Each line of the block is colored and prefixed separately, so every chat line shows the
        // prefix.
        for (String line : getStringList(data, true)) {
          noteView.add(getPrefix() + line);
        }
        this.listMessages.put(data, noteView);
      }
      else if (data == MessageData.IN_GAME_GUIDE)
      {
        List<String> inGameGuide = new ArrayList<>();
        for (String line : getStringList(data, true)) {
          inGameGuide.add(getPrefix() + line);
        }
        this.listMessages.put(data, inGameGuide);
      }
      else
      {
        // Every other entry becomes one colored line behind the prefix.
        this.messages.put(data, getPrefix() + getString(data, true));
      }
    }
  }
  
  public String getPrefix()
  {
    return this.messages.get(MessageData.PREFIX);
  }
  
  /**
   * Getters read only the cached maps, so edits to messages.yml show up only after the file is
   * reloaded and cache() runs; here the node from Permission.getPermission() fills the PERMISSION
   * placeholder.
   */
  public String getNoPermission(Permission permission)
  {
    String message = this.messages.get(MessageData.NO_PERMISSION);
    message = Placeholder.PERMISSION.replace(message, permission.getPermission());
    return message;
  }
  
  public String getNoCommand(String usedCommand, String suggestedCommand)
  {
    String message = this.messages.get(MessageData.NO_COMMAND);
    message = Placeholder.USED_COMMAND.replace(message, usedCommand);
    message = Placeholder.SUGGESTED_COMMAND.replace(message, suggestedCommand);
    return message;
  }
  
  /**
   * Fills the same placeholders as getNoCommand, but uses the NO_CONSOLE template.
   */
  public String getNoConsole(String usedCommand, String suggestedCommand)
  {
    String message = this.messages.get(MessageData.NO_CONSOLE);
    message = Placeholder.USED_COMMAND.replace(message, usedCommand);
    message = Placeholder.SUGGESTED_COMMAND.replace(message, suggestedCommand);
    return message;
  }
  
  public String getNoNumber(String usedNumber)
  {
    String message = this.messages.get(MessageData.NO_NUMBER);
    message = Placeholder.USED_NUMBER.replace(message, usedNumber);
    return message;
  }
  
  /**
   * The numeric id is turned into text before substitution, so id 7 replaces the placeholder with
   * "7".
   */
  public String getNoNote(int usedId, String suggestedCommand)
  {
    String message = this.messages.get(MessageData.NO_NOTE);
    message = Placeholder.USED_ID.replace(message, String.valueOf(usedId));
    message = Placeholder.SUGGESTED_COMMAND.replace(message, suggestedCommand);
    return message;
  }
  
  public String getNoNotes(String suggestedCommand)
  {
    String message = this.messages.get(MessageData.NO_NOTES);
    message = Placeholder.SUGGESTED_COMMAND.replace(message, suggestedCommand);
    return message;
  }
  
  public String getNoPage(int usedNumber)
  {
    String message = this.messages.get(MessageData.NO_PAGE);
    message = Placeholder.USED_NUMBER.replace(message, String.valueOf(usedNumber));
    return message;
  }
  
  public String getNoTP(int id)
  {
    String message = this.messages.get(MessageData.NO_TP);
    message = Placeholder.ID.replace(message, String.valueOf(id));
    return message;
  }
  
  public String getReload()
  {
    return this.messages.get(MessageData.RELOAD);
  }
  
  public String getNoteSummaryBegin(int id, String date, String msg, Location location)
  {
    String message = this.messages.get(MessageData.NOTE_SUMMARY_BEGIN);
    message = Placeholder.ID.replace(message, String.valueOf(id));
    message = Placeholder.DATE_AND_TIME.replace(message, date);
    message = Placeholder.MESSAGE.replace(message, msg);
    message = Placeholder.LOCATION.replace(message, BukkitStringUtils.locationToString(location));
    return message;
  }
  
  public String getNoteSummaryMore(String suggestedCommand)
  {
    String message = this.messages.get(MessageData.NOTE_SUMMARY_MORE);
    message = Placeholder.SUGGESTED_COMMAND.replace(message, suggestedCommand);
    return message;
  }
  
  public String getNoteSummaryEnd()
  {
    return this.messages.get(MessageData.NOTE_SUMMARY_END);
  }
  
  public String getNoteCreate(int id)
  {
    String message = this.messages.get(MessageData.NOTE_CREATE);
    message = Placeholder.ID.replace(message, String.valueOf(id));
    // The suggested command is built here rather than passed in, so note 3 suggests "/noteview 3".
    message = Placeholder.SUGGESTED_COMMAND.replace(message, "/noteview " + id);
    return message;
  }
  
  public String getNoteDelete(int id)
  {
    String message = this.messages.get(MessageData.NOTE_DELETE);
    message = Placeholder.ID.replace(message, String.valueOf(id));
    return message;
  }
  
  public String getNoteJoin(int amount)
  {
    String message = this.messages.get(MessageData.NOTE_JOIN);
    message = Placeholder.AMOUNT.replace(message, String.valueOf(amount));
    // Suggests the bare /noteview command, without an id.
    message = Placeholder.SUGGESTED_COMMAND.replace(message, "/noteview");
    // Singular or plural wording is chosen from amount after the other placeholders are filled.
    message = Placeholder.replaceSingularOrPlural(message, amount);
    return message;
  }
  
  public String getNoteTP(int id)
  {
    String message = this.messages.get(MessageData.NOTE_TP);
    message = Placeholder.ID.replace(message, String.valueOf(id));
    return message;
  }
  
  /**
   * Builds a fresh list from the cached NOTE_VIEW lines, so each call fills placeholders without
   * altering the template; the location string is recomputed for every line.
   */
  public List<String> getNoteView(int id, String date, String message, Location location, String suggestedCommand)
  {
    List<String> noteView = new ArrayList<>();
    for (String line : this.listMessages.get(MessageData.NOTE_VIEW))
    {
      line = Placeholder.ID.replace(line, String.valueOf(id));
      line = Placeholder.DATE_AND_TIME.replace(line, date);
      line = Placeholder.MESSAGE.replace(line, message);
      line = Placeholder.LOCATION.replace(line, BukkitStringUtils.locationToString(location));
      line = Placeholder.SUGGESTED_COMMAND.replace(line, suggestedCommand);
      noteView.add(line);
    }
    return noteView;
  }
  
  /**
   * Returns the cached list itself rather than a copy, so a caller that modifies it changes what
   * later calls return until the next cache().
   */
  public List<String> getInGameGuide()
  {
    return this.listMessages.get(MessageData.IN_GAME_GUIDE);
  }
}
