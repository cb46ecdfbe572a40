/*
 * Checks how start-up and /jp reload treat the files in plugins/EasyJumpPad. A file that cannot be
 * loaded is saved as <name>.old and replaced by its default; files already present survive a fresh
 * start; a tool item name that does not exist keeps the previous item; and a plugin.yml naming the
 * plugin otherwise disables it.
 */
package net.garsavo.easyjumppad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** The start, the reload and what they do with the files of plugins/EasyJumpPad/. */
class FilesTest extends ServerTest {

    @Test
    void aBrokenFileIsKeptAsOldAndTheDefaultRestored() throws Exception {
        // The default is captured before the file is broken, so the restored copy can be compared
        // with it byte for byte.
        String defaultPads = read("JumpPad.yml");
        // JumpPad.yml gets broken YAML, while Config.yml below gets plain text with no keys at
        // all.
        write("JumpPad.yml", "Jump-Pad-Settings: [broken");
        write("Config.yml", "just text");
        String out = run("jp reload");
        assertEquals("Jump-Pad-Settings: [broken", read("JumpPad.yml.old"));
        assertEquals(defaultPads, read("JumpPad.yml"));
        assertEquals("just text", read("Config.yml.old"));
        assertTrue(out.contains("[to console] §cUnable to load §eConfig.yml§c, Restoring default configuration files..."), out);
        // The console reports JumpPad.yml with the restore line and then the reload line, in that
        // order; each "\n" becomes the platform line separator the console writes.
        assertTrue(out.contains(("[to console] §cUnable to load §eJumpPad.yml§c, Restoring default configuration files...\n"
                + "[to console] §8[§bEasyJumpPad§8] §r§cThe default configuration file has been restored.\n"
                + "[to console] §8[§bEasyJumpPad§8] §r§aThe configuration files have been reloaded.").replace("\n", System.lineSeparator())), out);
        // The restored default defines no jump pads.
        assertTrue(run("jp jumppad list").contains("There are no jump pads."));
    }

    @Test
    void anUnknownToolItemKeepsThePreviousToolAndLogsAWarning() throws Exception {
        // Two edits in one file: an item name that does not exist and a new display name for the
        // tool.
        edit("Messages.yml", "Item: BLAZE_ROD", "Item: NOT_AN_ITEM");
        edit("Messages.yml", "'&bJump Pad Selection Tool'", "'&bRenamed Tool'");
        String out = run("jp reload", "join Steve op", "as Steve jp tool");
        assertTrue(out.contains("[EasyJumpPad] WARNING: Unknown item: NOT_AN_ITEM"), out);
        // The item stays BLAZE_ROD while the new display name is still applied.
        assertTrue(out.contains("holds BLAZE_ROD x1 named \"§bRenamed Tool\""), out);
        // The kept tool still works: a right click sets spot 2.
        assertTrue(run("click Steve right 1 2 3").contains("Spot 2 set to §eworld 1 2 3"));
    }

    @Test
    void filesThatExistAreKeptAtStart() throws Exception {
        edit("Config.yml", "Prefix: '&8[&bEasyJumpPad&8] &r'", "Prefix: '&6[Pads] '");
        // A new server on the same working directory, without clearing plugins/, so the edited
        // Config.yml is still there when the plugin loads.
        host = newHost();
        host.loadPlugin(new File(System.getProperty("plugin.classes")));
        // "jp" with no argument answers Unknown command, under the prefix that was edited in.
        assertTrue(run("jp").contains("[to console] §6[Pads] §cUnknown command."));
    }

    @Test
    void underAnotherNameThePluginIsDisabled() throws Exception {
        File renamed = new File("renamed");
        renamed.mkdirs();
        // Copies the built plugin.yml with only its name line changed into a separate folder and
        // loads the plugin from there.
        String yml = new String(Files.readAllBytes(new File(System.getProperty("plugin.classes"), "plugin.yml").toPath()), StandardCharsets.UTF_8);
        Files.write(new File(renamed, "plugin.yml").toPath(), yml.replace("name: EasyJumpPad", "name: MyPads").getBytes(StandardCharsets.UTF_8));
        StandInServer server = newHost();
        server.loadPlugin(renamed);
        // From here on run() drives the new server.
        host = server;
        String out = run("jp help");
        assertTrue(out.contains("[to console] §cYou can't change the name of our plug-in privately."), out);
        assertTrue(out.contains("[MyPads] Disabling MyPads"), out);
        // Once disabled, the server itself refuses the command.
        assertTrue(out.contains("Cannot execute command 'jp' in plugin MyPads - plugin is disabled."), out);
    }
}
