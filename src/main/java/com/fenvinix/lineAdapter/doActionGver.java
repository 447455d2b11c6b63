/*
 * Bridges a Unity game to the LGCoreLite SDK through static methods that Unity calls and static
 * listeners that report back with UnityPlayer.UnitySendMessage. InitNative must run first: it
 * builds the shared API instance that every request method and ActivityResume use, and it records
 * whether init succeeded. Each request stores its Unity callback object and method in shared
 * static fields before calling the SDK, and the listeners read those fields when the result
 * arrives. Results go to Unity as comma-separated strings, apart from the send-message result,
 * which is a JSON string.
 */
package com.fenvinix.lineAdapter;

import android.app.Activity;
import android.util.Log;

import com.linecorp.lgcorelite.LGCoreLiteAPI;
import com.linecorp.lgcorelite.LGCoreLiteAPIFactory;
import com.linecorp.lgcorelite.listener.LGCoreLiteListener;
import com.linecorp.lgcorelite.listener.LGCoreLiteSocialGraphListener;
import com.linecorp.lgcorelite.model.LGErrorResponse;
import com.linecorp.lgcorelite.model.LGGetFriendsRequestModel;
import com.linecorp.lgcorelite.model.LGLoginData;
import com.linecorp.lgcorelite.model.LGSendMessageModel;
import com.linecorp.lgcorelite.state.LGInitState;
import com.linecorp.lgcorelite.state.LGLanState;
import com.linecorp.lgcorelite.state.LGLitmusState;
import com.linecorp.lgcorelite.state.LGLoginState;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Map;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

import org.json.JSONException;
import org.json.JSONObject;

public class doActionGver {

    /**
     * Holds the state returned by init(). It stays UNKNOWN until InitNative runs.
     */
    private static LGInitState mlgInitState = LGInitState.UNKNOWN;
    private static String mAppId = "YOUR_APP_ID";
    private static String mlogLevel = "HIGH";
    /**
     * Stays null until InitNative runs. Login, the friend and profile requests, SendMessage and
     * ActivityResume all dereference it, so InitNative has to be called before any of them.
     */
    public static LGCoreLiteAPI mlgCoreLiteAPI = null;

    private static Activity mActivity = null;

    /**
     * Only one callback target exists at a time. Each request overwrites it, and each listener
     * reads it when its result arrives, so if two requests overlap, both results go to the target
     * set by the later request.
     */
    private static String mCurrentCallBackGameObjectName = "";
    private static String mCurrentCallBackMethodName = "";

    /**
     * Set only by InitNative: true when init returned code 0, otherwise false. Init reports this
     * value to Unity.
     */
    public static boolean InitResult = false;

    /**
     * Passed to the factory in InitNative, so login results from the SDK arrive here.
     */
    private static LGCoreLiteListener mLgCoreLiteListener = new LGCoreLiteListener() {
        @Override
        public void onLoginResult(LGLoginState iState, LGLoginData iData, LGErrorResponse iErr) {
            Log.d("Unity line plugin", "onLoginResult");
            if (iErr.code() == 0) {
                // A successful login yields four comma-separated fields, with commas in the name
                // replaced: "0,token,mid,displayName". On failure the same four fields are sent with only
                // the code filled in, e.g. "5,,,", so Unity can split both the same way. Only the
                // success path reads iData.
                String _returnStr = Integer.toString(iErr.code()) + "," + iData.accessToken() + "," + iData.mid() + "," + iData.profile().displayName.replace(',',' ');
                Send2Unity(mCurrentCallBackGameObjectName, mCurrentCallBackMethodName, _returnStr);
            } else {
                String _returnStr = Integer.toString(iErr.code()) + "," + "," + "," ;
                Send2Unity(mCurrentCallBackGameObjectName, mCurrentCallBackMethodName, _returnStr);
            }
            // Cleared on both the success and failure paths, so ActivityResume resumes its profile
            // refresh after any login outcome.
            isLogining = false;
        }

        @Override
        public void onNoticeResult(LGLanState iState, JSONObject iJsonObject, LGErrorResponse iErr) {
            Log.d("Unity line plugin", "onNoticeResult");
        }

        @Override
        public void onLitmusState(LGLitmusState lgLitmusState) {
            Log.d("Unity line plugin", "onLitmusState" + lgLitmusState.toString());
        }

        @Override
        public void onRetryLogin() {
            Log.d("Unity line plugin", "onRetryLogin");
        }
    };

    private static LGCoreLiteSocialGraphListener lgCoreLiteSocialGraphListener = new LGCoreLiteSocialGraphListener() {

        @Override
        public void onGetMyProfileAsyncComplete(int statusCode, String statusMessage, Profile userProfile) {
            try {
                Log.d("Unity line plugin", "onGetMyProfileAsyncComplete" + statusCode + statusMessage);
                // Code 31 is not sent to the stored callback target. Its status message goes to
                // the fixed object "LineSDK_PORPG", method "OnGameLinkDelete_SendByJar".
                if (statusCode == 31) {
                    Send2Unity("LineSDK_PORPG", "OnGameLinkDelete_SendByJar", statusMessage);
                } else if (statusCode == 0) {

                    String _returnStr = "0";

                    // The success format matches the login layout minus the token. For example,
                    // mid "u1", name "A,B" and picture "p" give "0,u1,A B,p".
                    _returnStr += "," + userProfile.mid + "," + userProfile.displayName.replace(',',' ') + "," + userProfile.pictureUrl;

                    Send2Unity(mCurrentCallBackGameObjectName, mCurrentCallBackMethodName, _returnStr);
                } else {
                    // Any other status is sent as the bare code, for example "7", with no trailing
                    // fields.
                    Send2Unity(mCurrentCallBackGameObjectName, mCurrentCallBackMethodName, Integer.toString(statusCode));
                }

            } catch (Exception e) {
                Log.d("Unity line plugin", "onGetMyProfileAsyncComplete - error");
                // Any exception while building the string, such as a null profile or name, is
                // reported as "-1".
                Send2Unity(mCurrentCallBackGameObjectName, mCurrentCallBackMethodName, "-1");
            }
        }

        @Override
        public void onGetMyFriendsAsyncComplete(int statusCode, String statusMessage, Users userList) {
            try {
                Log.d("Unity line plugin", "onGetMyFriendsAsyncComplete");
                if (statusCode == 0) {

                    // The list string starts with the server's total count, and then each user in
                    // the returned page adds three fields. For example, a total of 5 and two users
                    // give "5,m1,A,p1,m2,B,p2", so Unity reads the count and then the users in
                    // groups of three.
                    String _finalFriendsListStr = Integer.toString(userList.total);

                    for (int i = 0; i < userList.userList.size(); i++) {

                        if (_finalFriendsListStr != "") {
                            _finalFriendsListStr += "," + userList.userList.get(i).mid + "," + userList.userList.get(i).displayName.replace(',',' ') + "," + userList.userList.get(i).pictureUrl;
                        } else {
                            _finalFriendsListStr += userList.userList.get(i).mid + "," + userList.userList.get(i).displayName.replace(',',' ') + "," + userList.userList.get(i).pictureUrl;
                        }
                    }

                    Send2Unity(mCurrentCallBackGameObjectName, mCurrentCallBackMethodName, _finalFriendsListStr);
                } else {

                    // Every non-zero status is reduced to "-1", so Unity cannot tell the failure
                    // codes apart.
                    Send2Unity(mCurrentCallBackGameObjectName, mCurrentCallBackMethodName, "-1");

                }
            } catch (Exception e) {
                Log.d("Unity line plugin", "onGetMyFriendsAsyncComplete - error");
                Send2Unity(mCurrentCallBackGameObjectName, mCurrentCallBackMethodName, "-1");
            }
        }

        @Override
        public void onGetMyGameFriendsAsyncComplete(int statusCode, String statusMessage, Users userList) {
            try {
                Log.d("Unity line plugin", "onGetMyGameFriendsAsyncComplete");
                if (statusCode == 0) {
                    // Uses the same "total,mid,name,picture,…" layout as
                    // onGetMyFriendsAsyncComplete, so Unity can parse both lists with one routine.
                    String _finalFriendsListStr = Integer.toString(userList.total);

                    for (int i = 0; i < userList.userList.size(); i++) {

                        if (_finalFriendsListStr != "") {
                            _finalFriendsListStr += "," + userList.userList.get(i).mid + "," + userList.userList.get(i).displayName.replace(',',' ') + "," + userList.userList.get(i).pictureUrl;
                        } else {
                            _finalFriendsListStr += userList.userList.get(i).mid + "," + userList.userList.get(i).displayName.replace(',',' ') + "," + userList.userList.get(i).pictureUrl;
                        }
                    }

                    Send2Unity(mCurrentCallBackGameObjectName, mCurrentCallBackMethodName, _finalFriendsListStr);
                } else {

                    Send2Unity(mCurrentCallBackGameObjectName, mCurrentCallBackMethodName, "-1");

                }
            } catch (Exception e) {
                Log.d("Unity line plugin", "onGetMyGameFriendsAsyncComplete - error");
                Send2Unity(mCurrentCallBackGameObjectName, mCurrentCallBackMethodName, "-1");
            }
        }

        @Override
        public void onSendMessageAsyncComplete(int statusCode, String statusMessage) {
            // This result is sent as JSON rather than a comma list, for example
            // {"type":"onSendMessageAsyncComplete","statusCode":0,"statusMessage":"…"}.
            JSONObject backJS = new JSONObject();
            try {
                Log.d("Unity line plugin", "onSendMessageAsyncComplete");
                backJS.put("type", "onSendMessageAsyncComplete");
                backJS.put("statusCode", statusCode);
                backJS.put("statusMessage", statusMessage);
                Send2Unity(mCurrentCallBackGameObjectName, mCurrentCallBackMethodName, backJS.toString());
            } catch (JSONException e) {
                Log.d("Unity line plugin", "onSendMessageAsyncComplete - error");
                // If building the JSON fails, an empty string is sent to the same target.
                Send2Unity(mCurrentCallBackGameObjectName, mCurrentCallBackMethodName, "");
            }

        }
    };
	
	/**
	 * Does not initialize the SDK. It only reports the InitResult left by an earlier InitNative
	 * call as "true" or "false", so calling it before InitNative always yields "false".
	 */
	public static void Init(Activity iUnityCurrentActivity,String iCallBackGameObjectName, String iCallBackMethodName)
    {
        if (InitResult) {
            Send2Unity(iCallBackGameObjectName, iCallBackMethodName, "true");
        } else {
            Send2Unity(iCallBackGameObjectName, iCallBackMethodName, "false");
        }
    }

    public static void InitNative(Activity iActivity,String iAppId,String iLogLevel) {
        mAppId = iAppId;
        mlogLevel = iLogLevel;
        mActivity = iActivity;

        // The listener is bound here, so login results reach mLgCoreLiteListener. Calling
        // InitNative again replaces the shared instance and resets InitResult from the new init
        // state.
        mlgCoreLiteAPI = LGCoreLiteAPIFactory.createInstance(mActivity, mAppId, mlogLevel, mLgCoreLiteListener);

        mlgInitState = mlgCoreLiteAPI.init();
        Log.d("Unity line plugin", "onCreate is ended. LineInitState:" + mlgInitState.getCode());

        // Only code 0 counts as success.
        if (mlgInitState.getCode() == 0) {
            InitResult = true;
        } else {
            InitResult = false;
        }
    }

    private static void Send2Unity(String iUnityGameObjectName, String iUnityMethodName, String iMsg) {
        // Unity delivers the string to the method of that name on the named GameObject, which is
        // why every result is flattened to text.
        UnityPlayer.UnitySendMessage(iUnityGameObjectName, iUnityMethodName, iMsg);
    }

    public static void Login(String iCallBackGameObjectName,String iCallBackMethodName)
    {
        // Set before login starts, so ActivityResume skips its profile fetch until onLoginResult
        // clears the flag.
        isLogining = true;
        mCurrentCallBackGameObjectName = iCallBackGameObjectName;
        mCurrentCallBackMethodName = iCallBackMethodName;
        mlgCoreLiteAPI.login(mActivity);
    }

    public static void GetGameFriends(String iCallBackGameObjectName,String iCallBackMethodName,int iStart,int iDisplayCount)
    {
        mCurrentCallBackGameObjectName = iCallBackGameObjectName;
        mCurrentCallBackMethodName = iCallBackMethodName;
        // The start offset and count go into the request model unchanged. The page comes back
        // through onGetMyGameFriendsAsyncComplete.
        mlgCoreLiteAPI.getMyGameFriends(LGGetFriendsRequestModel.create(iStart, iDisplayCount), lgCoreLiteSocialGraphListener);
    }

    public static void GetFriends(String iCallBackGameObjectName,String iCallBackMethodName,int iStart,int iDisplayCount)
    {
        mCurrentCallBackGameObjectName = iCallBackGameObjectName;
        mCurrentCallBackMethodName = iCallBackMethodName;
        // The result arrives in onGetMyFriendsAsyncComplete, which uses the same string format as
        // the game-friends list.
        mlgCoreLiteAPI.getMyFriends(LGGetFriendsRequestModel.create(iStart, iDisplayCount), lgCoreLiteSocialGraphListener);
    }



    /**
     * userIds_dic: line userid
     * toChannelId: line toChannelId
     * msg: メッセージ
     * subMsg: サブメッセージ
     * altMsg: 代替メッセージ
     * linkMsg: 詳細メッセージ
     */

    public static void SendMessage(String iCallBackGameObjectName,String iCallBackMethodName,Map<String, String> userIds_dic,  String toChannelId, Map<String, String>msg, Map<String, String> subMsg, Map<String, String> altMsg,Map<String, String> linkMsg)
    {
        mCurrentCallBackGameObjectName = iCallBackGameObjectName;
        mCurrentCallBackMethodName = iCallBackMethodName;
        ArrayList<String> userIds = new ArrayList<String>();

        // value -> ID
        for (Map.Entry<String, String> entry: userIds_dic.entrySet()) {
            Log.d("Unity line plugin", "Key : " + entry.getKey() + " Value : " + entry.getValue());
            userIds.add(entry.getValue().toString());
        }

        // The message maps and the channel ID are passed to the model unchanged. The outcome
        // arrives in onSendMessageAsyncComplete.
        LGSendMessageModel reqSendMsg = LGSendMessageModel.create(userIds, toChannelId, msg, subMsg, altMsg,linkMsg);

        mlgCoreLiteAPI.sendMessage(reqSendMsg, lgCoreLiteSocialGraphListener);
    }

    public static void getProfile(String iCallBackGameObjectName,String iCallBackMethodName)
    {
        mCurrentCallBackGameObjectName = iCallBackGameObjectName;
        mCurrentCallBackMethodName = iCallBackMethodName;
        // The result is handled by onGetMyProfileAsyncComplete, including its special routing of
        // code 31.
        mlgCoreLiteAPI.getMyProfile(lgCoreLiteSocialGraphListener);
    }

    /**
     * True from Login until onLoginResult runs.
     */
    public static boolean isLogining = false;

    public static void ActivityResume() {
        // Outside a login, each resume re-fetches the profile. The result goes to whichever
        // callback target the last request stored, or to the fixed object when the code is 31.
        if (!isLogining) {
            mlgCoreLiteAPI.getMyProfile(lgCoreLiteSocialGraphListener);
        }
    }
}
