/*
 * Handles the chat guard command, letting a sender with the chatguard.executecmd permission add or
 * remove one word in the guardedWords list of the configuration shared through ChatGuard, then
 * saving the file so the chat listener sees the change.
 */
package me.galletor;

import java.io.IOException;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMDChatGuard implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		// Exactly two arguments are required, an action and a word, so any other count only prints
		// the usage text.
		if(args.length == 2) {
			List<String> words = ChatGuard.cfg.getStringList("guardedWords");
			if(s.hasPermission("chatguard.executecmd")) {
				if(args[0].equalsIgnoreCase("remove")) {
					// The check is case-sensitive because List.contains uses equals, so "Bad" does
					// not match a stored "bad".
					if(words.contains(args[1])) {
						words.remove(args[1]);
						saveWords(words);
						s.sendMessage("§cWords sucessfully removed!");
					} else {
						s.sendMessage("§cThe word doesn't exist!");
					}
				} else if(args[0].equalsIgnoreCase("add")) {
					if(!words.contains(args[1])) {
						words.add(args[1]);
						saveWords(words);
						s.sendMessage("§cWords sucessfully added!");
					} else {
						s.sendMessage("§cThe word already exist!");
					}
				} else {
					s.sendMessage("§cadd/remove");
				}
			} else {
				s.sendMessage("§cNo rights!");
			}
		} else {
			s.sendMessage("§c/chatguard [add/remove] <Word>");
		}
		return true;
	}

	// getStringList returns a copy, so the changed list has to be written back
	private void saveWords(List<String> words) {
		ChatGuard.cfg.set("guardedWords", words);
		try {
			ChatGuard.cfg.save(ChatGuard.wordsFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
