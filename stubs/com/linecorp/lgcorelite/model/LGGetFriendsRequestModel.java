// Stand-in for LINE's game SDK: the page of a friends request.
package com.linecorp.lgcorelite.model;

public class LGGetFriendsRequestModel {

    /** The index of the first user of the page; the list's first user is 0. */
    public final int start;
    public final int count;

    private LGGetFriendsRequestModel(int start, int count) {
        this.start = start;
        this.count = count;
    }

    public static LGGetFriendsRequestModel create(int start, int count) {
        return new LGGetFriendsRequestModel(start, count);
    }
}
