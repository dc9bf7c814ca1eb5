/*
 * Shared board cell codes, move weights and the board size used by the game logic classes.
 */
package com.solsatro.stonechess;

public class Constants {

    //Weights  **********************
    public static final int NO_MOVE_WEIGHT = -8000;
    /**
     * Same value as the 60 that CheakDeadLock's direction checks return for a possible move.
     */
    public static final byte KILL_WEIGHT = 60;
    public static final byte DOWN_WEIGHT = 30;
    public static final byte LEFT_RIGHT_WEIGHT = 20;
    public static final byte UP_WEIGHT = 10;
    public static final byte BLACK_TILE_INTERVAL = 20;

    //Object indexes ************
    public static final byte EMPTY_TILE = 0;
    /**
     * Codes 1 and 2 are the two sides' plain stones. EMPTY_TILE (0) is the only cell value that a
     * step or jump may land on.
     */
    public static final byte ORANGE_STONE = 1;
    public static final byte GREEN_STONE = 2;
    public static final byte BLUE_TILE = 3;
    public static final byte BLACK_TILE = 4;
    public static final byte ORANGE_STONE_BLACK_CIRCLE = 5;
    public static final byte GREEN_STONE_BLACK_CIRCLE = 6; //ירוק
    public static final byte ORANGE_STONE_RED_TILE = 7;
    public static final byte GREEN_STONE_RED_TILE = 8;


    /**
     * Side length of the square board. The checks treat it as the exclusive upper limit for an
     * index.
     */
    public static final byte ROW_COL_MAX = 6;
    public static final long[] PATTERN = {0, 50};
}
