/*
 * Drives a chat plug-in through the stub server and compares all it prints with exact expected
 * lines. JUnit builds new fields for each test, so each test gets a fresh stream and server, and
 * load runs first, which makes the enable log line the first output line; the type helper drops
 * that line. Console messages print bare and a player's print as "[NAME] text", so the prefix
 * shows who received each line.
 */
package me.soldatro.Test;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.Server;

class MainTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server(new PrintStream(out, true, UTF_8));

	@BeforeEach
	void load() throws Exception {
		server.load(getClass().getClassLoader());
	}

	/** Types the lines at the console and returns all that the server printed after the enable line. */
	private List<String> type(String... lines) {
		for (String line : lines) {
			server.type(line);
		}
		List<String> printed = out.toString(UTF_8).lines().toList();
		// The stream keeps all output, so a second call in the same test returns the first call's
		// lines again, and later sublist indexes count from them.
		return printed.subList(1, printed.size());
	}

	@Test
	void logsEnableAndDisable() {
		server.stop();
		assertEquals(List.of("[INFO] [001_Test] MessagePlus has been enabled!",
				"[INFO] [001_Test] MessagePlus has been disabled!"), out.toString(UTF_8).lines().toList());
	}

	@Test
	void taggedBroadcastsByNameAndAliasKeepNoOldWordsAndMayHaveNone() {
		// Each second line checks that no words of the previous message carry over, and the bare
		// aliases at the end check that an empty message still broadcasts its tag. No player
		// exists yet, so only the console receives these lines.
		assertEquals(List.of("CONSOLE \u00a74[SERIOUS]: hi all", "CONSOLE \u00a74[SERIOUS]: bye now",
				"CONSOLE: \u00a7ahi all", "CONSOLE: \u00a7abye now",
				"CONSOLE \u00a7e[CAUTION]: hi all", "CONSOLE \u00a7e[CAUTION]: bye now",
				"CONSOLE \u00a7c[WARNING]: hi all", "CONSOLE \u00a7c[WARNING]: bye now",
				"CONSOLE \u00a74[SERIOUS]: ", "CONSOLE: \u00a7a", "CONSOLE \u00a7e[CAUTION]: ", "CONSOLE \u00a7c[WARNING]: "),
				type("serious hi all", "s bye now", "highlight hi all", "h bye now",
						"caution hi all", "c bye now", "warning hi all", "w bye now", "s", "h", "c", "w"));
	}

	@Test
	void clearChatSendsBlankLinesThenNotice() {
		List<String> expected = new ArrayList<>(Collections.nCopies(24, ""));
		expected.add("\u00a7aCONSOLE has cleared the chat");
		assertEquals(expected, type("clearchat"));
	}

	@Test
	void colorAndEffectListsGoToSenderAlone() {
		// "op Alice" prints nothing and index 0 is Bob's credits reply, so indexes 1 to 16 are the
		// colour list.
		List<String> colors = type("op Alice", "Bob: /mpcredits", "Alice: /colors").subList(1, 17);
		for (String line : colors) {
			// The backreference makes the shown code match the section-sign code applied to it.
			assertTrue(line.matches("\\[Alice] \u00a7(.)&\\1 - [A-Z][a-z]+( [A-Z][a-z]+)?"), line);
		}
		assertEquals(List.of("[Alice] \u00a7r&k - \u00a7kmmmm", "[Alice] \u00a7l&l - Bold",
				"[Alice] \u00a7m&m - Strikethrough", "[Alice] \u00a7n&n - Underline", "[Alice] \u00a7o&o - Italic",
				"[Alice] &r - Normal"), type("Alice: /effects").subList(17, 23));
		// The whole output is still 23 lines, so Bob received none of Alice's lists.
		assertEquals(23, type().size());
	}

	@Test
	void showsCreditsAndHelp() {
		List<String> printed = type("mpcredits", "messageplus");
		assertEquals(List.of("Made totally and absolutely by PluginAuthor", "List of commands:", "/serious <message>",
				"/highlight <message>", "/caution <message>", "/warning <message>", "/clearchat", "/colors", "/effects",
				"/mpcredits", "/messageplus"), printed);
	}

	@Test
	void playerNeedsOpToBroadcast() {
		// After op, the broadcast prints at the console first and then to Bob.
		assertEquals(List.of("[Bob] You do not have permission to use this command!", "[Bob] /w <message>",
				"Bob \u00a7c[WARNING]: hi", "[Bob] Bob \u00a7c[WARNING]: hi"), type("Bob: /w hi", "op Bob", "Bob: /w hi"));
	}
}
