/*
 * A Bukkit plugin that broadcasts sender-prefixed, colored and tagged chat messages, blanks the
 * chat, and shows the sender reference lists of color and format codes. onEnable and onDisable
 * only log a line. All command work goes through onCommand, which picks a branch by command name.
 * Each of the four message commands checks the permission node (the console always passes), joins
 * the arguments into a field, broadcasts the result and empties the field again.
 */
package me.soldatro.Test;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
	/**
	 * Each field holds the text built by one message command during a single call; it is emptied
	 * right after broadcasting, so nothing carries over between calls.
	 */
	String serious = "";
	String highlight = "";
	String caution = "";
	String warning = "";
    @Override
    public void onEnable() {
    	this.getLogger().info("MessagePlus has been enabled!");

    }
    @Override
    public void onDisable() {
    	this.getLogger().info("MessagePlus has been disabled!");

    }
    /**
     * Compares the command's name, ignoring case, against each known name in turn, and the first
     * match handles the call. Returning true tells Bukkit the command was handled, while false
     * makes Bukkit send the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("serious") || cmd.getName().equalsIgnoreCase("s")) {
        	// The console passes even without the permission node, and any other sender needs it.
        	if (sender.hasPermission("messageplus.serious") || sender instanceof ConsoleCommandSender) {
        	for (int i = 0; i < args.length; i++) {
        			serious = serious + " " + args[i];
        		}
            	// The loop puts a space before every word, so substring(1) drops only the leading
            	// one; args {"hi", "all"} build " hi all", which becomes "hi all". With no args the
            	// text stays empty and only the header is broadcast.
            	serious = serious.isEmpty() ? serious : serious.substring(1);
            	// The name comes before the color code, so only the tag and the message are dark
            	// red. A sender named "Op" with args {"hi", "all"} gives "Op [SERIOUS]: hi all".
            	Bukkit.broadcastMessage(sender.getName() + " " + ChatColor.DARK_RED + "[SERIOUS]" + ": " + serious);
            	// Without this reset, the next /serious would start from the old text and repeat
            	// it in front of the new words.
            	serious = "";
            	return true;
            	}
        	else {
        		sender.sendMessage("You do not have permission to use this command!");
            	// Because false is returned, Bukkit also sends the usage text after this denial
            	// line.
            	return false;
        	}

            }
        	
        else if (cmd.getName().equalsIgnoreCase("highlight") || cmd.getName().equalsIgnoreCase("h")) {
        	if (sender.hasPermission("messageplus.highlight") || sender instanceof ConsoleCommandSender) {
        	for (int i = 0; i < args.length; i++) {
        			highlight = highlight + " " + args[i];
        		}
        	highlight = highlight.isEmpty() ? highlight : highlight.substring(1);
        	// Highlight adds no tag, and its color code comes after "name: ", so only the message
        	// itself is green.
        	Bukkit.broadcastMessage(sender.getName() + ": " + ChatColor.GREEN + highlight);
            highlight = "";
            return true;
        	}
        else {
        	sender.sendMessage("You do not have permission to use this command!");
        	return false;
        	}
        	}
        else if (cmd.getName().equalsIgnoreCase("caution") || cmd.getName().equalsIgnoreCase("c")) {
        	if (sender.hasPermission("messageplus.caution") || sender instanceof ConsoleCommandSender) {
        	for (int i = 0; i < args.length; i++) {
        			caution = caution + " " + args[i];
        		}
        	caution = caution.isEmpty() ? caution : caution.substring(1);
        	// Same layout as the serious branch, with a yellow tag and message.
        	Bukkit.broadcastMessage(sender.getName() + " " + ChatColor.YELLOW + "[CAUTION]" + ": " + caution);
            caution = "";
            return true;
    	}
    	else {
        	sender.sendMessage("You do not have permission to use this command!");
        	return false;
    }
    }
        else if (cmd.getName().equalsIgnoreCase("warning") || cmd.getName().equalsIgnoreCase("w")) {
        	if (sender.hasPermission("messageplus.warning") || sender instanceof ConsoleCommandSender) {
        	for (int i = 0; i < args.length; i++) {
        			warning = warning + " " + args[i];
        		}
        	warning = warning.isEmpty() ? warning : warning.substring(1);
        	// Same layout again, with a red tag and message.
        	Bukkit.broadcastMessage(sender.getName() + " " + ChatColor.RED + "[WARNING]" + ": " + warning);
            warning = "";
            return true;
    	}
    	else {
        	sender.sendMessage("You do not have permission to use this command!");
        	return false;
        	}
        }
        
        else if (cmd.getName().equalsIgnoreCase("clearchat")) {
        	if (sender.hasPermission("messageplus.clearchat") || sender instanceof ConsoleCommandSender) {
        	// Twenty-four blank broadcasts push earlier lines up out of each player's visible
        	// chat. The notice that follows shows who cleared it.
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage("");
        	Bukkit.broadcastMessage(ChatColor.GREEN + sender.getName() + " has cleared the chat");
        	return true;
        	}
        else {
        	sender.sendMessage("You do not have permission to use this command!");
        	return false;
        	}
        	}
        else if (cmd.getName().equalsIgnoreCase("colors")) {
        	if(sender.hasPermission("messageplus.colors") || sender instanceof ConsoleCommandSender) {
        		// Each row starts with the color it names, so it shows in that color beside its
        		// "&" code.
        		sender.sendMessage(ChatColor.BLACK + "&0 - Black");
        		sender.sendMessage(ChatColor.DARK_BLUE + "&1 - Dark Blue");
        		sender.sendMessage(ChatColor.DARK_GREEN + "&2 - Dark Green");
        		sender.sendMessage(ChatColor.DARK_AQUA + "&3 - Dark Aqua");
        		sender.sendMessage(ChatColor.DARK_RED + "&4 - Dark Red");
        		sender.sendMessage(ChatColor.DARK_PURPLE + "&5 - Dark Purple");
        		sender.sendMessage(ChatColor.GOLD + "&6 - Gold");
        		sender.sendMessage(ChatColor.GRAY + "&7 - Gray");
        		sender.sendMessage(ChatColor.DARK_GRAY + "&8 - Dark Gray");
        		sender.sendMessage(ChatColor.BLUE + "&9 - Blue");
        		sender.sendMessage(ChatColor.GREEN + "&a - Green");
        		sender.sendMessage(ChatColor.AQUA + "&b - Aqua");
        		sender.sendMessage(ChatColor.RED + "&c - Red");
        		sender.sendMessage(ChatColor.LIGHT_PURPLE + "&d - Light Purple");
        		sender.sendMessage(ChatColor.YELLOW + "&e - Yellow");
        		sender.sendMessage(ChatColor.WHITE + "&f - White");
            	return true;
        	}
        	else {
            	sender.sendMessage("You do not have permission to use this command!");
            	return false;
        	}
        }
        else if (cmd.getName().equalsIgnoreCase("effects")) {
        	if(sender.hasPermission("messageplus.effects") || sender instanceof ConsoleCommandSender) {
        		// This row resets first and applies MAGIC only to the sample, so the label stays
        		// readable while "mmmm" is scrambled.
        		sender.sendMessage(ChatColor.RESET + "&k - " + ChatColor.MAGIC + "mmmm");
        		sender.sendMessage(ChatColor.BOLD + "&l - Bold");
        		sender.sendMessage(ChatColor.STRIKETHROUGH + "&m - Strikethrough");
        		sender.sendMessage(ChatColor.UNDERLINE + "&n - Underline");
        		sender.sendMessage(ChatColor.ITALIC + "&o - Italic");
        		// There is no format code here, so this row shows in the default style.
        		sender.sendMessage("&r - Normal");
                return true;
        	}
        	else {
            	sender.sendMessage("You do not have permission to use this command!");
            	return false;
        	}
        	}
        else if (cmd.getName().equalsIgnoreCase("mpcredits")) {
        	// Runs for any sender, because neither this branch nor the next checks a permission.
        	sender.sendMessage("Made totally and absolutely by PluginAuthor");
            return true;
        	} 
        else if (cmd.getName().equalsIgnoreCase("messageplus")) {
        	// A fixed list that gives only the full names, not the one-letter names checked above.
        	sender.sendMessage("List of commands:");
        	sender.sendMessage("/serious <message>");
        	sender.sendMessage("/highlight <message>");
        	sender.sendMessage("/caution <message>");
        	sender.sendMessage("/warning <message>");
        	sender.sendMessage("/clearchat");
        	sender.sendMessage("/colors");
        	sender.sendMessage("/effects");
        	sender.sendMessage("/mpcredits");
        	sender.sendMessage("/messageplus");
        	return true;
        	}
        
        // Reached only when the name matches none of the branches above, so Bukkit sends the usage
        // text.
        return false; 
    }
}
