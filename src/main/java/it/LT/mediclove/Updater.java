/*
 * Fetches a resource's newest version string and compares it with the plugin's own version;
 * getNewVersion is null until checkForUpdates has run.
 */
package it.LT.mediclove;

import java.net.URL;
import java.util.Scanner;

import org.bukkit.plugin.java.JavaPlugin;

public class Updater {
  JavaPlugin plugin;

  int resourceId;

  String newVersion;

  public Updater(JavaPlugin plugin, int resourceId) {
    this.plugin = plugin;
    this.resourceId = resourceId;
  }

  public boolean checkForUpdates() throws Exception {
    // The resource id is appended to this base address, which the mediclove.updates property can
    // override.
    String address = System.getProperty("mediclove.updates", "https://api.spigotmc.org/legacy/update.php?resource=");
    try (Scanner in = new Scanner(new URL(address + this.resourceId).openStream())) {
      this.newVersion = in.nextLine();
    }
    // Any difference counts as an update, so an older remote version is reported too.
    return !this.newVersion.equals(this.plugin.getDescription().getVersion());
  }

  public String getNewVersion() {
    return this.newVersion;
  }

  public String getResourceURL() {
    return "https://www.spigotmc.org/resources/" + this.resourceId;
  }
}
