/*
 * Extends u_2 and adds one accessor, f(), that returns an l0_2.
 */
package k7;

import app.support.l0_2;

import androidx.lifecycle.u_2;

public interface f_2 extends u_2 {
    l0_2 f();
}
