/*
 * Cancels chat messages that contain any word from a YAML list loaded into the static cfg, which
 * the command executor also edits and saves. On enable it registers itself as a listener, creates
 * the file if needed, and one second later writes the default settings if none are present.
 */
package me.galletor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatGuard extends JavaPlugin implements Listener {
	
	public static File folder = new File("plugins/ChatGuard/");
	public static File wordsFile = new File("plugins/ChatGuard/words.yml");
	/**
	 * Loaded during class initialisation, before onEnable creates the file, so on first start this
	 * is empty and the delayed task fills in the defaults.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(wordsFile);
	public static List<String> words = new ArrayList<String>();
	
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		if(!wordsFile.exists()) {
			folder.mkdir();
			try {
				wordsFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Bukkit.getScheduler().scheduleSyncDelayedTask(getPlugin(ChatGuard.class), new Runnable() {
			@Override
			public void run() {
				if(!cfg.contains("settings")) {
					words.add("word1");
					cfg.set("settings.message", "&cDon't write such words!");
					cfg.set("guardedWords", words);
					try {
						cfg.save(wordsFile);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}			
		}, 20);
		getCommand("cg").setExecutor(new CMDChatGuard());
	}
	
	public void clearCache() {
		
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		String msg = e.getMessage();
		Player p = e.getPlayer();
		for(String word : cfg.getStringList("guardedWords")) {
			// Substring and case-sensitive, so with "bad" listed, "badge" is cancelled but "BAD"
			// is not.
			if(msg.contains(word)) {
				e.setCancelled(true);
				// Turns & colour codes into the § form, so "&c" becomes "§c".
				p.sendMessage(cfg.getString("settings.message").replaceAll("&", "§"));
			}
		}
	}

}
