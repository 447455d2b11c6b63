// Stand-in for LINE's game SDK: the state of its device check; this stand-in makes none.
package com.linecorp.lgcorelite.state;

public enum LGLitmusState {
}
