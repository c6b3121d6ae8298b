/*
 * Runs the plugin in the stub server and compares everything it prints with expected text. Before
 * each test, output is captured, the update address is pointed at files under target, the saved
 * config is deleted and the plugin is loaded. load first writes the remote version to
 * target/28081, the file Updater reads for resource 28081. Each run line is either 'join name
 * permissions...' or 'sender /label args'.
 */
package it.LT.mediclove;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class MedicTest {
  ByteArrayOutputStream out = new ByteArrayOutputStream();

  Path config = Path.of("plugins/MedicLove/config.yml");

  String load(String version) throws Exception {
    Files.writeString(Path.of("target/28081"), version);
    Bukkit.getServer().load("target/classes");
    return run();
  }

  /**
   * Returns only the output printed since the previous call, because the buffer is reset after
   * reading.
   */
  String run(String... lines) {
    for (String line : lines) {
      Bukkit.getServer().run(line);
    }
    String output = this.out.toString(UTF_8);
    this.out.reset();
    return output;
  }

  @Before
  public void start() throws Exception {
    System.setOut(new PrintStream(this.out, true, UTF_8));
    System.setProperty("mediclove.updates", "file:target/");
    Files.deleteIfExists(this.config);
    // Only the enable line may appear, so the remote version 1.0 must equal the built plugin's
    // version.
    assertEquals("INFO: Medic enabled!\n", load("1.0"));
    // alice holds every permission and bob holds none.
    run("join alice mediclove.heal mediclove.heal.other mediclove.feed mediclove.feed.other mediclove.reload", "join bob");
  }

  @Test
  public void savesConfigAndChecksForUpdates() throws Exception {
    assertTrue(Files.readString(this.config).contains("Heal: ' You have"));
    assertTrue(load("2.0").endsWith("INFO: An update was found! New version: 2.0 download: https://www.spigotmc.org/resources/28081\n"));
    // An empty version file makes nextLine throw, and that failure must surface as this warning.
    assertTrue(load("").contains("WARNING: Could not check for updates!"));
  }

  @Test
  public void helpsHealsAndFeeds() {
    String help = run("bob /mediclove");
    assertTrue(help.contains("/feed [player]"));
    assertEquals(help, run("bob /ml"));
    String healed = "alice health 20.0\nalice <- §cMedicLove §8|§b You have been healed!\n"
        + "bob health 20.0\nbob <- §cMedicLove §8|§b You have been healed!\nalice <- §cMedicLove §8| §bbob has been healed!\n";
    // Feeding mirrors healing. For example, 'bob has been healed!' becomes 'bob has been fed!',
    // and 'health 20.0' becomes 'food 20'.
    assertEquals(healed + healed.replace("health 20.0", "food 20").replace("healed", "fed"),
        run("alice /heal", "alice /heal bob", "alice /feed", "alice /feed bob"));
  }

  @Test
  public void refusesOrReloads() throws Exception {
    // 'bob /heal carol' gives not-found rather than a refusal, so the target is looked up before
    // that permission check.
    assertEquals("bob <- §cMedicLove §8|§4 You do not have permission!\n".repeat(5)
        + "bob <- §cMedicLove §8|§c Could not find player!\nconsole <- §cMedicLove §8| §c§c The console cannot use Medic!\n",
        run("bob /heal", "bob /heal alice", "bob /feed", "bob /feed alice", "bob /mlreload", "bob /heal carol", "console /ml"));
    Files.writeString(this.config, "Reload: ' Done!'");
    assertEquals("alice <- §cMedicLove §8|§a Done!\n", run("alice /mlreload"));
  }

  @Test
  public void colours() {
    assertEquals("§aHi §b", Medic.nomecolorato("&aHi &b"));
  }
}
