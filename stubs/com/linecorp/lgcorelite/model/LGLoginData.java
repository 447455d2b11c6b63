// Stand-in for LINE's game SDK: what a login yields. It also serves as the signed-in account.
package com.linecorp.lgcorelite.model;

import jp.line.android.sdk.model.Profile;

public class LGLoginData {

    private final String accessToken;
    private final Profile profile;

    public LGLoginData(String accessToken, Profile profile) {
        this.accessToken = accessToken;
        this.profile = profile;
    }

    public String accessToken() {
        return accessToken;
    }

    public String mid() {
        return profile.mid;
    }

    public Profile profile() {
        return profile;
    }
}
