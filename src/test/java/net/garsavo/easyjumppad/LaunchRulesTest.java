/*
 * Checks the launch rules: a region's bounds and world, its delay, the pad's permission, a forward
 * versus a fixed vector, and when the fall protection after a launch is kept or dropped. The moves
 * to 9 9 9 take the player out of the region first, so the next move enters it again.
 */
package net.garsavo.easyjumppad;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Who is launched, with what, and which fall is absorbed. */
class LaunchRulesTest extends ServerTest {

    /**
     * The line a fall prints when its damage is cancelled.
     */
    private static final String CANCELLED = "lands and takes fall damage holding AIR x1: cancelled";

    @Test
    void regionBoundsHoldInEitherCornerOrderAndOnlyInTheRegionsWorld() {
        // The spots are chosen in reverse order, with 3 66 3 as spot 1 and 0 64 0 as spot 2.
        run("join Steve op", "move Steve 3 66 3", "as Steve jp select 1", "move Steve 0 64 0", "as Steve jp select 2",
                "jp jumppad create up 0 2 0", "as Steve jp region create pad up", "move Steve 9 9 9");
        // The upper corner counts as its whole block, so 3.9 66.9 3.9 inside block 3 66 3 still
        // launches.
        assertTrue(run("move Steve 3.9 66.9 3.9").contains("velocity"));
        assertTrue(run("move Steve 0 64 0").contains("velocity"));
        // Just past x, just above, just below, z -0.5 flooring to block -1, and the right spot in
        // another world.
        for (String outside : new String[] {"4 65 1", "1 67 1", "1 63 1", "1 65 -0.5", "1 65 1 nether"}) {
            assertFalse(run("move Steve " + outside).contains("velocity"), outside);
        }
    }

    @Test
    void aDelayBlocksRelaunchUntilItHasPassed() {
        selectSpots();
        // A delay of 100 is set on the region.
        run("jp jumppad create up 0 2 0", "as Steve jp region create pad up 100", "move Steve 9 9 9");
        assertTrue(run("move Steve 1 65 1").contains("velocity"));
        // Entering again within the delay gives no launch.
        assertFalse(run("move Steve 9 9 9", "move Steve 2 65 2").contains("velocity"));
        // The region is recreated with no delay, and two moves in a row each launch.
        run("jp region delete pad", "as Steve jp region create pad up");
        assertTrue(run("move Steve 1 65 1").contains("velocity"));
        assertTrue(run("move Steve 2 65 2").contains("velocity"));
    }

    @Test
    void aPadWithAPermissionLaunchesOnlyThoseWhoHoldIt() {
        selectSpots();
        run("jp jumppad create vip 0 2 0 easyjumppad.vip", "as Steve jp region create door vip");
        // Alex does not hold the pad's permission, so he is not launched.
        assertFalse(run("move Alex 1 65 1").contains("velocity"));
        assertTrue(run("perm Alex easyjumppad.vip", "move Alex 2 65 2").contains("[Alex] velocity 0.0,2.0,0.0"));
    }

    @Test
    void aForwardPadPushesAlongTheViewAndAFixedPadByItsVector() {
        selectSpots();
        run("jp jumppad create fwd 2 1 true", "jp jumppad create fixed 1 2 3", "as Steve jp region create a fwd",
                "move Steve 9 9 9");
        // Yaw 90 faces -x, so the look is about (-1, 0, 0): the pad's 2 gives x -2.0 and y is the
        // pad's 1; z is not checked, since cos 90° is not exactly zero in doubles.
        assertTrue(run("move Steve 1 65 1 90 0").contains("[Steve] velocity -2.0,1.0,"));
        run("jp region delete a", "as Steve jp region create b fixed", "move Steve 9 9 9");
        // A fixed pad uses its vector 1 2 3 no matter where the player looks.
        assertTrue(run("move Steve 1 65 1 90 0").contains("[Steve] velocity 1.0,2.0,3.0"));
    }

    @Test
    void theFlagIsDroppedOnTheGroundAfterTheLaunchMoment() {
        selectSpots();
        // A pad with y 0, so the launch gives no height.
        run("jp jumppad create flat 1 0 0", "as Steve jp region create pad flat", "move Steve 1 65 1", "move Steve 9 9 9");
        // The first fall after the launch is still cancelled.
        assertTrue(run("fall Steve").contains(CANCELLED));
        run("move Steve 1 65 1", "move Steve 9 9 9");
        // Moves Steve's stored launch time one second into the past, so the next move comes after
        // the launch moment.
        JumpPad.time.put("Steve", System.currentTimeMillis() - 1000);
        // The move drops the flag, and the fall that follows takes its damage.
        assertFalse(run("move Steve 8 8 8", "fall Steve").contains(CANCELLED));
    }

    @Test
    void noFallIsAbsorbedWithTheOptionOff() throws Exception {
        edit("Config.yml", "JumpPad-No-Fall-Damage: true", "JumpPad-No-Fall-Damage: false");
        selectSpots();
        // The reload applies the edited option; the launch below still happens.
        run("jp reload", "jp jumppad create up 0 2 0", "as Steve jp region create pad up");
        assertTrue(run("move Steve 1 65 1").contains("velocity"));
        // With the option off, the fall after the launch is not cancelled.
        assertFalse(run("fall Steve").contains(CANCELLED));
    }
}
