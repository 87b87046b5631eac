// Stand-in for Bukkit's JavaPlugin, its config kept in plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new LinkedHashMap<String, Command>();
	private final FileConfiguration config = new FileConfiguration();
	private final File file;

	public JavaPlugin() {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		config.defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		file = new File("plugins/" + description.get("name"), "config.yml");
		if (file.exists()) {
			try (FileInputStream in = new FileInputStream(file)) {
				config.values.putAll(new Yaml().<Map<String, Object>>load(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		Map<String, Object> saved = new LinkedHashMap<String, Object>();
		if (config.copyDefaults) {
			saved.putAll(config.defaults);
		}
		saved.putAll(config.values);
		file.getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(file)) {
			new Yaml().dump(saved, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public static class FileConfiguration {
		private Map<String, Object> defaults;
		private final Map<String, Object> values = new LinkedHashMap<String, Object>();
		private boolean copyDefaults;

		public FileConfiguration options() {
			return this;
		}

		public void copyDefaults(boolean copyDefaults) {
			this.copyDefaults = copyDefaults;
		}

		private Object get(String path) {
			return values.containsKey(path) ? values.get(path) : defaults.get(path);
		}

		public List<String> getStringList(String path) {
			// Gives null for a missing key, unlike Bukkit, which gives an empty list.
			return (List<String>) get(path);
		}

		public boolean getBoolean(String path) {
			return Boolean.TRUE.equals(get(path));
		}

		public String getString(String path) {
			// Casts, so a number throws here; Bukkit turns it into text.
			return (String) get(path);
		}

		public int getInt(String path) {
			return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0;
		}

		/**
		 * Stores the path as one flat key, where Bukkit splits dotted paths into nested sections.
		 */
		public void set(String path, Object value) {
			values.put(path, value);
		}
	}
}
