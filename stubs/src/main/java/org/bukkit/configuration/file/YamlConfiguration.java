// Stand-in for Bukkit's YamlConfiguration: reads a YAML file with snakeyaml.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (InputStream in = Files.newInputStream(file.toPath())) {
			// An empty file throws here, whereas Bukkit gives an empty configuration.
			config.values.putAll(new Yaml().load(in));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}
}
