/*
 * Enables the AJP plugin on the stub server, then checks its config file, Main.prefix and the
 * launch a player gets when moving onto a plate. Tests run in name order on shared static state,
 * so test2 and test3 reuse the enabled plugin and the blocks already placed.
 */
package me.galletor;

import static org.junit.Assert.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.*;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainTest {
	static Server s = Bukkit.getPluginManager();
	static Path p = Paths.get("plugins/AJP/config.yml");

	@Test
	public void test1Enable() throws Exception {
		Files.createDirectories(p.getParent());
		Files.deleteIfExists(p);
		s.enable(getClass().getClassLoader());
		s.console("tick 40");
		assertTrue(new String(Files.readAllBytes(p)).contains("block:\n      type: REDSTONE_BLOCK"));
		s.console("tick 20");
		assertEquals("§7[§6AJP§7] ", Main.prefix);
	}

	@Test
	public void test2Pad() throws Exception {
		s.console("block 0 64 0 REDSTONE_BLOCK");
		s.console("block 0 65 0 IRON_PLATE");
		assertEquals("Bo flies 0.0 1.3 3.0\nBo sees COLOURED_DUST\nBo hears ENDERDRAGON_WINGS\n", s.console("Bo moves 0.5 65 0.5 0"));
		assertEquals("", s.console("Bo moves 0 66 0 0"));
	}

	@Test
	public void test3Restart() throws Exception {
		Files.write(p, new String(Files.readAllBytes(p)).replace("height: 2", "height: 4").replace("IRON_PLATE", "STONE").getBytes());
		// Reloads the edited file into Main.cfg so the new height and the STONE plate take effect
		// without enabling the plugin again.
		Main.cfg = YamlConfiguration.loadConfiguration(Main.configFile);
		s.console("block 0 65 0 STONE");
		assertTrue(s.console("Bo moves 0.5 65 0.5 0").startsWith("Bo flies 0.0 2.3 3.0\n"));
	}
}
