/*
 * Declares a single method, a(), that returns an Android Bundle.
 */
package k7;

import android.os.Bundle;

public interface e_2 {
    Bundle a();
}
