/*
 * Drives the add-and-edit address page against the stub backend, then opens the address list page
 * to see what the backend now holds after each save or delete. One test fills in a new address and
 * picks the three area levels from the select sheet. It then sees a wrong phone refused and a
 * corrected one saved and returned. The other tests open the stored address A1 for editing, then
 * save it or delete it after the confirm dialog. The `pick` and `rowOf` helpers wait for a level's
 * rows to appear and tap the one whose second child shows the area.
 */
package com.belrivel.member.user.ui.address;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.network.entities.UserAddress;
import com.belrivel.member.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.databinding2.AddressSelectBindingImpl;
import app.dialog.ConfirmDialog;
import app.dialog.AddressSelectDialog;
import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AddAddressActivityTest {

    @Before
    public void setUp() {
        StubBackend.shared().reset();
        UserStore.setToken(StubBackend.shared().login("13800000001"));
    }

    @Test
    public void aWrongPhoneIsRefusedAndAnAddressWithPickedAreasIsSaved() {
        AddAddressActivity page = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        page.binding.etName.setText("王五");
        // `validateAddress` below is expected to refuse this number. Only the phone changes before
        // the second check passes, so the phone is the only reason for the refusal.
        page.binding.etPhone.setText("2390000000");
        page.binding.etDetail.setText("文三路100号3单元");
        page.showAreaPicker();
        AddressSelectDialog sheet = (AddressSelectDialog) ShadowDialog.getLatestDialog();
        // Picks run in this order, and each waits until its row appears, so a level that loads
        // after the previous tap is not missed.
        for (String area : new String[]{"浙江省", "杭州市", "西湖区"}) pick(sheet, area);
        // Picking the third level closes the sheet and fills the page's address with the three
        // names. Joined, they give the expected string.
        assertFalse(sheet.isShowing());
        UserAddress address = page.viewModel.addressLiveData.getValue();
        assertEquals("浙江省杭州市西湖区", address.province + address.city + address.district);

        // `validateAddress` returns an error message, or null when the address passes. A refusal
        // must leave the page open.
        assertEquals("请填写正确手机号", page.validateAddress());
        assertFalse(page.isFinishing());

        page.binding.etPhone.setText("13900000000");
        // A null result also starts the save, and the page finishes only once it completes, hence
        // the wait.
        assertEquals(null, page.validateAddress());
        await(page::isFinishing);
        // The result intent carries the saved address as a parcelable under "data".
        UserAddress saved = shadowOf(page).getResultIntent().getParcelableExtra("data");
        assertEquals("王五", saved.name);

        // A fresh list page loads from the backend, which shows that the save reached the backend
        // and not only the returned intent.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        await(() -> list.viewModel.addresses.getValue() != null
                && list.viewModel.addresses.getValue().stream().anyMatch(a -> "王五".equals(a.name)));
    }

    @Test
    public void theDefaultAddressStaysDefaultWhenEdited() {
        AddAddressActivity page = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("addressId", "A1")).setup().get();
        await(() -> "张三".equals(page.viewModel.addressLiveData.getValue().name));
        page.binding.etDetail.setText("体育西路2号");
        assertEquals(null, page.validateAddress());
        await(page::isFinishing);

        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // The member ends with a single address: the edited one, now with the new detail and still
        // the default.
        await(() -> list.viewModel.addresses.size2() == 1 && "体育西路2号".equals(list.viewModel.addresses.get2(0).details));
        assertTrue(list.viewModel.addresses.get2(0).isDef());
    }

    @Test
    public void anEditedAddressIsDeletedAfterAConfirm() {
        AddAddressActivity page = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("addressId", "A1")).setup().get();
        await(() -> "张三".equals(page.viewModel.addressLiveData.getValue().name));
        // In edit mode the title bar's right text starts the delete, which asks first through the
        // dialog tagged confirm-dialog.
        page.binding.titleBar.rightText.performClick();
        await(() -> page.getSupportFragmentManager().findFragmentByTag("confirm-dialog") != null);
        ((ConfirmDialog) page.getSupportFragmentManager().findFragmentByTag("confirm-dialog")).confirmButton.performClick();
        await(page::isFinishing);

        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // Waits until the list reports loading before checking that no address is left.
        await(() -> Boolean.TRUE.equals(list.viewModel.loading.getValue()));
        assertEquals(0, list.viewModel.addresses.size2());
    }

    /** Taps the sheet's row that shows the area, once the level has loaded. */
    private static void pick(AddressSelectDialog sheet, String area) {
        RecyclerView rows = ((AddressSelectBindingImpl) sheet.binding).recyclerView;
        // A one-element array lets the lambda hand the found row out, since a lambda cannot assign
        // a local variable.
        View[] row = new View[1];
        await(() -> (row[0] = rowOf(rows, area)) != null);
        row[0].performClick();
    }

    private static View rowOf(RecyclerView rows, String area) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A row matches when it is a ViewGroup whose second child is a TextView showing
            // exactly the area. Rows shaped otherwise are skipped.
            if (row instanceof android.view.ViewGroup && ((android.view.ViewGroup) row).getChildAt(1) instanceof TextView
                    && area.equals(((TextView) ((android.view.ViewGroup) row).getChildAt(1)).getText().toString())) return row;
        }
        // Null keeps the await in `pick` polling. Only the attached child views are searched, so a
        // row that is not laid out is not found.
        return null;
    }
}
