/*
 * Drives each static entry point of doActionGver once, in the order a game would, against a
 * signed-in account and friend lists set up first, so the printed replies can be read by hand. It
 * asserts nothing, so a run passes unless a call throws.
 */
package com.fenvinix.lineAdapter;

import android.app.Activity;

import com.linecorp.lgcorelite.LGCoreLiteAPI;
import com.linecorp.lgcorelite.model.LGLoginData;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.line.android.sdk.model.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays Unity's part, calling the plug-in as a game would. Each reply reaches the Unity
 * stand-in, which prints it. Run it with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, so InitNative and Init get
        // a live activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LGCoreLiteAPI.account = new LGLoginData("token", new Profile("mid", "name", "http://pic/me"));
        // The second name holds a comma, the character the replies put between fields.
        LGCoreLiteAPI.friends = Arrays.asList(new Profile("m1", "Ann", "http://pic/1"), new Profile("m2", "Bo, Jr", "http://pic/2"), new Profile("m3", "Cy", "http://pic/3"));
        LGCoreLiteAPI.gameFriends = Arrays.asList(new Profile("m1", "Ann", "http://pic/1"), new Profile("m3", "Cy", "http://pic/3"));

        System.out.println("> InitNative, Init");
        doActionGver.InitNative(activity, "app-id", "HIGH");
        doActionGver.Init(activity, "Game", "OnInit");
        System.out.println("> Login");
        doActionGver.Login("Game", "OnLogin");
        System.out.println("> getProfile");
        doActionGver.getProfile("Game", "OnProfile");
        System.out.println("> GetFriends, first two");
        // The API pages with from = min(0, 3) = 0 and to = min(3, 0 + 2) = 2, so Ann and Bo, Jr
        // come back with a total of 3.
        doActionGver.GetFriends("Game", "OnFriends", 0, 2);
        System.out.println("> GetGameFriends, first one");
        // Two game friends paged from 0 by 1 give only Ann, with a total of 2.
        doActionGver.GetGameFriends("Game", "OnGameFriends", 0, 1);
        System.out.println("> SendMessage to m1 and m2");
        // A LinkedHashMap keeps m1 before m2; the recipients are taken from the map's values in
        // that order, and the keys play no part.
        Map<String, String> to = new LinkedHashMap<String, String>();
        to.put("0", "m1");
        to.put("1", "m2");
        doActionGver.SendMessage("Game", "OnSent", to, "channel", message("Come and play"), message("sub"), message("alt"), message("more"));
        System.out.println("> ActivityResume");
        doActionGver.ActivityResume();
    }

    private static Map<String, String> message(String iText) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("text", iText);
        return map;
    }
}
