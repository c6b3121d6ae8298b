// Stand-in for the Bukkit API: chat colours.
package org.bukkit;

public enum ChatColor {
  RED('c'), GREEN('a'), GRAY('7'), AQUA('b'), DARK_RED('4');

  final char code;

  ChatColor(char code) {
    this.code = code;
  }

  public String toString() {
    return "\u00a7" + this.code;
  }
}
