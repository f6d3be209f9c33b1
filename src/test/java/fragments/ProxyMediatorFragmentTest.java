/*
 * Checks that the proxy editor form, filled from a proxy placed on a shared view model, hands the
 * edited proxy to its callback when the view model receives a save action. The test binds the view
 * model and seeds it with a proxy and an encryption id, then attaches the fragment to a bare
 * activity, edits the port field and sends the save action. It then drains the main looper and
 * checks that exactly one proxy came back, with the new port and the other fields as seeded.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ProxyEditorScreenViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 7: the proxy editor's form, opened on a host's proxy and saved from the screen's check button. */
@RunWith(RobolectricTestRunner.class)
public class ProxyMediatorFragmentTest {

    @Test
    public void savingTheFormHandsBackTheChangedProxy() {
        ProxyEditorScreenViewModel model = new ProxyEditorScreenViewModel();
        // The view model is bound and filled before the fragment exists; the port assertion below
        // relies on the form showing this proxy once its view is created.
        ProxyEditorScreenViewModel.Companion.bind(model);
        model.setProxy(new ProxyDataMediator(4L, "socks5", "proxy.lan", 1080, null, "joe", null, false, null));
        model.setEncryptedWith(9L);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProxyMediatorFragment fragment = new ProxyMediatorFragment();
        List<ProxyDataMediator> results = new ArrayList<>();
        fragment.setMediatorCallback(results::add);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        ViewGroup form = (ViewGroup) fragment.requireView();
        // The port field is found by position, as the third child of the form's root view group,
        // so a change in field order breaks this cast or the assertion.
        EditText port = (EditText) form.getChildAt(2);
        assertEquals("1080", port.getText().toString());
        port.setText("3128");

        model.sendComposeAction(ProxyEditorScreenViewModel.ComposeAction.Save.INSTANCE);
        // Idling the main looper runs the work the save action posted, so the callback has fired
        // before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // A single save must call back exactly once. The encryptedWith value of 9 comes from
        // setEncryptedWith, not from the proxy's constructor, and the password stays null.
        assertEquals(1, results.size());
        ProxyDataMediator saved = results.get(0);
        assertEquals(Long.valueOf(4L), saved.getId());
        assertEquals("socks5", saved.getType());
        assertEquals("proxy.lan", saved.getHost());
        assertEquals(Integer.valueOf(3128), saved.getPort());
        assertEquals("joe", saved.getUsername());
        assertNull(saved.getPassword());
        assertEquals(Long.valueOf(9L), saved.getEncryptedWith());
    }
}
