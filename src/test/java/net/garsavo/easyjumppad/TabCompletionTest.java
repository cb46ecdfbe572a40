/*
 * Checks what each argument of /jp completes to by running "tab <line>" and reading the words
 * after the last "[tab]" marker. Matching ignores case and a word with no match gets the whole
 * list; names come from the created pads and regions, and the tests check that a player without
 * the node gets nothing for tp and select.
 */
package net.garsavo.easyjumppad;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** What each argument of /jp completes to. */
class TabCompletionTest extends ServerTest {

    /** The completions offered for the line, as one space-separated string. */
    private String tab(String line) {
        // trim drops the line break, so the search for the marker works on the text alone.
        String out = run("tab " + line).trim();
        // Adding 5 skips the five characters of "[tab]", leaving the offered words.
        return out.substring(out.lastIndexOf("[tab]") + 5).trim();
    }

    @Test
    void subCommandsCompleteByTheirFirstLetters() {
        // The full list of subcommands, in the order they are offered.
        assertEquals("help reload tool select region jumppad particle sound", tab("jp "));
        // "R" matches both region and reload, so case is ignored.
        assertEquals("region reload", tab("jp R"));
        // jumppad as the command word completes the same subcommands as jp.
        assertEquals("reload", tab("jumppad rel"));
        assertEquals("select sound", tab("jp s"));
        assertEquals("sound", tab("jp so"));
        // A word that matches nothing gets the whole list back.
        assertEquals("help reload tool select region jumppad particle sound", tab("jp x"));
        assertEquals("tp", tab("jp region t"));
        assertEquals("help create delete info list", tab("jp jumppad "));
        assertEquals("enabled", tab("jp particle e"));
        assertEquals("remove", tab("jp sound r"));
    }

    @Test
    void namesCompleteFromTheFilesAndOnlyWithThePermission() {
        selectSpots();
        run("jp jumppad create up 0 2 0", "jp jumppad create Under 0 1 0", "as Steve jp region create Pad up",
                "as Steve jp region create pit up", "jp particle add Pad smoke 1", "jp sound add Pad orb_pickup 1");
        assertEquals("Pad pit", tab("jp region info p"));
        assertEquals("Pad", tab("as Steve jp region tp pa"));
        // Alex lacks the node for tp, so nothing is offered.
        assertEquals("", tab("as Alex jp region tp pa"));
        // Jump pad names match without case: "u" gives both up and Under.
        assertEquals("up Under", tab("jp region create new u"));
        // Once the region name already exists, no jump pad is offered.
        assertEquals("", tab("jp region create Pad u"));
        assertEquals("Under", tab("jp jumppad delete un"));
        assertEquals("1 2", tab("as Steve jp select "));
        // Alex lacks the node for select, so neither spot number is offered.
        assertEquals("", tab("as Alex jp select "));
        assertEquals("pit", tab("jp sound enabled pi"));
    }

    @Test
    void effectsAndSoundsCompleteForAKnownRegion() {
        selectSpots();
        run("jp jumppad create up 0 2 0", "as Steve jp region create pad up", "jp particle add pad smoke 1",
                "jp particle add pad step_sound 1", "jp sound add pad orb_pickup 1");
        assertEquals("SMOKE STEP_SOUND", tab("jp particle add pad s"));
        // For a region that does not exist, no effects are offered.
        assertEquals("", tab("jp particle add nowhere s"));
        assertEquals("SMOKE", tab("jp particle remove pad sm"));
        // NOTE_PLING was never added to pad but is still offered for add.
        assertEquals("NOTE_PLING", tab("jp sound add pad n"));
        // For remove, the sound that pad already has is offered.
        assertEquals("ORB_PICKUP", tab("jp sound remove pad "));
    }
}
