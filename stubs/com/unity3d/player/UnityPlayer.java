// Stand-in for Unity's player, the engine that hosts the plug-in. It only takes the messages that
// the plug-in sends to the game: each is printed as one line and kept, in order, for the reader.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

    /** Every message sent so far, oldest first, as {object, method, text}. */
    public static final List<String[]> messages = new ArrayList<String[]>();

    public static void UnitySendMessage(String iGameObjectName, String iMethodName, String iMsg) {
        System.out.println(iGameObjectName + "." + iMethodName + ": " + iMsg);
        messages.add(new String[] {iGameObjectName, iMethodName, iMsg});
    }
}
