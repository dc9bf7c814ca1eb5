/*
 * Checks the rule helpers against hand-made boards. CheakDeadLock weighs each side's moves,
 * StoneChessAI chooses Android's move and FindabAI.findab marks one direction. TileViewFinder maps
 * cell codes to drawables. GamePage's guide tiles, chained jumps and black-tile spreading are
 * checked through taps. Robolectric runs these because the helpers read GamePage's static board,
 * its tile buttons and their animations, so most tests open a game first.
 */
package com.solsatro.stonechess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.animation.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void deadLockCountsStepsAndJumpsOfPlainStones() {
        CheakDeadLock check = new CheakDeadLock();
        // Orange in the corner: the edges, a black tile and two green stones in a row hold it.
        byte[][] board = Games.cells("o#....", "g.....", "g.....", "......", "......", "......");
        // player1 weighs orange and player2 weighs green. Orange at (0,0) has the edges, a black
        // tile at (0,1) and two green stones below, with no room to jump.
        assertEquals(Constants.NO_MOVE_WEIGHT, check.player1(board));
        assertEquals(60, check.player2(board));
        // With room behind the green stone orange can jump it; a selected green stone (6) can't be.
        board = Games.cells("o#....", "g.....", "......", "......", "......", "......");
        assertEquals(60, check.player1(board));
        // Code 6 marks a selected green stone, and orange cannot jump it even with (2,0) empty.
        board[1][0] = 6;
        assertEquals(Constants.NO_MOVE_WEIGHT, check.player1(board));
        // Green hemmed in by orange stones and the edge may only jump them.
        board = Games.cells("......", "......", "......", "......", "oo....", "go....");
        assertEquals(60, check.player2(board));
        board[5][2] = 1;
        board[3][0] = 1;
        assertEquals(Constants.NO_MOVE_WEIGHT, check.player2(board));
        // A board with no green stone at all gets its own result from player2: -80000, not
        // NO_MOVE_WEIGHT.
        assertEquals(-80000, check.player2(Games.cells("o.....", "......", "......", "......", "......", "......")));
    }

    @Test
    public void androidPrefersToLeaveABlinkingTile() {
        GamePage game = Games.game(R.id.android_button);
        Games.board(game, "g....g", "..oo..", "......", "......", "......", "......");
        // computersPlay leaves its choice in the statics finali, finalj and finalMove.
        new StoneChessAI().computersPlay(GamePage.dataArray, true);
        assertEquals(5, StoneChessAI.finalj); // a tie keeps the stone met first, from the end
        // With (0,0) blinking, the choice switches to the green stone standing on it, which moves
        // down off that tile.
        GamePage.tileButtons[0][0].startAnimation(AnimationUtils.loadAnimation(game, R.anim.blink));
        new StoneChessAI().computersPlay(GamePage.dataArray, true);
        assertEquals(0, StoneChessAI.finali);
        assertEquals(0, StoneChessAI.finalj);
        assertEquals("down", StoneChessAI.finalMove);
    }

    @Test
    public void findabMarksStepsAndJumpsInEachDirection() {
        // Opening a game first gives findab the static board fields and the tile views it reads.
        Games.game(R.id.android_button);
        String[] directions = {"up", "down", "left", "right"};
        int[][] steps = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
        for (int k = 0; k < 4; k++) {
            int di = steps[k][0], dj = steps[k][1];
            for (int jump = 0; jump < 2; jump++) {
                GamePage.dataArray = Games.cells("......", "......", "..g...", "......", "......", "......");
                // With jump set, an orange stone sits next to green in that direction. The landing
                // is then two cells away, for example (0,2) for "up".
                if (jump == 1) GamePage.dataArray[2 + di][2 + dj] = 1;
                // findab starts from the stone recorded in lasta and lastb. It writes the landing
                // into GamePage.a and GamePage.b and marks the landing 3; a jumped stone is marked
                // 7.
                GamePage.lasta = 2;
                GamePage.lastb = 2;
                new FindabAI().findab(directions[k]);
                int a = 2 + di * (jump + 1), b = 2 + dj * (jump + 1);
                assertEquals(directions[k], a, GamePage.a);
                assertEquals(directions[k], b, GamePage.b);
                assertEquals(3, GamePage.dataArray[a][b]);
                if (jump == 1) assertEquals(7, GamePage.dataArray[2 + di][2 + dj]);
            }
        }
    }

    @Test
    public void tileCodesMapToTheirDrawables() {
        // The array is indexed by cell code from 0 to 9. Code 9 shares the blank drawable with
        // code 0.
        int[] drawables = {R.drawable.blank_tile, R.drawable.orange_stone, R.drawable.green_stone,
                R.drawable.blue_tile, R.drawable.black_tile, R.drawable.orange_stone_black_circle,
                R.drawable.green_stone_black_circle, R.drawable.orange_stone_red_tile,
                R.drawable.green_stone_red_tile, R.drawable.blank_tile};
        TileViewFinder finder = new TileViewFinder();
        for (int code = 0; code < drawables.length; code++)
            assertEquals(drawables[code], finder.getDrawableImageId(code));
    }

    @Test
    public void guidingTilesStopAtEdgesOwnStonesAndBlackTiles() {
        GamePage game = Games.game(R.id.player2_button);
        Games.board(game, "g.....", "o.....", "......", "..g...", "#oo...", "oog...");
        // From (1,0), left is off the board and up is green with nothing behind it, so only right
        // and down get guides.
        Games.tap(1, 0); // green above with no room behind: no jump, no step off the board
        assertEquals(5, GamePage.dataArray[1][0]);
        assertEquals(2, GamePage.dataArray[0][0]);
        assertEquals(3, GamePage.dataArray[1][1]);
        assertEquals(3, GamePage.dataArray[2][0]);
        assertEquals(2, Games.count(3));

        // Selecting (4,2) clears the old guides. Up is a jump over (3,2) to (2,2), right is a step
        // to (4,3) and left is orange's own stone. Green at (5,2) has no row 6 behind it, so it
        // stays as it is.
        Games.tap(4, 2); // jump up over (3,2); own stone left; green below has no room behind
        assertEquals(8, GamePage.dataArray[3][2]);
        assertEquals(3, GamePage.dataArray[2][2]);
        assertEquals(3, GamePage.dataArray[4][3]);
        assertEquals(0, GamePage.dataArray[1][1]);
        assertEquals(2, GamePage.dataArray[5][2]);

        Games.tap(4, 1); // black tile to the left is not a landing
        assertEquals(4, GamePage.dataArray[4][0]);
        assertEquals(3, GamePage.dataArray[3][1]);
    }

    @Test
    public void jumpsRightDownAndLeftTakeTheJumpedStone() {
        GamePage game = Games.game(R.id.player2_button);
        Games.board(game, "g.....", "......", "og....", "..g...", ".g....", "......");
        // Orange at (2,0) jumps right, then down, then left. Each capture keeps the turn, and each
        // landing must be tapped again to select the stone for the next jump.
        Games.tap(2, 0);
        Games.tap(2, 2);
        Games.tap(2, 2);
        Games.tap(4, 2);
        Games.tap(4, 2);
        Games.tap(4, 0);
        // All three jumped green stones are gone. Only green's (0,0) and orange's final square
        // (4,0) remain.
        assertArrayEquals(Games.cells("g.....", "......", "......", "......", "o.....", "......"),
                GamePage.dataArray);
        assertEquals(1, GamePage.greenStoneCount);
        assertTrue(GamePage.orangePlayerTurn);
    }

    @Test
    public void blackTilesGoRoundTheBoardOnePairAtATime() {
        GamePage game = Games.game(R.id.player2_button);
        // Rows 0 and 5 are already black. The next pair, (1,0) and (4,5), sits opposite each other
        // through the centre, where i+i'=5 and j+j'=5.
        Games.board(game, "######", "......", "......", "......", ".....o", "######");
        // The first call only starts the pair blinking; the second turns the pair black and takes
        // the orange stone standing on (4,5).
        game.putBlackTile();
        assertNotNull(GamePage.tileButtons[1][0].getAnimation());
        assertNotNull(GamePage.tileButtons[4][5].getAnimation());
        game.putBlackTile();
        assertEquals(4, GamePage.dataArray[1][0]);
        assertEquals(4, GamePage.dataArray[4][5]);
        assertEquals(0, GamePage.orangeStoneCount);
    }
}
