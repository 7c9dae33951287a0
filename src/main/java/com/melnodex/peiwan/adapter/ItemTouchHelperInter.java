/*
 * What a list adapter does when its rows are dragged or swiped away (an ItemTouchHelper callback
 * hands these on): a row moved from one place to another, or a row removed.
 */
package com.melnodex.peiwan.adapter;

public interface ItemTouchHelperInter {
    void onItemChange(int fromPosition, int toPosition);

    void onItemDelete(int position);
}
