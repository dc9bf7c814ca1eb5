/*
 * Marks one step or jump on the inherited dataArray, starting from the last selected cell (lasta,
 * lastb), and stores the landing cell in the inherited a and b. lasta and lastb must be set before
 * findab is called, since every branch reads them.
 */
package com.solsatro.stonechess;

public final class FindabAI extends GamePage {

    protected void findab(String direction){
        // A null direction throws NullPointerException, and any unmatched text leaves the board
        // and coordinates unchanged.
        switch (direction){
            case "right":
                a=lasta;
                // A free neighbour becomes the BLUE_TILE target. An orange neighbour becomes
                // ORANGE_STONE_RED_TILE and the cell past it becomes the target. Example: lasta=2,
                // lastb=3 with orange at (2,4) gives a BLUE_TILE at (2,5) and b=5. If the
                // neighbour is neither, only a is set and b keeps its old value.
                if (dataArray[lasta][lastb+1]==Constants.EMPTY_TILE){
                    dataArray[lasta][lastb+1]=Constants.BLUE_TILE;
                    b=lastb+1;
                }else if (dataArray[lasta][lastb+1]==Constants.ORANGE_STONE){
                    dataArray[lasta][lastb+1]=Constants.ORANGE_STONE_RED_TILE;
                    dataArray[lasta][lastb+2]=Constants.BLUE_TILE;
                    b=lastb+2;
                }
                break;
            case "left":
                a=lasta;
                if (dataArray[lasta][lastb-1]==Constants.EMPTY_TILE){
                    dataArray[lasta][lastb-1]=Constants.BLUE_TILE;
                    b=lastb-1;
                }else if (dataArray[lasta][lastb-1]==Constants.ORANGE_STONE){
                    dataArray[lasta][lastb-1]=Constants.ORANGE_STONE_RED_TILE;
                    dataArray[lasta][lastb-2]=Constants.BLUE_TILE;
                    b=lastb-2;
                }
                break;
            case "up":
                b=lastb;
                // Nothing checks bounds here: the caller must keep lasta-1, or lasta-2 for a jump,
                // inside the array, or the access throws.
                if (dataArray[lasta-1][lastb]==Constants.EMPTY_TILE){
                    dataArray[lasta-1][lastb]=Constants.BLUE_TILE;
                    a=lasta-1;
                }else if (dataArray[lasta-1][lastb]==Constants.ORANGE_STONE){
                    dataArray[lasta-1][lastb]=Constants.ORANGE_STONE_RED_TILE;
                    dataArray[lasta-2][lastb]=Constants.BLUE_TILE;
                    a=lasta-2;
                }
                break;
            case "down":
                b=lastb;
                if (dataArray[lasta+1][lastb]==Constants.EMPTY_TILE){
                    dataArray[lasta+1][lastb]=Constants.BLUE_TILE;
                    a=lasta+1;
                }else if (dataArray[lasta+1][lastb]==Constants.ORANGE_STONE){
                    dataArray[lasta+1][lastb]=Constants.ORANGE_STONE_RED_TILE;
                    dataArray[lasta+2][lastb]=Constants.BLUE_TILE;
                    a=lasta+2;
                }
                break;
        }
    }
}
