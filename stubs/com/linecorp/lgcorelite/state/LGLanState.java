// Stand-in for LINE's game SDK: the state of a notice; this stand-in sends no notices.
package com.linecorp.lgcorelite.state;

public enum LGLanState {
}
