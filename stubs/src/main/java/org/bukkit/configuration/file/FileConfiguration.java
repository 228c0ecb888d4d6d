// Stand-in for Bukkit's FileConfiguration: keys and values in order, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	final Map<String, Object> values = new LinkedHashMap<>();

	public void set(String path, Object value) { values.put(path, value); }
	public String getString(String path) { return values.containsKey(path) ? values.get(path).toString() : null; }
	/**
	 * A non-number value throws here, whereas Bukkit returns the default 0.
	 */
	public int getInt(String path) { return values.containsKey(path) ? ((Number) values.get(path)).intValue() : 0; }

	public void save(String file) throws IOException {
		new File(file).getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(new File(file).toPath())) {
			new Yaml().dump(values, writer);
		}
	}
}
