package org.bukkit;

import stubs.Server;

/** Stand-in for Bukkit's static entry point, with only what the plug-ins call. */
public final class Bukkit {
	private Bukkit() {
	}

	/** Sends the text to the console and to every online player of the running server. */
	public static void broadcastMessage(String message) {
		Server.running().broadcast(message);
	}
}
