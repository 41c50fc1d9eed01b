package com.belrivel.member.user.ui.address;

import com.belrivel.common.network.entities.UserAddress;
import com.belrivel.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AddAddressActivityTest {

    @Test
    public void aWrongPhoneIsRefusedAndACompleteAddressIsSaved() {
        StubBackend backend = StubBackend.shared();
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        AddAddressActivity page = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        page.binding.etName.setText("王五");
        page.binding.etPhone.setText("2390000000");
        page.binding.etDetail.setText("文三路100号3单元");
        UserAddress address = page.viewModel.addressLiveData.getValue();
        address.province = "浙江省";
        address.city = "杭州市";
        address.district = "西湖区";

        assertEquals("请填写正确手机号", page.validateAddress());
        assertFalse(page.isFinishing());

        page.binding.etPhone.setText("13900000000");
        assertEquals(null, page.validateAddress());
        await(page::isFinishing);
        UserAddress saved = shadowOf(page).getResultIntent().getParcelableExtra("data");
        assertEquals("王五", saved.name);

        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        await(() -> list.viewModel.addresses.getValue() != null
                && list.viewModel.addresses.getValue().stream().anyMatch(a -> "王五".equals(a.name)));
    }
}
