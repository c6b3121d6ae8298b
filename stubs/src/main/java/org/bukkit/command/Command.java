// Stand-in for the Bukkit API: a command.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
  final String name;

  public final JavaPlugin plugin;

  public Command(String name, JavaPlugin plugin) {
    this.name = name;
    this.plugin = plugin;
  }

  public String getName() {
    return this.name;
  }
}
