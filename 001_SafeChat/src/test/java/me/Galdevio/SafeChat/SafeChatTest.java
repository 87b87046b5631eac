/*
 * Drives the plugin end to end on the console server: each test feeds lines of the form "name
 * text" on standard input, runs Server.main with the operator names, then checks the printed
 * output and the config.yml written to plugins/SafeChat, which is deleted before each test so
 * every run starts from the defaults.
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

	/**
	 * Swaps System.in and System.out before Server.main, which reads until the input runs out, so
	 * the whole session's output comes back; a name in ops is an operator from its first line.
	 */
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

	@Test
	public void startWritesTheDefaults() throws Exception {
		run("");
		assertTrue(saved().contains("warningstokick: 3"));
	}

	@Test
	public void swearingIsCancelledWarnedCountedAndKickedAtTheLimit() throws Exception {
		// The four swearing lines, "oh DAMN" included, leave bob with four warnings against the
		// default limit of 3, and the kick is the last output.
		String out = run("bob hello\nbob oh DAMN\nbob damn\nbob crap\nbob damn\n");
		assertTrue(out.contains("<bob> hello"));
		assertFalse(out.contains("<bob> oh DAMN"));
		assertTrue(out.contains("Please do not swear!"));
		assertTrue(out.contains(" has been warned for swearing!"));
		assertTrue(out.trim().endsWith("bob left: You've reached the maximum amount of warnings!"));
		assertTrue(saved().contains("warnings.bob: 4"));
	}

	@Test
	public void anOpOverridesTheWarning() throws Exception {
		String out = run("admin damn\n", "admin");
		assertTrue(out.contains("[SafeChat] Admin Override. Warning suppressed"));
		assertTrue(out.contains("<admin> damn"));
	}

	@Test
	public void versionAnswers() throws Exception {
		assertTrue(run("bob /safechatversion\n").contains("[SafeChat] Version 1.1"));
	}

	@Test
	public void sccClearsAnOnlinePlayersWarnings() throws Exception {
		// carol never spoke, so she has no entry in the server's player map and is reported
		// offline; bob's final line gives him one fresh warning after the clear.
		String out = run("bob damn\nbob /scc bob\nbob /scc carol\nbob damn\n");
		assertTrue(out.contains("You Have clearedbob's warnings"));
		assertTrue(out.contains("[SafeChat]Player not Online"));
		assertTrue(saved().contains("warnings.bob: 1"));
	}
}
