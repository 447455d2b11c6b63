// Stand-in for LINE's game SDK, a sign-in and social service that is not rebuilt here. It serves
// the one LINE account that its caller sets below, computes each answer from that account and the
// request, and hands it at once to the listener it was given.
package com.linecorp.lgcorelite;

import android.app.Activity;

import com.linecorp.lgcorelite.listener.LGCoreLiteListener;
import com.linecorp.lgcorelite.listener.LGCoreLiteSocialGraphListener;
import com.linecorp.lgcorelite.model.LGErrorResponse;
import com.linecorp.lgcorelite.model.LGGetFriendsRequestModel;
import com.linecorp.lgcorelite.model.LGLoginData;
import com.linecorp.lgcorelite.model.LGSendMessageModel;
import com.linecorp.lgcorelite.state.LGInitState;
import com.linecorp.lgcorelite.state.LGLoginState;

import java.util.ArrayList;
import java.util.List;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

public class LGCoreLiteAPI {

    /** The account signed in to LINE on the device; null when there is none. */
    public static LGLoginData account = null;
    public static List<Profile> friends = new ArrayList<Profile>();
    public static List<Profile> gameFriends = new ArrayList<Profile>();
    /** True when the user deleted the game's link with the account. */
    public static boolean linkDeleted = false;
    /** The last message that was sent. */
    public static LGSendMessageModel sentMessage = null;

    public static final int NOT_LOGGED_IN = 1;
    public static final int NO_RECIPIENT = 2;
    public static final int LINK_DELETED = 31;

    private final String mAppId;
    private final LGCoreLiteListener mListener;
    private boolean mLoggedIn = false;

    LGCoreLiteAPI(String iAppId, LGCoreLiteListener iListener) {
        mAppId = iAppId;
        mListener = iListener;
    }

    public LGInitState init() {
        return mAppId == null || mAppId.isEmpty() ? LGInitState.INVALID_APP_ID : LGInitState.SUCCESS;
    }

    public void login(Activity iActivity) {
        mLoggedIn = account != null;
        mListener.onLoginResult(mLoggedIn ? LGLoginState.SUCCESS : LGLoginState.FAILED, account, new LGErrorResponse(mLoggedIn ? 0 : NOT_LOGGED_IN));
    }

    public void getMyProfile(LGCoreLiteSocialGraphListener iListener) {
        if (!mLoggedIn) {
            iListener.onGetMyProfileAsyncComplete(NOT_LOGGED_IN, "not logged in", null);
        } else if (linkDeleted) {
            iListener.onGetMyProfileAsyncComplete(LINK_DELETED, "the game's link with this account was deleted", null);
        } else {
            iListener.onGetMyProfileAsyncComplete(0, "OK", account.profile());
        }
    }

    public void getMyFriends(LGGetFriendsRequestModel iRequest, LGCoreLiteSocialGraphListener iListener) {
        Users page = page(friends, iRequest);
        iListener.onGetMyFriendsAsyncComplete(page == null ? NOT_LOGGED_IN : 0, page == null ? "not logged in" : "OK", page);
    }

    public void getMyGameFriends(LGGetFriendsRequestModel iRequest, LGCoreLiteSocialGraphListener iListener) {
        Users page = page(gameFriends, iRequest);
        iListener.onGetMyGameFriendsAsyncComplete(page == null ? NOT_LOGGED_IN : 0, page == null ? "not logged in" : "OK", page);
    }

    /** The page of the list that the request selects, with the whole list's size; null before login. */
    private Users page(List<Profile> iList, LGGetFriendsRequestModel iRequest) {
        if (!mLoggedIn) {
            return null;
        }
        int from = Math.min(iRequest.start, iList.size());
        int to = Math.min(iList.size(), from + iRequest.count);
        return new Users(iList.size(), new ArrayList<Profile>(iList.subList(from, to)));
    }

    public void sendMessage(LGSendMessageModel iMessage, LGCoreLiteSocialGraphListener iListener) {
        if (!mLoggedIn) {
            iListener.onSendMessageAsyncComplete(NOT_LOGGED_IN, "not logged in");
        } else if (iMessage.userIds.isEmpty()) {
            iListener.onSendMessageAsyncComplete(NO_RECIPIENT, "no recipient");
        } else {
            sentMessage = iMessage;
            iListener.onSendMessageAsyncComplete(0, "OK");
        }
    }
}
