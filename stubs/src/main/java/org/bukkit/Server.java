// Stand-in for a Minecraft server: loads plugins/*.jar, then plays console lines (README.md).
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	static final Map<String, Material> blocks = new HashMap<>();
	static final StringBuilder out = new StringBuilder();
	final Map<Method, Listener> handlers = new LinkedHashMap<>();
	final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	final Map<String, Command> commands = new HashMap<>();
	final Map<String, Player> players = new HashMap<>();
	long now;

	public static void print(String line) {
		out.append(line).append('\n');
	}

	/**
	 * Handlers run in map insertion order with no priorities, whereas Bukkit orders them by
	 * EventPriority.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method m : listener.getClass().getMethods()) {
			if(m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
		}
	}

	/**
	 * Bukkit's scheduler returns an int task id; this stub returns nothing.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		tasks.put(task, now + ticks);
	}

	public void enable(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin p = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, List<String>>> cmds = (Map) yml.getOrDefault("commands", new HashMap<>());
		for(String name : cmds.keySet()) {
			Command c = new Command();
			p.commands.put(name, c);
			commands.put(name, c);
			for(String alias : cmds.get(name).get("aliases")) commands.put(alias, c);
		}
		p.onEnable();
	}

	void fire(Object event) throws Exception {
		for(Map.Entry<Method, Listener> h : handlers.entrySet()) {
			if(h.getKey().getParameterTypes()[0].isInstance(event)) h.getKey().invoke(h.getValue(), event);
		}
	}

	Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	Location at(String[] w, int i, String yaw) {
		return new Location(Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]), Float.parseFloat(yaw));
	}

	public String console(String line) throws Exception {
		out.setLength(0);
		String[] w = line.split(" ");
		int colon = line.indexOf(": ");
		if(colon > 0) {
			Player p = player(line.substring(0, colon));
			String text = line.substring(colon + 2);
			if(text.startsWith("/")) {
				String[] args = text.substring(1).split(" ");
				commands.get(args[0]).execute(p, args[0], Arrays.copyOfRange(args, 1, args.length));
			} else {
				AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, text);
				// The chat event fires synchronously on the console call here, not on a separate
				// thread as Bukkit may fire it.
				fire(e);
				if(!e.isCancelled()) print("<" + line.substring(0, colon) + "> " + text);
			}
		} else if(w[0].equals("tick")) {
			for(int n = Integer.parseInt(w[1]); n > 0; n--) {
				now++;
				for(Runnable r : new ArrayList<>(tasks.keySet())) {
					if(tasks.get(r) <= now) {
						tasks.remove(r);
						r.run();
					}
				}
			}
		} else if(w[0].equals("op")) {
			player(w[1]).op = true;
		} else if(w[0].equals("block")) {
			// The world is one flat map of floored coordinates with no separate worlds.
			blocks.put(at(w, 1, "0").key(), Material.valueOf(w[4]));
		} else if(w[1].equals("moves")) {
			player(w[0]).location = at(w, 2, w[5]);
			fire(new PlayerMoveEvent(player(w[0])));
		}
		return out.toString();
	}

	public static void main(String[] args) throws Exception {
		new File("plugins").mkdir();
		for(File f : new File("plugins").listFiles()) {
			if(f.getName().endsWith(".jar")) Bukkit.server.enable(new URLClassLoader(new URL[] {f.toURI().toURL()}, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null; System.out.print(out)) {
			try {
				Bukkit.server.console(line);
			} catch(Exception e) {
				e.printStackTrace(System.out);
			}
		}
	}
}
