package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class, which the server creates. */
public abstract class JavaPlugin {
	private final Logger logger = Logger.getAnonymousLogger();

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/** The server sets it to print with the plug-in's plugin.yml name. */
	public Logger getLogger() {
		return logger;
	}
}
