/*
 * Maps the byte codes kept on the board, stones and coloured tile variants from Constants, to the
 * drawable resource ids used to draw each tile. Any code without its own case falls through to
 * blank_tile, so a drawable id is always returned.
 */
package com.solsatro.stonechess;

public final class TileViewFinder extends GamePage {

    /**
     * Sized in the constructor to match the 6 by 6 board.
     */
    private byte[][] lastDataArray;

    public TileViewFinder() {
        lastDataArray = new byte[6][6];
    }

    /**
     * Example: GREEN_STONE_RED_TILE gives R.drawable.green_stone_red_tile, and an unlisted code
     * gives R.drawable.blank_tile.
     */
    protected int getDrawableImageId(int imageID){
        int tileStoneImageID;
        switch (imageID) {
            case Constants.ORANGE_STONE:
                tileStoneImageID = R.drawable.orange_stone;
                break;
            case Constants.GREEN_STONE:
                tileStoneImageID = R.drawable.green_stone;
                break;
            case Constants.BLUE_TILE:
                tileStoneImageID = R.drawable.blue_tile;
                break;
            case Constants.BLACK_TILE:
                tileStoneImageID = R.drawable.black_tile;
                break;
            case Constants.ORANGE_STONE_BLACK_CIRCLE:
                tileStoneImageID = R.drawable.orange_stone_black_circle;
                break;
            case Constants.GREEN_STONE_BLACK_CIRCLE:
                tileStoneImageID = R.drawable.green_stone_black_circle;
                break;
            case Constants.ORANGE_STONE_RED_TILE:
                tileStoneImageID = R.drawable.orange_stone_red_tile;
                break;
            case Constants.GREEN_STONE_RED_TILE:
                tileStoneImageID = R.drawable.green_stone_red_tile;
                break;
            default:
                tileStoneImageID = R.drawable.blank_tile;
        }

        return tileStoneImageID;
    }
}
