/*
 * Bukkit plugin that handles its reload, help, heal and feed commands and logs the result of an
 * update check when it is enabled. Construction saves default settings to config.yml, and each
 * command reply is built from the config keys Prefix, Reload, Heal, Feed and Permission. All
 * commands run through onCommand, which turns away non-player senders first and then dispatches on
 * the command name.
 */
package it.LT.mediclove;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Medic extends JavaPlugin implements Listener {
  public void onEnable() {
    // If the check throws, the warning and stack trace are logged and enabling carries on.
    Updater updater = new Updater(this, 28081);
    try {
      if (updater.checkForUpdates()) {
        getLogger().info("An update was found! New version: " + updater.getNewVersion() + " download: " + updater.getResourceURL());
      }
    } catch (Exception e) {
      getLogger().warning("Could not check for updates! Stacktrace:");
      e.printStackTrace();
    } 
  }
  
  /**
   * Swaps every '&' for '§' so config text can carry color codes; for example "&aHi" becomes
   * "§aHi".
   */
  public static String nomecolorato(String nome) {
    return nome.replaceAll("&", "§");
  }
  
  /**
   * Field initializers run before the constructor body, so this is already set when the
   * constructor calls copyDefaults on it.
   */
  FileConfiguration config = getConfig();
  
  File cfile;
  
  public Medic() {
    // With copyDefaults on, saveConfig writes any default keys missing from the file into
    // config.yml in the data folder.
    this.config.options().copyDefaults(true);
    saveConfig();
    this.cfile = new File(getDataFolder(), "config.yml");
    Bukkit.getServer().getLogger().info("Medic enabled!");
  }
  
  /**
   * Every path returns true, so Bukkit never falls back to showing the command's usage text.
   */
  public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
    if (!(sender instanceof Player)) {
      sender.sendMessage("§cMedicLove §8| §c" + ChatColor.RED + " The console cannot use Medic!");
      return true;
    } 
    Player player = (Player)sender;
    // Reload only acts with no arguments; with arguments it matches none of the later names and
    // just returns true.
    if (command.getName().equalsIgnoreCase("mlreload") && args.length == 0) {
      if (player.hasPermission("mediclove.reload")) {
        // The field gets a fresh load of config.yml, while reloadConfig refreshes the plugin
        // config that the message lookups below read.
        this.config = YamlConfiguration.loadConfiguration(this.cfile);
        reloadConfig();
        player.sendMessage(ChatColor.RED + getConfig().getString("Prefix") + ChatColor.GREEN + getConfig().getString("Reload"));
      } else {
        player.sendMessage(ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_RED + getConfig().getString("Permission"));
      } 
      return true;
    } 
    if (command.getName().equalsIgnoreCase("mediclove")) {
      // With any arguments, /mediclove sends nothing.
      if (args.length == 0) {
        player.sendMessage("§3--( §b§lYour MedicLove Help §3)--");
        player.sendMessage("");
        player.sendMessage("§e§m-------------------");
        player.sendMessage(ChatColor.GRAY + "Use - " + ChatColor.GREEN + "/mlreload" + ChatColor.GRAY + " For Reload");
        player.sendMessage(ChatColor.GRAY + "Use - " + ChatColor.GREEN + "/ml" + ChatColor.GRAY + " For help");
        player.sendMessage(ChatColor.GRAY + "Use - " + ChatColor.GREEN + "/heal" + ChatColor.GRAY + " Heal you");
        player.sendMessage(ChatColor.GRAY + "Use - " + ChatColor.GREEN + "/feed" + ChatColor.GRAY + " Feed you");
        player.sendMessage(ChatColor.GRAY + "Use - " + ChatColor.GREEN + "/heal [player]" + ChatColor.GRAY + " Heal a player");
        player.sendMessage(ChatColor.GRAY + "Use - " + ChatColor.GREEN + "/feed [player]" + ChatColor.GRAY + " Feed a player");
        player.sendMessage("§e§m-------------------");
      } 
    } else if (command.getName().equalsIgnoreCase("heal")) {
      if (args.length == 0) {
        if (player.hasPermission("mediclove.heal")) {
          // Sets health to a fixed 20.0 rather than reading the player's maximum.
          player.setHealth(20.0D);
          player.sendMessage(ChatColor.RED + getConfig().getString("Prefix") + ChatColor.AQUA + getConfig().getString("Heal"));
        } else {
          player.sendMessage(ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_RED + getConfig().getString("Permission"));
        } 
        return true;
      } 
      // Only the first argument is used. An unknown name is reported before any permission check,
      // so a sender without heal.other still learns whether the player was found.
      Player target = Bukkit.getServer().getPlayer(args[0]);
      if (target == null) {
        player.sendMessage(ChatColor.RED + getConfig().getString("Prefix") + ChatColor.RED + " Could not find player!");
        return true;
      } 
      // Healing others needs only mediclove.heal.other, not mediclove.heal as well.
      if (player.hasPermission("mediclove.heal.other")) {
        target.setHealth(20.0D);
        target.sendMessage(ChatColor.RED + getConfig().getString("Prefix") + ChatColor.AQUA + " You have been healed!");
        player.sendMessage("§cMedicLove §8| " + ChatColor.AQUA + target.getName() + " has been healed!");
      } else {
        player.sendMessage(ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_RED + getConfig().getString("Permission"));
      } 
      return true;
    } 
    if (command.getName().equalsIgnoreCase("feed")) {
      if (args.length == 0) {
        if (player.hasPermission("mediclove.feed")) {
          // 20 is a full food bar; saturation is left unchanged.
          player.setFoodLevel(20);
          player.sendMessage(ChatColor.RED + getConfig().getString("Prefix") + ChatColor.AQUA + getConfig().getString("Feed"));
        } else {
          player.sendMessage(ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_RED + getConfig().getString("Permission"));
        } 
        return true;
      } 
      Player target = Bukkit.getServer().getPlayer(args[0]);
      if (target == null) {
        player.sendMessage(ChatColor.RED + getConfig().getString("Prefix") + ChatColor.RED + " Could not find player!");
        return true;
      } 
      // Feeding others follows the same order as heal: find the target first, then check
      // mediclove.feed.other, and on success message both the target and the sender.
      if (player.hasPermission("mediclove.feed.other")) {
        target.setFoodLevel(20);
        target.sendMessage(ChatColor.RED + getConfig().getString("Prefix") + ChatColor.AQUA + " You have been fed!");
        player.sendMessage("§cMedicLove §8| " + ChatColor.AQUA + target.getName() + " has been fed!");
      } else {
        player.sendMessage(ChatColor.RED + getConfig().getString("Prefix") + ChatColor.DARK_RED + getConfig().getString("Permission"));
      } 
    } 
    return true;
  }
}
