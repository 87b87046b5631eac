/*
 * Runs the plugin on the console server as the other tests do, but can first write its own
 * config.yml so ban and OpOverride are set before Server.main starts, then checks the output and
 * the saved file.
 */
package me.Galdevio.SafeChat;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class SafeChatTest {
	private final File config = new File("plugins/SafeChat/config.yml");

	@Before
	public void clean() {
		config.delete();
	}

	private String run(String lines, String... ops) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(ops);
		return out.toString();
	}

	private String saved() throws Exception {
		return new String(Files.readAllBytes(config.toPath()));
	}

	/**
	 * The stub JavaPlugin reads this file over the bundled defaults, so only the keys given here
	 * change.
	 */
	private void configure(String settings) throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), settings.getBytes());
	}

	@Test
	public void startWritesTheKeysOfVersion12() throws Exception {
		run("");
		assertTrue(saved().contains("OpOverride: true\nban: false\nwarningstoban: 5"));
	}

	@Test
	public void swearingIsWarnedAndWithBanOnBannedAtTheLimit() throws Exception {
		// With a limit of 1, the second swear is still handled, since bob ends with two warnings,
		// and it bans him; his hello is then refused by the server loop, so no line of his is
		// broadcast.
		configure("ban: true\nwarningstoban: 1\n");
		String out = run("bob damn\nbob damn\nbob hello\n");
		assertTrue(out.contains("bob left: You've been banned by SafeChat!"));
		assertTrue(out.contains("bob is banned"));
		assertFalse(out.contains("<bob>"));
		assertTrue(saved().contains("warnings.bob: 2"));
	}

	@Test
	public void anOpIsWarnedOnlyWithOpOverrideOff() throws Exception {
		String out = run("admin damn\n", "admin");
		assertTrue(out.contains("Admin Override. Warning suppressed"));
		assertTrue(out.contains("<admin> damn"));
		// Each run builds a fresh server and plugin, so the same op name now sees the setting
		// written here.
		configure("OpOverride: false\n");
		out = run("admin damn\n", "admin");
		assertTrue(out.contains("Please do not swear!"));
		assertFalse(out.contains("<admin> damn"));
	}

	@Test
	public void versionAnswers() throws Exception {
		assertTrue(run("bob /safechatversion\n").contains("[SafeChat] Version 1.2"));
	}

	@Test
	public void sccClearsAndSavesAnOnlinePlayersWarnings() throws Exception {
		String out = run("bob damn\nbob /scc bob\nbob /scc carol\n");
		assertTrue(out.contains("You Have clearedbob's warnings"));
		assertTrue(out.contains("[SafeChat] Player not Online"));
		assertTrue(saved().contains("warnings.bob: 0"));
	}
}
