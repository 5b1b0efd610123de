/*
 * Plays the host for one plug-in. load reads plugin.yml, creates and enables the main class, and
 * sends its log to the output. type turns each console line into an op grant or a command from a
 * player or the console, which dispatch matches by name or alias. stop disables the plug-in.
 */
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, the host's part only: it loads one plug-in by its plugin.yml
 * and runs the lines typed at its console. Run: java -jar stubs/target/stubs-1.0.jar PLUGIN.jar
 */
public class Server {
	private static final Pattern PLAYER_LINE = Pattern.compile("(\\w+): (.*)");
	private static Server running;

	private final PrintStream out;
	private final Set<String> ops = new HashSet<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			out.println(message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		running = this;
	}

	public static Server running() {
		return running;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.type(line);
		}
		server.stop();
	}

	/** Reads plugin.yml from the loader, creates the class it names as main, and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(yml);
		}
		String name = (String) description.get("name");
		commands = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
		plugin = Class.forName((String) description.get("main"), true, loader).asSubclass(JavaPlugin.class)
				.getDeclaredConstructor().newInstance();
		plugin.getLogger().setUseParentHandlers(false);
		plugin.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] [" + name + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		plugin.onEnable();
	}

	/** One console line: "op NAME", "NAME: /command args" typed by that player, or a console command. */
	public void type(String line) {
		line = line.trim();
		Matcher player = PLAYER_LINE.matcher(line);
		if (line.startsWith("op ")) {
			ops.add(line.substring(3).trim());
		} else if (player.matches()) {
			dispatch(players.computeIfAbsent(player.group(1), Player::new), player.group(2));
		} else if (!line.isEmpty()) {
			dispatch(console, line);
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public void broadcast(String message) {
		console.sendMessage(message);
		players.values().forEach(player -> player.sendMessage(message));
	}

	private void dispatch(CommandSender sender, String typed) {
		String[] words = typed.replaceFirst("^/", "").trim().split("\\s+");
		String label = words[0];
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			Map<String, Object> entry = command.getValue();
			List<?> aliases = (List<?>) entry.getOrDefault("aliases", List.of());
			if (command.getKey().equalsIgnoreCase(label) || aliases.stream().anyMatch(a -> label.equalsIgnoreCase(a.toString()))) {
				String[] args = Arrays.copyOfRange(words, 1, words.length);
				try {
					if (!plugin.onCommand(sender, new Command(command.getKey()), label, args) && entry.get("usage") != null) {
						for (String usage : entry.get("usage").toString().split("\n")) {
							sender.sendMessage(usage.replace("<command>", label));
						}
					}
				} catch (Throwable e) {
					sender.sendMessage("An internal error occurred while attempting to perform this command");
					e.printStackTrace();
				}
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	/** An online player: has a permission while op, and sees what it gets as "[NAME] text". */
	private class Player implements CommandSender {
		private final String name;

		Player(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		/**
		 * Ignores the permission asked for: any op has every permission and any other player has
		 * none, unlike Bukkit, which checks each permission node and its default.
		 */
		public boolean hasPermission(String permission) {
			return ops.contains(name);
		}
	}
}
