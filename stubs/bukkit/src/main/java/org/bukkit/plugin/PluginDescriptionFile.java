package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit API's PluginDescriptionFile: what plugin.yml says of the plugin.
 */
public class PluginDescriptionFile {
	private final Map<String, Object> yaml;
	
	public PluginDescriptionFile(InputStream in) {
		// This stub checks nothing, unlike Bukkit, which throws InvalidDescriptionException when
		// name, version or main is missing from plugin.yml.
		this.yaml = new Yaml().load(in);
	}
	
	public String getName() {
		return String.valueOf(yaml.get("name"));
	}
	
	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}
	
	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}
	
	public Set<String> getCommands() {
		return section("commands").keySet();
	}
	
	/**
	 * True when plugin.yml declares the node with "default: true".
	 */
	public boolean isGrantedByDefault(String node) {
		Object permission = section("permissions").get(node);
		return permission instanceof Map && "true".equals(String.valueOf(((Map<?, ?>) permission).get("default")));
	}
	
	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String key) {
		Object section = yaml.get(key);
		return section instanceof Map ? (Map<String, Object>) section : Collections.<String, Object>emptyMap();
	}
}
