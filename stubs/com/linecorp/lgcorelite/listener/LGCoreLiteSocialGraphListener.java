// Stand-in for LINE's game SDK: the listener for profile, friends and message requests.
package com.linecorp.lgcorelite.listener;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

public interface LGCoreLiteSocialGraphListener {

    void onGetMyProfileAsyncComplete(int statusCode, String statusMessage, Profile userProfile);

    void onGetMyFriendsAsyncComplete(int statusCode, String statusMessage, Users userList);

    void onGetMyGameFriendsAsyncComplete(int statusCode, String statusMessage, Users userList);

    void onSendMessageAsyncComplete(int statusCode, String statusMessage);
}
