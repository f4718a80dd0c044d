// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		// Errors are swallowed silently; Bukkit logs all of them except a missing file.
		try(Reader r = Files.newBufferedReader(file.toPath())) {
			Object o = new Yaml().load(r);
			if(o instanceof Map) c.root = (Map<String, Object>) o;
		} catch(IOException e) {
		}
		return c;
	}
}
