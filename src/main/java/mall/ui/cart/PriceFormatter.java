/*
 * Turns price strings into display form, cutting the fraction to two digits without rounding and
 * dropping trailing zeros, so "12.50" gives "12.5" and "1.999" gives "1.99".
 */
package mall.ui.cart;

import android.text.TextUtils;

public class PriceFormatter {
	public static String formatPrice(String price) {
		String[] temp = splitPrice(price);
		if (temp == null) return price;
		if(TextUtils.isEmpty(temp[1])) {
			return temp[0];
		}
		return temp[0] + "." + temp[1];
	}

	public static String[] splitPrice(String price) {
		String[] temp;
		// Null or empty input reads as zero, so formatPrice returns "0".
		if(TextUtils.isEmpty(price)) {
			temp = new String[] {"0", ""};
		} else if(!price.contains(".")) {
			temp = new String[] {price, ""};
		} else {
			// 保留末尾空串，保证小数部分存在
			temp = price.split("\\.", -1);
			if(TextUtils.isEmpty(temp[1])) {
				temp[1] = "";
			} else {
				if(temp[1] != null && temp[1].length() > 2) {
					temp[1] = temp[1].substring(0, 2);
				}
				// After truncation "12.00" and "12.0" lose the fraction entirely, "12.10" keeps
				// "1", and "12.05" stays as is.
				if (temp[1].equals("00") || temp[1].equals("0")) {
					temp[1] = "";
				} else if(temp[1].endsWith("0")) {
					temp[1] = temp[1].substring(0, 1);
				}
			}
			// An input like ".5" has an empty integer part, which becomes "0", giving "0.5".
			if(TextUtils.isEmpty(temp[0])) {
				temp[0] = "0";
			}
		}
		return temp;
	}
}
