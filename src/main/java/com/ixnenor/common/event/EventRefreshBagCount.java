/*
 * Posted when the user's bag has been loaded: count is the total value of the gifts in it, in
 * coin, which the gift panel shows on its bag tab.
 */
package com.ixnenor.common.event;

public class EventRefreshBagCount {
    public String count;

    public EventRefreshBagCount(String count) {
        this.count = count;
    }
}
