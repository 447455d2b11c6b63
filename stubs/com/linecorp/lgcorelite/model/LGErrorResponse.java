// Stand-in for LINE's game SDK: the result code of a login.
package com.linecorp.lgcorelite.model;

public class LGErrorResponse {

    private final int code;

    public LGErrorResponse(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
