/*
 * Drives the ChatGuard plugin through the stub server's console, checking both words.yml on disk
 * and the lines players receive. Tests run in name order and share the static server, so test2 and
 * test3 rely on the plugin enabled in test1 and on Al being op from test2.
 */
package me.galletor;

import static org.junit.Assert.*;
import java.nio.file.*;
import org.bukkit.*;
import org.junit.*;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatGuardTest {
	static Server s = Bukkit.getPluginManager();
	static Path f = Paths.get("plugins/ChatGuard/words.yml");

	@Test
	public void test1Enable() throws Exception {
		Files.createDirectories(f.getParent());
		Files.deleteIfExists(f);
		s.enable(getClass().getClassLoader());
		// At tick 19 the file exists but is still empty; the config is written at tick 20.
		s.console("tick 19");
		assertEquals(0, Files.size(f));
		s.console("tick 1");
		assertEquals("settings:\n  message: '&cDon''t write such words!'\nguardedWords:\n- word1\n", new String(Files.readAllBytes(f)));
	}

	@Test
	public void test2AddRemoveAndFilter() throws Exception {
		s.console("op Al");
		assertEquals("[Al] §cWords sucessfully added!\n", s.console("Al: /cg add foo"));
		assertTrue(Files.readAllLines(f).contains("- foo"));
		assertEquals("[Bo] §cDon't write such words!\n", s.console("Bo: a foo"));
		s.console("Al: /chatguard remove foo");
		assertFalse(Files.readAllLines(f).contains("- foo"));
		assertEquals("<Bo> a foo\n", s.console("Bo: a foo"));
	}

	@Test
	public void test3Errors() throws Exception {
		// Bo is not op, yet a bare /cg still gets the usage text.
		assertEquals("[Bo] §cNo rights!\n[Bo] §c/chatguard [add/remove] <Word>\n[Al] §cadd/remove\n"
				+ "[Al] §cThe word already exist!\n[Al] §cThe word doesn't exist!\n", s.console("Bo: /cg add x")
				+ s.console("Bo: /cg") + s.console("Al: /cg put x") + s.console("Al: /cg add word1") + s.console("Al: /cg remove x"));
	}
}
