/*
 * Stand-in for an activity-result helper library that the build shrank to e.j.a (not identified,
 * so kept under that name): the callback, a(data) on RESULT_OK, onCancel otherwise.
 */
package e.j.a;

import android.content.Intent;

public interface e_2 {
    void a(Intent data);

    void onCancel();
}
