/*
 * Drives /jp commands through the server with run() and checks the reply each bad input gets, that
 * the YAML files stay unchanged until a command succeeds, and how toggles, removes and permission
 * checks behave. ServerTest.startServer empties the plugins folder before each test, so every file
 * starts as its default, such as "Regions: {}". run() returns only what its own lines printed, so
 * an assertion never sees replies from an earlier call.
 */
package net.garsavo.easyjumppad;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The refusals, toggles and list rules of the commands. */
class CommandRulesTest extends ServerTest {

    @Test
    void regionCreateRefusesInOrderAndWritesNothingUntilItSucceeds() throws Exception {
        // Steve is op here, so none of the refusals below come from a permission check.
        run("join Steve op");
        // With the jump pad argument missing the usage line comes first, before the name is looked
        // up.
        assertTrue(run("as Steve jp region create pad").contains("Usage: §e/jp region create <region> <jumppad> [delay]"));
        assertTrue(run("as Steve jp region create pad up").contains("There is no jump pad named §eup§c."));
        // Made from the console so that the next refusal moves on to the spot checks.
        run("jp jumppad create up 0 2 0");
        assertTrue(run("as Steve jp region create pad up").contains("Select spot 1 first."));
        // Spot 1 is taken where Steve stands after joining; spot 2 is still unset, so the refusal
        // moves one step on.
        assertTrue(run("as Steve jp select 1", "as Steve jp region create pad up").contains("Select spot 2 first."));
        // Both spots are set now, so the only thing left to fail is the delay word "soon".
        String out = run("as Steve jp select 2", "as Steve jp region create pad up soon");
        assertTrue(out.contains("§esoon§c is not a number."), out);
        // Every refusal so far has left Regions.yml at its empty default.
        assertEquals("Regions: {}\n", read("Regions.yml"));
        // "1e1" parses as a number: the reply echoes the text as typed while the file stores the
        // value 10.0.
        assertTrue(run("as Steve jp region create pad up 1e1").contains("Region §epad§a created with jump pad §eup§a, delay §e1e1§a."));
        assertTrue(read("Regions.yml").contains("Delay: 10.0"));
        assertTrue(run("as Steve jp region create pad up").contains("The region §epad§c already exists."));
    }

    @Test
    void jumpPadCreateReportsEachBadNumberAndWritesNothing() throws Exception {
        // Only three words after "create" means the z value is missing, so the usage line is
        // shown.
        assertTrue(run("jp jumppad create up 0 2").contains("Usage: §e/jp jumppad create"));
        String out = run("jp jumppad create up x y 0");
        // Both bad numbers appear in one reply, so parsing does not stop at the first bad word.
        assertTrue(out.contains("§ex§c is not a number.") && out.contains("§ey§c is not a number."), out);
        // A fourth word is taken as the permission, but a bad z still refuses the whole command.
        assertTrue(run("jp jumppad create up 0 2 z vip").contains("§ez§c is not a number."));
        // None of the refused creates has touched JumpPad.yml.
        assertEquals("Jump-Pad-Settings: {}\n", read("JumpPad.yml"));
        assertTrue(run("jp jumppad info up").contains("There is no jump pad named §eup§c."));
        run("jp jumppad create up 0 2 0");
        // A second create with the same name is refused, even with different numbers.
        assertTrue(run("jp jumppad create up 1 1 1").contains("The jump pad §eup§c already exists."));
        assertTrue(run("jp jumppad delete down").contains("There is no jump pad named §edown§c."));
    }

    @Test
    void removeTakesOnlyTheLastAddedEntryOfThatName() throws Exception {
        selectSpots();
        // Two entries share each name: SMOKE with data 1 and 2, and ORB_PICKUP with volume 1 and 2
        // and the default pitch 1.
        run("jp jumppad create up 0 2 0", "as Steve jp region create pad up", "jp particle add pad smoke 1",
                "jp particle add pad smoke 2", "jp sound add pad orb_pickup 1", "jp sound add pad orb_pickup 2");
        // The sound is named in upper case here, so removal matches names without regard to case.
        run("jp particle remove pad smoke", "jp sound remove pad ORB_PICKUP");
        String regions = read("Regions.yml");
        // Particles are stored as NAME-data, so SMOKE-1 is the first add and SMOKE-2 the last,
        // which is the one removed.
        assertTrue(regions.contains("- SMOKE-1\n") && !regions.contains("SMOKE-2"), regions);
        // Sounds are stored as NAME-volume-pitch; ORB_PICKUP-1-1 is volume 1 with the pitch left
        // at 1.
        assertTrue(regions.contains("- ORB_PICKUP-1-1\n") && !regions.contains("ORB_PICKUP-2"), regions);
        // This second removal takes out the remaining entry of each name, so the next removes find
        // nothing.
        run("jp particle remove pad smoke", "jp sound remove pad orb_pickup");
        assertTrue(run("jp particle remove pad smoke").contains("Region §epad§c has no effect §esmoke§c."));
        assertTrue(run("jp sound remove pad orb_pickup").contains("Region §epad§c has no sound §eorb_pickup§c."));
    }

    @Test
    void enabledTogglesAndADisabledRegionListsNothing() throws Exception {
        selectSpots();
        run("jp jumppad create up 0 2 0", "as Steve jp region create pad up", "jp particle add pad smoke 1",
                "jp sound add pad orb_pickup 1");
        // A new region starts with effects and sounds switched off, and the list then reports
        // nothing even though entries were added.
        assertTrue(run("jp particle list pad").contains("Region §epad§c shows no effects."));
        assertTrue(run("jp sound list pad").contains("Region §epad§c plays no sounds."));
        // The first toggle switches effects on, so the added SMOKE now lists.
        assertTrue(run("jp particle enabled pad", "jp particle list pad").contains("Effects of region §epad§a: §eSMOKE"));
        // A second toggle switches them off again.
        assertTrue(run("jp particle enabled pad").contains("Effects of region §epad§a switched off."));
        assertTrue(run("jp particle list pad").contains("Region §epad§c shows no effects."));
        // Two toggles in a row leave sounds off; the reply checked is the second one.
        assertTrue(run("jp sound enabled pad", "jp sound enabled pad").contains("Sounds of region §epad§a switched off."));
        // With both switched off, walking into the region prints no sound or effect line from the
        // world.
        assertFalse(run("move Steve 1 65 1").contains("[world]"));
        assertTrue(run("jp particle enabled ghost", "as Steve jp sound enabled ghost").contains("There is no region named §eghost§c."));
        // Toggling an unknown region does not create an entry for it.
        assertFalse(read("Regions.yml").contains("ghost"));
    }

    @Test
    void emptyListsAndUnknownNamesHaveTheirOwnReplies() {
        assertTrue(run("jp region list").contains("There are no regions."));
        assertTrue(run("jp jumppad list").contains("There are no jump pads."));
        // Six different subcommands, each aimed at a region that does not exist.
        String out = run("jp particle add nowhere smoke 1", "jp sound add nowhere orb_pickup 1 1", "jp region info nowhere",
                "jp particle list nowhere", "jp sound clear nowhere", "jp region delete nowhere");
        // Splitting on the message gives one more piece than it has occurrences, so minus one
        // counts the refusals: 6, one per command.
        assertEquals(6, out.split("There is no region named §enowhere§c.").length - 1, out);
        selectSpots();
        // Effects are switched on but none were added, so the list below still says there are
        // none.
        run("jp jumppad create up 0 2 0", "as Steve jp region create pad up", "jp particle enabled pad");
        assertTrue(run("jp particle list pad").contains("Region §epad§c shows no effects."));
        assertTrue(run("jp particle add pad fog 1").contains("There is no effect named §efog§c."));
        assertTrue(run("jp sound add pad boom 1").contains("There is no sound named §eboom§c."));
        // Particle data must be a whole number, unlike the region delay, which takes decimals such
        // as 1.5.
        assertTrue(run("jp particle add pad smoke 1.5").contains("§e1.5§c is not a whole number."));
        // The pitch of a sound is checked as a whole number too.
        assertTrue(run("jp sound add pad orb_pickup 1 loud").contains("§eloud§c is not a whole number."));
    }

    @Test
    void eachCommandChecksItsOwnNode() {
        // Alex holds only the node for region list; the other three commands each need a node he
        // lacks.
        String out = run("perm Alex easyjumppad.region.list", "as Alex jp region list", "as Alex jp region delete pad",
                "as Alex jp tool", "as Alex jp sound add pad orb_pickup 1");
        // Region list passes its check and gives its own empty reply to Alex.
        assertTrue(out.contains("[to Alex] §8[§bEasyJumpPad§8] §r§cThere are no regions."), out);
        // Delete, tool and sound add are refused once each, so the message appears three times.
        assertEquals(3, out.split("You do not have permission to do that.").length - 1, out);
    }
}
