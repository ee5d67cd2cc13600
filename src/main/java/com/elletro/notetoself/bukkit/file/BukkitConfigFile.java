/*
 * Points the shared YAML handling at config.yml; its defaults step only saves the file, and
 * caching does nothing.
 */
package com.elletro.notetoself.bukkit.file;

import com.elletro.notetoself.file.ConfigFile;

public class BukkitConfigFile extends BukkitYamlFile implements ConfigFile
{
  public BukkitConfigFile()
  {
    super("config");
  }
  
  public void addDefaults()
  {
    saveFile();
  }
  
  public void cache() {}
}
