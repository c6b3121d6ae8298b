// Stand-in for the Bukkit API: a YAML configuration with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  Map<String, Object> values = new HashMap<>();

  public Map<String, Object> defaults;

  boolean copyDefaults;

  public static FileConfiguration loadConfiguration(File file) {
    FileConfiguration config = new YamlConfiguration();
    try {
      config.values = new Yaml().load(Files.readString(file.toPath()));
    } catch (IOException e) {
    }
    return config;
  }

  public FileConfiguration options() {
    return this;
  }

  public FileConfiguration copyDefaults(boolean copyDefaults) {
    this.copyDefaults = copyDefaults;
    return this;
  }

  /**
   * Reads the path as one top-level key, unlike Bukkit, where dots in a path reach into nested
   * sections.
   */
  public String getString(String path) {
    return Objects.toString(this.values.getOrDefault(path, this.defaults.get(path)), null);
  }

  public void save(File file) throws IOException {
    Map<String, Object> all = new LinkedHashMap<>(this.copyDefaults ? this.defaults : Map.of());
    all.putAll(this.values);
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), new Yaml().dump(all));
  }
}
