// Stand-in for LINE's game SDK: the outcome of a login.
package com.linecorp.lgcorelite.state;

public enum LGLoginState {
    SUCCESS, FAILED
}
