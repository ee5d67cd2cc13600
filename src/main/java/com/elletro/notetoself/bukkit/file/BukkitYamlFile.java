/*
 * Wraps one YAML file under plugins/<plugin name>, optionally in a subfolder, and loads it lazily
 * into a YamlConfiguration. getFile() is the single entry point for the in-memory data: its first
 * call runs reloadFile(), which creates missing folders and the file and then parses it. Every
 * typed getter reads from that in-memory copy. Changes made to it reach disk only through
 * saveFile().
 */
package com.elletro.notetoself.bukkit.file;

import com.elletro.notetoself.bukkit.BukkitNoteToSelf;
import com.elletro.notetoself.bukkit.BukkitStringUtils;
import com.elletro.notetoself.file.YamlFile;
import com.elletro.notetoself.file.data.FileData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class BukkitYamlFile implements YamlFile
{
  private File dir;
  private File subDir;
  private File file;
  private YamlConfiguration yamlFile;
  /**
   * Read once per instance from the plugin singleton, so BukkitNoteToSelf must be initialized
   * before any file object is created.
   */
  private String pluginName = BukkitNoteToSelf.getInstance().getPluginName();
  private String fileName;
  private String folderName;
  
  public BukkitYamlFile(String fileName)
  {
    // The path is relative to the server's working directory; for "config" it is
    // plugins/<plugin>/config.yml.
    this.dir = new File("plugins" + File.separator + this.pluginName);
    this.file = new File(this.dir, fileName + ".yml");
    
    this.fileName = fileName;
  }
  
  public BukkitYamlFile(String fileName, String folderName)
  {
    this.dir = new File("plugins" + File.separator + this.pluginName);
    // With a subfolder, ("<uuid>", "notes") gives plugins/<plugin>/notes/<uuid>.yml.
    this.subDir = new File(this.dir, folderName);
    this.file = new File(this.subDir, fileName + ".yml");
    
    this.fileName = fileName;
    this.folderName = folderName;
  }
  
  public YamlConfiguration getFile()
  {
    // Loading is deferred to first use, and it happens again after deleteFile() clears yamlFile.
    if (this.yamlFile == null) {
      reloadFile();
    }
    return this.yamlFile;
  }
  
  public String getName()
  {
    return this.fileName;
  }
  
  public void reloadFile()
  {
    // The null checks on dir, subDir and file rebuild the paths from the stored names when they
    // are unset.
    if (this.dir == null) {
      this.dir = new File("plugins" + File.separator + this.pluginName);
    }
    if (!this.dir.exists()) {
      // mkdir creates a single level only, which is why dir is made before subDir.
      this.dir.mkdir();
    }
    if ((this.subDir == null) && (this.folderName != null)) {
      this.subDir = new File(this.dir, this.folderName);
    }
    if ((this.subDir != null) && (!this.subDir.exists())) {
      this.subDir.mkdir();
    }
    if (this.file == null)
    {
      File folder = this.subDir != null ? this.subDir : this.dir;
      this.file = new File(folder, this.fileName + ".yml");
    }
    if (!this.file.exists())
    {
      try
      {
        // A creation failure is only printed; loading still goes ahead below.
        this.file.createNewFile();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    // Replaces the in-memory data with what is on disk, dropping any set() calls not yet saved.
    this.yamlFile = YamlConfiguration.loadConfiguration(this.file);
  }
  
  public void saveFile()
  {
    try
    {
      // Goes through getFile(), so a file that was never loaded is read first instead of being
      // overwritten with an empty configuration.
      getFile().save(this.file);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  public void deleteFile()
  {
    if (this.file.exists()) {
      this.file.delete();
    }
    // Clearing yamlFile means the next getFile() recreates an empty file on disk.
    this.yamlFile = null;
  }
  
  public String getString(FileData data)
  {
    return getFile().getString(data.getPath());
  }
  
  /**
   * With colored true the value goes through BukkitStringUtils.color; the one-argument overload
   * returns it raw.
   */
  public String getString(FileData data, boolean colored)
  {
    String string = getFile().getString(data.getPath());
    if (colored) {
      string = BukkitStringUtils.color(string);
    }
    return string;
  }
  
  public String getString(String path)
  {
    return getFile().getString(path);
  }
  
  public String getString(String path, boolean colored)
  {
    String string = getFile().getString(path);
    if (colored) {
      string = BukkitStringUtils.color(string);
    }
    return string;
  }
  
  public List<String> getStringList(FileData data)
  {
    return getFile().getStringList(data.getPath());
  }
  
  public List<String> getStringList(FileData data, boolean colored)
  {
    // Builds a new list even when colored is false, so callers get a list separate from the one
    // getStringList returned.
    List<String> list = new ArrayList<>();
    for (String line : getFile().getStringList(data.getPath()))
    {
      if (colored) {
        line = BukkitStringUtils.color(line);
      }
      list.add(line);
    }
    return list;
  }
  
  public List<String> getStringList(String path)
  {
    return getFile().getStringList(path);
  }
  
  public List<String> getStringList(String path, boolean colored)
  {
    List<String> list = new ArrayList<>();
    for (String line : getFile().getStringList(path))
    {
      if (colored) {
        line = BukkitStringUtils.color(line);
      }
      list.add(line);
    }
    return list;
  }
  
  /**
   * A missing or non-numeric path gives Bukkit's default of 0; the getBoolean methods likewise
   * give false.
   */
  public int getInt(FileData data)
  {
    return getFile().getInt(data.getPath());
  }
  
  public int getInt(String path)
  {
    return getFile().getInt(path);
  }
  
  public boolean getBoolean(FileData data)
  {
    return getFile().getBoolean(data.getPath());
  }
  
  public boolean getBoolean(String path)
  {
    return getFile().getBoolean(path);
  }
}
