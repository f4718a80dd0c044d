/*
 * Bukkit plugin that keeps a shared static YAML config and launches players who step onto a
 * configured plate lying on a configured block. The config is read once when the class loads. On
 * enable the plugin creates the file if needed, then fills in defaults two seconds later and sets
 * the chat prefix one second after that. The move handler stays idle until the "plugin" section
 * exists, then reads the plate, block and height from the config.
 */
package me.galletor;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin implements Listener {
	public static String pluginname = "AJP";
	public static File folder = new File("plugins/" + pluginname + "/");
	public static File configFile = new File("plugins/" + pluginname + "/config.yml");
	/**
	 * Loaded when the class initialises, before onEnable can create the file, so a first run
	 * starts with an empty in-memory config.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(configFile);

	@Override
	public void onEnable(){
		if(!Main.configFile.exists()){
			folder.mkdir();
			try {
				Main.configFile.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		// Runs 40 ticks later, two seconds at the normal 20 ticks per second, and writes defaults
		// only when no "plugin" section exists, so later edits are kept.
		Bukkit.getScheduler().scheduleSyncDelayedTask(getPlugin(Main.class), new Runnable(){
			public void run() {
				if(Main.configFile.exists()){
					if(!Main.cfg.contains("plugin")){
				Main.cfg.set("plugin.prefix", "&7[&6" + Main.pluginname + "&7]");
				Main.cfg.set("infos.lang", "Languages: German, English");
				Main.cfg.set("infos.height", "Heights: 1,2,3,4,5");
				Main.cfg.set("plugin.language", "German");
				Main.cfg.set("plugin.commandpermission", "ajp.executecmd");
				Main.cfg.set("jumppads.height", 2);
				Main.cfg.set("jumppads.itemstack.plate", new ItemStack(Material.IRON_PLATE));
				Main.cfg.set("jumppads.itemstack.block", new ItemStack(Material.REDSTONE_BLOCK));
				Main.saveFile();
				}
				
				}
				Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(Main.class), new Runnable(){
					public void run() {
						// Turns & colour markers into § codes; until this runs, prefix keeps its
						// placeholder.
						prefix = cfg.getString("plugin.prefix").replaceAll("&", "§") + " ";
					}
				}, 20);
			}}, 40);
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	@EventHandler
	public void onMove(PlayerMoveEvent event){
		Player p = event.getPlayer();
		if(!cfg.contains("plugin")) return;
		Material plate = cfg.getItemStack("jumppads.itemstack.plate").getType();
		Material block = cfg.getItemStack("jumppads.itemstack.block").getType();
		// The player's own block must match the plate type, and the block one below must match the
		// block type.
		if((p.getLocation().getBlock().getType() == plate)&&(p.getLocation().subtract(0, 1, 0).getBlock().getType() == block)){
			cfg.getInt("jumppads.vector.multiply");
			cfg.getInt("jumppads.vector.y");
			// Height picks the upward speed. For example, height 2 scales the look direction by 3
			// and sets Y to 1.3. Any value outside 1 to 5 sets no velocity, but the effect and
			// sound still play.
			if(cfg.getInt("jumppads.height") == 1){
				Vector v = p.getLocation().getDirection().multiply(3).setY(0.6);
				p.setVelocity(v);
			}else{
			if(cfg.getInt("jumppads.height") == 2){
				Vector v = p.getLocation().getDirection().multiply(3).setY(1.3);
				p.setVelocity(v);
			}else
				if(cfg.getInt("jumppads.height") == 3){
					Vector v = p.getLocation().getDirection().multiply(3).setY(1.7);
					p.setVelocity(v);
				}else
					if(cfg.getInt("jumppads.height") == 4){
						Vector v = p.getLocation().getDirection().multiply(3).setY(2.3);
						p.setVelocity(v);
					}else
						if(cfg.getInt("jumppads.height") == 5){
							Vector v = p.getLocation().getDirection().multiply(3).setY(2.99);
							p.setVelocity(v);
						}
			}
			p.playEffect(p.getLocation(), Effect.COLOURED_DUST, 3);
			p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 3, 2);
		}
	}
	public static String prefix = "ERROR RELOAD";
	public void loadFiles(){
	}
	/**
	 * Writes the in-memory config to disk; IO errors are printed, not thrown.
	 */
	public static void saveFile(){
		try {
		cfg.save(configFile);
	} catch (IOException exception) {
		exception.printStackTrace();
	}
		
	}
}
