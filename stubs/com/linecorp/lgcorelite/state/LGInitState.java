// Stand-in for LINE's game SDK: the outcome of init; code 0 is success.
package com.linecorp.lgcorelite.state;

public enum LGInitState {
    UNKNOWN(-1), SUCCESS(0), INVALID_APP_ID(1);

    private final int code;

    LGInitState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
