// Stand-in for the Bukkit API and a server.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
  static Bukkit server = new Bukkit();

  public PluginDescriptionFile loading;

  Map<String, Command> commands = new HashMap<>();

  Map<String, Player> players = new HashMap<>();

  Logger logger = new Logger("Server", null) {
    public void log(LogRecord record) {
      System.out.println(record.getLevel() + ": " + record.getMessage());
    }
  };

  public static Bukkit getServer() {
    return server;
  }

  public Logger getLogger() {
    return this.logger;
  }

  /**
   * Matches the exact name only, unlike Bukkit, which also falls back to a case-insensitive name
   * prefix.
   */
  public Player getPlayer(String name) {
    return this.players.get(name);
  }

  public void load(String jar) throws Exception {
    URLClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, getClass().getClassLoader());
    this.loading = new Yaml().loadAs(loader.findResource("plugin.yml").openStream(), PluginDescriptionFile.class);
    JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) this.loading.get("main")).getConstructor().newInstance();
    ((Map<String, Map<String, List<String>>>) this.loading.get("commands")).forEach((name, options) -> {
      Command command = new Command(name, plugin);
      this.commands.put(name, command);
      options.getOrDefault("aliases", List.of()).forEach(alias -> this.commands.put(alias, command));
    });
    plugin.onEnable();
  }

  public void run(String line) {
    String[] words = line.split(" ");
    if (words[0].equals("join")) {
      this.players.put(words[1], new Player(words[1], List.of(words).subList(2, words.length)));
      return;
    }
    String label = words[1].substring(1);
    Command command = this.commands.get(label);
    // The console gets no permissions here, unlike Bukkit's console, which is an operator and
    // passes permission checks.
    CommandSender sender = words[0].equals("console") ? new CommandSender("console", List.of()) : this.players.get(words[0]);
    command.plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length));
  }

  public static void main(String[] args) throws Exception {
    for (String jar : args) {
      server.load(jar);
    }
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine()) {
      server.run(in.nextLine());
    }
  }
}
