package org.bukkit.command;

/** Stand-in for Bukkit's Command: a plugin.yml command as the server hands it to onCommand. */
public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
