// Stand-in for the Bukkit API: YAML, a dotted path as nested sections.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();

	Object get(String path) {
		Object o = root;
		for(String k : path.split("\\.")) o = o instanceof Map ? ((Map<?, ?>) o).get(k) : null;
		return o;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public void set(String path, Object value) {
		Map<String, Object> m = root;
		String[] k = path.split("\\.");
		for(int i = 0; i < k.length - 1; i++) {
			if(!(m.get(k[i]) instanceof Map)) m.put(k[i], new LinkedHashMap<String, Object>());
			m = (Map<String, Object>) m.get(k[i]);
		}
		// An ItemStack is stored as its type only, whereas Bukkit serialises its full state.
		m.put(k[k.length - 1], value instanceof ItemStack ? Collections.singletonMap("type", ((ItemStack) value).getType().name()) : value);
	}

	public String getString(String path) {
		// Casts, so a non-string value throws here, whereas Bukkit returns its toString().
		return (String) get(path);
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		Object o = get(path);
		return new ArrayList<>(o instanceof List ? (List<String>) o : new ArrayList<String>());
	}

	public ItemStack getItemStack(String path) {
		Object o = get(path);
		return o instanceof Map ? new ItemStack(Material.valueOf((String) ((Map<?, ?>) o).get("type"))) : null;
	}

	public void save(File file) throws IOException {
		DumperOptions d = new DumperOptions();
		d.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(d).dump(root).getBytes("UTF-8"));
	}
}
