/*
 * Checks each doActionGver entry point by the replies it sends to UnityPlayer.messages. The LINE
 * API reads its account, friend lists and link flag from static fields, and the replies pile up in
 * a static list, so every test starts from the same state that signInAndStart sets. Within a test,
 * the order of calls matters: the API answers as signed in only after Login has run. A reply is a
 * comma-joined string whose first field is a status code or total.
 */
package com.fenvinix.lineAdapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.linecorp.lgcorelite.LGCoreLiteAPI;
import com.linecorp.lgcorelite.model.LGLoginData;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.line.android.sdk.model.Profile;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class doActionGverTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    /**
     * Runs before every test and resets all the shared state they read; clearing the messages
     * after InitNative makes index 0 the first reply of the test itself.
     */
    @Before
    public void signInAndStart() {
        LGCoreLiteAPI.account = new LGLoginData("tok", new Profile("me", "Mi, Ko", "u0"));
        LGCoreLiteAPI.friends = Arrays.asList(new Profile("m1", "Ann", "u1"), new Profile("m2", "Bo", "u2"), new Profile("m3", "Cy", "u3"));
        LGCoreLiteAPI.gameFriends = Arrays.asList(new Profile("m2", "Bo", "u2"), new Profile("m3", "Cy", "u3"));
        LGCoreLiteAPI.linkDeleted = false;
        doActionGver.InitNative(activity, "app", "HIGH");
        UnityPlayer.messages.clear();
    }

    /**
     * Compares only the newest message. If nothing was sent, get(-1) throws
     * IndexOutOfBoundsException, so the test errors instead of failing this assert.
     */
    private static void assertLast(String iObject, String iMethod, String iMsg) {
        assertArrayEquals(new String[] {iObject, iMethod, iMsg}, UnityPlayer.messages.get(UnityPlayer.messages.size() - 1));
    }

    @Test
    public void initReportsWhetherInitNativeSucceeded() {
        doActionGver.Init(activity, "G", "OnInit");
        assertLast("G", "OnInit", "true");

        // An empty app id makes the API's init give INVALID_APP_ID, which Init is expected to
        // report as false.
        doActionGver.InitNative(activity, "", "HIGH");
        doActionGver.Init(activity, "G", "OnInit");
        assertLast("G", "OnInit", "false");
    }

    @Test
    public void loginSendsFourFieldsAndClearsIsLogining() {
        doActionGver.Login("G", "OnLogin");
        // The fields are status, token, mid and name. The comma in "Mi, Ko" is expected to become
        // a space, giving two spaces, so the name stays one field.
        assertLast("G", "OnLogin", "0,tok,me,Mi  Ko");
        assertFalse(doActionGver.isLogining);

        LGCoreLiteAPI.account = null;
        doActionGver.Login("G", "OnFail");
        // With no account, login fails with code NOT_LOGGED_IN (1), and the other three fields are
        // expected to be empty, giving "1,,,".
        assertLast("G", "OnFail", LGCoreLiteAPI.NOT_LOGGED_IN + ",,,");
        assertFalse(doActionGver.isLogining);
    }

    @Test
    public void getProfileRepliesByStatus() {
        doActionGver.getProfile("G", "OnProfile");
        // No Login has run yet, so only the status code comes back, with no profile fields.
        assertLast("G", "OnProfile", Integer.toString(LGCoreLiteAPI.NOT_LOGGED_IN));

        doActionGver.Login("G", "OnLogin");
        doActionGver.getProfile("G", "OnProfile");
        assertLast("G", "OnProfile", "0,me,Mi  Ko,u0");

        LGCoreLiteAPI.linkDeleted = true;
        doActionGver.getProfile("G", "OnProfile");
        // A deleted link is expected to go to a fixed object and method, not to the caller's G and
        // OnProfile.
        assertLast("LineSDK_PORPG", "OnGameLinkDelete_SendByJar", "the game's link with this account was deleted");
    }

    @Test
    public void getFriendsSendsTotalThenPage() {
        doActionGver.GetFriends("G", "OnFriends", 0, 2);
        // Before login, the expected reply is -1 rather than the API's status code.
        assertLast("G", "OnFriends", "-1");

        doActionGver.Login("G", "OnLogin");
        doActionGver.GetFriends("G", "OnFriends", 1, 5);
        // The page is from = min(1, 3) = 1 to min(3, 1 + 5) = 3, so m2 and m3 follow the total 3.
        assertLast("G", "OnFriends", "3,m2,Bo,u2,m3,Cy,u3");
    }

    @Test
    public void getGameFriendsSendsTotalThenPage() {
        doActionGver.GetGameFriends("G", "OnGame", 0, 1);
        assertLast("G", "OnGame", "-1");

        doActionGver.Login("G", "OnLogin");
        doActionGver.GetGameFriends("G", "OnGame", 0, 1);
        assertLast("G", "OnGame", "2,m2,Bo,u2");
    }

    @Test
    public void sendMessageSendsMapValuesAndRepliesJson() throws Exception {
        doActionGver.Login("G", "OnLogin");
        Map<String, String> to = new LinkedHashMap<String, String>();
        to.put("a", "m1");
        to.put("b", "m3");
        Map<String, String> text = Collections.singletonMap("text", "hi");
        doActionGver.SendMessage("G", "OnSent", to, "ch", text, text, text, text);

        assertEquals(Arrays.asList("m1", "m3"), LGCoreLiteAPI.sentMessage.userIds);
        // Index 1 because index 0 holds Login's reply.
        String[] reply = UnityPlayer.messages.get(1);
        assertEquals("OnSent", reply[1]);
        JSONObject json = new JSONObject(reply[2]);
        assertEquals("onSendMessageAsyncComplete", json.getString("type"));
        assertEquals(0, json.getInt("statusCode"));
        assertEquals("OK", json.getString("statusMessage"));
    }

    @Test
    public void activityResumeFetchesProfileUnlessLoginIsPending() {
        doActionGver.Login("G", "OnLogin");
        doActionGver.GetFriends("G", "OnFriends", 0, 1);
        doActionGver.isLogining = true;
        doActionGver.ActivityResume();
        // Only the Login and GetFriends replies are present, so ActivityResume sent nothing while
        // a login was pending.
        assertEquals(2, UnityPlayer.messages.size());

        doActionGver.isLogining = false;
        doActionGver.ActivityResume();
        // The profile is expected to go to the object and method of the last request, here
        // GetFriends, not Login.
        assertLast("G", "OnFriends", "0,me,Mi  Ko,u0");
    }
}
