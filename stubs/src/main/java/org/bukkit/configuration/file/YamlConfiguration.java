// Stand-in for the Bukkit API: a YAML configuration.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
