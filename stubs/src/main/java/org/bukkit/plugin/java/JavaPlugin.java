// Stand-in for the Bukkit API: a plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
  PluginDescriptionFile description = Bukkit.getServer().loading;

  FileConfiguration config;

  {
    // Reads the config while the plugin is being constructed, unlike Bukkit, which reads it on the
    // first getConfig call.
    reloadConfig();
  }

  public PluginDescriptionFile getDescription() {
    return this.description;
  }

  public File getDataFolder() {
    return new File("plugins", (String) this.description.get("name"));
  }

  public Logger getLogger() {
    return Bukkit.getServer().getLogger();
  }

  public FileConfiguration getConfig() {
    return this.config;
  }

  public void reloadConfig() {
    this.config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
    this.config.defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
  }

  public void saveConfig() {
    try {
      getConfig().save(new File(getDataFolder(), "config.yml"));
    } catch (IOException e) {
      getLogger().severe("Could not save config: " + e);
    }
  }

  public void onEnable() {
  }

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    return false;
  }
}
