/*
 * Drives GamePage the way a player does, through the Games helpers, by tapping tile buttons and
 * the mode and menu dialogs. After each step it checks the board, the player buttons and the
 * dialogs. The board, the turn flag, the stone counts and the tile buttons are static fields of
 * GamePage, so each test first opens a fresh game with Games.game. Tests that need a particular
 * position overwrite the board with Games.board. Android's replies are timed posts on the main
 * looper, so those tests move its clock forward with Games.idle or runOneTask before checking.
 */
package com.solsatro.stonechess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Reads one cell of GamePage's static board, row i then column j. The codes follow
     * RulesTest.tileCodesMapToTheirDrawables: for example 3 is a blue guide tile, 5 a selected
     * orange stone and 8 a green stone on a red tile.
     */
    private static byte at(int i, int j) {
        return GamePage.dataArray[i][j];
    }

    /**
     * Each label reads "name : stones left", so one capture turns "PLAYER 2 : 12" into "PLAYER 2 :
     * 11".
     */
    private static void assertLabels(String orange, String green) {
        assertEquals(orange, GamePage.orangePlayerButton.getText().toString());
        assertEquals(green, GamePage.greenPlayerButton.getText().toString());
    }

    private static void assertDrawn(int drawable, View view) {
        // The shadow of the background drawable keeps the resource id it was inflated from, so
        // backgrounds are compared by resource id rather than by drawable object.
        assertEquals(drawable, shadowOf(view.getBackground()).getCreatedFromResId());
    }

    /** The winning_menu dialog: its congratulation and winner name. */
    private static void assertWinner(String congrats, String winner) {
        // The latest dialog is the last one shown, so this checks the dialog from the most recent
        // win.
        Dialog won = ShadowDialog.getLatestDialog();
        assertTrue(won.isShowing());
        assertEquals(congrats, ((TextView) won.findViewById(R.id.congratulate_msg)).getText().toString());
        assertEquals(winner, ((TextView) won.findViewById(R.id.winner_number)).getText().toString());
    }

    @Test
    public void modeChoiceSetsLabelsAndStartingBoard() {
        // Choosing a mode dismisses the mode dialog and shows r2 and the player buttons, which
        // stay invisible until then.
        GamePage android = Games.game(R.id.android_button);
        assertTrue(android.androidVsUser);
        assertLabels("YOU : 12", "ANDROID : 12");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, android.findViewById(R.id.r2).getVisibility());
        assertEquals(View.VISIBLE, GamePage.greenPlayerButton.getVisibility());
        // Expects the starting board: rows 0 and 1 green (2), rows 4 and 5 orange (1), rows 2 and
        // 3 empty. That is 12 stones a side, matching the labels.
        for (int i = 0; i < 6; i++)
            for (int j = 0; j < 6; j++)
                assertEquals(i < 2 ? 2 : i > 3 ? 1 : 0, at(i, j));

        // A second game in the same test replaces the static state of the first one, so the labels
        // and the turn now belong to the two-player game.
        GamePage players = Games.game(R.id.player2_button);
        assertFalse(players.androidVsUser);
        assertLabels("PLAYER 1 : 12", "PLAYER 2 : 12");
        assertTrue(GamePage.orangePlayerTurn);
    }

    @Test
    public void twoPlayersStepAndJump() {
        GamePage game = Games.game(R.id.player2_button);
        // The stone at (4,2) has its own stones beside it and behind it, so selecting it (code 5)
        // leaves exactly one guide tile, at (3,2).
        Games.tap(4, 2);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.tileClickSound).getState());
        assertEquals(5, at(4, 2));
        assertEquals(3, at(3, 2));
        assertEquals(1, Games.count(3));
        assertDrawn(R.drawable.orange_stone_black_circle, GamePage.tileButtons[4][2]);
        assertDrawn(R.drawable.blue_tile, GamePage.tileButtons[3][2]);

        // Taps that are neither the selected stone's guide tile nor one of the mover's own stones
        // leave the selection as it was.
        Games.tap(1, 2); // green's stone on orange's turn
        Games.tap(2, 0); // an empty tile
        assertEquals(5, at(4, 2));
        assertEquals(2, at(1, 2));

        // Moving onto the guide tile empties the start cell and clears the guides. The turn then
        // passes: green's button gets the green style and an animation, and orange's button goes
        // white with none.
        Games.tap(3, 2);
        assertEquals(0, at(4, 2));
        assertEquals(1, at(3, 2));
        assertEquals(0, Games.count(3));
        assertFalse(GamePage.orangePlayerTurn);
        assertDrawn(R.drawable.green_button_style, GamePage.greenPlayerButton);
        assertNotNull(GamePage.greenPlayerButton.getAnimation());
        assertDrawn(R.drawable.white_button_style, GamePage.orangePlayerButton);
        assertNull(GamePage.orangePlayerButton.getAnimation());

        Games.tap(1, 2);
        Games.tap(2, 2);
        // Green has moved from (1,2) to (2,2), leaving (1,2) empty behind it. Orange at (3,2) can
        // therefore jump: the jumped stone is marked 8 and the landing at (1,2) is marked 3.
        Games.tap(3, 2); // orange can now jump the green stone on (2,2)
        assertEquals(8, at(2, 2));
        assertEquals(3, at(1, 2));
        assertDrawn(R.drawable.green_stone_red_tile, GamePage.tileButtons[2][2]);
        // Landing on (1,2) removes the jumped green stone and empties (3,2). Orange keeps the turn
        // after a capture, and the device vibrates with Constants.PATTERN.
        Games.tap(1, 2);
        assertEquals(1, at(1, 2));
        assertEquals(0, at(2, 2));
        assertEquals(0, at(3, 2));
        assertLabels("PLAYER 1 : 12", "PLAYER 2 : 11");
        assertTrue(GamePage.orangePlayerTurn);
        assertArrayEquals(Constants.PATTERN, shadowOf(GamePage.vibrator).getPattern());
    }

    @Test
    public void androidAnswersAfterTheDelays() {
        Games.game(R.id.android_button);
        Games.tap(4, 0);
        Games.tap(3, 0);
        Button corner = GamePage.tileButtons[0][0];
        // While Android plays, the tile buttons are disabled, so taps cannot interfere with its
        // move.
        assertFalse(corner.isEnabled());

        // The looper a task at a time, until Android shows the stone it chose.
        for (int task = 0; task < 100 && Games.count(6) == 0; task++)
            shadowOf(Looper.getMainLooper()).runOneTask();
        // StoneChessAI keeps the stone it chose in the statics finali and finalj.
        int row = StoneChessAI.finali, col = StoneChessAI.finalj;
        assertEquals(6, at(row, col));
        assertEquals(1, Games.count(3));
        assertFalse(corner.isEnabled());

        // Another 1000 ms of looper time completes the move. The selected cell empties, no green
        // stone is lost, the turn returns to orange and the tiles are enabled again.
        Games.idle(1000);
        assertEquals(0, at(row, col));
        assertEquals(12, Games.count(2));
        assertTrue(GamePage.orangePlayerTurn);
        assertTrue(corner.isEnabled());
    }

    @Test
    public void androidMovesAgainAfterACapture() {
        GamePage game = Games.game(R.id.android_button);
        // Green at (1,1) and orange at (3,1) and (5,5). Once orange moves to (2,1), green can jump
        // it and land on (3,1).
        Games.board(game, "......", ".g....", "......", ".o....", "......", ".....o");
        Games.tap(3, 1);
        Games.tap(2, 1); // green on (1,1) can jump it
        assertFalse(GamePage.tileButtons[0][0].isEnabled());
        // 3000 ms covers both of Android's moves: the capture and the extra move that the capture
        // earns.
        Games.idle(3000);
        assertEquals(0, at(2, 1));
        assertEquals(0, at(1, 1));
        assertEquals(0, at(3, 1)); // it moved on from where the jump landed
        assertEquals(1, Games.count(2));
        // Each side is down to one stone: orange lost (2,1), and green started with one.
        assertLabels("YOU : 1", "ANDROID : 1");
        assertArrayEquals(Constants.PATTERN, shadowOf(GamePage.vibrator).getPattern());
        assertTrue(GamePage.orangePlayerTurn);
        assertTrue(GamePage.tileButtons[0][0].isEnabled());
    }

    @Test
    public void twoPlayerGameEndsWhenASideHasNoStoneOrNoMove() {
        GamePage game = Games.game(R.id.player2_button);
        // Orange at (3,2) jumps the only green stone and lands on (1,2). Green is left with no
        // stone.
        Games.board(game, "......", "......", "..g...", "..o...", "......", "......");
        // Counting the dialogs shown before the move proves that the win opens exactly one new
        // dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        Games.tap(3, 2);
        Games.tap(1, 2);
        assertWinner("Congrats!!", "Player 1");
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog won = ShadowDialog.getLatestDialog();
        // Play again dismisses the win dialog and restarts the game, which is why the labels are
        // back to 12 each.
        won.findViewById(R.id.play_again_button).performClick();
        assertFalse(won.isShowing());
        assertLabels("PLAYER 1 : 12", "PLAYER 2 : 12");

        // Green blocked on its turn: black tile to the right, two orange stones below.
        Games.board(game, "g#....", "o.....", "o.....", "......", "......", ".....o");
        Games.tap(5, 5);
        Games.tap(4, 5);
        assertWinner("Congrats!!", "Player 1");

        // Orange blocked on its turn loses too.
        ShadowDialog.getLatestDialog().findViewById(R.id.play_again_button).performClick();
        Games.board(game, "o#....", "g.....", "g.....", "......", "......", "g.....");
        // The turn flag is static, so the test hands the turn to green directly. Green's move from
        // (5,0) to (4,0) then leaves orange to play while it is blocked.
        GamePage.orangePlayerTurn = false;
        Games.tap(5, 0);
        Games.tap(4, 0);
        assertWinner("Congrats!!", "Player 2");
    }

    @Test
    public void androidGameEndsWithTheLastStoneOrNoMove() {
        GamePage game = Games.game(R.id.android_button);
        // The blocked-green position from the two-player test, now with Android as green. The
        // orange move hands the turn to Android, which cannot move, so after 1000 ms the player
        // wins.
        Games.board(game, "g#....", "o.....", "o.....", "......", "......", ".....o");
        Games.tap(5, 5);
        Games.tap(4, 5);
        Games.idle(1000);
        assertWinner("Congrats!!", "YOU");

        ShadowDialog.getLatestDialog().findViewById(R.id.play_again_button).performClick();
        // Green jumps the orange stone that has just moved to (2,1), and orange has no stone left.
        // The losing message differs from the winning one.
        Games.board(game, "......", ".g....", "......", ".o....", "......", "......");
        Games.tap(3, 1);
        Games.tap(2, 1);
        Games.idle(3000);
        assertWinner("Oops..!!", "Android");
    }

    @Test
    public void blackTilesBlinkThenTakeTheirStones() {
        GamePage game = Games.game(R.id.player2_button);
        Games.board(game, "g.....", "......", "...g..", "...o..", "......", ".....o");
        // countTurn is GamePage's static move counter. Setting it to 15 makes the next move the
        // 16th, when the corner tiles (0,0) and (5,5) start to blink together with one shared
        // animation. The green stone stays on (0,0) while its tile blinks.
        GamePage.countTurn = 15;
        Games.tap(3, 3);
        Games.tap(1, 3); // the 16th move, a jump: orange moves again
        assertNotNull(GamePage.tileButtons[0][0].getAnimation());
        assertSame(GamePage.tileButtons[0][0].getAnimation(), GamePage.tileButtons[5][5].getAnimation());
        assertEquals(2, at(0, 0));

        // The jump kept the turn with orange, so orange moves again. That move, from (1,3) to
        // (1,2), becomes the 20th.
        GamePage.countTurn = 19;
        Games.tap(1, 3);
        Games.tap(1, 2); // the 20th move
        // On the 20th move the blinking corners turn black (4) and take the stones on them:
        // green's last stone at (0,0) and orange's at (5,5). This leaves 1 to 0, and Player 1
        // wins.
        assertEquals(4, at(0, 0));
        assertEquals(4, at(5, 5));
        assertNull(GamePage.tileButtons[0][0].getAnimation());
        assertDrawn(R.drawable.black_tile, GamePage.tileButtons[5][5]);
        assertLabels("PLAYER 1 : 1", "PLAYER 2 : 0");
        assertWinner("Congrats!!", "Player 1");
    }
}
