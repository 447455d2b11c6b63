// Stand-in for LINE's game SDK: makes the API object that talks to LINE.
package com.linecorp.lgcorelite;

import android.app.Activity;

import com.linecorp.lgcorelite.listener.LGCoreLiteListener;

public class LGCoreLiteAPIFactory {

    public static LGCoreLiteAPI createInstance(Activity iActivity, String iAppId, String iLogLevel, LGCoreLiteListener iListener) {
        return new LGCoreLiteAPI(iAppId, iListener);
    }
}
