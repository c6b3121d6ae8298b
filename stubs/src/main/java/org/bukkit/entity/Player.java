// Stand-in for the Bukkit API: a player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
  public Player(String name, List<String> permissions) {
    super(name, permissions);
  }

  /**
   * Only prints the value, unlike Bukkit, which changes the player's health and rejects values out
   * of range.
   */
  public void setHealth(double health) {
    System.out.println(getName() + " health " + health);
  }

  public void setFoodLevel(int food) {
    System.out.println(getName() + " food " + food);
  }
}
