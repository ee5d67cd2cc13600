/*
 * Options here holds only copyDefaults, unlike Bukkit's, which also sets a header and path
 * separator.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API's YamlConfiguration, reading and writing YAML through snakeyaml.
 * Getters fall back to the defaults added with addDefault; with options().copyDefaults(true),
 * saving first writes every default that the file does not set.
 */
public class YamlConfiguration extends ConfigurationSection {
	private final ConfigurationSection defaults = new ConfigurationSection(new LinkedHashMap<String, Object>());
	private final Options options = new Options();
	private boolean copyDefaults;
	
	public YamlConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}
	
	/**
	 * Stand-in for the configuration's options: only whether defaults are copied on save.
	 */
	public class Options {
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
	
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Object loaded = new Yaml().load(reader);
			if (loaded instanceof Map) {
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) loaded).entrySet()) {
					config.values.put(String.valueOf(entry.getKey()), entry.getValue());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}
	
	public Options options() {
		return options;
	}
	
	public void addDefault(String path, Object value) {
		defaults.set(path, value);
	}
	
	@Override
	public Object get(String path) {
		Object value = super.get(path);
		return value != null ? value : defaults.get(path);
	}
	
	/**
	 * Unlike Bukkit's save, which creates missing parent folders, this writes straight to the
	 * file, so its folder must already exist.
	 */
	public void save(File file) throws IOException {
		if (copyDefaults) {
			for (String path : defaults.getKeys(true)) {
				if (!(defaults.get(path) instanceof Map) && super.get(path) == null) {
					set(path, defaults.get(path));
				}
			}
		}
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(dumperOptions).dump(values, writer);
		}
	}
}
