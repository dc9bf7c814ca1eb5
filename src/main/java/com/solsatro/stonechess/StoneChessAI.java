/*
 * Scores candidate moves on a 6 by 6 byte board for the computer, whose stones are GREEN_STONE,
 * against the player's ORANGE_STONE. computersPlay tries every green stone through cheakMove,
 * which tries four directions; each one either steps into an empty tile, captures by jumping an
 * opposing stone, or scores NO_MOVE_WEIGHT. A step scores its base weight minus the player's best
 * reply from playersPlay, and a capture adds a kill bonus plus the computer's best follow-up from
 * a nested computersPlay. The instance flag computersTurn says which side is moving, and the best
 * first move is left in the static fields finalMove, finali and finalj.
 */
package com.solsatro.stonechess;

public class StoneChessAI {

    /**
     * Static result of the latest top-level search, one of "up", "left", "right" or "down", read
     * together with finali and finalj.
     */
    public static String finalMove = "";
    /**
     * Direction cheakMove picked for the stone being examined; only written when isFirstCall is
     * true, so nested searches leave it alone.
     */
    private String currentMove = "";
    /**
     * True on construction; each step branch sets it false before calling playersPlay, which sets
     * it back, so it is true again between calls.
     */
    private boolean computersTurn = true;
    public static int finali;
    public static int finalj;

    /**
     * Works on a copy so the caller's board is never changed. Only the top-level call, with
     * isFirstCall true, writes the static result fields. Returns the best stone's score, or -80000
     * when no green stone is on the board.
     */
    public int computersPlay(byte[][] boardData, boolean isFirstCall) {
        int currentScore;
        byte[][] temple = new byte[6][6];
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {
                temple[i][j] = boardData[i][j];
            }
        }

        currentScore = -80000;

        // Scans from [5][5] down to [0][0]; only a strictly higher score replaces the best, so on
        // a tie the stone met first in this order wins.
        for (int i = 5; i >= 0; i--) {
            for (int j = 5; j >= 0; j--) {
                if (temple[i][j] == Constants.GREEN_STONE) {
                    int result = cheakMove(temple, i, j, isFirstCall);
                    if (result > currentScore) {
                        currentScore = result;
                        if (isFirstCall) {
                            finali = i;
                            finalj = j;
                            // currentMove still holds the direction cheakMove just picked for this
                            // stone, so stone and direction are saved as a pair.
                            finalMove = currentMove;
                        }
                    }
                }
            }
        }
        return currentScore;
    }

    /**
     * Evaluates the player's best reply one level deep: with computersTurn false the direction
     * checks only score moves and never recurse.
     */
    public int playersPlay(byte[][] boardData) {
        int currentScore;
        byte[][] temple = new byte[6][6];
        // the board is mirrored so the player's stones are evaluated from their side
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {
                // Example: the player's stone at [0][1] lands at [5][4], so the player's forward
                // direction is also up in these indices.
                temple[i][j] = boardData[5 - i][5 - j];
            }
        }
        currentScore = -80000;
        for (int i = 5; i >= 0; i--) {
            for (int j = 5; j >= 0; j--) {
                if (temple[i][j] == Constants.ORANGE_STONE) {
                    int result = cheakMove(temple, i, j, false);
                    if (result > currentScore) {
                        currentScore = result;
                    }
                }
            }
        }
        // Undoes the flip the caller made just before calling in, restoring computersTurn to true.
        computersTurn = !computersTurn;
        return currentScore;
    }

    /**
     * Directions are tried in the order up, left, right, down, and a later one only replaces an
     * earlier one with a strictly higher score, so ties keep the earlier direction.
     */
    private int cheakMove(byte[][] boardData, int i, int j, boolean isFirstCall) {
        int currentScore, result;
        byte[][] temple = new byte[6][6];
        for (int k = 0; k < 6; k++) {
            for (int l = 0; l < 6; l++) {
                temple[k][l] = boardData[k][l];
            }
        }

        currentScore = cheakUp(temple, i, j);
        if (isFirstCall)
            currentMove = "up";

        result = cheakLeft(temple, i, j);
        if (result > currentScore) {
            currentScore = result;
            if (isFirstCall)
                currentMove = "left";
        }

        result = cheakRight(temple, i, j);
        if (result > currentScore) {
            currentScore = result;
            if (isFirstCall)
                currentMove = "right";
        }

        result = cheakDown(temple, i, j);
        if (result > currentScore) {
            currentScore = result;
            if (isFirstCall)
                currentMove = "down";
        }
        // Reads the shared GamePage.tileButtons at the same indices, so this score depends on
        // on-screen state: when that tile's button has an animation attached and the score is
        // nonzero, KILL_WEIGHT is added.
        if (currentScore!=0)
            if (GamePage.tileButtons[i][j].getAnimation()!=null)
                currentScore+=Constants.KILL_WEIGHT;

        return currentScore;
    }

    /**
     * Base weight is DOWN_WEIGHT for a stone on row 5 and UP_WEIGHT otherwise. During the
     * computer's turn a step subtracts the player's best reply and a capture adds KILL_WEIGHT plus
     * the computer's best continuation; during the player's turn the same cases only keep or add
     * to the base. A move off the board or a blocked one scores NO_MOVE_WEIGHT.
     */
    private int cheakUp(byte[][] boardData, int i, int j) {
        byte[][] temple = new byte[6][6];
        for (int k = 0; k < 6; k++) {
            for (int l = 0; l < 6; l++) {
                temple[k][l] = boardData[k][l];
            }
        }

        int score;
        if (i > 4)
            score = Constants.DOWN_WEIGHT;
        else
            score = Constants.UP_WEIGHT;

        if (i - 1 >= 0) {
            if (computersTurn == true) {
                if (temple[i - 1][j] == Constants.EMPTY_TILE) {
                    move(temple, i, j, i - 1, j);
                    computersTurn = !computersTurn;
                    score -= playersPlay(temple);

                } else if (i - 2 >= 0 && cheakOppositeAI(temple, i - 1, j) && temple[i - 2][j] == Constants.EMPTY_TILE) {
                    kill(temple, i, j, i - 2, j);
                    score += Constants.KILL_WEIGHT;
                    // Capture chains recurse here; each level has one fewer opposing stone, so the
                    // chain ends once none can be jumped.
                    score += computersPlay(temple, false);
                } else
                    score = Constants.NO_MOVE_WEIGHT;
            } else {
                if (temple[i - 1][j] == Constants.EMPTY_TILE) {
                    // a plain step keeps the base score
                } else if (i - 2 >= 0 && cheakOppositeAI(temple, i - 1, j) && temple[i - 2][j] == Constants.EMPTY_TILE) {
                    score += Constants.KILL_WEIGHT;
                } else
                    score = Constants.NO_MOVE_WEIGHT;
            }
        } else
            score = Constants.NO_MOVE_WEIGHT;
        return score;
    }

    private int cheakLeft(byte[][] boardData, int i, int j) {
        byte[][] temple = new byte[6][6];
        for (int k = 0; k < 6; k++) {
            for (int l = 0; l < 6; l++) {
                temple[k][l] = boardData[k][l];
            }
        }

        // Sideways moves share LEFT_RIGHT_WEIGHT as their base, with no row-dependent choice.
        int score = Constants.LEFT_RIGHT_WEIGHT;

        if (j - 1 >= 0) {
            if (computersTurn == true) {
                if (temple[i][j - 1] == Constants.EMPTY_TILE) {
                    move(temple, i, j, i, j - 1);
                    computersTurn = !computersTurn;
                    score -= playersPlay(temple);

                } else if (j - 2 >= 0 && cheakOppositeAI(temple, i, j - 1) && temple[i][j - 2] == Constants.EMPTY_TILE) {
                    kill(temple, i, j, i, j - 2);
                    // Here a capture sets the score to 80 outright, replacing the base rather than
                    // adding KILL_WEIGHT, before the continuation is added.
                    score = 80;
                    score += computersPlay(temple, false);
                } else {
                    score = Constants.NO_MOVE_WEIGHT;
                }
            } else {
                if (temple[i][j - 1] == Constants.EMPTY_TILE) {
                    // a plain step keeps the base score
                } else if (j - 2 >= 0 && cheakOppositeAI(temple, i, j - 1) && temple[i][j - 2] == Constants.EMPTY_TILE) {
                    score = 80;
                } else {
                    score = Constants.NO_MOVE_WEIGHT;
                }
            }
        } else
            score = Constants.NO_MOVE_WEIGHT;

        return score;
    }

    private int cheakRight(byte[][] boardData, int i, int j) {
        byte[][] temple = new byte[6][6];
        for (int k = 0; k < 6; k++) {
            for (int l = 0; l < 6; l++) {
                temple[k][l] = boardData[k][l];
            }
        }

        int score = Constants.LEFT_RIGHT_WEIGHT;

        // Mirrors cheakLeft with the column index increasing, so both j + 1 and j + 2 must stay
        // below 6.
        if (j + 1 < 6) {
            if (computersTurn == true) {
                if (temple[i][j + 1] == Constants.EMPTY_TILE) {
                    move(temple, i, j, i, j + 1);
                    computersTurn = !computersTurn;
                    score -= playersPlay(temple);

                } else if (j + 2 < 6 && cheakOppositeAI(temple, i, j + 1) && temple[i][j + 2] == Constants.EMPTY_TILE) {
                    kill(temple, i, j, i, j + 2);
                    score = 80;
                    score += computersPlay(temple, false);
                } else {
                    score = Constants.NO_MOVE_WEIGHT;
                }
            } else {
                if (temple[i][j + 1] == Constants.EMPTY_TILE) {
                    // a plain step keeps the base score
                } else if (j + 2 < 6 && cheakOppositeAI(temple, i, j + 1) && temple[i][j + 2] == Constants.EMPTY_TILE) {
                    score = 80;
                } else {
                    score = Constants.NO_MOVE_WEIGHT;
                }
            }
        } else
            score = Constants.NO_MOVE_WEIGHT;

        return score;
    }

    private int cheakDown(byte[][] boardData, int i, int j) {
        byte[][] temple = new byte[6][6];
        for (int k = 0; k < 6; k++) {
            for (int l = 0; l < 6; l++) {
                temple[k][l] = boardData[k][l];
            }
        }

        int score;
        // Base weight is UP_WEIGHT on rows 4 and 5 and DOWN_WEIGHT on rows 0 to 3; the cases below
        // match cheakUp with the row index increasing.
        if (i > 3)
            score = Constants.UP_WEIGHT;
        else
            score = Constants.DOWN_WEIGHT;

        if (i + 1 < 6) {
            if (computersTurn == true) {
                if (temple[i + 1][j] == Constants.EMPTY_TILE) {
                    move(temple, i, j, i + 1, j);
                    computersTurn = !computersTurn;
                    score -= playersPlay(temple);

                } else if (i + 2 < 6 && cheakOppositeAI(temple, i + 1, j) && temple[i + 2][j] == Constants.EMPTY_TILE) {
                    kill(temple, i, j, i + 2, j);
                    score += Constants.KILL_WEIGHT;
                    score += computersPlay(temple,false);
                } else {
                    score = Constants.NO_MOVE_WEIGHT;
                }
            } else {
                if (temple[i + 1][j] == Constants.EMPTY_TILE) {
                    // a plain step keeps the base score
                } else if (i + 2 < 6 && cheakOppositeAI(temple, i + 1, j) && temple[i + 2][j] == Constants.EMPTY_TILE) {
                    score += Constants.KILL_WEIGHT;
                } else {
                    score = Constants.NO_MOVE_WEIGHT;
                }
            }
        } else
            score = Constants.NO_MOVE_WEIGHT;

        return score;
    }

    /**
     * True when the tile holds the side that is not moving: orange during the computer's turn,
     * green during the player's.
     */
    private boolean cheakOppositeAI(byte[][] boardData, int i, int j) {
        return ((computersTurn == true && boardData[i][j] == Constants.ORANGE_STONE) || (computersTurn == false && boardData[i][j] == Constants.GREEN_STONE));
    }

    /**
     * Changes the array passed in, so each caller hands over its own copy.
     */
    private void move(byte[][] boardData, int currenti, int currentj, int targeti, int targetj) {
        boardData[targeti][targetj] = boardData[currenti][currentj];
        boardData[currenti][currentj] = Constants.EMPTY_TILE;
    }

    /**
     * Moves the stone two tiles and clears the jumped tile between. Example: from [3][2] to [1][2]
     * the columns match and 3 - 1 = 2, so [2][2] is cleared; from [2][4] to [2][2] clears [2][3].
     * Rows are compared first, so a same-row jump is decided by the column difference alone.
     */
    private void kill(byte[][] boardData, int currenti, int currentj, int targeti, int targetj) {
        boardData[targeti][targetj] = boardData[currenti][currentj];
        boardData[currenti][currentj] = Constants.EMPTY_TILE;
        if (currenti == targeti) {
            if (currentj - targetj == 2) {
                boardData[currenti][currentj - 1] = Constants.EMPTY_TILE;
            } else {
                boardData[currenti][currentj + 1] = Constants.EMPTY_TILE;
            }
        } else {
            if (currentj == targetj) {
                if (currenti - targeti == 2) {
                    boardData[currenti - 1][currentj] = Constants.EMPTY_TILE;
                } else {
                    boardData[currenti + 1][currentj] = Constants.EMPTY_TILE;
                }
            }
        }
    }

}
