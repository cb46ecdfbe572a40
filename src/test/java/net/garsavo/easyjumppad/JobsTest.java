/*
 * Walks through each feature as a server owner or player would: the files written at start, help,
 * reload, selecting spots by command and by tool, creating and deleting jump pads and regions,
 * teleporting, particles, sounds, launching, fall protection, tab completion, what the console may
 * run, permission nodes and the API. Replies carry the prefix from Config.yml and its colour
 * codes, so the assertions quote them exactly.
 */
package net.garsavo.easyjumppad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.jupiter.api.Test;

/** One test for each job of the plug-in, driven as a server owner or player would. */
class JobsTest extends ServerTest {

    @Test
    void startWritesTheFourFilesAndRegistersCommandsAndTool() throws Exception {
        for (String file : new String[] {"Config.yml", "Regions.yml", "Messages.yml", "JumpPad.yml"}) {
            // The file name is passed as the failure message, so a failure names the missing file.
            assertTrue(new File(DATA, file).isFile(), file);
        }
        // An op gets the selection tool: a BLAZE_ROD with its display name and lore.
        assertTrue(run("join Steve op", "as Steve jp tool").contains("holds BLAZE_ROD x1 named \"§bJump Pad Selection Tool\" lore [§7Left click"));
        assertTrue(run("tab jp h").contains("[tab] help"));
    }

    @Test
    void helpListsTheCommandsAndUnknownWordsAnswerUnknownCommand() {
        String help = run("jp help");
        assertTrue(help.contains("§e/jp region §7- Manage regions."), help);
        assertTrue(help.contains("§8[§bEasyJumpPad§8] §r"), help);
        // Both "jp" with no argument and an unknown word after "jumppad" give the Unknown command
        // reply, so the text appears twice.
        assertEquals(2, run("jp", "jumppad nonsense").split("Unknown command. Type").length - 1);
    }

    @Test
    void reloadRereadsTheFiles() throws Exception {
        // Changes the reload message on disk, so the reply proves Messages.yml was read again.
        edit("Messages.yml", "The configuration files have been reloaded.", "Reloaded again.");
        assertTrue(run("jp reload").contains("[to console] §8[§bEasyJumpPad§8] §r§aReloaded again."));
    }

    @Test
    void selectStoresTheBlockPositionOfThePlayer() {
        // The player is given the select node instead of op.
        String out = run("move Steve 3.7 64.2 -0.5", "perm Steve easyjumppad.select", "as Steve jp select 1", "as Steve jp select 2");
        // Block coordinates are floored, not truncated: 3.7 gives 3, 64.2 gives 64 and -0.5 gives
        // -1.
        assertTrue(out.contains("[to Steve] §8[§bEasyJumpPad§8] §r§aSpot 1 set to §eworld 3 64 -1§a."), out);
        assertTrue(out.contains("Spot 2 set to §eworld 3 64 -1"), out);
        // The stored spot is that block Location with yaw and pitch 0, since Location equality
        // compares both.
        assertEquals(new Location(Bukkit.getWorld("world"), 3, 64, -1), API.spot1.get("Steve"));
    }

    @Test
    void theToolSelectsSpotsAndNeitherBreaksNorHurts() {
        run("join Steve op", "as Steve jp tool");
        // Each action is done while holding the tool.
        String out = run("break Steve 1 2 3", "click Steve right 4 5 6", "click Steve left 7 8 9", "hit Steve");
        // Breaking a block with the tool sets spot 1, the same as a left click.
        assertTrue(out.contains("Spot 1 set to §eworld 1 2 3"), out);
        assertTrue(out.contains("breaks a block holding BLAZE_ROD"), out);
        // Right click sets spot 2 and left click sets spot 1.
        assertTrue(out.contains("Spot 2 set to §eworld 4 5 6"), out);
        assertTrue(out.contains("Spot 1 set to §eworld 7 8 9"), out);
        // The block break with the tool is cancelled, so selecting does not destroy the block.
        assertTrue(out.contains("breaks a block holding BLAZE_ROD x1 named \"§bJump Pad Selection Tool\" lore [§7Left click a block: spot 1, §7Right click a block: spot 2]: cancelled"), out);
        // Hitting a mob with the tool is cancelled too, so it does no damage.
        assertTrue(out.contains("hits a mob holding BLAZE_ROD x1 named \"§bJump Pad Selection Tool\" lore [§7Left click a block: spot 1, §7Right click a block: spot 2]: cancelled"), out);
    }

    @Test
    void jumpPadsAreCreatedShownListedAndDeleted() throws Exception {
        // "TRUE" is matched without regard to case, which makes fwd a forward pad with permission
        // vip.
        String out = run("jp jumppad create up 0 2 0", "jp jumppad create fwd 1.5 1 TRUE vip",
                "jp jumppad info up", "jp jumppad info fwd", "jp jumppad list", "jp jumppad delete up", "jp jumppad help");
        assertTrue(out.contains("Jump pad §eup§a created: x §e0§a, y §e2§a, z §e0§a, permission §enone§a."), out);
        // A forward pad reports "forward" in place of its z value.
        assertTrue(out.contains("Jump pad §efwd§a created: x §e1.5§a, y §e1§a, z §eforward§a, permission §evip§a."), out);
        assertTrue(out.contains("Velocity: §e0.0 2.0 0.0§7, forward: §eno"), out);
        // Info shows z as "none" for a forward pad.
        assertTrue(out.contains("Velocity: §e1.5 1.0 none§7, forward: §eyes"), out);
        assertTrue(out.contains("Permission: §evip"), out);
        assertTrue(out.contains("Jump pads: §eup §efwd"), out);
        assertTrue(out.contains("Jump pad §eup§a deleted."), out);
        assertTrue(out.contains("/jp jumppad create <jumppad> <x> <y> <z|true> [permission]"), out);
        // Deleting up removes its key from the file and leaves fwd with its permission.
        assertFalse(read("JumpPad.yml").contains("up:"));
        assertTrue(read("JumpPad.yml").contains("Permission: vip"));
    }

    @Test
    void regionsAreCreatedFromTheSpotsShownListedAndDeleted() throws Exception {
        selectSpots();
        // Both regions use the spots from selectSpots; pad gets a delay of 1.5 and other none.
        String out = run("jp jumppad create up 0 2 0", "as Steve jp region create pad up 1.5", "as Steve jp region create other up",
                "jp region info pad", "jp region info other", "jp region list", "jp region delete other", "jp region help");
        assertTrue(out.contains("Region §epad§a created with jump pad §eup§a, delay §e1.5§a."), out);
        assertTrue(out.contains("Region §eother§a created with jump pad §eup§a, delay §eno delay§a."), out);
        assertTrue(out.contains("Jump pad: §eup§7, world: §eworld§7, delay: §e1.5"), out);
        // A region made without a delay shows "none" in info.
        assertTrue(out.contains("delay: §enone"), out);
        // These corners are the two spots that selectSpots chose.
        assertTrue(out.contains("Spot 1: §e0 64 0§7, spot 2: §e3 66 3"), out);
        assertTrue(out.contains("Regions: §epad §eother"), out);
        assertTrue(out.contains("Region §eother§a deleted."), out);
        assertTrue(out.contains("/jp region tp <region>"), out);
        assertTrue(read("Regions.yml").contains("pad:"));
        assertFalse(read("Regions.yml").contains("other:"));
    }

    @Test
    void regionTeleportGoesToTheMidpointOfTheCorners() {
        selectSpots();
        // The player is moved far off and turned to yaw 45 and pitch 10 before teleporting.
        run("jp jumppad create up 0 2 0", "as Steve jp region create pad up", "move Steve 20 70 20 45 10");
        String out = run("as Steve jp region tp pad");
        // The midpoint of corners 0 64 0 and 3 66 3 is (0+3)/2 = 1.5, (64+66)/2 = 65, 1.5; the
        // player's yaw and pitch are kept.
        assertTrue(out.contains("[Steve] teleported to world 1.5 65.0 1.5 yaw 45.0 pitch 10.0"), out);
        assertTrue(out.contains("Teleported to region §epad§a."), out);
    }

    @Test
    void particlesOfARegionAreAddedListedRemovedAndCleared() throws Exception {
        selectSpots();
        run("jp jumppad create up 0 2 0", "as Steve jp region create pad up");
        // Names are typed in lower case but listed in upper case, and remove accepts the
        // upper-case name.
        String out = run("jp particle add pad smoke 4", "jp particle add pad ender_signal 0", "jp particle enabled pad",
                "jp particle list pad", "jp particle remove pad SMOKE", "jp particle list pad", "jp particle help");
        assertTrue(out.contains("Effect §esmoke§a with data §e4§a added to region §epad§a."), out);
        assertTrue(out.contains("Effects of region §epad§a switched on."), out);
        assertTrue(out.contains("Effects of region §epad§a: §eSMOKE §eENDER_SIGNAL"), out);
        assertTrue(out.contains("Effect §eSMOKE§a removed from region §epad§a."), out);
        assertTrue(out.contains("Effects of region §epad§a: §eENDER_SIGNAL"), out);
        assertTrue(out.contains("/jp particle enabled <region>"), out);
        assertTrue(run("jp particle clear pad").contains("Every effect of region §epad§a removed."));
        // After clear the particle list stays in the file as an empty list.
        assertTrue(read("Regions.yml").contains("Particle-List: []"));
    }

    @Test
    void soundsOfARegionAreAddedListedRemovedAndCleared() throws Exception {
        selectSpots();
        run("jp jumppad create up 0 2 0", "as Steve jp region create pad up");
        // The first sound gives no pitch, so it falls back to 1; the second gives pitch 3.
        String out = run("jp sound add pad note_pling 2", "jp sound add pad bat_takeoff 1 3", "jp sound enabled pad",
                "jp sound list pad", "jp sound remove pad note_pling", "jp sound list pad", "jp sound help");
        assertTrue(out.contains("Sound §enote_pling§a with volume §e2§a and pitch §e1§a added"), out);
        assertTrue(out.contains("Sound §ebat_takeoff§a with volume §e1§a and pitch §e3§a added"), out);
        assertTrue(out.contains("Sounds of region §epad§a: §eNOTE_PLING §eBAT_TAKEOFF"), out);
        assertTrue(out.contains("Sound §enote_pling§a removed from region §epad§a."), out);
        assertTrue(out.contains("Sounds of region §epad§a: §eBAT_TAKEOFF"), out);
        assertTrue(out.contains("/jp sound add <region> <sound> <volume> [pitch]"), out);
        // Stored as NAME-volume-pitch, here volume 1 and pitch 3.
        assertTrue(read("Regions.yml").contains("- BAT_TAKEOFF-1-3"));
        assertTrue(run("jp sound clear pad").contains("Every sound of region §epad§a removed."));
        assertTrue(read("Regions.yml").contains("Sound-List: []"));
    }

    @Test
    void walkingIntoARegionLaunchesWithSoundsAndParticles() {
        selectSpots();
        // Sounds and effects are switched on, and the last move takes Steve outside the region so
        // the next move walks into it.
        run("jp jumppad create up 0 2 0", "as Steve jp region create pad up", "jp sound add pad note_pling 1 2",
                "jp sound enabled pad", "jp particle add pad smoke 4", "jp particle enabled pad", "move Steve 10 64 10");
        String out = run("move Steve 1 65 2");
        // The launch velocity is the pad vector 0 2 0.
        assertTrue(out.contains("[Steve] velocity 0.0,2.0,0.0"), out);
        // The sound plays at the player's new position with the stored volume 1 and pitch 2.
        assertTrue(out.contains("[world] sound NOTE_PLING at world 1.0 65.0 2.0 yaw 0.0 pitch 0.0 volume 1.0 pitch 2.0"), out);
        assertTrue(out.contains("[world] effect SMOKE at world 1.0 65.0 2.0 yaw 0.0 pitch 0.0 data 4"), out);
        // Walking back out of the region gives no launch.
        assertFalse(run("move Steve 10 64 10").contains("velocity"));
    }

    @Test
    void theFirstFallAfterALaunchDoesNoDamage() {
        selectSpots();
        // Steve already stands inside the region from selectSpots, and this move launches him.
        run("jp jumppad create up 0 2 0", "as Steve jp region create pad up", "move Steve 1 65 1");
        // The first fall after the launch has its damage cancelled.
        assertTrue(run("fall Steve").contains("lands and takes fall damage holding AIR x1: cancelled"));
        // The second fall's line ends with no ": cancelled", so the protection lasts for one fall.
        assertTrue(run("fall Steve").endsWith("lands and takes fall damage holding AIR x1" + System.lineSeparator()));
    }

    @Test
    void tabCompletesTheArguments() {
        assertTrue(run("tab jp so").contains("[tab] sound" + System.lineSeparator()));
    }

    @Test
    void theConsoleRunsCommandsWithoutPermissionsButNotPlayerOnlyOnes() {
        // Of these five commands, four need a player in the game; jumppad list runs from the
        // console.
        String out = run("jp select 1", "jp tool", "jp region create pad up", "jp region tp pad", "jp jumppad list");
        // The four player-only commands are each refused once.
        assertEquals(4, out.split("\\[to console] §8\\[§bEasyJumpPad§8] §r§cOnly a player in the game can use this command.").length - 1, out);
        assertTrue(out.contains("There are no jump pads."), out);
    }

    @Test
    void aPlayerNeedsTheNodeThatConfigNamesForACommand() {
        // Alex has neither op nor the node, so even help is refused.
        assertTrue(run("as Alex jp help").contains("[to Alex] §8[§bEasyJumpPad§8] §r§cYou do not have permission to do that."));
        assertTrue(run("perm Alex easyjumppad.help", "as Alex jp help").contains("§e/jp help §7- Show this list."));
    }

    @Test
    void otherPluginsSetSpotsAndLaunchThroughTheApi() {
        run("join Steve op", "jp jumppad create up 0 2 0");
        // The API sets the spots directly, with no selection command.
        API.setSpot1(host.player("Steve"), Bukkit.getWorld("world"), 5, 60, 5);
        API.setSpot2(host.player("Steve"), Bukkit.getWorld("world"), 6, 61, 6);
        assertTrue(run("as Steve jp region create pad up").contains("Region §epad§a created"));
        // 5 60 6 lies inside the corners 5 60 5 and 6 61 6, so moving there launches Steve.
        assertTrue(run("move Steve 5 60 6").contains("[Steve] velocity 0.0,2.0,0.0"));
        // Applies a pad vector to the player with no region involved; forward false uses 1 2 3 as
        // it is.
        API.sendJumpPadEffect(new JumpPad(1, 2, 3, false), host.player("Steve"));
        // run() with no lines only collects what the API call printed.
        assertTrue(run().contains("[Steve] velocity 1.0,2.0,3.0"));
    }
}
