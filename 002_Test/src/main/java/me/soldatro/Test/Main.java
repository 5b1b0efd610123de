/*
 * Bukkit plugin that turns chat commands into server-wide broadcasts. Four of them send the
 * sender's words with a colored tag, and one clears chat for everyone. onCommand picks a branch by
 * command name, ignoring case. It checks that command's permission, which the console does not
 * need. It then joins the arguments into that command's field, broadcasts the result and resets
 * the field. onEnable and onDisable only log.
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
	 * Each of these four fields holds one command's text only while that command is being handled.
	 * It starts empty and is set back to "" after each broadcast, so one call's words never leak
	 * into the next.
	 */
	String serious = "";
	String highlight = "";
	String caution = "";
	String warning = "";
	
    @Override
    public void onEnable() {
        this.getLogger().info("ExampleDev's plugin has been enabled!");
    }

    @Override
    public void onDisable() {
        this.getLogger().info("ExampleDev's plugin has been disabled!");
    }
    
    /**
     * Returns true only after a permitted sender's command has run. A denied sender gets a message
     * and then falls through to the final return false, the same as an unmatched command name.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	if(cmd.getName().equalsIgnoreCase("serious")){
    		// The console passes even without the permission node, since the check is an OR.
    		if(sender.hasPermission("messageplus.serious") || sender instanceof ConsoleCommandSender){
    			// Each pass appends a space and the next argument, so args ["stay", "calm"] builds
    			// " stay calm". With no arguments the field stays "".
    			for(int i = 0; i < args.length; i++){
    				serious = this.serious + " " + args[i];
    			}
    			// drop the leading space added before the first word
    			serious = serious.isEmpty() ? serious : serious.substring(1);
    			Bukkit.broadcastMessage(sender.getName() + " " + ChatColor.DARK_RED + "[SERIOUS]" + ": " + serious);
    			// Reset so the next /serious starts from an empty string.
    			serious = "";
    			return true;	
    		}else{
    			sender.sendMessage("You do not have permission to use this command!");
    		}
    	}else if(cmd.getName().equalsIgnoreCase("highlight")){
    		if(sender.hasPermission("messageplus.highlight") || sender instanceof ConsoleCommandSender){
    			for(int i = 0; i < args.length; i++){
    				highlight = this.highlight + " " + args[i];
    			}
    			highlight = highlight.isEmpty() ? highlight : highlight.substring(1);
    			// Unlike the other three, no bracketed tag is added, and the whole text after the
    			// name is green.
    			Bukkit.broadcastMessage(sender.getName() + ": " +ChatColor.GREEN + highlight);
    			highlight = "";
    			return true;	
    		}else{
    			sender.sendMessage("You do not have permission to use this command!");
    		}
    	}else if(cmd.getName().equalsIgnoreCase("caution")){
    		if(sender.hasPermission("messageplus.caution") || sender instanceof ConsoleCommandSender){
    			for(int i = 0; i < args.length; i++){
    				caution = this.caution + " " + args[i];
    			}
    			caution = caution.isEmpty() ? caution : caution.substring(1);
    			Bukkit.broadcastMessage(sender.getName() + " " + ChatColor.YELLOW + "[CAUTION]" + ": " + caution);
    			caution = "";
    			return true;	
    		}else{
    			sender.sendMessage("You do not have permission to use this command!");
    		}
    	}else if(cmd.getName().equalsIgnoreCase("warning")){
    		if(sender.hasPermission("messageplus.warning") || sender instanceof ConsoleCommandSender){
    			for(int i = 0; i < args.length; i++){
    				warning = this.warning + " " + args[i];
    			}
    			warning = warning.isEmpty() ? warning : warning.substring(1);
    			Bukkit.broadcastMessage(sender.getName() + " " + ChatColor.RED + "[Warning]" + ": " + warning);
    			warning = "";
    			return true;	
    		}else{
    			sender.sendMessage("You do not have permission to use this command!");
    		}
    	}else if(cmd.getName().equalsIgnoreCase("clearchat")){
    		if(sender.hasPermission("messageplus.clearchat") || sender instanceof ConsoleCommandSender){
    			// blank lines push earlier messages out of view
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
    			// Sent after the 24 blank lines, so this notice is the last line players see.
    			Bukkit.broadcastMessage(ChatColor.GREEN + sender.getName() + " has cleared the chat");
    			return true;
    		}else{
    			sender.sendMessage("You do not have permission to use this command!");
    		}
    	}
    	// Reached when a permission check fails or the name matches none of the five commands.
    	return false;
    }
}
