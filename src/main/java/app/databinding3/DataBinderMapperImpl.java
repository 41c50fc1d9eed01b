/*
 * Binds layouts to their data-binding classes for the androidx data binding runtime. The static
 * block maps each layout resource id in LayoutIds to a local constant from 1 to 16. getDataBinder
 * turns a layout id into that constant, checks the root view's tag string and builds the matching
 * binding. getLayoutId goes the other way, from a tag string back to a layout id through
 * LayoutTags. collectDependencies hands the runtime two further mappers for layouts this class
 * does not list.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding4.AboutActivityBindingImpl;
import app.databinding4.AddAddressBinding;
import app.databinding4.AddressListBinding;
import app.databinding4.WebViewBinding;
import app.databinding4.ChangePhoneBinding;
import app.databinding4.IntegralRuleBinding;
import app.databinding4.LoginBinding;
import app.databinding4.SettingBinding;
import app.databinding4.UserInfoBinding;
import app.databinding4.UserFragmentBinding2;
import app.databinding4.LoginBinding2;
import app.databinding4.UserBinding;
import app.databinding4.LoginButtonsBinding;
import app.databinding4.UserFragmentBinding;
import app.databinding4.UserFragmentBindingImpl;
import app.databinding4.AddressItemBindingImpl;
import app.databinding4.ItemAddressBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so
   * 0 has to mean "layout not known here".
   */
  private final static int LAYOUT_AACTIVITYABOUT = 1;

  private final static int LAYOUT_AACTIVITYADDRESSADD = 2;

  private final static int LAYOUT_AACTIVITYADDRESSLIST = 3;

  private final static int LAYOUT_AACTIVITYAGREEMENT = 4;

  private final static int LAYOUT_AACTIVITYCHANGEPHONE = 5;

  private final static int LAYOUT_AACTIVITYINTERGRALRULE = 6;

  private final static int LAYOUT_AACTIVITYLOGIN = 7;

  private final static int LAYOUT_AACTIVITYSETTING = 8;

  private final static int LAYOUT_AACTIVITYUSERINFO = 9;

  private final static int LAYOUT_AFRAGMENTDEALER = 10;

  private final static int LAYOUT_AFRAGMENTLOGIN = 11;

  private final static int LAYOUT_AFRAGMENTQRCODE = 12;

  private final static int LAYOUT_AFRAGMENTREGISTER = 13;

  private final static int LAYOUT_AFRAGMENTUSER = 14;

  private final static int LAYOUT_AITEMADDRESSLIST = 15;

  private final static int LAYOUT_AITEMADDRESSLISTSELECT = 16;

  /**
   * Keyed by layout resource id, valued by the local constants above; a capacity of 16 matches the
   * 16 entries put in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(16);

  static {
    layoutIds.put(LayoutIds.activity_about, LAYOUT_AACTIVITYABOUT);
    layoutIds.put(LayoutIds.activity_address_add, LAYOUT_AACTIVITYADDRESSADD);
    layoutIds.put(LayoutIds.activity_address_list, LAYOUT_AACTIVITYADDRESSLIST);
    layoutIds.put(LayoutIds.activity_agreement, LAYOUT_AACTIVITYAGREEMENT);
    layoutIds.put(LayoutIds.activity_change_phone, LAYOUT_AACTIVITYCHANGEPHONE);
    layoutIds.put(LayoutIds.activity_intergral_rule, LAYOUT_AACTIVITYINTERGRALRULE);
    layoutIds.put(LayoutIds.activity_login, LAYOUT_AACTIVITYLOGIN);
    layoutIds.put(LayoutIds.activity_setting, LAYOUT_AACTIVITYSETTING);
    layoutIds.put(LayoutIds.activity_user_info, LAYOUT_AACTIVITYUSERINFO);
    layoutIds.put(LayoutIds.fragment_dealer, LAYOUT_AFRAGMENTDEALER);
    layoutIds.put(LayoutIds.fragment_login, LAYOUT_AFRAGMENTLOGIN);
    layoutIds.put(LayoutIds.fragment_qrcode, LAYOUT_AFRAGMENTQRCODE);
    layoutIds.put(LayoutIds.fragment_register, LAYOUT_AFRAGMENTREGISTER);
    layoutIds.put(LayoutIds.fragment_user, LAYOUT_AFRAGMENTUSER);
    layoutIds.put(LayoutIds.item_address_list, LAYOUT_AITEMADDRESSLIST);
    layoutIds.put(LayoutIds.item_address_list_select, LAYOUT_AITEMADDRESSLISTSELECT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not put into layoutIds yields 0, which skips the whole block and returns null,
    // so other mappers can handle it.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is the string naming the layout variant; a missing tag is a
      // RuntimeException rather than a null return, because the layout id was recognised.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch: every value stored in layoutIds has a case, and each
      // case either returns or throws. For example, activity_about maps to 1, and a tag of
      // "layout/activity_about_0" yields an AboutActivityBindingImpl; any other tag throws, with
      // the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_AACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            return new AboutActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_AACTIVITYADDRESSADD: {
          if("layout/activity_address_add_0".equals(tag)) {
            return new AddAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_add is invalid. Received: " + tag);
        }
        case  LAYOUT_AACTIVITYADDRESSLIST: {
          if("layout/activity_address_list_0".equals(tag)) {
            return new AddressListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_AACTIVITYAGREEMENT: {
          if("layout/activity_agreement_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_AACTIVITYCHANGEPHONE: {
          if("layout/activity_change_phone_0".equals(tag)) {
            return new ChangePhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_AACTIVITYINTERGRALRULE: {
          if("layout/activity_intergral_rule_0".equals(tag)) {
            return new IntegralRuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intergral_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_AACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_AACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new SettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_AACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // Binding class names here do not follow the layout names, so this switch is the only
        // place that says which class serves fragment_dealer and the entries below; change the
        // pairing here, not by renaming.
        case  LAYOUT_AFRAGMENTDEALER: {
          if("layout/fragment_dealer_0".equals(tag)) {
            return new UserFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_AFRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_AFRAGMENTQRCODE: {
          if("layout/fragment_qrcode_0".equals(tag)) {
            return new UserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_AFRAGMENTREGISTER: {
          if("layout/fragment_register_0".equals(tag)) {
            return new LoginButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_AFRAGMENTUSER: {
          if("layout/fragment_user_0".equals(tag)) {
            return new UserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_AITEMADDRESSLIST: {
          if("layout/item_address_list_0".equals(tag)) {
            return new AddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_AITEMADDRESSLISTSELECT: {
          if("layout/item_address_list_select_0".equals(tag)) {
            return new ItemAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_list_select is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * For multi-root layouts it only checks that the first view carries a tag when the layout id is
   * known. It returns null for every input that gets past that check, including a null or empty
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    if(view != null && view.length != 0 && layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers only need to test for 0.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_user_0" returns LayoutIds.fragment_user; a tag not among the
    // 16 keys gives null from the map, which becomes 0.
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on each call. The runtime also consults these
    // mappers when a layout id is not found in this class.
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new app.databinding.DataBinderMapperImpl());
    return  mappers;
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key here is a tag string that some case
   * compares against. Adding a layout means updating layoutIds, the switch and this map together.
   */
  public static class LayoutTags {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(16);

    static {
      layoutIdsByTag.put("layout/activity_about_0", LayoutIds.activity_about);
      layoutIdsByTag.put("layout/activity_address_add_0", LayoutIds.activity_address_add);
      layoutIdsByTag.put("layout/activity_address_list_0", LayoutIds.activity_address_list);
      layoutIdsByTag.put("layout/activity_agreement_0", LayoutIds.activity_agreement);
      layoutIdsByTag.put("layout/activity_change_phone_0", LayoutIds.activity_change_phone);
      layoutIdsByTag.put("layout/activity_intergral_rule_0", LayoutIds.activity_intergral_rule);
      layoutIdsByTag.put("layout/activity_login_0", LayoutIds.activity_login);
      layoutIdsByTag.put("layout/activity_setting_0", LayoutIds.activity_setting);
      layoutIdsByTag.put("layout/activity_user_info_0", LayoutIds.activity_user_info);
      layoutIdsByTag.put("layout/fragment_dealer_0", LayoutIds.fragment_dealer);
      layoutIdsByTag.put("layout/fragment_login_0", LayoutIds.fragment_login);
      layoutIdsByTag.put("layout/fragment_qrcode_0", LayoutIds.fragment_qrcode);
      layoutIdsByTag.put("layout/fragment_register_0", LayoutIds.fragment_register);
      layoutIdsByTag.put("layout/fragment_user_0", LayoutIds.fragment_user);
      layoutIdsByTag.put("layout/item_address_list_0", LayoutIds.item_address_list);
      layoutIdsByTag.put("layout/item_address_list_select_0", LayoutIds.item_address_list_select);
    }
  }
}
