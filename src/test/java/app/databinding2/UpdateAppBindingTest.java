/*
 * Checks the update dialog's data binding under Robolectric. The test inflates dialog_update_app,
 * sets the update info and reads the bound texts. It then switches to the forced, downloading
 * state and checks that the button gives way to the progress bar and its percentage text.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.belrivel.common.network.entities.UpdateAppResult;
import com.belrivel.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(AppTestRunner.class)
public class UpdateAppBindingTest {

    @Test
    public void bindsTheUpdateDialogLayout() {
        UpdateAppBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.dialog_update_app, null, false);
        UpdateAppResult.Data update = new UpdateAppResult.Data();
        update.version = "1.1.0";
        update.description = "修复已知问题";
        binding.setUpdateInfo(update);
        // Bindings apply pending changes on the main looper, so the looper is idled before any
        // view is read.
        shadowOf(getMainLooper()).idle();

        assertEquals("1.1.0", binding.versionText.getText().toString());
        assertEquals("修复已知问题", binding.descText.getText().toString());
        assertEquals(View.VISIBLE, binding.updateButton.getVisibility());
        assertEquals(View.GONE, binding.progressBar.getVisibility());

        // downloading: the progress shows instead of the button
        binding.setForceUpdate(true);
        binding.setProgress(45);
        shadowOf(getMainLooper()).idle();

        assertEquals(View.GONE, binding.updateButton.getVisibility());
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals(45, binding.progressBar.getProgress());
        // A progress of 45 shows as the text 45%; progressText is reached through the generated
        // UpdateAppBindingImpl class.
        assertEquals("45%", ((UpdateAppBindingImpl) binding).progressText.getText().toString());
    }
}
