// Stand-in for the Bukkit API: a command sender.
package org.bukkit.command;

import java.util.List;

public class CommandSender {
  final String name;

  final List<String> permissions;

  public CommandSender(String name, List<String> permissions) {
    this.name = name;
    this.permissions = permissions;
  }

  public String getName() {
    return this.name;
  }

  public void sendMessage(String message) {
    System.out.println(this.name + " <- " + message);
  }

  /**
   * Only the listed strings count, unlike Bukkit, which also honours operator status and
   * permission defaults.
   */
  public boolean hasPermission(String permission) {
    return this.permissions.contains(permission);
  }
}
