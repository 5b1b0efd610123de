package me.soldatro.Test;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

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
		return printed.subList(1, printed.size());
	}

	@Test
	void logsEnableAndDisable() {
		server.stop();
		assertEquals(List.of("[INFO] [002_Test] ExampleDev's plugin has been enabled!",
				"[INFO] [002_Test] ExampleDev's plugin has been disabled!"), out.toString(UTF_8).lines().toList());
	}

	@Test
	void taggedBroadcastsKeepNoOldWordsAndAllowNone() {
		// Only full command names are typed here, and the warning tag is expected in mixed case as
		// [Warning]. A bare command still broadcasts its tag with nothing after it.
		assertEquals(List.of("CONSOLE \u00a74[SERIOUS]: hi all", "CONSOLE \u00a74[SERIOUS]: bye now",
				"CONSOLE \u00a74[SERIOUS]: ", "CONSOLE: \u00a7ahi all", "CONSOLE: \u00a7abye now", "CONSOLE: \u00a7a",
				"CONSOLE \u00a7e[CAUTION]: hi all", "CONSOLE \u00a7e[CAUTION]: bye now", "CONSOLE \u00a7e[CAUTION]: ",
				"CONSOLE \u00a7c[Warning]: hi all", "CONSOLE \u00a7c[Warning]: bye now", "CONSOLE \u00a7c[Warning]: "),
				type("serious hi all", "serious bye now", "serious", "highlight hi all", "highlight bye now",
						"highlight", "caution hi all", "caution bye now", "caution", "warning hi all",
						"warning bye now", "warning"));
	}

	@Test
	void clearChatSendsBlankLinesThenNotice() {
		List<String> expected = new ArrayList<>(Collections.nCopies(24, ""));
		expected.add("\u00a7aCONSOLE has cleared the chat");
		assertEquals(expected, type("clearchat"));
	}

	@Test
	void playerWithoutOpIsRefusedWithUsage() {
		// The usage line comes from plugin.yml, which dispatch prints when onCommand returns
		// false, with the typed label in place of <command>. Both lines go only to Bob, with his
		// prefix.
		assertEquals(List.of("[Bob] You do not have permission to use this command!", "[Bob] /caution <message>"),
				type("Bob: /caution hi"));
	}
}
