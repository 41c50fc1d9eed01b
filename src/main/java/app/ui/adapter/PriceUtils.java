/*
 * Formats price strings for TextViews. splitPrice cuts the decimal part to at most two digits and
 * drops a trailing zero; formatPrice and formatHtml join the parts again, and the setters show the
 * result plain, with a ¥ prefix, or through an HTML format. A separate helper turns strike-through
 * on or off.
 */
package app.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class PriceUtils {
    
    /**
     * 设置格式化的HTML文本
     * 将价格拆分为整数和小数部分后填入HTML格式字符串
     *
     * @param textView    目标TextView
     * @param htmlFormat  HTML格式字符串
     * @param priceString 价格字符串
     */
    public static void setFormattedText(TextView textView, String htmlFormat, String priceString) {
        // A null view or an empty format leaves the current text untouched.
        if (textView == null) return;
        if (TextUtils.isEmpty(htmlFormat)) return;
        
        // The format must take two string arguments, the integer part and then the decimal part
        // with its dot.
        textView.setText(formatHtml(htmlFormat, priceString));
    }

    /**
     * 设置价格文本，使用 ¥ 符号作为货币单位
     * 例如：设置价格为 ¥123.45
     *
     * @param textView    目标TextView
     * @param priceString 价格字符串
     */
    public static void setPriceText(TextView textView, String priceString) {
        if (textView == null) return;
        
        // An empty price clears the text instead of showing ¥0.
        if (TextUtils.isEmpty(priceString)) {
            textView.setText("");
        } else {
            // For example, "123.450" shows as "¥123.45" and "99.00" as "¥99".
            textView.setText("¥" + formatPrice(priceString));
        }
    }

    /**
     * 设置数字文本
     * 小数部分最多保留两位，并去掉末尾多余的0
     *
     * @param textView    目标TextView
     * @param numberString 数字字符串
     */
    public static void setNumberText(TextView textView, String numberString) {
        if (textView == null) return;
        
        if (TextUtils.isEmpty(numberString)) {
            textView.setText("");
        } else {
            // For example, "8.00" shows "8" and "2.30" shows "2.3".
            textView.setText(formatPrice(numberString));
        }
    }
    
    /**
     * 拆分价格字符串为整数部分和小数部分
     * 小数部分最多保留两位并去掉末尾的0，例如：将 123.45 拆分为 123 和 45
     *
     * @param priceString 原始价格字符串
     * @return 包含整数部分和小数部分的字符串数组
     */
    public static String[] splitPrice(String priceString) {
        if (TextUtils.isEmpty(priceString)) {
            // An empty input counts as zero with no decimal part.
            return new String[]{"0", ""};
        }
        
        if (!priceString.contains(".")) {
            // Input without a dot is returned unchanged, whether or not it is numeric.
            return new String[]{priceString, ""};
        }
        
        // Limit -1 keeps a trailing empty part, so "12." splits into "12" and "", and parts[1]
        // always exists.
        String[] parts = priceString.split("\\.", -1);
        if (!TextUtils.isEmpty(parts[1])) {
            if (parts[1] != null && parts[1].length() > 2) {
                // The cut truncates and does not round: "1.999" keeps "99".
                parts[1] = parts[1].substring(0, 2);
            }
            if (parts[1].equals("00") || parts[1].equals("0")) {
                parts[1] = "";
            } else if (parts[1].endsWith("0")) {
                // "1.50" becomes "5", while "1.05" stays "05" because only a trailing zero is
                // removed.
                parts[1] = parts[1].substring(0, 1);
            }
        } else {
            parts[1] = "";
        }
        
        if (TextUtils.isEmpty(parts[0])) {
            // A leading dot, as in ".5", gets an integer part of "0".
            parts[0] = "0";
        }
        return parts;
    }

    /**
     * 设置是否显示删除线
     *
     * @param textView   目标TextView
     * @param hasStrike 是否显示删除线
     */
    public static void setStrikeThrough(TextView textView, boolean hasStrike) {
        if (textView == null) return;
        if (hasStrike) {
            // setFlags replaces all paint flags with these two. Passing false removes a
            // strike set earlier.
            textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Clears only the strike bit and keeps the paint's other flags.
            textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * 格式化HTML文本，将价格按照整数和小数部分分别填入格式字符串
     *
     * @param format HTML格式字符串，依次接收整数部分和小数部分
     * @param value  原始价格字符串
     * @return 格式化后的Spanned对象
     */
    public static Spanned formatHtml(String format, String value) {
        String[] priceParts = splitPrice(value);
        if (TextUtils.isEmpty(priceParts[1])) {
            return Html.fromHtml(String.format(format, priceParts[0], ""));
        } else {
            // For example, value "9.90" passes "9" and ".9" to the format.
            return Html.fromHtml(String.format(format, priceParts[0], "." + priceParts[1]));
        }
    }

    /**
     * 格式化价格字符串
     * 拆分后重新拼接整数部分和小数部分，没有小数部分时只返回整数部分
     *
     * @param value 原始价格字符串
     * @return 格式化后的价格字符串
     */
    public static String formatPrice(String value) {
        String[] priceParts = splitPrice(value);
        if (priceParts == null){
            // splitPrice returns an array on every path, including empty input, where formatPrice
            // then returns "0".
            return value;
        }
        if (TextUtils.isEmpty(priceParts[1])) {
            return priceParts[0];
        } else {
            return priceParts[0] + "." + priceParts[1];
        }
    }
}
