// Stand-in for LINE's game SDK: the listener for login and the SDK's own events.
package com.linecorp.lgcorelite.listener;

import com.linecorp.lgcorelite.model.LGErrorResponse;
import com.linecorp.lgcorelite.model.LGLoginData;
import com.linecorp.lgcorelite.state.LGLanState;
import com.linecorp.lgcorelite.state.LGLitmusState;
import com.linecorp.lgcorelite.state.LGLoginState;

import org.json.JSONObject;

public interface LGCoreLiteListener {

    void onLoginResult(LGLoginState iState, LGLoginData iData, LGErrorResponse iErr);

    void onNoticeResult(LGLanState iState, JSONObject iJsonObject, LGErrorResponse iErr);

    void onLitmusState(LGLitmusState lgLitmusState);

    void onRetryLogin();
}
