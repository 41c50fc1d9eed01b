/*
 * Turns an inflated layout into its data-binding object. getDataBinder maps the layout resource id
 * through layoutIds to a local id from 1 to 51, requires a view tag, and picks one of two range
 * methods by block of 50. Each range method accepts only the exact tag string paired with that
 * layout, builds the matching binding class, and throws IllegalArgumentException on any other tag.
 * getLayoutId goes the other way, from a tag string to a resource id through LayoutNameMap.
 * Unknown ids or tags give null or 0 rather than an error, and collectDependencies hands back two
 * further mappers.
 */
package mall.module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mall.databinding.AddressBindingImpl;
import app.mall.databinding.ActivityCitySelectBinding;
import app.mall.databinding.AppraiseBindingImpl;
import app.mall.databinding.AppraiseEditBindingImpl;
import app.mall.databinding.AppraiseItemBindingImpl;
import app.mall.databinding.AppraiseListViewBinding;
import app.mall.databinding.AreaItemBindingImpl;
import app.mall.databinding.AreaItemViewBinding;
import app.mall.databinding.BannerAdViewBinding;
import app.mall.databinding.CartActivityBinding;
import app.mall.databinding.CartItemBinding2;
import app.mall.databinding.ClassificationBindingImpl;
import app.mall.databinding.ClassificationItemBindingImpl;
import app.mall.databinding.ClassificationItemBindingImpl2;
import app.mall.databinding.CommodityDetailBinding2;
import app.mall.databinding.CommodityDetailItemBinding;
import app.mall.databinding.EmptyStateBinding;
import app.mall.databinding.FavoriteBinding;
import app.mall.databinding.ForumImageBinding;
import app.mall.databinding.ForumImageBinding2;
import app.mall.databinding.ItemCartBinding;
import app.mall.databinding.ItemClassificationBinding;
import app.mall.databinding.ItemOrderBinding;
import app.mall.databinding.MediaItemBinding;
import app.mall.databinding.OrderAppraiseItemBinding;
import app.mall.databinding.OrderAppraiseItemBindingImpl;
import app.mall.databinding.OrderConfirmBindingImpl;
import app.mall.databinding.OrderCreateBinding;
import app.mall.databinding.OrderDetailActivityBinding;
import app.mall.databinding.OrderDetailItemBindingImpl;
import app.mall.databinding.OrderEndViewBinding;
import app.mall.databinding.OrderInfoBindingImpl;
import app.mall.databinding.OrderItemViewBinding;
import app.mall.databinding.OrderListBinding;
import app.mall.databinding.OrderListBindingImpl;
import app.mall.databinding.OrderResultBindingImpl;
import app.mall.databinding.ProductItemBinding2;
import app.mall.databinding.ProductItemBinding3;
import app.mall.databinding.ProductItemBinding4;
import app.mall.databinding.ProductItemBindingImpl;
import app.mall.databinding.ProductItemBindingImpl2;
import app.mall.databinding.SearchBinding;
import app.mall.databinding.SearchInputBinding;
import app.mall.databinding.SearchSuggestBinding;
import app.mall.databinding.ShopActivityBinding;
import app.mall.databinding.ShopDetailActivityBinding;
import app.mall.databinding.ShopItemBindingImpl;
import app.mall.databinding.ShopItemBinding3;
import app.mall.databinding.ShopItemViewBinding;
import app.mall.databinding.TitleItemBinding;
import app.mall.databinding.UserAddressItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table here is static and filled during class initialization, so instances hold no
 * fields of their own and any number of them behave the same.
 */
public class MallDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key and getDataBinder
   * treats only values above 0 as known layouts. A constant set to 0 would make its layout
   * unreachable.
   */
  private static final int LAYOUT_ACTIVITYAPPRAISE = 1;

  /**
   * These constants are initialized with literals, so they are constant expressions, which the
   * switch statements in both range methods need as case labels. They are private and used only
   * inside this class.
   */
  private static final int LAYOUT_ACTIVITYAPPRAISELIST = 2;

  private static final int LAYOUT_ACTIVITYCART = 3;

  private static final int LAYOUT_ACTIVITYCITYSELECT = 4;

  private static final int LAYOUT_ACTIVITYCLASSIFICATION = 5;

  private static final int LAYOUT_ACTIVITYCOMMODITYDETAIL = 6;

  private static final int LAYOUT_ACTIVITYFAVORITE = 7;

  private static final int LAYOUT_ACTIVITYORDERCREATE = 8;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYORDERLIST = 10;

  private static final int LAYOUT_ACTIVITYORDERRESULT = 11;

  private static final int LAYOUT_ACTIVITYSEARCH = 12;

  private static final int LAYOUT_ACTIVITYSHOP = 13;

  private static final int LAYOUT_ACTIVITYSHOPDETAIL = 14;

  private static final int LAYOUT_CLASSIFICATIONADAPTERONE = 15;

  private static final int LAYOUT_CLASSIFICATIONADAPTERTWOBANNER = 16;

  private static final int LAYOUT_CLASSIFICATIONADAPTERTWOCONTENT = 17;

  private static final int LAYOUT_CLASSIFICATIONADAPTERTWOTITLE = 18;

  private static final int LAYOUT_DETAILAPPRAISEITEMLAYOUT = 19;

  private static final int LAYOUT_DETAILPRODUCTITEMLAYOUT = 20;

  private static final int LAYOUT_DIALOGADDSHOPPINGCART = 21;

  private static final int LAYOUT_EMPTYLIKELAYOUT = 22;

  private static final int LAYOUT_FOOTERLAYOUTPRICE = 23;

  private static final int LAYOUT_FOOTERLAYOUTPRICETIME = 24;
  
  private static final int LAYOUT_FRAGMENTORDERLIST = 25;

  private static final int LAYOUT_HEADERLAYOUTADDRESS = 26;

  private static final int LAYOUT_HEADERLAYOUTADDRESSSTATUS = 27;

  private static final int LAYOUT_HEADERLAYOUTCITY = 28;

  private static final int LAYOUT_HEADERLAYOUTSHOPDETAIL = 29;

  private static final int LAYOUT_ITEMCART = 30;

  private static final int LAYOUT_ITEMCITYSELECT = 31;

  private static final int LAYOUT_ITEMFAV = 32;

  /**
   * LAYOUT_ITEMMEDIAIMG leaves out the _mall part of its layout name: it is paired with
   * LayoutIds.item_media_img_mall and the tag layout/item_media_img_mall_0.
   */
  private static final int LAYOUT_ITEMMEDIAIMG = 33;

  private static final int LAYOUT_ITEMMEDIAIMG2 = 34;

  private static final int LAYOUT_ITEMMEDIAIMG3 = 35;

  private static final int LAYOUT_ITEMORDERAPPRAISE1 = 36;

  private static final int LAYOUT_ITEMORDERAPPRAISE2 = 37;

  private static final int LAYOUT_ITEMORDERAPPRAISELIST = 38;

  private static final int LAYOUT_ITEMORDERCREATE = 39;

  private static final int LAYOUT_ITEMORDERDETAIL = 40;

  private static final int LAYOUT_ITEMORDERLIST = 41;

  private static final int LAYOUT_ITEMORDERLISTEND = 42;

  private static final int LAYOUT_ITEMORDERLISTTITLE = 43;

  private static final int LAYOUT_ITEMSHOP = 44;

  private static final int LAYOUT_ITEMSHOPMARKER = 45;

  private static final int LAYOUT_ITEMSUGGEST = 46;

  private static final int LAYOUT_LIKEHEADERLAYOUT = 47;

  private static final int LAYOUT_LIKEITEMLAYOUT = 48;

  private static final int LAYOUT_PRODUCTITEM = 49;

  /**
   * LAYOUT_PRODUCTITEM2 is the highest id in the first block: (50 - 1) / 50 = 0, so getDataBinder
   * sends it to getDataBinderFirstRange.
   */
  private static final int LAYOUT_PRODUCTITEM2 = 50;

  /**
   * LAYOUT_SEARCHLAYOUT alone falls into the second block, since (51 - 1) / 50 = 1. A new id from
   * 52 to 100 needs its case in getDataBinderSecondRange. An id above 100 gives block 2, which
   * getDataBinder does not handle, so it returns null.
   */
  private static final int LAYOUT_SEARCHLAYOUT = 51;

  /**
   * Maps each layout resource id to its local id, and its capacity of 51 matches the number of
   * entries put below. SparseIntArray.put replaces an existing key, so a resource id put twice
   * keeps only the later local id. The resource ids must therefore be distinct for every layout to
   * be reachable.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(51);

  static {
    // Runs once when the class is initialized, so the map is complete before any getDataBinder
    // call on this class can read it.
    layoutIds.put(LayoutIds.activity_appraise, LAYOUT_ACTIVITYAPPRAISE);
    layoutIds.put(LayoutIds.activity_appraise_list, LAYOUT_ACTIVITYAPPRAISELIST);
    layoutIds.put(LayoutIds.activity_cart, LAYOUT_ACTIVITYCART);
    layoutIds.put(LayoutIds.activity_city_select, LAYOUT_ACTIVITYCITYSELECT);
    layoutIds.put(LayoutIds.activity_classification, LAYOUT_ACTIVITYCLASSIFICATION);
    layoutIds.put(LayoutIds.activity_commodity_detail, LAYOUT_ACTIVITYCOMMODITYDETAIL);
    layoutIds.put(LayoutIds.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    layoutIds.put(LayoutIds.activity_order_create, LAYOUT_ACTIVITYORDERCREATE);
    layoutIds.put(LayoutIds.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    layoutIds.put(LayoutIds.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    layoutIds.put(LayoutIds.activity_order_result, LAYOUT_ACTIVITYORDERRESULT);
    layoutIds.put(LayoutIds.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(LayoutIds.activity_shop, LAYOUT_ACTIVITYSHOP);
    layoutIds.put(LayoutIds.activity_shop_detail, LAYOUT_ACTIVITYSHOPDETAIL);
    layoutIds.put(LayoutIds.classification_adapter_one, LAYOUT_CLASSIFICATIONADAPTERONE);
    layoutIds.put(LayoutIds.classification_adapter_two_banner, LAYOUT_CLASSIFICATIONADAPTERTWOBANNER);
    layoutIds.put(LayoutIds.classification_adapter_two_content, LAYOUT_CLASSIFICATIONADAPTERTWOCONTENT);
    layoutIds.put(LayoutIds.classification_adapter_two_title, LAYOUT_CLASSIFICATIONADAPTERTWOTITLE);
    layoutIds.put(LayoutIds.detail_appraise_item_layout, LAYOUT_DETAILAPPRAISEITEMLAYOUT);
    layoutIds.put(LayoutIds.detail_product_item_layout, LAYOUT_DETAILPRODUCTITEMLAYOUT);
    layoutIds.put(LayoutIds.dialog_add_shopping_cart, LAYOUT_DIALOGADDSHOPPINGCART);
    layoutIds.put(LayoutIds.empty_like_layout, LAYOUT_EMPTYLIKELAYOUT);
    layoutIds.put(LayoutIds.footer_layout_price, LAYOUT_FOOTERLAYOUTPRICE);
    layoutIds.put(LayoutIds.footer_layout_price_time, LAYOUT_FOOTERLAYOUTPRICETIME);
    layoutIds.put(LayoutIds.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    layoutIds.put(LayoutIds.header_layout_address, LAYOUT_HEADERLAYOUTADDRESS);
    layoutIds.put(LayoutIds.header_layout_address_status, LAYOUT_HEADERLAYOUTADDRESSSTATUS);
    layoutIds.put(LayoutIds.header_layout_city, LAYOUT_HEADERLAYOUTCITY);
    layoutIds.put(LayoutIds.header_layout_shop_detail, LAYOUT_HEADERLAYOUTSHOPDETAIL);
    layoutIds.put(LayoutIds.item_cart, LAYOUT_ITEMCART);
    layoutIds.put(LayoutIds.item_city_select, LAYOUT_ITEMCITYSELECT);
    layoutIds.put(LayoutIds.item_fav, LAYOUT_ITEMFAV);
    layoutIds.put(LayoutIds.item_media_img_mall, LAYOUT_ITEMMEDIAIMG);
    layoutIds.put(LayoutIds.item_media_img2, LAYOUT_ITEMMEDIAIMG2);
    layoutIds.put(LayoutIds.item_media_img3, LAYOUT_ITEMMEDIAIMG3);
    layoutIds.put(LayoutIds.item_order_appraise_1, LAYOUT_ITEMORDERAPPRAISE1);
    layoutIds.put(LayoutIds.item_order_appraise_2, LAYOUT_ITEMORDERAPPRAISE2);
    layoutIds.put(LayoutIds.item_order_appraise_list, LAYOUT_ITEMORDERAPPRAISELIST);
    layoutIds.put(LayoutIds.item_order_create, LAYOUT_ITEMORDERCREATE);
    layoutIds.put(LayoutIds.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    layoutIds.put(LayoutIds.item_order_list, LAYOUT_ITEMORDERLIST);
    layoutIds.put(LayoutIds.item_order_list_end, LAYOUT_ITEMORDERLISTEND);
    layoutIds.put(LayoutIds.item_order_list_title, LAYOUT_ITEMORDERLISTTITLE);
    layoutIds.put(LayoutIds.item_shop, LAYOUT_ITEMSHOP);
    layoutIds.put(LayoutIds.item_shop_marker, LAYOUT_ITEMSHOPMARKER);
    layoutIds.put(LayoutIds.item_suggest, LAYOUT_ITEMSUGGEST);
    layoutIds.put(LayoutIds.like_header_layout, LAYOUT_LIKEHEADERLAYOUT);
    layoutIds.put(LayoutIds.like_item_layout, LAYOUT_LIKEITEMLAYOUT);
    layoutIds.put(LayoutIds.product_item, LAYOUT_PRODUCTITEM);
    layoutIds.put(LayoutIds.product_item2, LAYOUT_PRODUCTITEM2);
    // search_layout is the only entry here whose local id routes to getDataBinderSecondRange.
    layoutIds.put(LayoutIds.search_layout, LAYOUT_SEARCHLAYOUT);
  }

  /**
   * Handles local ids 1 to 50, one case per layout. A case either returns a new binding built from
   * bindingComponent and view, or throws IllegalArgumentException naming the layout and the
   * received tag, so no case falls through to the next. An id without a case drops to the final
   * return null.
   */
  public final ViewDataBinding getDataBinderFirstRange(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPRAISE:
         {
          // equals is called on the literal, so a tag that is not a String, or a String for
          // another layout, never matches. It ends in the exception below rather than in a wrong
          // binding type.
          if("layout/activity_appraise_0".equals(tag)) {
            return new AppraiseBindingImpl(bindingComponent, view);
          }
          // The message puts the received tag after the layout name. For example, a view tagged
          // layout/activity_cart_0 reaching this case gives "The tag for activity_appraise is
          // invalid. Received: layout/activity_cart_0".
          throw new IllegalArgumentException("The tag for activity_appraise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPRAISELIST:
         {
          if("layout/activity_appraise_list_0".equals(tag)) {
            return new AppraiseListViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_appraise_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCART:
         {
          if("layout/activity_cart_0".equals(tag)) {
            return new CartActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYSELECT:
         {
          if("layout/activity_city_select_0".equals(tag)) {
            return new ActivityCitySelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFICATION:
         {
          if("layout/activity_classification_0".equals(tag)) {
            return new ClassificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMODITYDETAIL:
         {
          if("layout/activity_commodity_detail_0".equals(tag)) {
            return new CommodityDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_commodity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITE:
         {
          if("layout/activity_favorite_0".equals(tag)) {
            return new FavoriteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCREATE:
         {
          if("layout/activity_order_create_0".equals(tag)) {
            return new OrderCreateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL:
         {
          if("layout/activity_order_detail_0".equals(tag)) {
            return new OrderDetailActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST:
         {
          if("layout/activity_order_list_0".equals(tag)) {
            // activity_order_list builds OrderListBindingImpl, while fragment_order_list further
            // down builds OrderListBinding. Only the tag keeps these two similarly named classes
            // apart.
            return new OrderListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERRESULT:
         {
          if("layout/activity_order_result_0".equals(tag)) {
            return new OrderResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH:
         {
          if("layout/activity_search_0".equals(tag)) {
            return new SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOP:
         {
          if("layout/activity_shop_0".equals(tag)) {
            return new ShopActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPDETAIL:
         {
          if("layout/activity_shop_detail_0".equals(tag)) {
            return new ShopDetailActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSIFICATIONADAPTERONE:
         {
          if("layout/classification_adapter_one_0".equals(tag)) {
            // classification_adapter_one and classification_adapter_two_title build two different
            // classes: ClassificationItemBindingImpl here and ClassificationItemBindingImpl2
            // below.
            return new ClassificationItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for classification_adapter_one is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSIFICATIONADAPTERTWOBANNER:
         {
          if("layout/classification_adapter_two_banner_0".equals(tag)) {
            return new BannerAdViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for classification_adapter_two_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSIFICATIONADAPTERTWOCONTENT:
         {
          if("layout/classification_adapter_two_content_0".equals(tag)) {
            return new ItemClassificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for classification_adapter_two_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSIFICATIONADAPTERTWOTITLE:
         {
          if("layout/classification_adapter_two_title_0".equals(tag)) {
            return new ClassificationItemBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for classification_adapter_two_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILAPPRAISEITEMLAYOUT:
         {
          if("layout/detail_appraise_item_layout_0".equals(tag)) {
            // detail_appraise_item_layout builds OrderAppraiseItemBindingImpl, whereas
            // item_order_appraise_list builds OrderAppraiseItemBinding without the Impl suffix.
            // Keep the two pairings distinct when editing either case.
            return new OrderAppraiseItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for detail_appraise_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILPRODUCTITEMLAYOUT:
         {
          if("layout/detail_product_item_layout_0".equals(tag)) {
            return new ProductItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for detail_product_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDSHOPPINGCART:
         {
          if("layout/dialog_add_shopping_cart_0".equals(tag)) {
            // dialog_add_shopping_cart builds CommodityDetailItemBinding, while
            // activity_commodity_detail above builds CommodityDetailBinding2, so class names do
            // not mirror layout names.
            return new CommodityDetailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLIKELAYOUT:
         {
          if("layout/empty_like_layout_0".equals(tag)) {
            return new EmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_like_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERLAYOUTPRICE:
         {
          if("layout/footer_layout_price_0".equals(tag)) {
            // The two footer layouts build unrelated-looking classes: footer_layout_price gives
            // OrderConfirmBindingImpl and footer_layout_price_time gives OrderInfoBindingImpl.
            return new OrderConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_layout_price is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERLAYOUTPRICETIME:
         {
          if("layout/footer_layout_price_time_0".equals(tag)) {
            return new OrderInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_layout_price_time is invalid. Received: " + tag);
        }
        // Unlike its neighbours, this case has no brace block. It still cannot fall through into
        // the next case, because both branches end in return or throw.
        case LAYOUT_FRAGMENTORDERLIST:
          if("layout/fragment_order_list_0".equals(tag)) {
            return new OrderListBinding(bindingComponent,view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);

        case  LAYOUT_HEADERLAYOUTADDRESS:
         {
          if("layout/header_layout_address_0".equals(tag)) {
            // header_layout_address builds UserAddressItemBinding, while
            // header_layout_address_status builds AddressBindingImpl.
            return new UserAddressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_layout_address is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERLAYOUTADDRESSSTATUS:
         {
          if("layout/header_layout_address_status_0".equals(tag)) {
            return new AddressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_layout_address_status is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERLAYOUTCITY:
         {
          if("layout/header_layout_city_0".equals(tag)) {
            // header_layout_city uses AreaItemViewBinding, and item_city_select below uses
            // AreaItemBindingImpl. Check the pairing here before renaming either class.
            return new AreaItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_layout_city is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERLAYOUTSHOPDETAIL:
         {
          if("layout/header_layout_shop_detail_0".equals(tag)) {
            // Three shop layouts map to three distinct classes: header_layout_shop_detail to
            // ShopItemViewBinding, item_shop to ShopItemBindingImpl and item_shop_marker to
            // ShopItemBinding3.
            return new ShopItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_layout_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCART:
         {
          if("layout/item_cart_0".equals(tag)) {
            return new ItemCartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYSELECT:
         {
          if("layout/item_city_select_0".equals(tag)) {
            return new AreaItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAV:
         {
          if("layout/item_fav_0".equals(tag)) {
            return new ProductItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAIMG:
         {
          if("layout/item_media_img_mall_0".equals(tag)) {
            return new MediaItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_media_img_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAIMG2:
         {
          if("layout/item_media_img2_0".equals(tag)) {
            // The numeric suffixes are offset by one: item_media_img2 builds ForumImageBinding,
            // and item_media_img3 builds ForumImageBinding2.
            return new ForumImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_media_img2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAIMG3:
         {
          if("layout/item_media_img3_0".equals(tag)) {
            return new ForumImageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_media_img3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERAPPRAISE1:
         {
          if("layout/item_order_appraise_1_0".equals(tag)) {
            // item_order_appraise_1 builds AppraiseEditBindingImpl and item_order_appraise_2
            // builds AppraiseItemBindingImpl, both distinct from the AppraiseBindingImpl used for
            // activity_appraise.
            return new AppraiseEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_appraise_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERAPPRAISE2:
         {
          if("layout/item_order_appraise_2_0".equals(tag)) {
            return new AppraiseItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_appraise_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERAPPRAISELIST:
         {
          if("layout/item_order_appraise_list_0".equals(tag)) {
            return new OrderAppraiseItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_appraise_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCREATE:
         {
          if("layout/item_order_create_0".equals(tag)) {
            // item_order_create builds CartItemBinding2, a cart-named class, so only this tag
            // pairing tells which layout the class belongs to.
            return new CartItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAIL:
         {
          if("layout/item_order_detail_0".equals(tag)) {
            return new OrderDetailItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST:
         {
          if("layout/item_order_list_0".equals(tag)) {
            return new OrderItemViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLISTEND:
         {
          if("layout/item_order_list_end_0".equals(tag)) {
            return new OrderEndViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list_end is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLISTTITLE:
         {
          if("layout/item_order_list_title_0".equals(tag)) {
            return new ItemOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOP:
         {
          if("layout/item_shop_0".equals(tag)) {
            return new ShopItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPMARKER:
         {
          if("layout/item_shop_marker_0".equals(tag)) {
            return new ShopItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGGEST:
         {
          if("layout/item_suggest_0".equals(tag)) {
            return new SearchSuggestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_LIKEHEADERLAYOUT:
         {
          if("layout/like_header_layout_0".equals(tag)) {
            return new TitleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for like_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIKEITEMLAYOUT:
         {
          if("layout/like_item_layout_0".equals(tag)) {
            return new ProductItemBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for like_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTITEM:
         {
          if("layout/product_item_0".equals(tag)) {
            // The numbering is crossed here: product_item builds ProductItemBindingImpl2, and
            // product_item2 builds ProductItemBindingImpl.
            return new ProductItemBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTITEM2:
         {
          if("layout/product_item2_0".equals(tag)) {
            return new ProductItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_item2 is invalid. Received: " + tag);
        }
      }
    // Reached only for an id with no case, such as 0 or 51. getDataBinder itself never passes such
    // ids here, since 51 goes to the second range and 0 is filtered out before dispatch.
    return null;
  }

  /**
   * Covers local ids 51 to 100 under the same rules as the first range: the exact tag returns a
   * binding, and any other tag throws IllegalArgumentException. This range has one case.
   */
  public final ViewDataBinding getDataBinderSecondRange(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case LAYOUT_SEARCHLAYOUT:
          // For example, a view tagged layout/search_layout_0 yields a SearchInputBinding, and any
          // other tag throws below.
          if("layout/search_layout_0".equals(tag)) {
            return new SearchInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);

        }
    // Returned for any id other than 51, because this range has no other case.
    return null;
    }

  /**
   * Resolves the binding for a single root view. For example, LayoutIds.search_layout maps to 51
   * and the view's tag must be non-null. Then (51 - 1) / 50 = 1 picks the second range, and a tag
   * of layout/search_layout_0 returns a SearchInputBinding. A layout id absent from layoutIds
   * returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout id that was never put, and the check below treats 0
    // as unknown.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed on, so the range method compares the same object that the
      // null check saw.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException here, before any case-specific
        // IllegalArgumentException can be raised.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50 ids
      int rangeIndex = (localizedLayoutId - 1) / 50;
      // For example, local id 1 gives (1 - 1) / 50 = 0 and local id 50 gives 49 / 50 = 0, so both
      // go to the first range.
      if (rangeIndex == 0) {
        return getDataBinderFirstRange(bindingComponent, view, localizedLayoutId, tag);
      }
      if (rangeIndex == 1) {
        return getDataBinderSecondRange(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Also reached when a local id lands in a block above 1, which neither range method covers.
    return null;
  }

  /**
   * Variant for a layout given as several root views. A null or empty array returns null at once.
   * Otherwise only the first view's tag is checked, and a known layout whose first view is
   * untagged throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into its layout resource id through LayoutNameMap. A null tag and a
   * tag missing from the map both give 0, so callers cannot tell these two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading idByName initializes LayoutNameMap on its first access rather than together with
    // this class, so the map is filled at that point.
    Integer tmpVal = LayoutNameMap.idByName.get(tag);
    // The null check is needed because unboxing a null Integer would throw NullPointerException.
    // For example, an unknown tag returns 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the inverse of the tag checks in the range methods. Each key is the tag string that one
   * case accepts, and each value is the resource id that layoutIds maps to that case's local id.
   * Adding a layout needs a matching entry here, in layoutIds and in a range method, or
   * getLayoutId and getDataBinder will disagree.
   */
  public static class LayoutNameMap {
    /**
     * Keys are tag strings and values are layout resource ids. The map is public and mutable, so
     * an outside put would change what getLayoutId returns.
     */
    public static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(51);
    static {
      // Filled once by this static initializer when LayoutNameMap is first initialized.
      idByName.put("layout/activity_appraise_0", LayoutIds.activity_appraise);
      idByName.put("layout/activity_appraise_list_0", LayoutIds.activity_appraise_list);
      idByName.put("layout/activity_cart_0", LayoutIds.activity_cart);
      idByName.put("layout/activity_city_select_0", LayoutIds.activity_city_select);
      idByName.put("layout/activity_classification_0", LayoutIds.activity_classification);
      idByName.put("layout/activity_commodity_detail_0", LayoutIds.activity_commodity_detail);
      idByName.put("layout/activity_favorite_0", LayoutIds.activity_favorite);
      idByName.put("layout/activity_order_create_0", LayoutIds.activity_order_create);
      idByName.put("layout/activity_order_detail_0", LayoutIds.activity_order_detail);
      idByName.put("layout/activity_order_list_0", LayoutIds.activity_order_list);
      idByName.put("layout/activity_order_result_0", LayoutIds.activity_order_result);
      idByName.put("layout/activity_search_0", LayoutIds.activity_search);
      idByName.put("layout/activity_shop_0", LayoutIds.activity_shop);
      idByName.put("layout/activity_shop_detail_0", LayoutIds.activity_shop_detail);
      idByName.put("layout/classification_adapter_one_0", LayoutIds.classification_adapter_one);
      idByName.put("layout/classification_adapter_two_banner_0", LayoutIds.classification_adapter_two_banner);
      idByName.put("layout/classification_adapter_two_content_0", LayoutIds.classification_adapter_two_content);
      idByName.put("layout/classification_adapter_two_title_0", LayoutIds.classification_adapter_two_title);
      idByName.put("layout/detail_appraise_item_layout_0", LayoutIds.detail_appraise_item_layout);
      idByName.put("layout/detail_product_item_layout_0", LayoutIds.detail_product_item_layout);
      idByName.put("layout/dialog_add_shopping_cart_0", LayoutIds.dialog_add_shopping_cart);
      idByName.put("layout/empty_like_layout_0", LayoutIds.empty_like_layout);
      idByName.put("layout/footer_layout_price_0", LayoutIds.footer_layout_price);
      idByName.put("layout/footer_layout_price_time_0", LayoutIds.footer_layout_price_time);
      idByName.put("layout/fragment_order_list_0", LayoutIds.fragment_order_list);
      idByName.put("layout/header_layout_address_0", LayoutIds.header_layout_address);
      idByName.put("layout/header_layout_address_status_0", LayoutIds.header_layout_address_status);
      idByName.put("layout/header_layout_city_0", LayoutIds.header_layout_city);
      idByName.put("layout/header_layout_shop_detail_0", LayoutIds.header_layout_shop_detail);
      idByName.put("layout/item_cart_0", LayoutIds.item_cart);
      idByName.put("layout/item_city_select_0", LayoutIds.item_city_select);
      idByName.put("layout/item_fav_0", LayoutIds.item_fav);
      // The tag keeps the _mall part that the local constant LAYOUT_ITEMMEDIAIMG leaves out.
      idByName.put("layout/item_media_img_mall_0", LayoutIds.item_media_img_mall);
      idByName.put("layout/item_media_img2_0", LayoutIds.item_media_img2);
      idByName.put("layout/item_media_img3_0", LayoutIds.item_media_img3);
      idByName.put("layout/item_order_appraise_1_0", LayoutIds.item_order_appraise_1);
      idByName.put("layout/item_order_appraise_2_0", LayoutIds.item_order_appraise_2);
      idByName.put("layout/item_order_appraise_list_0", LayoutIds.item_order_appraise_list);
      idByName.put("layout/item_order_create_0", LayoutIds.item_order_create);
      idByName.put("layout/item_order_detail_0", LayoutIds.item_order_detail);
      idByName.put("layout/item_order_list_0", LayoutIds.item_order_list);
      idByName.put("layout/item_order_list_end_0", LayoutIds.item_order_list_end);
      idByName.put("layout/item_order_list_title_0", LayoutIds.item_order_list_title);
      idByName.put("layout/item_shop_0", LayoutIds.item_shop);
      idByName.put("layout/item_shop_marker_0", LayoutIds.item_shop_marker);
      idByName.put("layout/item_suggest_0", LayoutIds.item_suggest);
      idByName.put("layout/like_header_layout_0", LayoutIds.like_header_layout);
      idByName.put("layout/like_item_layout_0", LayoutIds.like_item_layout);
      idByName.put("layout/product_item_0", LayoutIds.product_item);
      idByName.put("layout/product_item2_0", LayoutIds.product_item2);
      idByName.put("layout/search_layout_0", LayoutIds.search_layout);
    }
  }

  /**
   * Returns the mappers this one depends on, newly built on each call: the base adapters mapper
   * from the androidx data binding library and the mapper in the app databinding package. The list
   * capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.databinding.DataBinderMapperImpl());
    return result;
  }
}
