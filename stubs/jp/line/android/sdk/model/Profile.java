// Stand-in for LINE's Android SDK model of one user's profile.
package jp.line.android.sdk.model;

public class Profile {

    public String mid;
    public String displayName;
    public String pictureUrl;

    public Profile(String mid, String displayName, String pictureUrl) {
        this.mid = mid;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
    }
}
