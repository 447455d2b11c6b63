// Stand-in for LINE's Android SDK model of one page of a user list.
package jp.line.android.sdk.model;

import java.util.List;

public class Users {

    /** The size of the whole list, which can exceed the page in userList. */
    public int total;
    public List<Profile> userList;

    public Users(int total, List<Profile> userList) {
        this.total = total;
        this.userList = userList;
    }
}
