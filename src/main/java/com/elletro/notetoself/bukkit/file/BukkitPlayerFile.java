/*
 * Stores one player's notes in their own YAML file, named by the player's UUID inside the notes
 * folder. Each note lives under Notes.<note UUID> with Message, Date and Location entries. The
 * setters only change the in-memory YAML, so saveFile() must follow to keep the change. Notes are
 * numbered from 1 by their position among the keys under Notes, and getUUIDAt() and
 * getAvailableNoteIndex() rely on that numbering.
 */
package com.elletro.notetoself.bukkit.file;

import com.elletro.notetoself.file.PlayerFile;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class BukkitPlayerFile extends BukkitYamlFile implements PlayerFile
{
  /**
   * Either constructor produces plugins/<plugin>/notes/<uuid>.yml; this one takes the UUID from
   * the player.
   */
  public BukkitPlayerFile(Player player)
  {
    super(player.getUniqueId().toString(), "notes");
  }
  
  public BukkitPlayerFile(String playerUUID)
  {
    super(playerUUID, "notes");
  }
  
  public void addDefaults()
  {
    saveFile();
  }
  
  public void cache() {}
  
  public String getNoteMessage(UUID uuid)
  {
    return getFile().getString("Notes." + uuid + ".Message");
  }
  
  public void setNoteMessage(String message, UUID uuid)
  {
    getFile().set("Notes." + uuid + ".Message", message);
  }
  
  public String getNoteDate(UUID uuid)
  {
    return getFile().getString("Notes." + uuid + ".Date");
  }
  
  public void setNoteDate(String date, UUID uuid)
  {
    getFile().set("Notes." + uuid + ".Date", date);
  }
  
  public Location getNoteLocation(UUID uuid)
  {
    // Returns null when the Location section is absent or its world isn't currently loaded, so
    // callers must handle a note without a usable location.
    String path = "Notes." + uuid + ".Location.";
    if (!getFile().contains(path)) {
      return null;
    }
    World world = Bukkit.getWorld(getFile().getString(path + "World"));
    if (world == null) {
      return null;
    }
    double x = getFile().getDouble(path + "X");
    double y = getFile().getDouble(path + "Y");
    double z = getFile().getDouble(path + "Z");
    // Yaw and pitch are written as floats but read back through getDouble and narrowed.
    float yaw = (float)getFile().getDouble(path + "Yaw");
    float pitch = (float)getFile().getDouble(path + "Pitch");
    return new Location(world, x, y, z, yaw, pitch);
  }
  
  public void setNoteLocation(Location loc, UUID uuid)
  {
    // A null location writes nothing, leaving any location stored earlier for this note in place.
    if (loc == null) {
      return;
    }
    String world = loc.getWorld().getName();
    double x = loc.getX();
    double y = loc.getY();
    double z = loc.getZ();
    float yaw = loc.getYaw();
    float pitch = loc.getPitch();
    String path = "Notes." + uuid + ".Location.";
    getFile().set(path + "World", world);
    getFile().set(path + "X", x);
    getFile().set(path + "Y", y);
    getFile().set(path + "Z", z);
    getFile().set(path + "Yaw", yaw);
    getFile().set(path + "Pitch", pitch);
  }
  
  public int getNoteAmount()
  {
    ConfigurationSection notes = getFile().getConfigurationSection("Notes");
    if (notes == null) {
      return 0;
    }
    // Counts only the direct children of Notes, which is one key per note UUID.
    return notes.getKeys(false).size();
  }
  
  public int getAvailableNoteIndex()
  {
    // Positions are 1-based, so with 4 notes the next index is 5.
    return getNoteAmount() + 1;
  }
  
  /**
   * Walks the note keys in the order getKeys returns them; index 1 is the first key, and 0,
   * negatives or values above the note count give null. A key that isn't a valid UUID makes
   * UUID.fromString throw IllegalArgumentException.
   */
  public UUID getUUIDAt(int index)
  {
    ConfigurationSection notes = getFile().getConfigurationSection("Notes");
    if (notes == null) {
      return null;
    }
    int counter = 1;
    for (String noteUUID : notes.getKeys(false))
    {
      if (counter == index) {
        return UUID.fromString(noteUUID);
      }
      counter++;
    }
    return null;
  }
}
