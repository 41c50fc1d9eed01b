/*
 * Holds one cart line's fields; updateCartItem reads count, itemId and id.
 */
package mall.ui.cart;

public class CartRequest {
	public boolean checked;
	public int count;
	public String itemId;
	public String id;
}
